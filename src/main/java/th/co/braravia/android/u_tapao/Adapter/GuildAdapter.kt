/*
 * Binds a list of guild items into RecyclerView rows that each show either an image or a text
 * description. onCreateViewHolder inflates lv_guild_item rows. On every bind, onBindViewHolder
 * reads language flags from the "myPrefs" shared preferences. Image items then get a
 * screen-width-scaled picture loaded through a Picasso instance cached across adapters, and other
 * items get their description in the chosen language.
 */
package th.co.braravia.android.u_tapao.Adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

import kotlinx.android.synthetic.main.lv_guild_item.view.*

import okhttp3.OkHttpClient

import th.co.braravia.android.u_tapao.GuildModelDataContent
import th.co.braravia.android.u_tapao.R

class GuildAdapter(val context: Context?, private val listItem:List<GuildModelDataContent>, private val screenWidth:Int):RecyclerView.Adapter<GuildAdapter.GuildViewHolder>() {
    // Image height as a fraction of the screen width
    private val ratio = 0.5333333333333333
    inner class GuildViewHolder(val view:View):RecyclerView.ViewHolder(view)
    private var myPreferences = "myPrefs"

    private companion object {
        /**
         * Built lazily on the first image bind and then reused by later binds in any GuildAdapter
         * instance.
         */
        private var sharedPicasso: Picasso? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuildViewHolder {
        return GuildViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.lv_guild_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    override fun onBindViewHolder(holder: GuildViewHolder, position: Int) {
        // context must be non-null by bind time, or the !! throws.
        val prefs = context!!.getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val lgCh = prefs.getBoolean("lgCh", false);
        val lgRu = prefs.getBoolean("lgRu", false);
        val lgTh = prefs.getBoolean("lgTh", false);
        val lgEn = prefs.getBoolean("lgEn", true);
        holder.view.apply {
            val item = listItem[position]
            if(item.contentType=="image"){
                img_guild.visibility = View.VISIBLE
                // Fixed height keeps all image rows the same shape regardless of the source image
                // size.
                img_guild.layoutParams.height = (screenWidth * ratio).toInt()
                img_guild.scaleType = ImageView.ScaleType.CENTER_CROP

                val picasso = sharedPicasso ?: Picasso.Builder(this.context.applicationContext)
                    .downloader(OkHttp3Downloader(OkHttpClient()))
                    .build().also { sharedPicasso = it }
                // files must be non-null; its first entry is preferred, and item.file is used only
                // when the list is empty.
                if(item.files!!.size>0){
                    picasso.load(item.files.get(0)).placeholder(R.drawable.place_holder_01).into(img_guild)
                }else{
                    picasso.load(item.file).placeholder(R.drawable.place_holder_01).into(img_guild)
                }

                    // Hiding the text matters because rows are recycled and may still hold a
                    // previous text item's state.
                    txt_guild.visibility = View.GONE
            }else{
                txt_guild.visibility = View.VISIBLE
                // Flags are applied in order Ch, Ru, Th, En, each true one overwriting the text,
                // so the last true wins; since lgEn defaults to true, English shows unless lgEn
                // was stored as false.
                if (lgCh==true){
                    txt_guild.text = item.description_ch
                }
                if (lgRu==true){
                    txt_guild.text = item.description_ru
                }
                if (lgTh==true){
                    txt_guild.text = item.description_th
                }
                if (lgEn==true){
                    txt_guild.text = item.description_en
                }
                // Hides any image left over from a recycled image row.
                img_guild.visibility = View.GONE
            }
        }
    }
}
