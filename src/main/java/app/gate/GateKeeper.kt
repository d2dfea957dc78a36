/*
 * Holds a named on/off flag whose text form labels the flag as value.
 */
package app.gate

data class GateKeeper(val name: String, val enabled: Boolean)
{
    override fun toString(): String = "GateKeeper(name=$name, value=$enabled)"
}
