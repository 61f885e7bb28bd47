/*
 * Runs a camera barcode scanner for flight lookup and offers a four-language picker in a side
 * drawer. onCreate puts a ZXingScannerView into content_frame and wires up the language rows.
 * onResume registers the activity as the result handler and starts the camera, and onPause stops
 * it. Each scanned code is sent to ApiService.searchFlight on an IO thread: a true status opens
 * MyFlightStep3Activity with the scanned text, and any other outcome shows a not-found dialog and
 * restarts the preview. The chosen language is stored as four booleans in the private "myPrefs"
 * store, which onCreate, onResume, onCreateOptionsMenu and showAlertDialog each read in the same
 * order.
 */
package th.co.braravia.android.u_tapao

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.design.widget.NavigationView
import android.support.v4.content.ContextCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.Result
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.dm7.barcodescanner.zxing.ZXingScannerView
import th.co.braravia.android.u_tapao.Api.ApiService
import th.co.braravia.android.u_tapao.Helper.LocaleHelper
import java.util.Locale

/**
 * Implements ZXingScannerView.ResultHandler so the scanner view hands decoded codes to
 * handleResult; the handler is registered in onResume, not in onCreate.
 */
class MyFlightStep2BarcodeActivity : AppCompatActivity(), ZXingScannerView.ResultHandler {


    /**
     * Name of the SharedPreferences file that holds the lgCh, lgRu, lgTh and lgEn flags; every
     * reader and writer in this class opens it with MODE_PRIVATE.
     */
    private var myPreferences = "myPrefs"

    //Language
    private lateinit var drawerLayout: DrawerLayout
    /**
     * The language rows and their status images live in this view's header (index 0), not in the
     * drawer body.
     */
    private lateinit var navigationView: NavigationView
    private lateinit var title: TextView
    private lateinit var enLayout: ConstraintLayout
    private lateinit var chLayout: ConstraintLayout
    private lateinit var ruLayout: ConstraintLayout
    private lateinit var thLayout: ConstraintLayout

    /**
     * Each setXx method sets all four backgrounds, so only the selected language shows
     * shape_circle_language_active and the previous one is cleared.
     */
    private lateinit var imgEnStatus: ImageView
    private lateinit var imgChStatus: ImageView
    private lateinit var imgRuStatus: ImageView
    private lateinit var imgThStatus: ImageView

    /**
     * Assigned only in onCreateOptionsMenu; the language click handlers change item 1's icon, so
     * they rely on the options menu having been created first.
     */
    private lateinit var menu: Menu

    private lateinit var nav1: TextView
    private lateinit var nav2: TextView
    private lateinit var nav3: TextView


    override fun onStart() {
        super.onStart()


    }


