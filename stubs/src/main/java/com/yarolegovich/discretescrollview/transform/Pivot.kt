// Stand-in for discretescrollview's Pivot (com.yarolegovich.discretescrollview.transform), which no
// registry here serves: the point of an item that ScaleTransformer scales about.
package com.yarolegovich.discretescrollview.transform

import android.view.View

class Pivot private constructor() {

    enum class X {
        CENTER;

        fun setOn(view: View) {
            view.pivotX = view.width * 0.5f
        }
    }

    enum class Y {
        CENTER;

        fun setOn(view: View) {
            view.pivotY = view.height * 0.5f
        }
    }
}
