/*
 * A pure function with no state.
 */
package feature.bigtile

/**
 * How many native ads FeatureBigTileAdapter places among itemCount tiles: the first at
 * firstAdIndex (after the last tile when there are fewer), then one more each time adSpacing
 * further tiles follow.
 */
object AdCountCalculator {
    fun calculate(itemCount: Int, firstAdIndex: Int, adSpacing: Int): Int {
        if (itemCount == 0) return 0
        if (itemCount < firstAdIndex) return 1
        // For 10 tiles, firstAdIndex 3 and adSpacing 4, this gives 1 + 7/4 = 2 ads. adSpacing must
        // be above zero, or the division throws.
        return 1 + (itemCount - firstAdIndex) / adSpacing
    }
}
