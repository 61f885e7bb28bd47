/*
 * Android screen with a button that starts the boarding-pass scan flow, a toolbar, and a
 * right-hand drawer whose header lets the user pick one of four languages. The choice is kept as
 * four boolean flags in the "myPrefs" shared preferences. onCreate, onResume and
 * onCreateOptionsMenu each read those flags, and the matching setCh/setRu/setTh/setEn helper
 * relabels the visible text and marks that language's status circle. A header click writes the
 * flags, applies the labels and swaps the second toolbar menu item's icon. That click needs the
 * menu field, which only onCreateOptionsMenu assigns.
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
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import th.co.braravia.android.u_tapao.Helper.LocaleHelper

class MyFlightMain2Activity : AppCompatActivity() {

    private lateinit var scanBoardingBtn: ImageButton
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var navigationView: NavigationView
    private lateinit var chLayout: ConstraintLayout
    private lateinit var ruLayout: ConstraintLayout
    private lateinit var thLayout: ConstraintLayout
    private lateinit var enLayout: ConstraintLayout
    private lateinit var title: TextView
    private lateinit var imgChStatus: ImageView
    private lateinit var imgRuStatus: ImageView
    private lateinit var imgThStatus: ImageView
    private lateinit var imgEnStatus: ImageView
    /**
     * Assigned only in onCreateOptionsMenu. The drawer click handlers read it to swap the language
     * icon, so they depend on the options menu having been created first.
     */
    private lateinit var menu: Menu

    /**
     * Name of the shared-preferences file that holds the lgCh/lgRu/lgTh/lgEn flags; every read and
     * write in this class uses it.
     */
    private var myPreferences = "myPrefs"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_flight_main2)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_my_flight_main2))
        // Blanks the default action-bar title; the visible heading is the toolbar_title TextView
        // that the set* helpers fill.
        supportActionBar!!.title = ""

        scanBoardingBtn = findViewById(R.id.scanBoardingBtn)
        scanBoardingBtn.setOnClickListener {
            val intent = Intent(this, MyFlightStep1Activity::class.java)
            startActivity(intent)
        }

        drawerLayout = findViewById(R.id.drawer_layout)
        navigationView = findViewById(R.id.navigation_view)
        // The language rows and their status circles live in the navigation header at index 0, not
        // in the drawer's menu, so they are looked up on this view.
        val header = navigationView.getHeaderView(0)
        chLayout = header.findViewById(R.id.language_ch_layout)
        ruLayout = header.findViewById(R.id.language_ru_layout)
        thLayout = header.findViewById(R.id.language_th_layout)
        enLayout = header.findViewById(R.id.language_en_layout)
        title = header.findViewById(R.id.txt_change_language_title)
        imgChStatus = header.findViewById(R.id.img_ch_status)
        imgRuStatus = header.findViewById(R.id.img_ru_status)
        imgThStatus = header.findViewById(R.id.img_th_status)
        imgEnStatus = header.findViewById(R.id.img_en_status)

        // Missing keys default to English true and the rest false, so a fresh install shows
        // English.
        val sharedPreferences = getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val lgCh = sharedPreferences.getBoolean("lgCh", false)
        val lgRu = sharedPreferences.getBoolean("lgRu", false)
        val lgTh = sharedPreferences.getBoolean("lgTh", false)
        val lgEn = sharedPreferences.getBoolean("lgEn", true)

        // These checks are not exclusive. If several flags are true, each later helper overwrites
        // the same views, so the last one wins in the order Ch, Ru, Th, En. For example, lgTh and
        // lgEn both true gives setTh then setEn, ending in English.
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
            // All four keys are written so that only the chosen flag stays true. apply() stores
            // the change without blocking the click handler.
            val editor = sharedPreferences.edit()
            editor.putBoolean("lgCh", true)
            editor.putBoolean("lgRu", false)
            editor.putBoolean("lgTh", false)
            editor.putBoolean("lgEn", false)
            editor.apply()

            // Item index 1 of R.menu.language carries the current-language icon, and this keeps it
            // in step with the drawer choice.
            menu.getItem(1).icon = ContextCompat.getDrawable(this, R.drawable.icon_language_ch)
        }

        ruLayout.setOnClickListener {
            setRu()
            val editor = sharedPreferences.edit()
            editor.putBoolean("lgCh", false)
            editor.putBoolean("lgRu", true)
            editor.putBoolean("lgTh", false)
            editor.putBoolean("lgEn", false)
            editor.apply()

            menu.getItem(1).icon = ContextCompat.getDrawable(this, R.drawable.icon_language_rs)
        }

        thLayout.setOnClickListener {
            setTh()
            val editor = sharedPreferences.edit()
            editor.putBoolean("lgCh", false)
            editor.putBoolean("lgRu", false)
            editor.putBoolean("lgTh", true)
            editor.putBoolean("lgEn", false)
            editor.apply()

            menu.getItem(1).icon = ContextCompat.getDrawable(this, R.drawable.icon_language_th)
        }

        enLayout.setOnClickListener {
            setEn()
            val editor = sharedPreferences.edit()
            editor.putBoolean("lgCh", false)
            editor.putBoolean("lgRu", false)
            editor.putBoolean("lgTh", false)
            editor.putBoolean("lgEn", true)
            editor.apply()

            menu.getItem(1).icon = ContextCompat.getDrawable(this, R.drawable.icon_language_en)
        }

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The up arrow simply finishes this activity instead of navigating to a declared parent.
        findViewById<Toolbar>(R.id.toolbar_my_flight_main2).setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * Each language helper follows the same steps: it gets a Context from LocaleHelper.setLocale,
     * reads every string from that context's resources rather than the activity's own, rewrites
     * the header and screen labels, and marks exactly one status circle active.
     */
    private fun setCh() {
        val context = LocaleHelper.setLocale(this, "ch")
        val resources = context.resources

        // Sets the drawer header field title before the local of the same name below shadows it.
        title.text = resources.getString(R.string.change_language)

        // From here on, title means the toolbar TextView, not the header field.
        val title: TextView = findViewById(R.id.toolbar_title)
        title.text = resources.getString(R.string.my_flight_title)

        val t13: TextView = findViewById(R.id.textView13)
        t13.text = resources.getString(R.string.scan_boarding)

        val t14: TextView = findViewById(R.id.textView14)
        t14.text = resources.getString(R.string.none_flight)

        val t15: TextView = findViewById(R.id.textView15)
        t15.text = resources.getString(R.string.none_flight_guild)

        // Only the Ch circle gets the active shape and the other three are reset, so a previous
        // choice does not stay highlighted.
        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)

    }

    private fun setRu() {
        val context = LocaleHelper.setLocale(this, "ru")
        val resources = context.resources

        title.text = resources.getString(R.string.change_language)

        val title: TextView = findViewById(R.id.toolbar_title)
        title.text = resources.getString(R.string.my_flight_title)

        val t13: TextView = findViewById(R.id.textView13)
        t13.text = resources.getString(R.string.scan_boarding)

        val t14: TextView = findViewById(R.id.textView14)
        t14.text = resources.getString(R.string.none_flight)

        val t15: TextView = findViewById(R.id.textView15)
        t15.text = resources.getString(R.string.none_flight_guild)

        // Same relabelling as setCh, with the Ru circle as the only active one.
        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)

    }

    private fun setTh() {
        val context = LocaleHelper.setLocale(this, "th")
        val resources = context.resources

        title.text = resources.getString(R.string.change_language)

        val title: TextView = findViewById(R.id.toolbar_title)
        title.text = resources.getString(R.string.my_flight_title)

        val t13: TextView = findViewById(R.id.textView13)
        t13.text = resources.getString(R.string.scan_boarding)

        val t14: TextView = findViewById(R.id.textView14)
        t14.text = resources.getString(R.string.none_flight)

        val t15: TextView = findViewById(R.id.textView15)
        t15.text = resources.getString(R.string.none_flight_guild)

        // Same relabelling as setCh, with the Th circle as the only active one.
        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)

    }

    private fun setEn() {
        val context = LocaleHelper.setLocale(this, "")
        val resources = context.resources

        title.text = resources.getString(R.string.change_language)

        val title: TextView = findViewById(R.id.toolbar_title)
        title.text = resources.getString(R.string.my_flight_title)

        val t13: TextView = findViewById(R.id.textView13)
        t13.text = resources.getString(R.string.scan_boarding)

        val t14: TextView = findViewById(R.id.textView14)
        t14.text = resources.getString(R.string.none_flight)

        val t15: TextView = findViewById(R.id.textView15)
        t15.text = resources.getString(R.string.none_flight_guild)

        // Same relabelling as setCh, with the En circle as the only active one.
        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_active)

    }

    /**
     * Reapplies the stored language each time the activity returns to the foreground, so a flag
     * written while it was paused takes effect. On a fresh start this runs right after onCreate,
     * which has already applied the same language.
     */
    override fun onResume() {
        super.onResume()

        val sharedPreferences = getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val lgCh = sharedPreferences.getBoolean("lgCh", false)
        val lgRu = sharedPreferences.getBoolean("lgRu", false)
        val lgTh = sharedPreferences.getBoolean("lgTh", false)
        val lgEn = sharedPreferences.getBoolean("lgEn", true)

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
     * Inflates the menu and keeps a reference so the drawer click handlers can change its icon
     * later.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.language, menu)
        this.menu = menu

        val sharedPreferences = getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val lgCh = sharedPreferences.getBoolean("lgCh", false)
        val lgRu = sharedPreferences.getBoolean("lgRu", false)
        val lgTh = sharedPreferences.getBoolean("lgTh", false)
        val lgEn = sharedPreferences.getBoolean("lgEn", true)

        // Same read order and defaults as onCreate. If several flags are true, the last match sets
        // the icon, with English winning ties.
        if (lgCh) {
            menu.getItem(1).icon = ContextCompat.getDrawable(this, R.drawable.icon_language_ch)
        }

        if (lgRu) {
            menu.getItem(1).icon = ContextCompat.getDrawable(this, R.drawable.icon_language_rs)
        }

        if (lgTh) {
            menu.getItem(1).icon = ContextCompat.getDrawable(this, R.drawable.icon_language_th)
        }

        if(lgEn) {
            menu.getItem(1).icon = ContextCompat.getDrawable(this, R.drawable.icon_language_en)
        }

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * action_setting opens SettingActivity using the application context. action_en toggles the
     * drawer anchored at the right edge instead of changing language itself.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_setting -> {
                val intent = Intent(applicationContext, SettingActivity::class.java)
                startActivity(intent)
            }
            R.id.action_en -> {
                // Tests the right-edge drawer so one menu item both opens and closes it.
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT)
                }else{
                    drawerLayout.openDrawer(Gravity.RIGHT)
                }
            }
        }
        // The superclass result is returned even for the two items handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun attachBaseContext(newBase: Context) {
        // Passes the base context through LocaleHelper.onAttach before the activity uses it, so
        // resources loaded from then on come from the context that method returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }
}
