/*
 * Class descriptor that tests instances and reports nullable qualified and simple names.
 */
package app.reflect2

interface ReflectClass<T> : AnnotatedElement, ReflectMember, Classifier {
    
    fun isInstance(value: Any?): Boolean
    
    
    val qualifiedName: String?
    
    
    val simpleName: String?
}
