/*
 * Describes a type by its arguments, nullability marker and classifier.
 */
package app.reflect2

interface ReflectType : ReflectMember {
    
    val arguments: List<TypeProjection>
    
    
    val isMarkedNullable: Boolean
    
    
    val classifier: Classifier?
}
