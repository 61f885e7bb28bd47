/*
 * Shows an About screen: three fragments sit in stacked containers, and tab selection decides
 * which one is visible. A right-side drawer's header lets the user pick one of four languages. The
 * choice is stored as four boolean flags in a private SharedPreferences file. onCreate, onResume
 * and onCreateOptionsMenu each read those flags and apply the matching set function, which
 * relabels the header, toolbar title and tabs and marks one status circle active. Picking a
 * language rewrites all four flags, relabels the screen, swaps the icon of menu item 1 and
 * replaces the three fragments with new instances.
 */
package th.co.braravia.android.u_tapao

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.design.widget.NavigationView
import android.support.design.widget.TabLayout
import android.support.v4.content.ContextCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import th.co.braravia.android.u_tapao.Fragment.AboutAirportFragment
import th.co.braravia.android.u_tapao.Fragment.AboutContactFragment
import th.co.braravia.android.u_tapao.Fragment.AboutFragment
import th.co.braravia.android.u_tapao.Helper.LocaleHelper

class AboutActivity: AppCompatActivity() {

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
     * Assigned only in onCreateOptionsMenu, yet the language click handlers read it, so those
     * handlers depend on the options menu having been created first.
     */
    private lateinit var menu: Menu
    private lateinit var tabLayout: TabLayout
    /**
     * Name of the SharedPreferences file that onCreate, onResume, onCreateOptionsMenu and the
     * click handlers all read and write.
     */
    private var myPreferences = "myPrefs"

