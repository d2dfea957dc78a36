/*
 * Property read through a receiver, by get(receiver) or direct invocation as (T) -> V.
 */
package app.reflect2

interface ReflectReceiverProperty<T, out V> : ReflectPropertyBase<V>, (T) -> V {
    
    operator fun get(receiver: T): V
    
    
    val getter: ReceiverPropertyGetter<T, V>?
    
    
    interface ReceiverPropertyGetter<T, out V> : ReflectPropertyBase.PropertyAccessor<V>, (T) -> V
}
