/*
 * Shows one image from the "url" intent extra in a PhotoView, fetching the bitmap with loadBitmap
 * on a background thread rather than through Glide. onCreate runs the load on a one-thread
 * executor and stores the result in mImage. It then posts the result to the main looper to be set
 * on detailImageTwo.
 */
package com.renralin.utapao.utils.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.github.chrisbanes.photoview.PhotoView
import java.util.concurrent.Executors

class ShowPictureNoAniProfileActivity : BaseActivity() {

    private val url: String? by lazy {
        intent.getStringExtra("url")
    }

    private var mImage: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_picture_no_ani_profile)

        setStatusBarTransparent()

        // Load the bitmap off the main thread, then show it on the main thread
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())
        executor.execute {
            // When the extra is missing, mImage stays null and the view is given null.
            mImage = url?.let { loadBitmap(it) }
            handler.post {
                findViewById<PhotoView>(R.id.detailImageTwo).setImageBitmap(mImage)
            }
        }
        // shutdown lets the already submitted task finish but accepts no new ones, so the thread
        // ends after this single load.
        executor.shutdown()
    }
}
