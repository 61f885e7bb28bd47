// Stand-in for discretescrollview's DiscreteScrollItemTransformer
// (com.yarolegovich.discretescrollview.transform), which no registry here serves: what
// DiscreteScrollView applies to each item as it scrolls.
package com.yarolegovich.discretescrollview.transform

import android.view.View

interface DiscreteScrollItemTransformer {
    /** [position] is the item's distance from the centre in item widths, -1..1. */
    fun transformItem(item: View, position: Float)
}
