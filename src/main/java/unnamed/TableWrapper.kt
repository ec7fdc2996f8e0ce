/*
 * Wraps a table as untyped content; MapEntryFlow kind 3 walks its values.
 */
package unnamed

class TableWrapper(@JvmField val content: Any)
