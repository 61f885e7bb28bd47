// Stand-in for discretescrollview's DSVScrollConfig (com.yarolegovich.discretescrollview), which no
// registry here serves: the scroll setting DiscreteScrollView.setScrollConfig takes.
package com.yarolegovich.discretescrollview

enum class DSVScrollConfig {
    ENABLED
}