    /**
     * These three fields are reassigned with fresh instances on every setupViewPager call.
     */
    private lateinit var airportFragment: AboutAirportFragment
    private lateinit var aboutFragment: AboutFragment
    private lateinit var contactFragment: AboutContactFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)

        val toolbar = findViewById<Toolbar>(R.id.toolbar_about)
        setSupportActionBar(toolbar)
        // The built-in title is cleared; the visible heading is the toolbar_title TextView, which
        // each set function fills from localized resources.
        supportActionBar!!.title = ""

        //navigation view
        drawerLayout = findViewById(R.id.drawer_layout)
        navigationView = findViewById(R.id.navigation_view)
        // Header view 0 holds the four language rows and their status images used by the set
        // functions.
        val view = navigationView.getHeaderView(0)
        chLayout = view.findViewById(R.id.language_ch_layout)
        ruLayout = view.findViewById(R.id.language_ru_layout)
        thLayout = view.findViewById(R.id.language_th_layout)
        enLayout = view.findViewById(R.id.language_en_layout)
        title = view.findViewById(R.id.txt_change_language_title)
        imgChStatus = view.findViewById(R.id.img_ch_status)
        imgRuStatus = view.findViewById(R.id.img_ru_status)
        imgThStatus = view.findViewById(R.id.img_th_status)
        imgEnStatus = view.findViewById(R.id.img_en_status)

        // Every container gets its fragment here up front; switching tabs later only changes
        // container visibility and never re-creates fragments.
        setupViewPager()

        // Inside apply the receiver is the TabLayout, so the bare getTabAt calls in the listener
        // refer to this tab layout.
        tabLayout = findViewById<TabLayout>(R.id.tabLayout3).apply {

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {

                    // Position maps to a container: 0 shows container1, 1 shows container2, 2
                    // shows container3. The other two are set GONE so they take no space. Any
                    // other position leaves visibility unchanged.
                    when (tab!!.position) {
                        0 -> {
                            this@AboutActivity.findViewById<FrameLayout>(R.id.container1).visibility = View.VISIBLE
                            this@AboutActivity.findViewById<FrameLayout>(R.id.container2).visibility = View.GONE
                            this@AboutActivity.findViewById<FrameLayout>(R.id.container3).visibility = View.GONE
                            getTabAt(tab.position)!!.select()
                        }
                        1 -> {
                            this@AboutActivity.findViewById<FrameLayout>(R.id.container1).visibility = View.GONE
                            this@AboutActivity.findViewById<FrameLayout>(R.id.container2).visibility = View.VISIBLE
                            this@AboutActivity.findViewById<FrameLayout>(R.id.container3).visibility = View.GONE
                            getTabAt(tab.position)!!.select()

                        }
                        2 -> {
                            this@AboutActivity.findViewById<FrameLayout>(R.id.container1).visibility = View.GONE
                            this@AboutActivity.findViewById<FrameLayout>(R.id.container2).visibility = View.GONE
                            this@AboutActivity.findViewById<FrameLayout>(R.id.container3).visibility = View.VISIBLE
                            getTabAt(tab.position)!!.select()

                        }
                    }
                }
            })
        }
        //language
        val sharedPreferences = getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        // Defaults make English the only true flag, so with nothing stored the screen starts in
        // English.
        val lgCh = sharedPreferences.getBoolean("lgCh", false)
        val lgRu = sharedPreferences.getBoolean("lgRu", false)
        val lgTh = sharedPreferences.getBoolean("lgTh", false)
        val lgEn = sharedPreferences.getBoolean("lgEn", true)
        // These run after tabLayout is assigned above, because every set function writes tab
        // texts. If several flags were true, each call fully overwrites the labels and circles, so
        // the last one wins. For example, lgTh and lgEn both true runs setTh then setEn and ends
        // in English.
        if (lgCh) setCh()
        if (lgRu) setRu()
        if (lgTh) setTh()
        if (lgEn) setEn()
        // Each handler writes all four keys in one editor, so exactly one flag is true afterward.
        // apply updates the in-memory values at once, so the next read in onResume sees them.
        chLayout.setOnClickListener {
            val ch: SharedPreferences.Editor = sharedPreferences.edit()
            ch.putBoolean("lgCh", true)
            ch.putBoolean("lgRu", false)
            ch.putBoolean("lgTh", false)
            ch.putBoolean("lgEn", false)
            ch.apply()
            setCh()
            // Index 1 of the inflated language menu is the item whose icon shows the current
            // language; onCreateOptionsMenu uses the same index.
            val menuItem = menu.getItem(1)
            menuItem.icon = ContextCompat.getDrawable(this@AboutActivity, R.drawable.icon_language_ch)
            // Replaces all three containers with new fragment instances after the language change.
            setupViewPager()

        }
        // Same sequence as the Chinese row, with the Russian flag and the icon_language_rs
        // drawable.
        ruLayout.setOnClickListener {
            val ru: SharedPreferences.Editor = sharedPreferences.edit()
            ru.putBoolean("lgCh", false)
            ru.putBoolean("lgRu", true)
            ru.putBoolean("lgTh", false)
            ru.putBoolean("lgEn", false)
            ru.apply()
            setRu()
            val menuItem = menu.getItem(1)
            menuItem.icon = ContextCompat.getDrawable(this@AboutActivity, R.drawable.icon_language_rs)
            setupViewPager()
        }
        // Same sequence as the Chinese row, with the Thai flag and icon.
        thLayout.setOnClickListener {
            val th: SharedPreferences.Editor = sharedPreferences.edit()
            th.putBoolean("lgCh", false)
            th.putBoolean("lgRu", false)
            th.putBoolean("lgTh", true)
            th.putBoolean("lgEn", false)
            th.apply()
            setTh()
            val menuItem = menu.getItem(1)
            menuItem.icon = ContextCompat.getDrawable(this@AboutActivity, R.drawable.icon_language_th)
            setupViewPager()
        }
        // Same sequence as the Chinese row, with the English flag and icon.
        enLayout.setOnClickListener {
            val en: SharedPreferences.Editor = sharedPreferences.edit()
            en.putBoolean("lgCh", false)
            en.putBoolean("lgRu", false)
            en.putBoolean("lgTh", false)
            en.putBoolean("lgEn", true)
            en.apply()
            setEn()
            val menuItem = menu.getItem(1)
            menuItem.icon = ContextCompat.getDrawable(this@AboutActivity, R.drawable.icon_language_en)
            setupViewPager()

        }
        //custom back button
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The toolbar's up arrow ends this activity instead of navigating to a parent.
        findViewById<Toolbar>(R.id.toolbar_about).setNavigationOnClickListener { finish() }

    }

    private fun setCh() {
        // Strings are read from the returned context's resources rather than this activity's, so
        // the labels follow the locale passed here.
        val localizedContext = LocaleHelper.setLocale(this@AboutActivity, "ch")
        val localizedResources = localizedContext.resources
        title.text = localizedResources.getString(R.string.change_language)

        //set text by view
        val toolbarTitle = findViewById<TextView>(R.id.toolbar_title)
        toolbarTitle.text = localizedResources.getString(R.string.about_title)
        // Exactly one circle gets the active shape; the other three are reset to inactive, so
        // switching languages never leaves two marked.
        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)

        // Tab indices 0 to 2 are airport, info and contact; getTabAt with !! requires the layout
        // to contain at least three tabs.
        tabLayout.getTabAt(0)!!.text = localizedResources.getString(R.string.about_airport)
        tabLayout.getTabAt(1)!!.text = localizedResources.getString(R.string.about_info)
        tabLayout.getTabAt(2)!!.text = localizedResources.getString(R.string.about_contact)
    }

    private fun setRu() {
        val localizedContext = LocaleHelper.setLocale(this@AboutActivity, "ru")
        val localizedResources = localizedContext.resources
        title.text = localizedResources.getString(R.string.change_language)
        val toolbarTitle = findViewById<TextView>(R.id.toolbar_title)
        toolbarTitle.text = localizedResources.getString(R.string.about_title)
        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)

        tabLayout.getTabAt(0)!!.text = localizedResources.getString(R.string.about_airport)
        tabLayout.getTabAt(1)!!.text = localizedResources.getString(R.string.about_info)
        tabLayout.getTabAt(2)!!.text = localizedResources.getString(R.string.about_contact)
    }

    private fun setTh() {
        val localizedContext = LocaleHelper.setLocale(this@AboutActivity, "th")
        val localizedResources = localizedContext.resources
        title.text = localizedResources.getString(R.string.change_language)
        val toolbarTitle = findViewById<TextView>(R.id.toolbar_title)
        toolbarTitle.text = localizedResources.getString(R.string.about_title)
        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)

        tabLayout.getTabAt(0)!!.text = localizedResources.getString(R.string.about_airport)
        tabLayout.getTabAt(1)!!.text = localizedResources.getString(R.string.about_info)
        tabLayout.getTabAt(2)!!.text = localizedResources.getString(R.string.about_contact)

    }

    /**
     * Same relabeling as setCh, with the English status circle marked active.
     */
    private fun setEn() {
        val localizedContext = LocaleHelper.setLocale(this@AboutActivity, "")
        val localizedResources = localizedContext.resources
        title.text = localizedResources.getString(R.string.change_language)
        val toolbarTitle = findViewById<TextView>(R.id.toolbar_title)
        toolbarTitle.text = localizedResources.getString(R.string.about_title)
        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_active)

        tabLayout.getTabAt(0)!!.text = localizedResources.getString(R.string.about_airport)
        tabLayout.getTabAt(1)!!.text = localizedResources.getString(R.string.about_info)
        tabLayout.getTabAt(2)!!.text = localizedResources.getString(R.string.about_contact)

    }

    /**
     * Flags are re-read on every resume, so a choice stored while this activity was in the
     * background is applied when it returns. On first launch the labels are applied twice, once
     * here and once in onCreate.
     */
    override fun onResume() {
        super.onResume()
        val sharedPreferences = getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val lgCh = sharedPreferences.getBoolean("lgCh", false)
        val lgRu = sharedPreferences.getBoolean("lgRu", false)
        val lgTh = sharedPreferences.getBoolean("lgTh", false)
        val lgEn = sharedPreferences.getBoolean("lgEn", true)
        if (lgCh) setCh()
        if (lgRu) setRu()
        if (lgTh) setTh()
        if (lgEn) setEn()
    }

    /**
     * Keeps the menu reference for the click handlers and sets item 1's icon from the stored
     * flags, using the same defaults as onCreate.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.language, menu)
        this.menu = menu
        val sharedPreferences = getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val lgCh = sharedPreferences.getBoolean("lgCh", false)
        val lgRu = sharedPreferences.getBoolean("lgRu", false)
        val lgTh = sharedPreferences.getBoolean("lgTh", false)
        val lgEn = sharedPreferences.getBoolean("lgEn", true)
        if (lgCh) {
            var menuItem = menu.getItem(1)
            menuItem.icon = ContextCompat.getDrawable(this, R.drawable.icon_language_ch)
        }
        if (lgRu) {
            var menuItem = menu.getItem(1)
            menuItem.icon = ContextCompat.getDrawable(this, R.drawable.icon_language_rs)
        }
        if (lgTh) {
            var menuItem = menu.getItem(1)
            menuItem.icon = ContextCompat.getDrawable(this, R.drawable.icon_language_th)
        }
        if (lgEn) {
            var menuItem = menu.getItem(1)
            menuItem.icon = ContextCompat.getDrawable(this, R.drawable.icon_language_en)

        }


        // The menu is shown or not according to the superclass result; the icon changes above do
        // not affect it.
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Handles two item ids; any other id falls through to the superclass unchanged.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // The language item toggles the right-side drawer, closing it if already open and
            // otherwise opening it.
            R.id.action_en -> if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) drawerLayout.closeDrawer(Gravity.RIGHT) else drawerLayout.openDrawer(Gravity.RIGHT)
            R.id.action_setting-> {
                // SettingActivity is started from the application context rather than the
                // activity.
                val settingIntent = Intent(this.applicationContext, SettingActivity::class.java)
                startActivity(settingIntent)
            }
        }
        // Even handled items return the superclass result instead of true.
        return super.onOptionsItemSelected(item)
    }

    override fun attachBaseContext(newBase: Context) {
        // The base context is passed through LocaleHelper.onAttach before the activity's own
        // resources are built.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }


    /**
     * No ViewPager is involved; a single transaction replaces the contents of the three stacked
     * containers.
     */
    private fun setupViewPager() {
        airportFragment = AboutAirportFragment.newInstance()
        aboutFragment = AboutFragment.newInstance()
        contactFragment = AboutContactFragment.newInstance()

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.container1, airportFragment)
        fragmentTransaction.replace(R.id.container2, aboutFragment)
        fragmentTransaction.replace(R.id.container3, contactFragment)
        // commit is asynchronous, so the new fragments attach when the transaction runs, not on
        // return from this call.
        fragmentTransaction.commit()

    }

}
