/*
 * Wraps one photo_img string and is Serializable, so BlogDetail's photo list can serialize.
 */
package com.renralin.utapao.ui._model

import java.io.Serializable

data class BlogDetailPhotos(
	val photo_img: String
) : Serializable
