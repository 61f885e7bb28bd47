/*
 * Hosts the first step of the my-flight flow: three buttons open the flight-number, barcode and QR
 * entry screens, and a right-hand drawer lets the user pick one of four languages. The chosen
 * language is stored as four boolean flags in the "myPrefs" shared preferences. onCreate, onResume
 * and onCreateOptionsMenu each read these flags and re-apply the drawer highlights, the toolbar
 * title and the menu icon. A language click runs the matching set method, rewrites all four flags
 * so only one is true, and swaps the icon on the second menu item. A scan result returned through
 * onActivityResult is passed on with its contents to the step-3 screen.
 */
package th.co.braravia.android.u_tapao

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.design.widget.NavigationView
import android.support.v4.content.ContextCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult

import th.co.braravia.android.u_tapao.Helper.LocaleHelper

class MyFlightStep1Activity : AppCompatActivity() {

    private lateinit var scanBarCodeBtn: ConstraintLayout
    private lateinit var scanQrCodeBtn: ConstraintLayout
    private lateinit var flightNoBtn: ConstraintLayout
    private lateinit var nav1: TextView
    private lateinit var nav2: TextView
    private lateinit var nav3: TextView
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var navigationView: NavigationView
    private lateinit var chLayout: ConstraintLayout
    private lateinit var thLayout: ConstraintLayout
    private lateinit var ruLayout: ConstraintLayout
    private lateinit var enLayout: ConstraintLayout
    private lateinit var title: TextView
    private lateinit var imgChStatus: ImageView
    private lateinit var imgRuStatus: ImageView
    private lateinit var imgThStatus: ImageView
    private lateinit var imgEnStatus: ImageView
    /**
     * Assigned only in onCreateOptionsMenu; the language click handlers read it, so they depend on
     * the options menu having been created first.
     */
    private lateinit var menu: Menu
    /**
     * Name of the shared-preferences file that holds the lgCh, lgRu, lgTh and lgEn flags; every
     * read and write in this class opens it with MODE_PRIVATE.
     */
    private val myPreferences = "myPrefs"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_flight_step1)

        scanBarCodeBtn = findViewById(R.id.scanBarcodeBtn)
        scanQrCodeBtn = findViewById(R.id.scanQrBtn)
        flightNoBtn = findViewById(R.id.flightNoBtn)

        val toolbarMyFlight: Toolbar = findViewById(R.id.toolbar_my_flight_step1)
        setSupportActionBar(toolbarMyFlight)
        val actionBar = supportActionBar
        // The action-bar title is cleared because the visible title is drawn by the separate
        // toolbar_title view, which the set methods fill in.
        actionBar!!.setTitle("")

        nav1 = findViewById(R.id.nav1)
        nav2 = findViewById(R.id.nav2)
        nav3 = findViewById(R.id.nav3)

        // Raises the three step indicators in their parent's drawing order so they draw over any
        // overlapping siblings.
        nav1.bringToFront()
        nav2.bringToFront()
        nav3.bringToFront()

        flightNoBtn.setOnClickListener {
            val intent = Intent(this, MyFlightStep2FlightNoActivity::class.java)
            startActivity(intent)
        }

        scanBarCodeBtn.setOnClickListener {
            val intent = Intent (this, MyFlightStep2BarcodeActivity::class.java)
            startActivity(intent)
        }

        scanQrCodeBtn.setOnClickListener {
            val intent = Intent (this, MyFlightStep2QrActivity::class.java)
            startActivity(intent)
        }


        drawerLayout = findViewById(R.id.drawer_layout)
        navigationView = findViewById(R.id.navigation_view)

        // The language controls live in the navigation drawer's first header view, so they are
        // looked up on that header rather than on the activity.
        val headerLayout : View = navigationView.getHeaderView(0)
        chLayout = headerLayout.findViewById(R.id.language_ch_layout)
        ruLayout = headerLayout.findViewById(R.id.language_ru_layout)
        thLayout = headerLayout.findViewById(R.id.language_th_layout)
        enLayout = headerLayout.findViewById(R.id.language_en_layout)

        title = headerLayout.findViewById(R.id.txt_change_language_title)

        imgChStatus = headerLayout.findViewById(R.id.img_ch_status)
        imgRuStatus = headerLayout.findViewById(R.id.img_ru_status)
        imgThStatus = headerLayout.findViewById(R.id.img_th_status)
        imgEnStatus = headerLayout.findViewById(R.id.img_en_status)

        // Missing keys fall back to English only: a fresh install reads lgEn as true and the other
        // three as false, so only setEn runs.
        val prefs = getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val lgCh = prefs.getBoolean("lgCh", false)
        val lgRu = prefs.getBoolean("lgRu", false)
        val lgTh = prefs.getBoolean("lgTh", false)
        val lgEn = prefs.getBoolean("lgEn", true)

        // The checks run in a fixed order, and each set method overwrites all four indicators and
        // both titles, so if several flags were true the last one checked would win; the click
        // handlers below always write exactly one true flag.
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

        // Each language handler follows the same three steps: apply the locale to the visible
        // texts, persist the choice by writing all four flags so no earlier true flag survives,
        // then swap the icon on menu item index 1 to show the new language.
        chLayout.setOnClickListener {
            setCh()
            val editor = prefs.edit()
            editor.putBoolean("lgCh", true)
            editor.putBoolean("lgRu", false)
            editor.putBoolean("lgTh", false)
            editor.putBoolean("lgEn", false)
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so later reads in onResume and onCreateOptionsMenu see the new value
            // right away.
            editor.apply()

            // Index 1 is the second item of the inflated language menu; this line needs menu to be
            // initialised, which happens only in onCreateOptionsMenu.
            val item = menu.getItem(1)
            item.icon = ContextCompat.getDrawable(this, R.drawable.icon_language_ch)
        }

        ruLayout.setOnClickListener {
            setRu()
            val editor = prefs.edit()
            editor.putBoolean("lgCh", false)
            editor.putBoolean("lgRu", true)
            editor.putBoolean("lgTh", false)
            editor.putBoolean("lgEn", false)
            editor.apply()

            val item = menu.getItem(1)
            item.icon = ContextCompat.getDrawable(this, R.drawable.icon_language_rs)
        }

        thLayout.setOnClickListener {
            setTh()
            val editor = prefs.edit()
            editor.putBoolean("lgCh", false)
            editor.putBoolean("lgRu", false)
            editor.putBoolean("lgTh", true)
            editor.putBoolean("lgEn", false)
            editor.apply()

            val item = menu.getItem(1)
            item.icon = ContextCompat.getDrawable(this, R.drawable.icon_language_th)
        }

        enLayout.setOnClickListener {
            setEn()
            val editor = prefs.edit()
            editor.putBoolean("lgCh", false)
            editor.putBoolean("lgRu", false)
            editor.putBoolean("lgTh", false)
            editor.putBoolean("lgEn", true)
            editor.apply()

            val item = menu.getItem(1)
            item.icon = ContextCompat.getDrawable(this, R.drawable.icon_language_en)
        }

        // Up navigation simply finishes this screen, returning to whichever activity is below it
        // on the back stack.
        actionBar.setDisplayHomeAsUpEnabled(true)
        toolbarMyFlight.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * Takes resources from the context that LocaleHelper.setLocale returns for the "ch" code and
     * uses them for the two translated strings, so the drawer title and the toolbar title change
     * without recreating the activity; it then marks the Ch indicator active and the other three
     * inactive.
     */
    private fun setCh() {
        val resources = LocaleHelper.setLocale(this, "ch").resources

        title.text = resources.getString(R.string.change_language)

        // The toolbar title view is looked up on every call rather than cached in a field.
        val toolbarTitle: TextView = findViewById(R.id.toolbar_title)
        toolbarTitle.text = resources.getString(R.string.my_flight_title)

        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
    }

    /**
     * Same steps as setCh but with the "ru" code, leaving only the Ru indicator active.
     */
    private fun setRu() {
        val resources = LocaleHelper.setLocale(this, "ru").resources

        title.text = resources.getString(R.string.change_language)

        val toolbarTitle: TextView = findViewById(R.id.toolbar_title)
        toolbarTitle.text = resources.getString(R.string.my_flight_title)

        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
    }

    /**
     * Same steps as setCh but with the "th" code, leaving only the Th indicator active.
     */
    private fun setTh() {
        val resources = LocaleHelper.setLocale(this, "th").resources

        title.text = resources.getString(R.string.change_language)

        val toolbarTitle: TextView = findViewById(R.id.toolbar_title)
        toolbarTitle.text = resources.getString(R.string.my_flight_title)

        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
    }

    /**
     * Same steps as setCh but with the code passed below, leaving only the En indicator active.
     */
    private fun setEn() {
        val resources = LocaleHelper.setLocale(this, "").resources

        title.text = resources.getString(R.string.change_language)

        val toolbarTitle: TextView = findViewById(R.id.toolbar_title)
        toolbarTitle.text = resources.getString(R.string.my_flight_title)

        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
    }

    /**
     * Re-reads the flags on every resume, so a language choice stored while this activity was in
     * the background is shown when it returns to the foreground.
     */
    override fun onResume() {
        super.onResume()

        val prefs = getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val lgCh = prefs.getBoolean("lgCh", false)
        val lgRu = prefs.getBoolean("lgRu", false)
        val lgTh = prefs.getBoolean("lgTh", false)
        val lgEn = prefs.getBoolean("lgEn", true)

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

    }

    /**
     * Inflates the language menu, keeps a reference to it for the click handlers, and sets the
     * icon of item index 1 from the stored flags; with no stored flags the English icon is used,
     * because lgEn defaults to true.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.language, menu)
        this.menu = menu

        val prefs = getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val lgCh = prefs.getBoolean("lgCh", false)
        val lgRu = prefs.getBoolean("lgRu", false)
        val lgTh = prefs.getBoolean("lgTh", false)
        val lgEn = prefs.getBoolean("lgEn", true)

        if (lgCh) {
            val item = menu.getItem(1)
            item.icon = ContextCompat.getDrawable(this, R.drawable.icon_language_ch)
        }

        if (lgRu) {
            val item = menu.getItem(1)
            item.icon = ContextCompat.getDrawable(this, R.drawable.icon_language_rs)
        }

        if (lgTh) {
            val item = menu.getItem(1)
            item.icon = ContextCompat.getDrawable(this, R.drawable.icon_language_th)
        }

        if (lgEn) {
            val item = menu.getItem(1)
            item.icon = ContextCompat.getDrawable(this, R.drawable.icon_language_en)
        }

        // The superclass result is returned as-is, which controls whether the menu is shown.
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * action_en opens the right-hand language drawer if it is closed and closes it if it is open;
     * action_setting starts SettingActivity from the application context. Every item is still
     * passed to the superclass, and its result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_en -> {
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT)
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT)
                }
            }
            R.id.action_setting -> {
                startActivity(Intent(this.applicationContext, SettingActivity::class.java))
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Passes the context returned by LocaleHelper.onAttach to the superclass, so the activity's
     * resources come from that wrapped context from the start.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    /**
     * IntentIntegrator.parseActivityResult returns null for results it does not recognise as
     * scans, and those go to the superclass. A scan result with null contents, such as a cancelled
     * scan, is dropped; otherwise the scanned text is used as the flight number.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val result: IntentResult? = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            if (result.contents != null) {
                val flightNo = result.contents
                finalStep(flightNo)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Opens the step-3 screen with the scanned text under the extra key "flightNo", so the
     * receiving screen has to read that same key.
     */
    private fun finalStep(flightNo: String) {
        val intent = Intent(this, MyFlightStep3Activity::class.java)
        intent.putExtra("flightNo",flightNo)
        startActivity(intent)
    }
}
