/*
 * Shows six guide buttons, each opening GuildActivity with a number from 1 to 6 and a fixed
 * English title, and labels them in the language chosen in the "myPrefs" shared preferences.
 * onCreateView, onStart, onResume and resetLanguage all read the same four boolean flags (lgCh,
 * lgRu, lgTh, lgEn). Each flag that is true calls its set method, which gets resources from the
 * context that LocaleHelper.setLocale returns and writes the guild_1 to guild_6 strings into the
 * six labels. The views must be bound in onCreateView before any set method runs.
 */
package th.co.braravia.android.u_tapao.Fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import th.co.braravia.android.u_tapao.GuildActivity
import th.co.braravia.android.u_tapao.Helper.LocaleHelper
import th.co.braravia.android.u_tapao.R

class ExploreFragment : Fragment() {

    /**
     * The six buttons are bound in onCreateView; touching them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var transitBtn: LinearLayout
    lateinit var departingBtn: LinearLayout
    lateinit var arrivingBtn: LinearLayout
    lateinit var transportBtn: LinearLayout
    lateinit var advisoryBtn: LinearLayout
    lateinit var assistanceBtn: LinearLayout
    /**
     * These six labels receive guild_1 to guild_6 in this order from every set method, so each set
     * method overwrites all six.
     */
    private lateinit var txt25: TextView
    private lateinit var txt27: TextView
    private lateinit var txt28: TextView
    private lateinit var txt29: TextView
    private lateinit var txt30: TextView
    private lateinit var txt31: TextView

