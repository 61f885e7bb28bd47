/*
 * Shows a single image, taken from the "url" intent extra, in a zoomable PhotoView loaded as a
 * bitmap by Glide over a transparent status bar.
 */
package com.renralin.utapao.utils.activity

import android.os.Bundle
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView

class ShowPictureNoAniActivity : BaseActivity() {

    /**
     * Read once, on first access, which happens during onCreate.
     */
    private val url: String? by lazy {
        intent.getStringExtra("url")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_picture)

        setStatusBarTransparent()

        Glide.with(this)
            .asBitmap()
            .load(url)
            .into(findViewById<PhotoView>(R.id.detailImage))
    }
}
