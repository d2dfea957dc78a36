package app.reflect2

/**
 * Marker with no members; ReflectClass, ReflectCallable and ReflectType extend it.
 */
interface ReflectMember
