package app.result

/**
 * One card of a remover's result list. The result adapter tells cards apart by id, sees a card as
 * unchanged while its payload is equal, and binds a changed card with a Payload when it has one.
 */
interface ResultItem {
    fun id(): Any
    fun key(): String
    fun payload(): Any?

    interface Payload
}
