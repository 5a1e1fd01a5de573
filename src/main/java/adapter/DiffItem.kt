package adapter

/** A list item with a stable identity, so a diff can tell moved items from changed ones. */
interface DiffItem {
    fun itemId(): Any?
}
