/*
 * Runs the app's main screen. It holds three tab fragments in stacked containers, a bottom
 * navigation bar that shows one container at a time, and a right-side drawer whose header offers
 * four languages. onCreate restores saved settings, makes sure a per-install UUID exists, and
 * posts it with the Firebase token through ApiService before building the fragments and listeners.
 * The chosen language is kept as four boolean preferences (lgCh, lgRu, lgTh, lgEn). setLanguage
 * relabels the activity's own views and records currentLanguage, while resetFragment tells the
 * fragments to relabel themselves. onResume compares the stored flags with currentLanguage and
 * reapplies the language when they differ.
 */
package th.co.braravia.android.u_tapao

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.design.widget.BottomNavigationView
import android.support.design.widget.NavigationView
import android.support.v4.app.ActivityCompat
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
import android.widget.Toast

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.UUID

import th.co.braravia.android.u_tapao.Api.ApiService
import th.co.braravia.android.u_tapao.Fragment.AlertFragment
import th.co.braravia.android.u_tapao.Fragment.ExploreFragment
import th.co.braravia.android.u_tapao.Fragment.HomeFragment
import th.co.braravia.android.u_tapao.Helper.LanguageType
import th.co.braravia.android.u_tapao.Helper.LocaleHelper
import th.co.braravia.android.u_tapao.Model.SettingObject
import th.co.braravia.android.u_tapao.Model.SingletonObject

class MainActivity : AppCompatActivity() {

