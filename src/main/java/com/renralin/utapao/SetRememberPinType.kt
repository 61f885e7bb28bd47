/*
 * Subclassing TypeToken keeps the List<RememberLogin> element type available to Gson despite
 * erasure.
 */
package com.renralin.utapao

import com.renralin.utapao.ui._model.RememberLogin
import com.google.gson.reflect.TypeToken

class SetRememberPinType: TypeToken<List<RememberLogin>>() {
}
