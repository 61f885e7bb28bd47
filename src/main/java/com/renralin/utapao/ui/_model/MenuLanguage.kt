/*
 * Mutable language entry with all five fields required; as a plain class, equality is by identity,
 * not field values.
 */
package com.renralin.utapao.ui._model

class MenuLanguage(var lang_id: String,
                   var lang_name: String,
                   var lang_short_name: String,
                   var lang_default: String,
                   var lang_logo:String
)
