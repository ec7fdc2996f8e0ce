/*
 * Which constructor is used decides which method can be called; calling the other one fails on its
 * cast. Built with TextParagraph, measureOffset stores one computed float under a packed key, so a
 * repeated lookup with the same offset and variant returns it without calling TextParagraph again.
 * Built with ConsumeStep, accumulate adds each step result into value.
 */
package unnamed

/**
 * Holds one float next to an int key and a source object. Built on a text
 * layout it caches the last horizontal position read; built on a suspending
 * step it adds up the amounts that step returns.
 */
class WidthAccumulator {
    @JvmField
    var value: Float = 0f

    @JvmField
    var lastKey: Int

    @JvmField
    val source: Any

    constructor(layout: TextParagraph) {
        source = layout
        // For a nonnegative offset, no packed key can equal -1, so the first lookup always
        // computes.
        lastKey = -1
    }

    constructor(lastKey: Int, step: ConsumeStep) {
        this.lastKey = lastKey
        source = step
    }

    fun measureOffset(
        offset: Int,
        useAfter: Boolean,
        updateCache: Boolean,
        atBoundary: Boolean
    ): Float {
        val paragraph = source as TextParagraph
        // The line-edge check runs only when useAfter is set; otherwise the offset counts as not
        // on an edge.
        val onLineEdge = if (useAfter) {
            val line = LayoutLines.lineAt(paragraph.layout, offset, useAfter)
            val lineStart = paragraph.layout.getLineStart(line)
            val lineEnd = paragraph.lineEnd(line)
            offset == lineStart || offset == lineEnd
        } else {
            false
        }
        // The cache key packs the offset with one of four position variants.
        val variant = if (atBoundary) {
            if (onLineEdge) 0 else 1
        } else if (onLineEdge) {
            2
        } else {
            3
        }
        // Offset 5 with variant 2 gives 22; distinct nonnegative offset and variant pairs never
        // share a key.
        val key = offset * 4 + variant
        if (lastKey == key) return value
        val position = if (atBoundary) paragraph.primaryHorizontal(offset, useAfter) else paragraph.secondaryHorizontal(offset, useAfter)
        // With updateCache false, the result is returned but the old key and value are kept for
        // later matches.
        if (updateCache) {
            lastKey = key
            value = position
        }
        return position
    }

    suspend fun accumulate(delta: Float) {
        val step = source as ConsumeStep
        // The step's result must be a Number, and value keeps growing across calls because nothing
        // here resets it.
        val consumed = step(delta)
        value += (consumed as Number).toFloat()
    }
}
