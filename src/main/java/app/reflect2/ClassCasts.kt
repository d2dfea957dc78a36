/*
 * Casts to the class's type only after isInstance accepts the value.
 */
package app.reflect2

fun <T : Any> ReflectClass<T>.cast(value: Any?): T {
    if (!this.isInstance(value)) {
        throw ClassCastException("Value cannot be cast to $qualifiedName")
    }
    return value as T
}
