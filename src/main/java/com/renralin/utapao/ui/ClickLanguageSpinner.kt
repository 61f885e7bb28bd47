/*
 * Opens the dropdown of the language spinner found inside the given view.
 */
package com.renralin.utapao.ui

import android.view.View
import android.widget.Spinner
import com.renralin.utapao.R

fun clickLanguageSpinner(listMenu: View){
    listMenu.findViewById<Spinner>(R.id.spinnerLang).performClick()

}
