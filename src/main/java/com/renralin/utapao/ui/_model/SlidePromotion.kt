/*
 * Mutable Serializable pair of an id and an Int path; as a plain class, two instances are equal
 * only if they are the same object.
 */
package com.renralin.utapao.ui._model

import java.io.Serializable

class SlidePromotion(
	var id: String,
	var path: Int
) : Serializable