    private lateinit var bottomNavigationView: BottomNavigationView
    private lateinit var homeFragment: HomeFragment
    private lateinit var exploreFragment: ExploreFragment
    private lateinit var alertFragment: AlertFragment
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
     * Name of the private SharedPreferences file that holds the five settings, the four language
     * flags and the install UUID.
     */
    private var myPreferences = "myPrefs"
    /**
     * Visible tab: 0 home, 1 explore, 2 alert. setLanguage reads it to decide which toolbar title
     * to refresh.
     */
    private var tabIndex: Int = 0
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Assigned only in onCreateOptionsMenu. The language click handlers and onResume read it to
     * swap the flag icon on item 1, so the options menu must already exist when they touch it.
     */
    private lateinit var menu: Menu
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var navigationView: NavigationView
    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private val PERMISSION_REQUEST_CODE = 200
    /**
     * Empty until setLanguage matches one of the four languages. onResume compares it with the
     * stored flags to detect a change.
     */
    private var currentLanguage: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main_old)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_main_activity))

        supportActionBar!!.title = ""

        // The home tab (tabIndex 0) is shown first and has no toolbar; the navigation listener
        // shows the bar again for tabs 1 and 2.
        supportActionBar!!.hide()

        // DrawerLayout
        drawerLayout = findViewById(R.id.drawer_layout)

        navigationView = findViewById(R.id.navigation_view)

        // The language rows and their status circles live in the drawer's header view, not in its
        // menu, so they are looked up from header 0.
        val headerView = navigationView.getHeaderView(0)

        chLayout = headerView.findViewById(R.id.language_ch_layout)
        ruLayout = headerView.findViewById(R.id.language_ru_layout)
        thLayout = headerView.findViewById(R.id.language_th_layout)
        enLayout = headerView.findViewById(R.id.language_en_layout)
        title = headerView.findViewById(R.id.txt_change_language_title)
        imgChStatus = headerView.findViewById(R.id.img_ch_status)
        imgRuStatus = headerView.findViewById(R.id.img_ru_status)
        imgThStatus = headerView.findViewById(R.id.img_th_status)
        imgEnStatus = headerView.findViewById(R.id.img_en_status)

        // Setting sharePreferences
        sharedPreferences = getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        // Copies the five stored switches into the shared SettingObject so other code can read
        // them without preferences; a key that was never written reads as false.
        SettingObject.SETTING_1 = sharedPreferences.getBoolean("sp1", false)
        SettingObject.SETTING_2 = sharedPreferences.getBoolean("sp2", false)
        SettingObject.SETTING_3 = sharedPreferences.getBoolean("sp3", false)
        SettingObject.SETTING_4 = sharedPreferences.getBoolean("sp4", false)
        SettingObject.SETTING_5 = sharedPreferences.getBoolean("sp5", false)

        // Generate and store a device id on first launch
        var uuid = sharedPreferences.getString("uniqueString", "")

        // A missing key returns the "" default, which is what triggers generating and saving a new
        // random UUID. Later launches reuse the saved one.
        if (uuid == "") {
            uuid = UUID.randomUUID().toString()

            val editor = sharedPreferences.edit()
            // run returns the Editor from putString, so apply() writes the value asynchronously.
            editor.run {
                putString("uniqueString", uuid)
            }.apply()
        }

        Log.d("Test", uuid)

        val firebaseInstance = FirebaseInstanceId.getInstance()
        // The token can be null before Firebase has issued one; the fallback lets the request
        // below go out with an empty token instead.
        val deviceToken = firebaseInstance.token ?: ""

        // Published on SingletonObject so other screens can reuse the same token and UUID.
        SingletonObject.DUMMY_TOKEN = deviceToken!!
        SingletonObject.DUMMY_UUID = uuid!!

        Log.d("Test", uuid)

        val service = ApiService.create("application/x-www-form-urlencoded")

        // The request runs on the io scheduler and is observed on the main thread. Both the
        // success and error handlers return at once, so the response and any failure are ignored,
        // and the Disposable is not kept.
        service.user(uuid, deviceToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    return@subscribe

                }, {

                    return@subscribe
                })


        // Set fragment
        setFragment()

        // Set navigation view
        bottomNavigationView = findViewById(R.id.bottomNavigationView)
        // Switches tabs by toggling container visibility only. The fragments stay added, so each
        // keeps its state across tab changes.
        bottomNavigationView.setOnNavigationItemSelectedListener {
            val itemId = it.itemId;
            // The flags are read on every tap so the title follows the latest language choice.
            val isChecked = sharedPreferences.getBoolean("lgCh", false);
            val isRuChecked = sharedPreferences.getBoolean("lgRu", false);
            val isThChecked = sharedPreferences.getBoolean("lgTh", false);
            val isEnChecked = sharedPreferences.getBoolean("lgEn", true);

            when (itemId) {
                R.id.navigation_home -> {

                    findViewById<FrameLayout>(R.id.container1).visibility = View.VISIBLE
                    findViewById<FrameLayout>(R.id.container2).visibility = View.GONE
                    findViewById<FrameLayout>(R.id.container3).visibility = View.GONE
                    supportActionBar!!.hide()

                    // Needed because the listener returns false, which stops BottomNavigationView
                    // from marking the tapped item itself.
                    val nav = bottomNavigationView.menu.getItem(0)
                    nav.isChecked = true

                    tabIndex = 0

                }
                R.id.navigation_explore -> {

                    findViewById<FrameLayout>(R.id.container1).visibility = View.GONE
                    findViewById<FrameLayout>(R.id.container2).visibility = View.VISIBLE
                    findViewById<FrameLayout>(R.id.container3).visibility = View.GONE
                    supportActionBar!!.show()

                    val nav = bottomNavigationView.menu.getItem(1)
                    nav.isChecked = true

                    tabIndex = 1

                    // Checked in order CH, RU, TH, EN, so if several flags were true the last one
                    // wins. LocaleHelper supplies resources in that language for the title text.
                    if (isChecked) {
                        findViewById<TextView>(R.id.toolbar_title).text = LocaleHelper.setLocale(this, LanguageType.CH.toString().toLowerCase()).resources.getString(R.string.tabbar_guide)
                    }

                    if (isRuChecked) {
                        findViewById<TextView>(R.id.toolbar_title).text = LocaleHelper.setLocale(this, LanguageType.RU.toString().toLowerCase()).resources.getString(R.string.tabbar_guide)
                    }

                    if (isThChecked) {
                        findViewById<TextView>(R.id.toolbar_title).text = LocaleHelper.setLocale(this, LanguageType.TH.toString().toLowerCase()).resources.getString(R.string.tabbar_guide)
                    }

                    if (isEnChecked) {
                        findViewById<TextView>(R.id.toolbar_title).text = LocaleHelper.setLocale(this, LanguageType.EN.toString().toLowerCase()).resources.getString(R.string.tabbar_guide)
                    }

                }
                R.id.navigation_alert -> {

                    findViewById<FrameLayout>(R.id.container1).visibility = View.GONE
                    findViewById<FrameLayout>(R.id.container2).visibility = View.GONE
                    findViewById<FrameLayout>(R.id.container3).visibility = View.VISIBLE
                    supportActionBar!!.show()

                    val nav = bottomNavigationView.menu.getItem(2)
                    nav.isChecked = true

                    tabIndex = 2

                    if (isChecked) {
                        findViewById<TextView>(R.id.toolbar_title).text = LocaleHelper.setLocale(this, LanguageType.CH.toString().toLowerCase()).resources.getString(R.string.alerts_title)
                    }

                    if (isRuChecked) {
                        findViewById<TextView>(R.id.toolbar_title).text = LocaleHelper.setLocale(this, LanguageType.RU.toString().toLowerCase()).resources.getString(R.string.alerts_title)
                    }

                    if (isThChecked) {
                        findViewById<TextView>(R.id.toolbar_title).text = LocaleHelper.setLocale(this, LanguageType.TH.toString().toLowerCase()).resources.getString(R.string.alerts_title)
                    }

                    if (isEnChecked) {
                        findViewById<TextView>(R.id.toolbar_title).text = LocaleHelper.setLocale(this, LanguageType.EN.toString().toLowerCase()).resources.getString(R.string.alerts_title)
                    }
                }
            }

            // Returning false means the view does not select the item; selection is done by hand
            // through isChecked in each branch.
            false
        }

        // Applies the stored language at start. For example, on a fresh install no flag is saved,
        // so only lgEn is true through its default and EN is applied. This has to run after
        // bottomNavigationView is assigned, because setLanguage retitles its items.
        val isChecked = sharedPreferences.getBoolean("lgCh", false)
        val isRuChecked = sharedPreferences.getBoolean("lgRu", false)
        val isThChecked = sharedPreferences.getBoolean("lgTh", false)
        val isEnChecked = sharedPreferences.getBoolean("lgEn", true)

        if (isChecked) {
            setLanguage(LanguageType.CH.toString().toLowerCase())
        }

        if (isRuChecked) {
            setLanguage(LanguageType.RU.toString().toLowerCase())
        }

        if (isThChecked) {
            setLanguage(LanguageType.TH.toString().toLowerCase())
        }

        if (isEnChecked) {
            setLanguage(LanguageType.EN.toString().toLowerCase())
        }

        // Each language row follows the same steps: relabel the activity, persist the flags with
        // exactly one true, swap the flag icon, and have the fragments relabel themselves.
        chLayout.setOnClickListener {

            setLanguage(LanguageType.CH.toString().toLowerCase())

            sharedPreferences.edit().apply {
                putBoolean("lgCh", true)
                putBoolean("lgRu", false)
                putBoolean("lgTh", false)
                putBoolean("lgEn", false)
            }.apply()

            // Depends on onCreateOptionsMenu having already assigned menu.
            val menuItem = (this@MainActivity.menu.getItem(1))
            menuItem.icon = ContextCompat.getDrawable(this, R.drawable.icon_language_ch)


            resetFragment()
        }

        ruLayout.setOnClickListener {

            setLanguage(LanguageType.RU.toString().toLowerCase())

            sharedPreferences.edit().apply {
                putBoolean("lgCh", false)
                putBoolean("lgRu", true)
                putBoolean("lgTh", false)
                putBoolean("lgEn", false)
            }.apply()

            val menuItem = (this@MainActivity.menu.getItem(1))
            menuItem.icon = ContextCompat.getDrawable(this, R.drawable.icon_language_rs)

            resetFragment()
        }

        thLayout.setOnClickListener {

            setLanguage(LanguageType.TH.toString().toLowerCase())

            sharedPreferences.edit().apply {
                putBoolean("lgCh", false)
                putBoolean("lgRu", false)
                putBoolean("lgTh", true)
                putBoolean("lgEn", false)
            }.apply()

            val menuItem = (this@MainActivity.menu.getItem(1))
            menuItem.icon = ContextCompat.getDrawable(this, R.drawable.icon_language_th)

            resetFragment()
        }

        enLayout.setOnClickListener {

            setLanguage(LanguageType.EN.toString().toLowerCase())

            sharedPreferences.edit().apply {
                putBoolean("lgCh", false)
                putBoolean("lgRu", false)
                putBoolean("lgTh", false)
                putBoolean("lgEn", true)
            }.apply()

            val menuItem = (this@MainActivity.menu.getItem(1))
            menuItem.icon = ContextCompat.getDrawable(this, R.drawable.icon_language_en)

            resetFragment()
        }

        // Asks for camera access at start; the answer arrives in onRequestPermissionsResult.
        if (!checkPermission()) {
            requestPermission()
        }

        // On every start the topic subscription is dropped and then added again, leaving the
        // device subscribed to "UTAPAO_UTapao".
        FirebaseMessaging.getInstance().unsubscribeFromTopic("UTAPAO_UTapao")
        FirebaseMessaging.getInstance().subscribeToTopic("UTAPAO_UTapao")
    }

    override fun onResume() {
        super.onResume()

        // Resolved with the same CH, RU, TH, EN order as onCreate, so the last true flag sets the
        // value.
        var isLanguageChange = ""
        val isChecked = sharedPreferences.getBoolean("lgCh", false)
        val isRuChecked = sharedPreferences.getBoolean("lgRu", false)
        val isThChecked = sharedPreferences.getBoolean("lgTh", false)
        val isEnChecked = sharedPreferences.getBoolean("lgEn", true)

        if (isChecked) {
            isLanguageChange = LanguageType.CH.toString().toLowerCase()
        }

        if (isRuChecked) {
            isLanguageChange = LanguageType.RU.toString().toLowerCase()
        }

        if (isThChecked) {
            isLanguageChange = LanguageType.TH.toString().toLowerCase()
        }

        if (isEnChecked) {
            isLanguageChange = LanguageType.EN.toString().toLowerCase()
        }

        // Example: onCreate's setLanguage already stored EN's code, so the first onResume with EN
        // saved finds them equal, skips this block, and does not touch menu before it exists. If
        // the flags now say TH, the codes differ, so TH is applied, the icon swapped and the
        // fragments reset.
        if (currentLanguage != isLanguageChange) {

            if (isChecked) {
                setLanguage(LanguageType.CH.toString().toLowerCase())

                var menuItem = (this@MainActivity.menu.getItem(1))
                menuItem.icon = ContextCompat.getDrawable(this, R.drawable.icon_language_ch)
            }

            if (isRuChecked) {
                setLanguage(LanguageType.RU.toString().toLowerCase())

                val menuItem = (this@MainActivity.menu.getItem(1))
                menuItem.icon = ContextCompat.getDrawable(this, R.drawable.icon_language_rs)

            }

            if (isThChecked) {
                setLanguage(LanguageType.TH.toString().toLowerCase())

                val menuItem = (this@MainActivity.menu.getItem(1))
                menuItem.icon = ContextCompat.getDrawable(this, R.drawable.icon_language_th)
            }

            if (isEnChecked) {
                setLanguage(LanguageType.EN.toString().toLowerCase())

                val menuItem = (this@MainActivity.menu.getItem(1))
                menuItem.icon = ContextCompat.getDrawable(this, R.drawable.icon_language_en)
            }

            resetFragment()
        }


    }

    /**
     * Item 1 of the language menu shows the flag of the stored language. The same precedence
     * applies, so EN's icon wins when lgEn is unset.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.language, menu)

        this.menu = menu

        val isChecked = sharedPreferences.getBoolean("lgCh", false)
        val isRuChecked = sharedPreferences.getBoolean("lgRu", false)
        val isThChecked = sharedPreferences.getBoolean("lgTh", false)
        val isEnChecked = sharedPreferences.getBoolean("lgEn", true)

        if (isChecked) {
            var menuItem = (menu).getItem(1)
            menuItem.icon = ContextCompat.getDrawable(this, R.drawable.icon_language_ch)
        }

        if (isRuChecked) {
            var menuItem = (menu).getItem(1)
            menuItem.icon = ContextCompat.getDrawable(this, R.drawable.icon_language_rs)
        }

        if (isThChecked) {
            var menuItem = (menu).getItem(1)
            menuItem.icon = ContextCompat.getDrawable(this, R.drawable.icon_language_th)
        }

        if (isEnChecked) {
            var menuItem = (menu).getItem(1)
            menuItem.icon = ContextCompat.getDrawable(this, R.drawable.icon_language_en)
        }

        return super.onCreateOptionsMenu(menu)

    }

    /**
     * action_en opens or closes the right-hand drawer with the language picker, and action_setting
     * starts SettingActivity. The super result is returned for all items.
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
                val intent = Intent(baseContext, SettingActivity::class.java)
                startActivity(intent)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * After the activity is recreated, the fragment manager has already put fragments back into
     * the containers. Reusing them avoids adding a second set, but the casts assume each container
     * still holds its original fragment type.
     */
    private fun setFragment() {

        val restored = supportFragmentManager.findFragmentById(R.id.container1)
        if (restored != null) {
            homeFragment = restored as HomeFragment
            exploreFragment = supportFragmentManager.findFragmentById(R.id.container2) as ExploreFragment
            alertFragment = supportFragmentManager.findFragmentById(R.id.container3) as AlertFragment
            return
        }

        homeFragment = HomeFragment.newInstance()
        exploreFragment = ExploreFragment.newInstance()
        alertFragment = AlertFragment.newInstance()

        // All three fragments are added in one transaction. After that, only container visibility
        // decides which tab is seen.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.container1, homeFragment)
        transaction.add(R.id.container2, exploreFragment)
        transaction.add(R.id.container3, alertFragment)
        transaction.commit()

    }

    /**
     * Relies on setFragment having assigned all three fragments first.
     */
    private fun resetFragment() {

        homeFragment.resetLanguage()
        exploreFragment.resetLanguage()
        alertFragment.resetLanguage()
    }

    private fun setLanguage(value: String) {

        // Every label below is read from resources in the requested language, not from the
        // activity's current configuration.
        val resources = LocaleHelper.setLocale(this, value).resources
        title.text = resources.getString(R.string.change_language)

        // Tab 0 has its action bar hidden, so only tabs 1 and 2 have a toolbar title to refresh.
        if (tabIndex == 1) {
            findViewById<TextView>(R.id.toolbar_title).text = resources.getString(R.string.tabbar_guide)
        } else if (tabIndex == 2) {
            findViewById<TextView>(R.id.toolbar_title).text = resources.getString(R.string.alerts_title)
        }

        // All four circles are cleared before one is marked active, so at most one shows as
        // active. A value matching no language leaves all four inactive and currentLanguage
        // unchanged.
        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)

        if (value == LanguageType.EN.toString().toLowerCase()) {
            imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
            currentLanguage = LanguageType.EN.toString().toLowerCase()
        } else if (value == LanguageType.TH.toString().toLowerCase()) {
            imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
            currentLanguage = LanguageType.TH.toString().toLowerCase()
        } else if (value == LanguageType.RU.toString().toLowerCase()) {
            imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
            currentLanguage = LanguageType.RU.toString().toLowerCase()
        } else if (value == LanguageType.CH.toString().toLowerCase()) {
            imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
            currentLanguage = LanguageType.CH.toString().toLowerCase()
        }

        // Bottom items are retitled by position, so indexes 0 to 2 must stay in home, explore,
        // alert order in the menu resource.
        bottomNavigationView.menu.getItem(0).title = resources.getString(R.string.tabbar_home)
        bottomNavigationView.menu.getItem(1).title = resources.getString(R.string.tabbar_guide)
        bottomNavigationView.menu.getItem(2).title = resources.getString(R.string.tabbar_alert)

    }

    /**
     * True only when CAMERA is already granted to this app.
     */
    private fun checkPermission(): Boolean {
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermission() {
        ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.CAMERA), PERMISSION_REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                // An interrupted request gives an empty grantResults array, which counts as denied
                // here, as does an explicit refusal.
                val locationAccepted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED

                if (locationAccepted) {
                    Toast.makeText(applicationContext, "Permission Granted", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(applicationContext, "Permission Denied", Toast.LENGTH_SHORT).show()

                    // The rationale dialog is only shown on M or later and only while CAMERA is
                    // still not granted. OK asks again through requestPermission.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            showMessageOKCancel("You need to allow access permissions",
                                    DialogInterface.OnClickListener { dialog, which ->
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            requestPermission()
                                        }
                                    })

                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * The Cancel button has a null listener, so it only dismisses the dialog without asking again.
     */
    private fun showMessageOKCancel(message: String, okListener: DialogInterface.OnClickListener) {

        AlertDialog.Builder(this).setMessage(message).setPositiveButton("OK", okListener).setNegativeButton("Cancel", null).create().show()

    }
}
