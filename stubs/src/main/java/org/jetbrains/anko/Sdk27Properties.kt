// Stand-in for anko's view properties (org.jetbrains.anko), which no registry here serves:
// TextView.textColor sets the text colour.
package org.jetbrains.anko

import android.widget.TextView

var TextView.textColor: Int
    get() = currentTextColor
    set(v) = setTextColor(v)
