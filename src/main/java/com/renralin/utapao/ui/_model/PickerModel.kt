/*
 * Wraps a single date_format string, which has no default and must be passed.
 */
package com.renralin.utapao.ui._model

data class PickerModel(
        val date_format: String
)
