/*
 * Drives the home screen of the app: it inflates the layout, wires six menu buttons to other
 * screens or to another app, shows the current day, date and time, and applies the saved display
 * language. The language comes from four boolean SharedPreferences flags. They are read when the
 * view is created, in onStart, in onResume and on demand, and each matching set method rewrites
 * the visible strings from a localized context. While SingletonObject.isStarted is false, the
 * buttons slide in after a short delay and their icons bounce; otherwise everything appears at
 * once. A one-second Timer runs while the fragment is resumed, and a flight-remaining request is
 * sent one second after creation and after each resume.
 */
package th.co.braravia.android.u_tapao.Fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.AlertDialog
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Timer
import java.util.concurrent.TimeUnit

import th.co.braravia.android.u_tapao.AboutActivity
import th.co.braravia.android.u_tapao.Api.ApiService
import th.co.braravia.android.u_tapao.FlightInfoActivity
import th.co.braravia.android.u_tapao.Helper.LocaleHelper
import th.co.braravia.android.u_tapao.Model.SingletonObject
import th.co.braravia.android.u_tapao.NewsActivity
import th.co.braravia.android.u_tapao.R
import th.co.braravia.android.u_tapao.SettingActivity
import kotlin.jvm.internal.Ref

/**
 * Implements Animation.AnimationListener, but its own callbacks are empty; the slide animations
 * report to the anonymous listeners set in onViewCreated.
 */
class HomeFragment : Fragment(), Animation.AnimationListener {

    /**
     * Name of the SharedPreferences file that holds the lgCh, lgRu, lgTh and lgEn language flags.
     * Every read in this class opens it with MODE_PRIVATE.
     */
    private var myPreferences = "myPrefs"
    private var remainingTime = ""
    private var firstTime = true

    /**
     * slideRight is loaded from the slide_left resource and slideLeft from slide_right. Each is
     * shared by three buttons, and its end listener reveals a row of images and bounces a row of
     * icons.
     */
    internal lateinit var slideRight: Animation
    private lateinit var slideLeft: Animation
    private lateinit var bounceCenter: Animation

    internal lateinit var imgAirplane: ImageView
    private lateinit var img5: ImageView
    private lateinit var img6: ImageView
    private lateinit var img7: ImageView
    private lateinit var img8: ImageView
    private lateinit var img9: ImageView
    private lateinit var img10: ImageView

    internal lateinit var notificationLayout: ConstraintLayout

    private lateinit var icon1: LinearLayout
    private lateinit var icon2: LinearLayout
    private lateinit var icon3: LinearLayout
    private lateinit var icon4: LinearLayout
    private lateinit var icon5: LinearLayout
    private lateinit var icon6: LinearLayout

    private lateinit var txt5: TextView
    private lateinit var txt6: TextView
    private lateinit var txt7: TextView
    private lateinit var txt8: TextView
    private lateinit var txt9: TextView
    private lateinit var txt10: TextView

    private lateinit var btnFlightInfo: LinearLayout
    private lateinit var btnMyFlight: LinearLayout
    private lateinit var btnAbout: LinearLayout
    private lateinit var btnGettingAround: LinearLayout
    private lateinit var btnSetting: LinearLayout
    private lateinit var btnNews: LinearLayout

    private lateinit var changeLanguage: ImageView

    private lateinit var title: TextView
    private lateinit var subTitle: TextView
    private lateinit var drawerLayout: DrawerLayout

    private lateinit var txt: TextView
    lateinit var txtDay: TextView
    lateinit var txtDate: TextView
    lateinit var searchText: EditText

    /**
     * SetUpTimer replaces this on each call; onPause and onDestroy cancel it. onViewCreated calls
     * SetUpTimer before any pause can happen, so the lateinit is set by the time those cancel
     * calls run.
     */
    private lateinit var timer:Timer
    /**
     * Cleared in onDestroy, which disposes whatever subscriptions have been added to it.
     */
    internal val disposables = CompositeDisposable()
    var isAlert = false

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false, so the fragment manager, not the inflater, adds the view to
        // container.
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Window.statusBarColor exists only from API 21, so older devices keep their default
        // status bar colour.
        if (Build.VERSION.SDK_INT >= 21) {
            val window = activity!!.window
            window.statusBarColor = this.resources.getColor(R.color.colorToolbarBlack)
        }

        // Every view below is looked up under transitions_container rather than under the
        // fragment's root view.
        val mainLayout = view.findViewById<ViewGroup>(R.id.transitions_container)

