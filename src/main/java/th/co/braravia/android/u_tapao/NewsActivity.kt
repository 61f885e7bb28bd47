/*
 * Shows a news screen whose three pages, events, travel and retail, sit in a ViewPager with tabs,
 * plus a right-hand drawer for picking one of four languages. The choice is saved as four booleans
 * in a private shared preferences file. Each language row click writes them so just one is true,
 * swaps the toolbar language icon, rebuilds the pager and relabels the screen. setUpdateLanguage
 * reads the booleans back on create and on every resume and passes the matching code to
 * updateContentWithLanguage, which reads strings from a locale-specific context instead of
 * recreating the activity. The options menu must exist before a row is clicked, since the click
 * handlers read the menu that onCreateOptionsMenu stores.
 */
package th.co.braravia.android.u_tapao

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.design.widget.NavigationView
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView

import java.util.ArrayList

import th.co.braravia.android.u_tapao.Fragment.NewsEventFragment
import th.co.braravia.android.u_tapao.Fragment.NewsRetailFragment
import th.co.braravia.android.u_tapao.Fragment.NewsTravelFragment
import th.co.braravia.android.u_tapao.Helper.LocaleHelper

class NewsActivity : AppCompatActivity() {

    /**
     * Set only in onCreateOptionsMenu; the four language row handlers read item 1 from it, so they
     * depend on the options menu having been created first.
     */
    private lateinit var menu: Menu
    /**
     * Name of the shared preferences file holding the lgCh, lgRu, lgTh and lgEn flags; every read
     * and write in this class uses this same name.
     */
    private var myPreferences = "myPrefs"
    private lateinit var title: TextView
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var navigationView: NavigationView
    private lateinit var chLayout: ConstraintLayout
    private lateinit var ruLayout: ConstraintLayout
    private lateinit var thLayout: ConstraintLayout
    private lateinit var enLayout: ConstraintLayout
    private lateinit var imgChStatus: ImageView
    private lateinit var imgRuStatus: ImageView
    private lateinit var imgThStatus: ImageView
    private lateinit var imgEnStatus: ImageView

    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_news))
        val actionBar = supportActionBar
        // The toolbar's own title is blanked, and updateContentWithLanguage writes the localized
        // title into the toolbar_title view instead.
        actionBar!!.title = ""

        /*
         * Navigation drawer menu
         */
        drawerLayout = findViewById(R.id.drawer_layout)
        navigationView = findViewById(R.id.navigation_view)

        /*
         * Language for menu drawer
         */
        val headerView = navigationView.getHeaderView(0)
        // The language rows, the drawer title and the status circles are looked up in the drawer's
        // first header view, not in the activity layout.
        chLayout = headerView.findViewById(R.id.language_ch_layout)
        ruLayout = headerView.findViewById(R.id.language_ru_layout)
        thLayout = headerView.findViewById(R.id.language_th_layout)
        enLayout = headerView.findViewById(R.id.language_en_layout)
        title = headerView.findViewById(R.id.txt_change_language_title)
        imgChStatus = headerView.findViewById(R.id.img_ch_status)
        imgRuStatus = headerView.findViewById(R.id.img_ru_status)
        imgThStatus = headerView.findViewById(R.id.img_th_status)
        imgEnStatus = headerView.findViewById(R.id.img_en_status)

        viewPager = findViewById(R.id.pager_news)
        setupViewPager(viewPager)

        tabLayout = findViewById(R.id.tabLayout4)
        // Builds one tab per adapter page, labelled from getPageTitle; the pager is set up first
        // so the tabs exist when setUpdateLanguage relabels them just below.
        tabLayout.setupWithViewPager(viewPager)

        /*
         * Declare shared preferences for selected language
         */
        val sharedPreferences = getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        var isCh = sharedPreferences.getBoolean("lgCh", false)
        var isRu = sharedPreferences.getBoolean("lgRu", false)
        var isTh = sharedPreferences.getBoolean("lgTh", false)
        var isEn = sharedPreferences.getBoolean("lgEn", true)

        // Runs after the tabs are bound, so the localized tab texts it sets are not replaced by
        // the adapter's titles; onResume repeats this call.
        setUpdateLanguage()

        /*
         * Choose language from menu drawer
         */
        chLayout.setOnClickListener {

            // Writes all four flags so only lgCh is true; the other handlers follow the same
            // pattern, which setUpdateLanguage and onCreateOptionsMenu rely on to pick a single
            // language. apply updates the in-memory values at once and writes to disk in the
            // background.
            val editor = sharedPreferences.edit()
            editor.putBoolean("lgCh", true)
            editor.putBoolean("lgRu", false)
            editor.putBoolean("lgTh", false)
            editor.putBoolean("lgEn", false)
            editor.apply()

            // Item at index 1 of the language menu holds the icon that shows the current language.
            val menuItem = menu.getItem(1)
            menuItem.icon = ContextCompat.getDrawable(this@NewsActivity, R.drawable.icon_language_ch)

            // A new adapter replaces the pages with new fragment instances, and the bound tabs are
            // reset to the adapter's literal titles, which is why updateContentWithLanguage must
            // run after this call.
            setupViewPager(viewPager)

            updateContentWithLanguage("ch")
        }

        ruLayout.setOnClickListener {

            val editor = sharedPreferences.edit()
            editor.putBoolean("lgCh", false)
            editor.putBoolean("lgRu", true)
            editor.putBoolean("lgTh", false)
            editor.putBoolean("lgEn", false)
            editor.apply()

            val menuItem = menu.getItem(1)
            menuItem.icon = ContextCompat.getDrawable(this@NewsActivity, R.drawable.icon_language_rs)

            setupViewPager(viewPager)

            updateContentWithLanguage("ru")
        }

        thLayout.setOnClickListener {

            val editor = sharedPreferences.edit()
            editor.putBoolean("lgCh", false)
            editor.putBoolean("lgRu", false)
            editor.putBoolean("lgTh", true)
            editor.putBoolean("lgEn", false)
            editor.apply()

            val menuItem = menu.getItem(1)
            menuItem.icon = ContextCompat.getDrawable(this@NewsActivity, R.drawable.icon_language_th)

            setupViewPager(viewPager)

            updateContentWithLanguage("th")
        }

        enLayout.setOnClickListener {
            val editor = sharedPreferences.edit()
            editor.putBoolean("lgCh", false)
            editor.putBoolean("lgRu", false)
            editor.putBoolean("lgTh", false)
            editor.putBoolean("lgEn", true)
            editor.apply()

            val menuItem = menu.getItem(1)
            menuItem.icon = ContextCompat.getDrawable(this@NewsActivity, R.drawable.icon_language_en)

            setupViewPager(viewPager)

            // English is passed as the empty default code, which is the case
            // updateContentWithLanguage uses to mark the English row.
            updateContentWithLanguage()
        }

        // To click back button on action bar
        actionBar.setDisplayHomeAsUpEnabled(true)
        // The toolbar's up arrow simply closes this activity.
        findViewById<Toolbar>(R.id.toolbar_news).setNavigationOnClickListener { finish() }
    }

    /*
     * Apply the saved locale to the base context
     */
    override fun attachBaseContext(newBase: Context) {
        // The context returned by LocaleHelper.onAttach becomes the activity's base context, so
        // resources the activity loads through it come from that context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }


    private fun setupViewPager(viewPager: ViewPager) {
        val supportFragmentManager = supportFragmentManager
        // Each call builds a fresh adapter with pages in a fixed order, index 0 events, 1 travel
        // and 2 retail, matching the tab indexes relabelled in updateContentWithLanguage.
        val adapter = ViewPagerAdapter(supportFragmentManager)
        adapter.addFragment(NewsEventFragment(), "Events")
        adapter.addFragment(NewsTravelFragment(), "Travel")
        adapter.addFragment(NewsRetailFragment(), "Retails")

        viewPager.adapter = adapter
    }

    // Adapter for the viewpager using FragmentStatePagerAdapter
    inner class ViewPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        /**
         * Pages and titles are parallel lists: addFragment appends to both, so index i in one
         * matches index i in the other, and getPageTitle stays in range because getCount is taken
         * from the page list.
         */
        private val mFragmentList = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String>()

        override fun getItem(position: Int): Fragment {
            // Returns the instance added earlier instead of creating one; a position outside 0
            // until getCount throws IndexOutOfBoundsException.
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }
    }

    /*
     * Apply the given language to the drawer, toolbar and tabs
     */
    private fun updateContentWithLanguage(language: String = "") {
        // Strings are read from the context LocaleHelper returns for this code rather than from
        // the activity, so the labels change at once without recreating the activity.
        val context = LocaleHelper.setLocale(this, language)
        val resources = context.resources

        title.text = resources.getString(R.string.change_language)
        findViewById<TextView>(R.id.toolbar_title).text = resources.getString(R.string.news_title)

        // All four status circles are reset first so at most one ends up active; a code other than
        // ch, ru, th or the empty English code leaves all four inactive.
        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        when (language) {
            "ch" -> {
                imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
            }
            "ru" -> {
                imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
            }
            "th" -> {
                imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
            }
            "" -> {
                imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
            }
        }

        // The ?. calls skip a tab index the layout does not have; with the three pages from
        // setupViewPager, all three tabs get a localized label.
        tabLayout.getTabAt(0)?.text = resources.getString(R.string.news_tab_title1)
        tabLayout.getTabAt(1)?.text = resources.getString(R.string.news_tab_title2)
        tabLayout.getTabAt(2)?.text = resources.getString(R.string.news_tab_title3)


    }

    private fun setUpdateLanguage() {
        val sharedPreferences = getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        var isCh = sharedPreferences.getBoolean("lgCh", false)
        var isRu = sharedPreferences.getBoolean("lgRu", false)
        var isTh = sharedPreferences.getBoolean("lgTh", false)
        // Unlike onCreate and onCreateOptionsMenu, lgEn defaults to false here, so with nothing
        // saved no branch runs and the tabs keep the adapter's titles and the layout's default
        // indicators.
        var isEn = sharedPreferences.getBoolean("lgEn", false)
        // The checks are independent: if several flags were true, each call would run in turn and
        // the last one would decide; the click handlers always leave exactly one flag set.
        if (isCh) {
            updateContentWithLanguage("ch")
        }
        if (isRu) {
            updateContentWithLanguage("ru")
        }
        if (isTh) {
            updateContentWithLanguage("th")
        }
        if (isEn) {
            updateContentWithLanguage()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the saved language each time the activity comes to the foreground, including
        // right after onCreate, so a value saved while this screen was hidden is shown on return.
        setUpdateLanguage()
    }

    /*
     * Set the language icon from the saved preference
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.language, menu)
        // Stored so the drawer's language handlers can change the icon of item 1 later.
        this.menu = menu

        val sharedPreferences = getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        var isCh = sharedPreferences.getBoolean("lgCh", false)
        var isRu = sharedPreferences.getBoolean("lgRu", false)
        var isTh = sharedPreferences.getBoolean("lgTh", false)
        // lgEn defaults to true here, so with nothing saved the English icon is shown; if several
        // flags were true, later branches overwrite the icon, with English last.
        var isEn = sharedPreferences.getBoolean("lgEn", true)

        if (isCh) {
            val menuItem = menu.getItem(1)
            menuItem.icon = ContextCompat.getDrawable(this, R.drawable.icon_language_ch)
        }
        if (isRu) {
            val menuItem = menu.getItem(1)
            menuItem.icon = ContextCompat.getDrawable(this, R.drawable.icon_language_rs)
        }
        if (isTh) {
            val menuItem = menu.getItem(1)
            menuItem.icon = ContextCompat.getDrawable(this, R.drawable.icon_language_th)
        }
        if (isEn) {
            val menuItem = menu.getItem(1)
            menuItem.icon = ContextCompat.getDrawable(this, R.drawable.icon_language_en)
        }

        return super.onCreateOptionsMenu(menu)
    }

    /*
     * Open the setting page or toggle the language drawer
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_setting -> {
                startActivity(Intent(applicationContext, SettingActivity::class.java))
            }

            R.id.action_en -> {
                // The language item toggles the drawer on the right edge, so the layout's drawer
                // must use right-side gravity for openDrawer and closeDrawer to find it.
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT)
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT)
                }
            }
        }

        // Both handled items still return the superclass result rather than returning true.
        return super.onOptionsItemSelected(item)
    }


}
