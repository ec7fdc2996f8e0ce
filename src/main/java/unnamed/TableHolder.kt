/*
 * Holds a map table that may be swapped for another; MapEntryFlow kinds 0 and 1 read it.
 */
package unnamed

class TableHolder(@JvmField var map: HashTableSnapshot)
