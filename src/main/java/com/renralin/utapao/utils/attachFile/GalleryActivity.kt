package com.renralin.utapao.utils.attachFile

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.utils.attachFile.adapter.GalleryAdapter
import com.renralin.utapao.utils.attachFile.adapter.GalleryVPagerAdapter
import com.renralin.utapao.utils.attachFile.model.AttachFile

import kotlinx.android.synthetic.main.activity_gallary.*

/**
 * Shows the pictures of "gallery_list" in a zoomable pager, opened at "index_select", with a strip
 * of previews that moves the pager.
 */
class GalleryActivity : BaseActivity(), GalleryAdapter.OnClickCardListener {

    private lateinit var adapterPreview: GalleryAdapter
    private lateinit var adapterShow: GalleryVPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallary)

        @Suppress("UNCHECKED_CAST")
        val galleryList = intent.getSerializableExtra("gallery_list") as? ArrayList<AttachFile> ?: ArrayList()
        // Only pictures are shown. The add button entry of an attachment list comes after its
        // pictures, so the index of a picture stays the same.
        val listPicture = galleryList.filter { it.type_id == 2 }
        val indexSelect = intent.getIntExtra("index_select", 0)

        adapterShow = GalleryVPagerAdapter(this)
        vpPicShow.adapter = adapterShow
        adapterShow.setItem(listPicture)

        adapterPreview = GalleryAdapter(this)
        adapterPreview.setOnClickCardListener(this)
        rvPicPreview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvPicPreview.adapter = adapterPreview
        adapterPreview.setItem(listPicture)

        vpPicShow.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                rvPicPreview.smoothScrollToPosition(position)
            }
        })
        if (indexSelect in listPicture.indices) {
            vpPicShow.setCurrentItem(indexSelect, false)
        }
    }

    override fun onClickCard(position: Int) {
        vpPicShow.currentItem = position
    }
}