    /**
     * Created in onCreate and dereferenced with !! in onResume, onPause and handleResult, all of
     * which run after onCreate.
     */
    private var mScannerView: ZXingScannerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_flight_step2_barcode)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_my_flight_step2_barcode))

        val actionBar = supportActionBar
        actionBar!!.title = ""
        val contentFrame = findViewById<FrameLayout>(R.id.content_frame)

        val viewTreeObserver = contentFrame.viewTreeObserver


        mScannerView = ZXingScannerView(this)
        // Zero border alpha and a transparent mask remove the viewfinder frame and the darkened
        // area around it, leaving a plain camera preview.
        mScannerView?.setBorderAlpha(0f)
        mScannerView?.setMaskColor(Color.TRANSPARENT)
        findViewById<FrameLayout>(R.id.content_frame).addView(mScannerView)


        // Size the scanner to the frame once its first layout is known
        viewTreeObserver.addOnGlobalLayoutListener { if (!isIntialize) {
            // The listener is never removed and fires on every global layout, so this flag limits
            // the resize to the first pass.
            isIntialize = true
            val w = findViewById<FrameLayout>(R.id.content_frame).width
            val h = findViewById<FrameLayout>(R.id.content_frame).height
            Log.d("Log", "Width: " + findViewById<FrameLayout>(R.id.content_frame).width.toString() )
            Log.d("Log", "Height: " + findViewById<FrameLayout>(R.id.content_frame).height.toString() )

            // Copies the frame's measured pixel size: for example, a 1080x1500 frame gives the
            // scanner LayoutParams(1080, 1500).
            mScannerView !!.layoutParams = FrameLayout.LayoutParams(w, h)

        } }



        //start Setup language
        nav1 = findViewById(R.id.nav1)
        nav2 = findViewById(R.id.nav2)
        nav3 = findViewById(R.id.nav3)

        // bringToFront moves each label to the end of its parent's child order so that it draws
        // above its siblings.
        nav1.bringToFront()
        nav2.bringToFront()
        nav3.bringToFront()

        drawerLayout = findViewById(R.id.drawer_layout)
        navigationView = findViewById(R.id.navigation_view)
        val headerView: View = navigationView.getHeaderView(0)

        chLayout = headerView.findViewById(R.id.language_ch_layout)
        ruLayout = headerView.findViewById(R.id.language_ru_layout)
        thLayout = headerView.findViewById(R.id.language_th_layout)
        enLayout = headerView.findViewById(R.id.language_en_layout)
        title = headerView.findViewById(R.id.txt_change_language_title)

        imgChStatus = headerView.findViewById(R.id.img_ch_status)
        imgRuStatus = headerView.findViewById(R.id.img_ru_status)
        imgThStatus = headerView.findViewById(R.id.img_th_status)
        imgEnStatus = headerView.findViewById(R.id.img_en_status)
        val sharedPreferences = getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        // lgEn defaults to true, so with no stored flags English is applied. The ifs below are
        // independent and run in the order ch, ru, th, en, so if several flags were true the last
        // matching setter would win.
        var lgCh = sharedPreferences.getBoolean("lgCh", false)
        var lgRu = sharedPreferences.getBoolean("lgRu", false)
        var lgTh = sharedPreferences.getBoolean("lgTh", false)
        var lgEn = sharedPreferences.getBoolean("lgEn", true)

        if (lgCh) {
            setCh()
        }

        if (lgRu) {
            setRu()
        }
        if (lgTh) {
            setTh()
        }
        if (lgEn) {
            setEn()
        }

        chLayout.setOnClickListener {
            setCh()
            // Writes all four flags so that exactly one is true afterwards; apply() saves in the
            // background, and the UI has already changed through setCh.
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putBoolean("lgCh", true)
            editor.putBoolean("lgRu", false)
            editor.putBoolean("lgTh", false)
            editor.putBoolean("lgEn", false)
            editor.apply()

            // Index 1 is the menu item that carries the current-language icon, the same index
            // onCreateOptionsMenu sets.
            menu.getItem(1).icon = ContextCompat.getDrawable(this, R.drawable.icon_language_ch)

        }

        ruLayout.setOnClickListener {
            setRu()
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putBoolean("lgCh", false)
            editor.putBoolean("lgRu", true)
            editor.putBoolean("lgTh", false)
            editor.putBoolean("lgEn", false)
            editor.apply()
            // Russian uses the icon_language_rs drawable, the same one onCreateOptionsMenu picks
            // when lgRu is set.
            menu.getItem(1).icon = ContextCompat.getDrawable(this, R.drawable.icon_language_rs)

        }

        thLayout.setOnClickListener {
            setTh()
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putBoolean("lgCh", false)
            editor.putBoolean("lgRu", false)
            editor.putBoolean("lgTh", true)
            editor.putBoolean("lgEn", false)
            editor.apply()
            menu.getItem(1).icon = ContextCompat.getDrawable(this, R.drawable.icon_language_th)
            // Of the four rows, only the Thai one also calls changeLanguage, which sets the
            // default Locale and this activity's resource configuration to th.
            changeLanguage(this, "th")
        }

        enLayout.setOnClickListener {
            setEn()
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putBoolean("lgCh", false)
            editor.putBoolean("lgRu", false)
            editor.putBoolean("lgTh", false)
            editor.putBoolean("lgEn", true)
            editor.apply()
            menu.getItem(1).icon = ContextCompat.getDrawable(this, R.drawable.icon_language_en)
        }
