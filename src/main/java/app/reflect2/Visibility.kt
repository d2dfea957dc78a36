/*
 * Lists the four visibility levels that ReflectCallable may report.
 */
package app.reflect2

enum class Visibility {
    
    PUBLIC, 

    
    PROTECTED, 

    
    INTERNAL, 

    
    PRIVATE
}
