/*
 * Mutable id and name pair whose equality compares references, not fields.
 */
package com.renralin.utapao.ui._model

class UserPrefix (
    var prefix_id:String = ""
    ,var prefix_name:String = ""
)
