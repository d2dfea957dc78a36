/*
 * Property read without a receiver, through get or direct invocation as () -> T.
 */
package app.reflect2

interface ReadableProperty<T> : ReflectPropertyBase<T>, () -> T {
    
    fun get(): T
    
    
    val delegate: Any?
    
    
    val getter: PropertyGetter<T>?
    
    
    interface PropertyGetter<T> : ReflectPropertyBase.PropertyAccessor<T>, () -> T
}
