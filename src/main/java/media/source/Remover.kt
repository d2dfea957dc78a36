/*
 * Groups one app's media sources under a key, name and app id.
 */
package media.source

interface Remover {
    val key: String
    val name: String
    val appId: String
    val sources: List<DataType>
}
