/*
 * Common property base that adds const and lateinit flags to callables.
 */
package app.reflect2

interface ReflectPropertyBase<out T> : ReflectCallable<T> {
    
    val isConst: Boolean
    
    
    val isLateinit: Boolean
    
    
    interface PropertyAccessor<out T> : ReflectFunction<T>
}
