/*
 * Describes a callable member that can be called with positional arguments or through callBy with
 * an argument map, and that reports its signature and modifier flags.
 */
package app.reflect2

interface ReflectCallable<out R> : ReflectMember {
    
    fun call(vararg args: Any?): R
    
    
    fun callBy(args: Map<Any?, Any?>): R
    
    
    val parameters: List<Any>
    
    
    val returnType: ReflectType
    
    
    val typeParameters: List<Any>
    
    
    /**
     * Nullable, so a callable may report no visibility at all.
     */
    val visibility: Visibility?
    
    
    val isAbstract: Boolean
    
    
    val isFinal: Boolean
    
    
    val isOpen: Boolean
    
    
    val isSuspend: Boolean
}
