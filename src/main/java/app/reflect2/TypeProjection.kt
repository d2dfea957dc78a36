package app.reflect2

/**
 * Marker with no members; ReflectType.arguments lists it.
 */
interface TypeProjection