//End Setup language


        actionBar.setDisplayHomeAsUpEnabled(true)



        // The toolbar's up arrow simply finishes this activity, returning to whatever screen is
        // below it on the back stack.
        findViewById<Toolbar>(R.id.toolbar_my_flight_step2_barcode).setNavigationOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                finish()
            }
        })

    }

    //Set Language


    fun changeLanguage(context: Context, language: String) {
        // Sets the JVM default locale, then writes the locale into the context's resource
        // configuration through updateConfiguration, so later lookups on context.resources resolve
        // in that language.
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = context.resources.configuration
        config.setLocale(locale)
        context.createConfigurationContext(config)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }

    /**
     * Guards the one-time resize in the global layout listener and starts false for each new
     * activity instance.
     */
    var isIntialize=false

    /**
     * Holds only the latest lookup subscription; each scan replaces it, and onDestroy disposes
     * whatever it holds at that point.
     */
    private var disposable: Disposable? = null

    override fun handleResult(rawResult: Result?) {

        // A new client is built for every scan, using a form-urlencoded content type.
        val client = ApiService.create("application/x-www-form-urlencoded")

        // The scanned text is sent unchanged as the flight query, and rawResult!! throws if the
        // scanner passes null. The request runs on Schedulers.io() and is observed on the main
        // thread, which lets the callbacks start activities and show dialogs.
        disposable = client.searchFlight(rawResult!!.text)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.status) {
                    val intent = Intent(this, MyFlightStep3Activity::class.java)
                    // The same scanned string is passed to the next step as the flightNo extra.
                    intent.putExtra("flightNo", rawResult!!.text)
                    startActivity(intent)
                } else {
                    // The not-found and the error paths both resume the scanner so another code
                    // can be scanned. On success the next activity opens and onPause stops the
                    // camera.
                    showAlertDialog()
                    mScannerView !!.resumeCameraPreview(this)
                }
            }, {
                // Any error from the request ends up here and shows the same not-found message as
                // a false status.
                showAlertDialog()
                mScannerView !!.resumeCameraPreview(this)

            })



    }


    private fun setCh() {
        // LocaleHelper.setLocale returns a context whose resources give the change_language title
        // in the chosen language; in this method only the title and the status circles change.
        val context = LocaleHelper.setLocale(this, "ch")
        val resources = context.resources
        title.text = resources.getString(R.string.change_language)

        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)

    }


    private fun setRu() {
        val context = LocaleHelper.setLocale(this, "ru")
        val resources = context.resources
        title.text = resources.getString(R.string.change_language)

        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)

    }


    private fun setTh() {
        val context = LocaleHelper.setLocale(this, "th")
        val resources = context.resources
        title.text = resources.getString(R.string.change_language)
        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)

    }

    private fun setEn() {
        val context = LocaleHelper.setLocale(this, "")
        val resources = context.resources
        title.text = resources.getString(R.string.change_language)
        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_active)

    }

    override fun onResume() {
        super.onResume()

        // Re-applies the stored language every time the activity comes back to the front, with the
        // same precedence as onCreate.
        val sharedPreferences = getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        var lgCh = sharedPreferences.getBoolean("lgCh", false)
        var lgRu = sharedPreferences.getBoolean("lgRu", false)
        var lgTh = sharedPreferences.getBoolean("lgTh", false)
        var lgEn = sharedPreferences.getBoolean("lgEn", true)

        if (lgCh) {
            setCh()
        }

        if (lgRu) {
            setRu()
        }
        if (lgTh) {
            setTh()
        }
        if (lgEn) {
            setEn()
        }

        // The handler is set before startCamera so that decoded results reach handleResult.
        mScannerView !!.setResultHandler(this)
        mScannerView !!.startCamera()


    }

    public override fun onPause() {
        super.onPause()
        // Releases the camera whenever another activity covers this one, for example
        // MyFlightStep3Activity after a successful scan.
        mScannerView !!.stopCamera()
    }

    override fun onDestroy() {
        // Disposing before super stops a pending lookup from calling back into a destroyed
        // activity.
        disposable?.dispose()
        super.onDestroy()
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.language, menu)
        // Kept so that the language click handlers can swap the icon later.
        this.menu = menu
        val sharedPreferences = getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        var lgCh = sharedPreferences.getBoolean("lgCh", false)
        var lgRu = sharedPreferences.getBoolean("lgRu", false)
        var lgTh = sharedPreferences.getBoolean("lgTh", false)
        var lgEn = sharedPreferences.getBoolean("lgEn", true)

        // Same flag order as onCreate: if more than one flag were true, later checks would
        // overwrite the icon and English would win.
        if (lgCh) {
            menu.getItem(1).icon = ContextCompat.getDrawable(this, R.drawable.icon_language_ch)
        }

        if (lgRu) {
            menu.getItem(1).icon = ContextCompat.getDrawable(this, R.drawable.icon_language_rs)
        }
        if (lgTh) {
            menu.getItem(1).icon = ContextCompat.getDrawable(this, R.drawable.icon_language_th)
        }
        if (lgEn) {
            menu.getItem(1).icon = ContextCompat.getDrawable(this, R.drawable.icon_language_en)
        }

        return super.onCreateOptionsMenu(menu)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {

            // The action_en item opens or closes the right-side drawer that holds the language
            // rows.
            R.id.action_en -> {
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT)
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT)
                }
            }
            R.id.action_setting -> {
                val intent = Intent(applicationContext, SettingActivity::class.java)
                startActivity(intent)
            }
        }
        // Returns the superclass result even for the items handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun attachBaseContext(newBase: Context) {
        // Every resource this activity loads goes through the context returned by
        // LocaleHelper.onAttach, and this happens before onCreate inflates the layout.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }




    /**
     * Builds the not-found dialog text from the same four flags, with each branch asking
     * LocaleHelper for a context in that language.
     */
    private fun showAlertDialog() {

        val mContext= this

        val builder = AlertDialog.Builder(mContext)

        // Give a title for alert dialog
        builder.setTitle("")


        // Stays empty if none of the four flags is true, which leaves the dialog with no message.
        var alertText = ""

        val sharedPreferences = getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        var lgCh = sharedPreferences.getBoolean("lgCh", false)
        var lgRu = sharedPreferences.getBoolean("lgRu", false)
        var lgTh = sharedPreferences.getBoolean("lgTh", false)
        var lgEn = sharedPreferences.getBoolean("lgEn", true)

        if (lgCh) {
            val context = LocaleHelper.setLocale(mContext, "ch")
            val resources = context.resources
            alertText = resources.getString(R.string.not_found)
        }

        if (lgRu) {
            val context = LocaleHelper.setLocale(mContext, "ru")
            val resources = context.resources
            alertText = resources.getString(R.string.not_found)
        }
        if (lgTh) {
            val context = LocaleHelper.setLocale(mContext, "th")
            val resources = context.resources
            alertText = resources.getString(R.string.not_found)
        }
        // This branch passes "en", and because it is the last check it decides the text whenever
        // lgEn is true.
        if (lgEn) {
            val context = LocaleHelper.setLocale(mContext, "en")
            val resources = context.resources
            alertText = resources.getString(R.string.not_found)
        }

        // The neutral Ok button below only dismisses the dialog; handleResult resumes the preview
        // right after the dialog appears, not when it closes.
        builder.setMessage(alertText)

        // Set the neutral button click listener
        builder.setNeutralButton("Ok") { _, _ ->


        }



        // Initialize the AlertDialog using builder object
        val dialog = builder.create()

        // Finally, display the alert dialog
        dialog.show()
    }
}
