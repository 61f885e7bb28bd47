/*
 * Displays one image whose location comes from the arguments bundle under the key imgName.
 * newInstance builds the fragment with that key set, onCreateView reads it, and onViewCreated
 * loads it with Picasso. One Picasso instance lives in the companion object and is shared by every
 * instance of this fragment.
 */
package th.co.braravia.android.u_tapao.Fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

import th.co.braravia.android.u_tapao.Api.UnsafeOkHttpClient
import th.co.braravia.android.u_tapao.R

class AboutItemFragment : Fragment() {

    private lateinit var imgAboutUrl: ImageView
    private var name: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val view =  inflater.inflate(R.layout.fragment_about_item, container, false)
        // Throws if arguments is null, so instances must be created through newInstance.
        name = arguments!!.getString("imgName")

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        imgAboutUrl = view.findViewById<ImageView>(R.id.img_about_url)
        // Scales the image to fill the view and crops whatever overflows.
        imgAboutUrl.scaleType = ImageView.ScaleType.CENTER_CROP

        // Built from the application context because the loader is kept in a companion field that
        // outlives any single Activity.
        val picasso = sharedPicasso ?: Picasso.Builder(context!!.applicationContext)
                .downloader(OkHttp3Downloader(UnsafeOkHttpClient.getUnsafeOkHttpClient()))
                .build().also { sharedPicasso = it }
        picasso.load(name)
                .placeholder(R.drawable.place_holder_01)
                .into(imgAboutUrl)
    }

    companion object {
        /**
         * Built on first use and never shut down, so later fragments reuse it.
         */
        private var sharedPicasso: Picasso? = null

        fun newInstance(name: String): AboutItemFragment {
            val args = Bundle()
            args.putString("imgName", name)
            val fragment = AboutItemFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