        btnFlightInfo = mainLayout.findViewById(R.id.btn_flight_info)
        btnMyFlight = mainLayout.findViewById(R.id.btn_my_flight)
        btnAbout = mainLayout.findViewById(R.id.btn_about)
        btnGettingAround = mainLayout.findViewById(R.id.btn_getting_around)
        btnSetting = mainLayout.findViewById(R.id.btn_setting)
        btnNews = mainLayout.findViewById(R.id.btn_news)
        notificationLayout = mainLayout.findViewById(R.id.notificationLayout)

        // All six menu buttons are drawn at 80% opacity.
        btnFlightInfo.alpha = .8f
        btnMyFlight.alpha = .8f
        btnAbout.alpha = .8f
        btnGettingAround.alpha = .8f
        btnSetting.alpha = .8f
        btnNews.alpha = .8f

        imgAirplane = mainLayout.findViewById(R.id.imageView49)
        img5 = mainLayout.findViewById(R.id.imageView5)
        img6 = mainLayout.findViewById(R.id.imageView6)
        img7 = mainLayout.findViewById(R.id.imageView7)
        img8 = mainLayout.findViewById(R.id.imageView8)
        img9 = mainLayout.findViewById(R.id.imageView9)
        img10 = mainLayout.findViewById(R.id.imageView10)

        icon1 = mainLayout.findViewById(R.id.icon1)
        icon2 = mainLayout.findViewById(R.id.icon2)
        icon3 = mainLayout.findViewById(R.id.icon3)
        icon4 = mainLayout.findViewById(R.id.icon4)
        icon5 = mainLayout.findViewById(R.id.icon5)
        icon6 = mainLayout.findViewById(R.id.icon6)

        txt5 = mainLayout.findViewById(R.id.textView5)
        txt6 = mainLayout.findViewById(R.id.textView6)
        txt7 = mainLayout.findViewById(R.id.textView7)
        txt8 = mainLayout.findViewById(R.id.textView8)
        txt9 = mainLayout.findViewById(R.id.textView9)
        txt10 = mainLayout.findViewById(R.id.textView10)

        title = mainLayout.findViewById(R.id.title)
        subTitle = mainLayout.findViewById(R.id.sub_title)

        changeLanguage = mainLayout.findViewById(R.id.main_change_language)

        txt = mainLayout.findViewById(R.id.textView3)
        txtDay = mainLayout.findViewById(R.id.textView2)
        txtDate = mainLayout.findViewById(R.id.textView4)
        searchText = mainLayout.findViewById(R.id.search_text)

        // The buttons start GONE so that the first-launch slide-in can reveal them. The else
        // branch further down shows them directly on later creations.
        btnFlightInfo.visibility = View.GONE
        btnMyFlight.visibility = View.GONE
        btnAbout.visibility = View.GONE
        btnGettingAround.visibility = View.GONE
        btnSetting.visibility = View.GONE
        btnNews.visibility = View.GONE
        notificationLayout.visibility = View.GONE

