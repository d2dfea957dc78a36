/*
 * Extends the readable property with a settable value and an optional setter accessor.
 */
package app.reflect2

interface MutableReflectProperty<T> : ReadableProperty<T>, ReflectPropertyBase<T> {
    
    val setter: PropertySetter<T>?

    
    fun set(value: T)

    
    interface PropertySetter<T> : ReflectProperty<T>, (T) -> Unit
}
