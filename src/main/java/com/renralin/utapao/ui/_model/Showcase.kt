/*
 * Bundles two SenseType lists with banners, footer, a badge count and two flags; it has no
 * defaults, and serialization fails unless every member is serializable.
 */
package com.renralin.utapao.ui._model

import java.io.Serializable

data class Showcase(
	val arrival: List<SenseType>,
	val departure: List<SenseType>,
	val banners: Banners,
	val footer: Footer,
	val notice_badge: Int,
	val promotions: Boolean,
	val suggestions: Boolean
) : Serializable