        // Long-pressing either the subtitle or the title copies SingletonObject.DUMMY_TOKEN to the
        // clipboard and confirms with a dialog. Returning true consumes the long press, so no
        // click follows it.
        this.view!!.findViewById<TextView>(R.id.sub_title).setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                setLongGesture()
                return true
            }
        })

        title.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
               setLongGesture()
                return true
            }
        })

        // Shows the clock once right away, before the timer has ticked.
        setTime()

        // Editor actions in the search box go to HomeFragmentSearchListener, which is given this
        // fragment.
        searchText.setOnEditorActionListener(HomeFragmentSearchListener(this))


        // drawerLayout is assigned further down this method, but a click can only arrive after
        // onViewCreated returns, so the lateinit field is set by then. The drawer opens and closes
        // on the right edge.
        changeLanguage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT)
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT)
                }
            }
        })

        // One bounce animation instance is reused for all six icons.
        bounceCenter = AnimationUtils.loadAnimation(context, R.anim.bounce_center)


        // When the buttons using this animation finish sliding, imageView5 to imageView7 appear
        // and icon1 to icon3 bounce.
        slideLeft = AnimationUtils.loadAnimation(context, R.anim.slide_right)
        slideLeft.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                img5.visibility = View.VISIBLE
                img6.visibility = View.VISIBLE
                img7.visibility = View.VISIBLE
                icon1.startAnimation(bounceCenter)
                icon2.startAnimation(bounceCenter)
                icon3.startAnimation(bounceCenter)
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationStart(animation: Animation?) {

            }
        })

        // The mirror of slideLeft: when it ends, imageView8 to imageView10 appear and icon4 to
        // icon6 bounce.
        slideRight = AnimationUtils.loadAnimation(context, R.anim.slide_left)
        slideRight.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                img8.visibility = View.VISIBLE
                img9.visibility = View.VISIBLE
                img10.visibility = View.VISIBLE
                icon4.startAnimation(bounceCenter)
                icon5.startAnimation(bounceCenter)
                icon6.startAnimation(bounceCenter)
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationStart(animation: Animation?) {

            }
        })

        btnFlightInfo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(context, FlightInfoActivity::class.java)
                startActivity(intent)
            }
        })

        // The My Flight button is handled by HomeFragmentMyFlightClickListener, which receives
        // this fragment.
        btnMyFlight.setOnClickListener(HomeFragmentMyFlightClickListener(this))

        btnAbout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(context, AboutActivity::class.java)
                startActivity(intent)
            }
        })

        btnSetting.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(context, SettingActivity::class.java)
                startActivity(intent)
            }
        })

        btnNews.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(context, NewsActivity::class.java)
                startActivity(intent)
            }
        })

        // Starts the separate app with package th.co.braravia.android.utapao if the package
        // manager returns a launch intent for it. Otherwise it sends an ACTION_VIEW intent for a
        // fixed web address. FLAG_ACTIVITY_NEW_TASK starts either target in its own task.
        btnGettingAround.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val launchIntent = context!!.packageManager.getLaunchIntentForPackage("th.co.braravia.android.utapao")
                if (launchIntent != null) {//null pointer check in case package name was not found
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(launchIntent)
                } else {
                    val i = Intent("android.intent.action.VIEW")
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.data = Uri.parse("https://airport-app.example/download-ar")
                    startActivity(i)
                }
            }
        })

        // Day and month names use the device's default locale in SHORT style. txtDate therefore
        // shows the day-of-month number, a space, then the abbreviated month name.
        val calendar = Calendar.getInstance()
        val dayOfWeek = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault())

        val mCalendar = Calendar.getInstance()
        val date = mCalendar.get(Calendar.DATE).toString()

        val mDate = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault())

        txtDay.text = dayOfWeek
        txtDate.text = "$date $mDate"

        // Starts the one-second timer. onResume calls this again right afterwards, and SetUpTimer
        // cancels the earlier timer first.
        SetUpTimer()

        // SingletonObject.isStarted outlives this fragment instance, so the slide-in plays only
        // while it is false. The flag is set as soon as the runnable is posted, not when the
        // runnable runs.
        if (!SingletonObject.isStarted) {
            // Each button is made VISIBLE just before its animation starts. Alternate buttons use
            // slideRight and slideLeft, whose end listeners then reveal the images and bounce the
            // icons.
            val slide = object : Runnable{
                override fun run() {
                    btnFlightInfo.visibility = View.VISIBLE
                    btnMyFlight.visibility = View.VISIBLE
                    btnAbout.visibility = View.VISIBLE
                    btnGettingAround.visibility = View.VISIBLE
                    btnSetting.visibility = View.VISIBLE
                    btnNews.visibility = View.VISIBLE
                    btnFlightInfo.startAnimation(slideRight)
                    btnMyFlight.startAnimation(slideLeft)
                    btnAbout.startAnimation(slideRight)
                    btnGettingAround.startAnimation(slideLeft)
                    btnSetting.startAnimation(slideRight)
                    btnNews.startAnimation(slideLeft)
                }

            }
            // Handler() binds to the main thread's Looper here, so the runnable runs on the UI
            // thread 600 ms later.
            Handler().postDelayed(slide, 600)
            SingletonObject.isStarted = true
        } else {
            btnFlightInfo.visibility = View.VISIBLE
            btnMyFlight.visibility = View.VISIBLE
            btnAbout.visibility = View.VISIBLE
            btnGettingAround.visibility = View.VISIBLE
            btnSetting.visibility = View.VISIBLE
            btnNews.visibility = View.VISIBLE
            img5.visibility = View.VISIBLE
            img6.visibility = View.VISIBLE
            img7.visibility = View.VISIBLE
            img8.visibility = View.VISIBLE
            img9.visibility = View.VISIBLE
            img10.visibility = View.VISIBLE
        }

        // The drawer belongs to the host activity's layout, not to this fragment's view.
        drawerLayout = activity!!.findViewById<DrawerLayout>(R.id.drawer_layout)

        // The four flags are checked independently in the fixed order Ch, Ru, Th, En, and each
        // true flag overwrites the texts, so the last true one wins. lgEn defaults to true. With
        // no saved prefs English is applied. If lgTh is true and lgEn is also still true, Thai is
        // applied and then replaced by English.
        val shared = context!!.getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val lgCh = shared.getBoolean("lgCh", false)
        val lgRu = shared.getBoolean("lgRu", false)
        val lgTh = shared.getBoolean("lgTh", false)
        val lgEn = shared.getBoolean("lgEn", true)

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

        // Requests the flight-remaining data one second after the view is built.
        Handler().postDelayed({
            getRemain()
        }, 1000L)

        val sdf = SimpleDateFormat("HH:mm")
        val d1 = sdf.parse("12:50")
        val d2 = sdf.parse("12:55")

        val remainMs = d2.time - d1.time

        Log.d("tag", "minRemain:" + TimeUnit.MILLISECONDS.toMinutes(remainMs))
    }

    /**
     * Builds the API client with a form-urlencoded content type and calls getFlightRemain for
     * SingletonObject.DUMMY_UUID. The request runs on the io scheduler, and its result is
     * delivered on the main thread to HomeFragmentRemainConsumer, or its error to
     * HomeFragmentRemainErrorConsumer.
     */
    private fun getRemain() {
        ApiService.create("application/x-www-form-urlencoded")
                .getFlightRemain(SingletonObject.DUMMY_UUID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        HomeFragmentRemainConsumer,
                        HomeFragmentRemainErrorConsumer
                )
    }

    /**
     * Puts the token on the clipboard as plain text under the label "label" and then shows a
     * confirmation dialog. The dialog's single button is handled by
     * HomeFragmentLongGestureListener.
     */
    private fun setLongGesture() {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", SingletonObject.DUMMY_TOKEN)
        clipboard.setPrimaryClip(clip)

        val builder = AlertDialog.Builder(context!!)
        builder.setTitle("U-Tapao")
        builder.setMessage("Copy token is successfully")
        builder.setNeutralButton("Ok", HomeFragmentLongGestureListener)
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Schedules HomeFragmentTimerTask with zero delay and a 1000 ms period, passing it this
     * fragment and an IntRef whose element starts at count, which is 0. A cancelled Timer cannot
     * take new tasks, so every call builds a fresh Timer.
     */
    private fun SetUpTimer() {
        var count = 0
        // Stop a clock timer that is still running before starting a new one
        if (::timer.isInitialized) {
            timer.cancel()
        }
        timer = Timer()
        timer.schedule(HomeFragmentTimerTask(this, Ref.IntRef().apply { element = count }), 0, 1000)
    }

    /**
     * Reads the six menu labels, the title and the subtitle from the resources of the context that
     * LocaleHelper.setLocale returns for "ch", then sets the matching language icon. setRu, setTh
     * and setEn repeat these steps with their own code and icon.
     */
    private fun setCh() {
        val updateContext = LocaleHelper.setLocale(context!!, "ch")
        val resources = updateContext.resources

        txt5.text = resources.getString(R.string.home_1)
        txt6.text = resources.getString(R.string.home_2)
        txt7.text = resources.getString(R.string.home_3)
        txt8.text = resources.getString(R.string.home_4)
        txt9.text = resources.getString(R.string.home_5)
        txt10.text = resources.getString(R.string.home_6)

        title.text = resources.getString(R.string.title)
        subTitle.text = resources.getString(R.string.sub_title)

        changeLanguage.setBackgroundResource(R.drawable.icon_language_ch)
    }

    private fun setRu() {
        val updateContext = LocaleHelper.setLocale(context!!, "ru")
        val resources = updateContext.resources

        txt5.text = resources.getString(R.string.home_1)
        txt6.text = resources.getString(R.string.home_2)
        txt7.text = resources.getString(R.string.home_3)
        txt8.text = resources.getString(R.string.home_4)
        txt9.text = resources.getString(R.string.home_5)
        txt10.text = resources.getString(R.string.home_6)

        title.text = resources.getString(R.string.title)
        subTitle.text = resources.getString(R.string.sub_title)

        changeLanguage.setBackgroundResource(R.drawable.icon_language_rs)
    }

    private fun setTh() {
        val updateContext = LocaleHelper.setLocale(context!!, "th")
        val resources = updateContext.resources

        txt5.text = resources.getString(R.string.home_1)
        txt6.text = resources.getString(R.string.home_2)
        txt7.text = resources.getString(R.string.home_3)
        txt8.text = resources.getString(R.string.home_4)
        txt9.text = resources.getString(R.string.home_5)
        txt10.text = resources.getString(R.string.home_6)

        title.text = resources.getString(R.string.title)
        subTitle.text = resources.getString(R.string.sub_title)

        changeLanguage.setBackgroundResource(R.drawable.icon_language_th)
    }

    private fun setEn() {
        val updateContext = LocaleHelper.setLocale(context!!, "")
        val resources = updateContext.resources

        txt5.text = resources.getString(R.string.home_1)
        txt6.text = resources.getString(R.string.home_2)
        txt7.text = resources.getString(R.string.home_3)
        txt8.text = resources.getString(R.string.home_4)
        txt9.text = resources.getString(R.string.home_5)
        txt10.text = resources.getString(R.string.home_6)

        title.text = resources.getString(R.string.title)
        subTitle.text = resources.getString(R.string.sub_title)

        changeLanguage.setBackgroundResource(R.drawable.icon_language_en)
    }

    /**
     * Reapplies the saved language and restarts the timer that onPause cancelled. It then requests
     * the flight-remaining data again after one second.
     */
    override fun onResume() {
        super.onResume()
        val shared = context!!.getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val lgCh = shared.getBoolean("lgCh", false)
        val lgRu = shared.getBoolean("lgRu", false)
        val lgTh = shared.getBoolean("lgTh", false)
        val lgEn = shared.getBoolean("lgEn", true)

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

        SetUpTimer()

        Handler().postDelayed({
            getRemain()
        }, 1000L)
    }

    /**
     * Stops the per-second task while the fragment is not in the foreground, and sets firstTime
     * back to true.
     */
    override fun onPause() {
        super.onPause()
        timer.cancel()
        firstTime = true
    }

    /**
     * Applies the saved language here; onResume, which follows, applies it once more.
     */
    override fun onStart() {
        super.onStart()

        val shared = context!!.getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val lgCh = shared.getBoolean("lgCh", false)
        val lgRu = shared.getBoolean("lgRu", false)
        val lgTh = shared.getBoolean("lgTh", false)
        val lgEn = shared.getBoolean("lgEn", true)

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
     * Clears disposables before the superclass teardown. The timer is then cancelled too, which
     * has no effect if onPause already cancelled it.
     */
    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
        timer.cancel()
    }

    override fun onAnimationStart(animation: Animation?) {

    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {

    }

    /**
     * Shows a dialog with an empty title and the not_found string. The string's locale is chosen
     * in the same Ch, Ru, Th, En order, last true flag wins, as the language setters use. The
     * message stays empty only if all four flags are false. The Ok button is handled by
     * HomeFragmentAlertDialogListener.
     */
    fun showAlertDialog() {
        val builder = AlertDialog.Builder(context!!)
        builder.setTitle("")

        var message = ""

        val shared = context!!.getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val lgCh = shared.getBoolean("lgCh", false)
        val lgRu = shared.getBoolean("lgRu", false)
        val lgTh = shared.getBoolean("lgTh", false)
        val lgEn = shared.getBoolean("lgEn", true)

        if (lgCh) {
            val updateContext = LocaleHelper.setLocale(context!!, "ch")
            val resources = updateContext.resources
            message = resources.getString(R.string.not_found)
        }

        if (lgRu) {
            val updateContext = LocaleHelper.setLocale(context!!, "ru")
            val resources = updateContext.resources
            message = resources.getString(R.string.not_found)
        }

        if (lgTh) {
            val updateContext = LocaleHelper.setLocale(context!!, "th")
            val resources = updateContext.resources
            message = resources.getString(R.string.not_found)
        }

        if (lgEn) {
            val updateContext = LocaleHelper.setLocale(context!!, "en")
            val resources = updateContext.resources
            message = resources.getString(R.string.not_found)
        }

        builder.setMessage(message)
        builder.setNeutralButton("Ok", HomeFragmentAlertDialogListener)
        val dialog = builder.create()
        dialog.show()

    }

    /**
     * Formats the 24-hour hour and the minute with the pattern "00", so 9 hours and 5 minutes show
     * as 09:05 in txt.
     */
    fun setTime() {
        val formatter = DecimalFormat("00")
        val h = formatter.format(Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
        val m = formatter.format(Calendar.getInstance().get(Calendar.MINUTE))
        Log.d("hour", "hour ---->" + h)
        Log.d("minute", "minute ---->" + m)
        txt.text = "$h:$m"
    }

    /**
     * Public entry point that reapplies the saved language, using the same flag order as
     * onViewCreated, onStart and onResume.
     */
    fun resetLanguage() {
        val shared = context!!.getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val lgCh = shared.getBoolean("lgCh", false)
        val lgRu = shared.getBoolean("lgRu", false)
        val lgTh = shared.getBoolean("lgTh", false)
        val lgEn = shared.getBoolean("lgEn", true)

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

    companion object {
        /**
         * Factory with no arguments; returns a new fragment with no arguments Bundle set.
         */
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }
}
