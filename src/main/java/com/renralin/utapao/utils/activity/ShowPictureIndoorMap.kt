/*
 * Shows one of two indoor map images in a zoomable PhotoView, with two tabs to switch between
 * them. getBundle reads both image addresses from the intent bundle, marks the first tab as
 * selected and loads the first image. The click handlers are set only when a bundle is present.
 * Each tab click repaints both tabs, making the selected one blue with white text and the other
 * white with black text. It then loads that tab's image into the same view.
 */
package com.renralin.utapao.utils.activity

import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView

class ShowPictureIndoorMap : BaseActivity() {

    private var imgMap1 = ""
    private var imgMap2 = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_picture_indoor_map)
        setStatusBarTransparent()
        getBundle()
    }

    private fun getBundle() {
        val bundle = getBundleFromIntent(this)
        if (bundle != null) {
            // Falls back to an empty string when the bundle has no value for the key.
            imgMap1 = bundle.getString("indoor_map_1") ?: ""
            imgMap2 = bundle.getString("indoor_map_2") ?: ""

            findViewById<TextView>(R.id.tvText1).setTextColor(Color.parseColor("#ffffff"))
            findViewById<LinearLayout>(R.id.Lin1).setBackgroundResource(R.color.blue)
            findViewById<TextView>(R.id.tvText2).setTextColor(Color.parseColor("#000000"))
            findViewById<LinearLayout>(R.id.Lin2).setBackgroundResource(R.color.white)

            // This is the same load as the first tab's click handler, so the screen opens in the
            // tab-one state.
            Glide.with(this)
                .asBitmap()
                .load(imgMap1)
                .into(findViewById<PhotoView>(R.id.detailImage))
            setClick()
        } else return
    }

    private fun setClick() {
        findViewById<LinearLayout>(R.id.Lin1).setOnClickListener {
            findViewById<TextView>(R.id.tvText1).setTextColor(Color.parseColor("#ffffff"))
            findViewById<LinearLayout>(R.id.Lin1).setBackgroundResource(R.color.blue)
            findViewById<TextView>(R.id.tvText2).setTextColor(Color.parseColor("#000000"))
            findViewById<LinearLayout>(R.id.Lin2).setBackgroundResource(R.color.white)

            Glide.with(this)
                .asBitmap()
                .load(imgMap1)
                .into(findViewById<PhotoView>(R.id.detailImage))
        }

        findViewById<LinearLayout>(R.id.Lin2).setOnClickListener {
            findViewById<TextView>(R.id.tvText2).setTextColor(Color.parseColor("#ffffff"))
            findViewById<LinearLayout>(R.id.Lin2).setBackgroundResource(R.color.blue)
            findViewById<TextView>(R.id.tvText1).setTextColor(Color.parseColor("#000000"))
            findViewById<LinearLayout>(R.id.Lin1).setBackgroundResource(R.color.white)

            // Both tabs load into detailImage, so switching tabs replaces the shown image rather
            // than adding views.
            Glide.with(this)
                .asBitmap()
                .load(imgMap2)
                .into(findViewById<PhotoView>(R.id.detailImage))
        }
    }
}
