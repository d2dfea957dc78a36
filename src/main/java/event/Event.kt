package event

/**
 * Marker with no members; what EventListener.onEvent receives.
 */
interface Event
