/*
 * Holds a set table; MapEntryFlow kind 2 walks its elements.
 */
package unnamed

class EntryHolder(@JvmField val set: HashTableSnapshot)
