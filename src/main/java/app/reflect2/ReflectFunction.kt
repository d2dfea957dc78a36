/*
 * Callable that is also a Kotlin Function, adding external, infix, inline and operator flags.
 */
package app.reflect2

interface ReflectFunction<out R> : ReflectCallable<R>, Function<R> {
    
    val isExternal: Boolean
    
    
    val isInfix: Boolean
    
    
    val isInline: Boolean
    
    
    val isOperator: Boolean
    
    
    override val isSuspend: Boolean
}
