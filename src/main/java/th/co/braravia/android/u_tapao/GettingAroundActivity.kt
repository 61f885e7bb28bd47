/*
 * Shows the getting-around screen: an AirFragment in the container, a toolbar, and a right-side
 * drawer whose header lets the user pick one of four languages. The chosen language lives in the
 * "myPrefs" SharedPreferences file as four Boolean flags. onCreate, onResume and
 * onCreateOptionsMenu read those flags to restyle the header and toolbar and to set the menu icon.
 * The header click handlers write the flags and update the same views directly. The activity's
 * base context is passed through LocaleHelper.onAttach before any of this runs.
 */
package th.co.braravia.android.u_tapao

import android.content.Context
import android.content.Intent
import android.content.res.Resources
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
import net.privemex.tapaoar.ui.main.AirFragment
import th.co.braravia.android.u_tapao.Helper.LocaleHelper

class GettingAroundActivity : AppCompatActivity() {

    /**
     * Set only in onCreateOptionsMenu; the language click handlers read it to swap the icon of
     * item 1, so they depend on the options menu having been created first.
     */
    private lateinit var menu: Menu
    /**
     * Name of the SharedPreferences file that holds the lgCh, lgRu, lgTh and lgEn flags; every
     * read and write in this activity goes through it.
     */
    private var myPreferences = "myPrefs"
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var navigationView: NavigationView
    /**
     * Clickable rows in the navigation drawer header, one per language; each has a listener set up
     * in onCreate.
     */
    private lateinit var chLayout: ConstraintLayout
    private lateinit var ruLayout: ConstraintLayout
    private lateinit var thLayout: ConstraintLayout
    private lateinit var enLayout: ConstraintLayout
    private lateinit var title: TextView

