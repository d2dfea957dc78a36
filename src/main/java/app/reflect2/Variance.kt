/*
 * Lists the three variance kinds: invariant, in and out.
 */
package app.reflect2

enum class Variance {
    
    INVARIANT, 

    
    IN, 

    
    OUT
}
