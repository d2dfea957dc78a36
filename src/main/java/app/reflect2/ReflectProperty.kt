/*
 * Marks properties as Unit-returning functions; PropertySetter builds on it.
 */
package app.reflect2

interface ReflectProperty<out V> : ReflectFunction<Unit>