    /**
     * Name of the preference file that all four language readers open in private mode.
     */
    private var myPreferences = "myPrefs"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_explore, container, false)

        transitBtn = view.findViewById(R.id.transit_button)
        departingBtn = view.findViewById(R.id.departing_button)
        arrivingBtn = view.findViewById(R.id.arriving_button)
        transportBtn = view.findViewById(R.id.transport_button)
        advisoryBtn = view.findViewById(R.id.advisory_button)
        assistanceBtn = view.findViewById(R.id.assistance_button)

        txt25 = view.findViewById(R.id.textView25)
        txt27 = view.findViewById(R.id.textView27)
        txt28 = view.findViewById(R.id.textView28)
        txt29 = view.findViewById(R.id.textView29)
        txt30 = view.findViewById(R.id.textView30)
        txt31 = view.findViewById(R.id.textView31)

        // context!! throws if the fragment is not attached; during onCreateView it is attached.
        val sharedPrefs = context!!.getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val lgCh = sharedPrefs.getBoolean("lgCh", false)
        val lgRu = sharedPrefs.getBoolean("lgRu", false)
        val lgTh = sharedPrefs.getBoolean("lgTh", false)
        // lgEn defaults to true while the other flags default to false, so with no saved keys only
        // setEn runs and the labels follow the English path.
        val lgEn = sharedPrefs.getBoolean("lgEn", true)

        // These are separate ifs, not else-ifs, so every true flag is applied in the order Ch, Ru,
        // Th, En. If lgTh and lgEn are both true, setTh writes the labels and then setEn
        // overwrites them, so the last true flag decides the text.
        if(lgCh){
            setCh()
        }
        if(lgRu){
            setRu()
        }
        if(lgTh){
            setTh()
        }
        if(lgEn){
            setEn()
        }


        // Each button sends its own guildNo (1 to 6) plus a title; the title is a literal and
        // stays English whatever language the labels use.
        transitBtn.setOnClickListener{
            val intent = Intent(context, GuildActivity::class.java)
            intent.putExtra("guildNo",1)
            intent.putExtra("title","Transit")
            startActivity(intent)
        }

        departingBtn.setOnClickListener {
            val intent = Intent(context, GuildActivity::class.java)
            intent.putExtra("guildNo",2)
            intent.putExtra("title","Departing")
            startActivity(intent)
        }

        arrivingBtn.setOnClickListener {
            val intent = Intent(context, GuildActivity::class.java)
            intent.putExtra("guildNo",3)
            intent.putExtra("title","Arriving")
            startActivity(intent)
        }

        transportBtn.setOnClickListener {
            val intent = Intent(context, GuildActivity::class.java)
            intent.putExtra("guildNo",4)
            intent.putExtra("title","Transport")
            startActivity(intent)
        }

        advisoryBtn.setOnClickListener {
            val intent = Intent(context, GuildActivity::class.java)
            intent.putExtra("guildNo",5)
            intent.putExtra("title","Advisory Travel")
            startActivity(intent)
        }

        assistanceBtn.setOnClickListener {
            val intent = Intent(context, GuildActivity::class.java)
            intent.putExtra("guildNo",6)
            intent.putExtra("title","Assistance")
            startActivity(intent)
        }


        return view
    }

    private fun setCh() {
        // The local val shadows the fragment's context property, so the next line reads resources
        // from the context returned by setLocale, not from the fragment's own context.
        val context = LocaleHelper.setLocale(context!!, "ch")
        val resources = context!!.resources
        txt25.text = resources.getString(R.string.guild_1)
        txt27.text = resources.getString(R.string.guild_2)
        txt28.text = resources.getString(R.string.guild_3)
        txt29.text = resources.getString(R.string.guild_4)
        txt30.text = resources.getString(R.string.guild_5)
        txt31.text = resources.getString(R.string.guild_6)
    }
    private fun setRu(){
        val context = LocaleHelper.setLocale(context!!, "ru")
        val resources = context!!.resources
        txt25.text = resources.getString(R.string.guild_1)
        txt27.text = resources.getString(R.string.guild_2)
        txt28.text = resources.getString(R.string.guild_3)
        txt29.text = resources.getString(R.string.guild_4)
        txt30.text = resources.getString(R.string.guild_5)
        txt31.text = resources.getString(R.string.guild_6)
    }
    private fun setTh(){
        val context = LocaleHelper.setLocale(context!!, "th")
        val resources = context!!.resources
        txt25.text = resources.getString(R.string.guild_1)
        txt27.text = resources.getString(R.string.guild_2)
        txt28.text = resources.getString(R.string.guild_3)
        txt29.text = resources.getString(R.string.guild_4)
        txt30.text = resources.getString(R.string.guild_5)
        txt31.text = resources.getString(R.string.guild_6)
    }
    private fun setEn(){
        val context = LocaleHelper.setLocale(context!!, "")
        val resources = context!!.resources
        txt25.text = resources.getString(R.string.guild_1)
        txt27.text = resources.getString(R.string.guild_2)
        txt28.text = resources.getString(R.string.guild_3)
        txt29.text = resources.getString(R.string.guild_4)
        txt30.text = resources.getString(R.string.guild_5)
        txt31.text = resources.getString(R.string.guild_6)
    }

    /**
     * Re-reads the flags each time the fragment resumes, so a language chosen elsewhere while it
     * was paused reaches the labels. onStart runs just before this, so on a return to the
     * foreground the labels are written twice.
     */
    override fun onResume() {
        super.onResume()

        val sharedPrefs = context!!.getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val lgCh = sharedPrefs.getBoolean("lgCh", false)
        val lgRu = sharedPrefs.getBoolean("lgRu", false)
        val lgTh = sharedPrefs.getBoolean("lgTh", false)
        val lgEn = sharedPrefs.getBoolean("lgEn", true)

        if(lgCh){
            setCh()
        }
        if(lgRu){
            setRu()
        }
        if(lgTh){
            setTh()
        }
        if(lgEn){
            setEn()
        }
    }
    /**
     * Does the same flag read and label update as onResume, one lifecycle step earlier.
     */
    override fun onStart() {
        super.onStart()
        val sharedPrefs = context!!.getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val lgCh = sharedPrefs.getBoolean("lgCh", false)
        val lgRu = sharedPrefs.getBoolean("lgRu", false)
        val lgTh = sharedPrefs.getBoolean("lgTh", false)
        val lgEn = sharedPrefs.getBoolean("lgEn", true)

        if(lgCh){
            setCh()
        }
        if(lgRu){
            setRu()
        }
        if(lgTh){
            setTh()
        }
        if(lgEn){
            setEn()
        }
    }

    /**
     * Lets other code refresh the labels after changing the flags. It needs onCreateView to have
     * bound the labels and the fragment to be attached; otherwise the lateinit fields or context!!
     * throw.
     */
    fun resetLanguage(){
        val sharedPrefs = context!!.getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val lgCh = sharedPrefs.getBoolean("lgCh", false)
        val lgRu = sharedPrefs.getBoolean("lgRu", false)
        val lgTh = sharedPrefs.getBoolean("lgTh", false)
        val lgEn = sharedPrefs.getBoolean("lgEn", true)

        if(lgCh){
            setCh()
        }
        if(lgRu){
            setRu()
        }
        if(lgTh){
            setTh()
        }
        if(lgEn){
            setEn()
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments; all its state comes from the view and the shared
         * preferences.
         */
        fun newInstance(): ExploreFragment {
            return ExploreFragment()
        }
    }
}
