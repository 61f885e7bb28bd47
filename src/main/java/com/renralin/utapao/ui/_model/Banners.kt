/*
 * Holds banner entries in three separate lists, one per section. Each entry has a required id and
 * optional image, link and name strings. Every class implements Serializable, so the whole tree
 * can go through Java serialization.
 */
package com.renralin.utapao.ui._model

import java.io.Serializable

data class Banners(
        val section1: List<Section1>,
        val section2: List<Section2>,
        val section3: List<Section3>
) : Serializable {
    /**
     * The three section classes have identical fields but are distinct types, so an entry of one
     * section cannot be placed in another section's list.
     */
    data class Section1(
            val banner_id: Int,
            val banner_img: String = "",
            val banner_link: String = "",
            val banner_name: String = ""
    ) : Serializable

    data class Section2(
            val banner_id: Int,
            val banner_img: String = "",
            val banner_link: String = "",
            val banner_name: String = ""
    ) : Serializable

    data class Section3(
            val banner_id: Int,
            val banner_img: String = "",
            val banner_link: String = "",
            val banner_name: String = ""
    ) : Serializable
}