    /**
     * Status dots beside the language rows; each setX method gives exactly one of them the active
     * shape and the other three the inactive one.
     */
    private lateinit var imgChStatus: ImageView
    private lateinit var imgRuStatus: ImageView
    private lateinit var imgThStatus: ImageView
    private lateinit var imgEnStatus: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_getting_around)

        // The action bar title is cleared because a separate toolbar_title TextView shows the
        // localized title, which the setX methods rewrite.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_getting_around))
        val actionBar = supportActionBar
        actionBar!!.title = ""

        drawerLayout = findViewById(R.id.drawer_layout)
        navigationView = findViewById(R.id.navigation_view)

        // The language rows live in the drawer's first header view, not in the activity layout, so
        // they must be looked up through it.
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

        // The fragment is added only on first creation; after a recreation the fragment manager
        // restores it, so replacing again would build a second instance. commitNow runs the
        // transaction synchronously.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, AirFragment.newInstance())
                .commitNow()
        }

        val sharedPreferences = getSharedPreferences(myPreferences, Context.MODE_PRIVATE)

        // With no stored choice, every flag defaults to false except lgEn, so a first launch ends
        // up in setEn.
        val lgCh = sharedPreferences.getBoolean("lgCh", false)
        val lgRu = sharedPreferences.getBoolean("lgRu", false)
        val lgTh = sharedPreferences.getBoolean("lgTh", false)
        val lgEn = sharedPreferences.getBoolean("lgEn", true)

        // The flags are checked in a fixed order and not as exclusive branches, so if several were
        // true the last one applied would win; for example, lgRu and lgEn both true leaves the
        // English styling.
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


        // Each row's handler applies the language to the views, then stores it as the only true
        // flag. This keeps the four keys consistent for the next read in onResume or
        // onCreateOptionsMenu.
        chLayout.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                setCh()

                val editor = sharedPreferences.edit()
                editor.putBoolean("lgCh", true)
                editor.putBoolean("lgRu", false)
                editor.putBoolean("lgTh", false)
                editor.putBoolean("lgEn", false)
                // apply writes asynchronously; the views have already been updated by setCh above,
                // so nothing here waits on the write.
                editor.apply()

                // Item 1 of the inflated language menu is the icon that shows the current
                // language; it must match the icon chosen in onCreateOptionsMenu for the same
                // flag.
                menu.getItem(1).icon = ContextCompat.getDrawable(this@GettingAroundActivity, R.drawable.icon_language_ch)

            }
        })

        ruLayout.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                setRu()

                val editor = sharedPreferences.edit()
                editor.putBoolean("lgCh", false)
                editor.putBoolean("lgRu", true)
                editor.putBoolean("lgTh", false)
                editor.putBoolean("lgEn", false)
                editor.apply()

                menu.getItem(1).icon = ContextCompat.getDrawable(this@GettingAroundActivity, R.drawable.icon_language_rs)
            }
        })

        thLayout.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                setTh()

                val editor = sharedPreferences.edit()
                editor.putBoolean("lgCh", false)
                editor.putBoolean("lgRu", false)
                editor.putBoolean("lgTh", true)
                editor.putBoolean("lgEn", false)
                editor.apply()

                menu.getItem(1).icon = ContextCompat.getDrawable(this@GettingAroundActivity, R.drawable.icon_language_th)
            }
        })

        enLayout.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                setEn()

                val editor = sharedPreferences.edit()
                editor.putBoolean("lgCh", false)
                editor.putBoolean("lgRu", false)
                editor.putBoolean("lgTh", false)
                editor.putBoolean("lgEn", true)
                editor.apply()

                menu.getItem(1).icon = ContextCompat.getDrawable(this@GettingAroundActivity, R.drawable.icon_language_en)
            }
        })


        // Shows the up arrow; the navigation listener below closes this activity instead of doing
        // any parent navigation.
        actionBar.setDisplayHomeAsUpEnabled(true)

        findViewById<Toolbar>(R.id.toolbar_getting_around).setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })

    }

    /**
     * Strings are read through the resources of the Context returned by LocaleHelper.setLocale for
     * "ch", not through this activity's own resources. This lets the header and toolbar text
     * change without recreating the activity.
     */
    private fun setCh() {
        val mainContext: Context = LocaleHelper.setLocale(this@GettingAroundActivity, "ch")
        val mainResources: Resources = mainContext.resources

        title.text = mainResources.getString(R.string.change_language)

        findViewById<TextView>(R.id.toolbar_title).text = mainResources.getString(R.string.getting_around_title)

        // Marks Chinese active and the other three inactive, so only one dot is highlighted at a
        // time.
        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
    }

    private fun setRu() {
        val mainContext: Context = LocaleHelper.setLocale(this@GettingAroundActivity, "ru")
        val mainResources: Resources = mainContext.resources

        title.text = mainResources.getString(R.string.change_language)

        findViewById<TextView>(R.id.toolbar_title).text = mainResources.getString(R.string.getting_around_title)

        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
    }

    private fun setTh() {
        val mainContext: Context = LocaleHelper.setLocale(this@GettingAroundActivity, "th")
        val mainResources: Resources = mainContext.resources

        title.text = mainResources.getString(R.string.change_language)

        findViewById<TextView>(R.id.toolbar_title).text = mainResources.getString(R.string.getting_around_title)

        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
    }

    /**
     * Same steps as setCh, with the English dot marked active; only the code passed to
     * LocaleHelper.setLocale differs.
     */
    private fun setEn() {
        val mainContext: Context = LocaleHelper.setLocale(this@GettingAroundActivity, "")
        val mainResources: Resources = mainContext.resources

        title.text = mainResources.getString(R.string.change_language)

        findViewById<TextView>(R.id.toolbar_title).text = mainResources.getString(R.string.getting_around_title)

        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
    }

    /**
     * Runs before onCreate, so the activity's own resources and layouts come from the context
     * returned by LocaleHelper.onAttach.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    /**
     * Re-reads the flags each time the activity comes to the foreground, so the header and toolbar
     * match the stored choice. On first launch this repeats the setX call already made in
     * onCreate.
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
     * The menu is inflated, kept in the menu field for the click handlers, and then given an icon
     * that matches the stored language, in the same Ch, Ru, Th, En order as onCreate.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.language, menu)

        this.menu = menu

        val sharedPreferences = getSharedPreferences(myPreferences, Context.MODE_PRIVATE)

        val lgCh = sharedPreferences.getBoolean("lgCh", false)
        val lgRu = sharedPreferences.getBoolean("lgRu", false)
        val lgTh = sharedPreferences.getBoolean("lgTh", false)
        val lgEn = sharedPreferences.getBoolean("lgEn", true)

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
        val id = item.itemId

        when(id) {
            // The language action toggles the right-side drawer
            R.id.action_en -> {
                // Gravity.RIGHT must match the side the navigation view is attached to in the
                // layout, or these drawer calls fail to find it.
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT)
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT)
                }
            }
            R.id.action_setting -> {
                // Opens the settings screen on top of this one; this activity stays on the back
                // stack.
                val inSetting = Intent(baseContext, SettingActivity::class.java)
                startActivity(inSetting)
            }
        }

        // Every selection is passed to the superclass, including the two handled above, and its
        // result is returned.
        return super.onOptionsItemSelected(item)
    }


}
