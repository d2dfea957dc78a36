/*
 * Member property: a receiver-taking property that adds no members of its own.
 */
package app.reflect2

interface ReflectMemberProperty<T, V> : ReflectReceiverProperty<T, V>, ReflectPropertyBase<V>
