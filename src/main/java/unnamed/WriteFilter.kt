package unnamed

/**
 * Chooses the write records that take part in a merge.
 */
fun interface WriteFilter {
    fun accepts(record: WriteRecord): Boolean
}
