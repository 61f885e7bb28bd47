/*
 * Shows an alert list and a notification list in two stacked containers, with a TabLayout that
 * switches which container is visible. setUpAdapter puts new SAlertFragment and
 * SNotificationFragment instances into both containers through the child fragment manager. It runs
 * on view creation, start, resume, every tab selection and resetLanguage. Boolean language flags
 * stored in "myPrefs" decide which locale's resources supply the two tab titles. onCreateView must
 * run first, because the title setters and the tab listener use the lateinit views it assigns.
 */
package th.co.braravia.android.u_tapao.Fragment

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.app.FragmentTransaction
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import th.co.braravia.android.u_tapao.Helper.LocaleHelper
import th.co.braravia.android.u_tapao.R

class AlertFragment : Fragment() {

    private lateinit var container1: FrameLayout
    private lateinit var container2: FrameLayout
    private lateinit var tabLayout:TabLayout

    private lateinit var alertListFragment: SAlertFragment
    private lateinit var notificationListFragment: SNotificationFragment

    /**
     * Name of the preferences file that holds the language flags; every flag read in this class
     * uses it.
     */
    private var myPreferences = "myPrefs"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_alert, container, false)

        // Runs before the views are looked up. The transaction only targets the container ids, so
        // it does not need the fields below; those ids must exist in fragment_alert.
        setUpAdapter()
        container1 = v.findViewById(R.id.container1A)
        container2 = v.findViewById(R.id.container2N)
        tabLayout = v.findViewById(R.id.tabLayout)

        tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            // Every selection first replaces both child fragments with new instances. Position 0
            // shows the alert container and 1 shows the notification container; any other position
            // leaves visibility unchanged. tab!! throws if the listener receives null.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                setUpAdapter()
                when(tab!!.position) {
                    0 -> {
                        container1.visibility = View.VISIBLE
                        container2.visibility = View.GONE

                        // Looks up the tab at the selected position again and selects it. This
                        // local val shadows the listener's tab parameter.
                        val tab = tabLayout.getTabAt(tab.position)
                        tab!!.select()
                    }

                    1 -> {
                        container1.visibility = View.GONE
                        container2.visibility = View.VISIBLE

                        val tab = tabLayout.getTabAt(tab.position)
                        tab!!.select()

                    }

                }
            }

        })

        // context is null when the fragment is detached, and the !! then throws. With nothing
        // stored, only lgEn defaults to true, so English titles are used. The flags are checked in
        // the order ch, ru, th, en, and each true flag applies its titles. If both lgTh and lgEn
        // are true, English wins because it runs last.
        val sharedPreferences: SharedPreferences? = context?.getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val lang_ch = sharedPreferences!!.getBoolean("lgCh", false)
        val lang_ru = sharedPreferences.getBoolean("lgRu", false)
        val lang_th = sharedPreferences.getBoolean("lgTh", false)
        val lang_en = sharedPreferences.getBoolean("lgEn", true)

        if (lang_ch) {
            setCh()
        }
        if (lang_ru) {
            setRu()
        }
        if (lang_th) {
            setTh()
        }
        if (lang_en) {
            setEn()
        }

        return v
    }

    companion object {

        fun newInstance(): AlertFragment{
            return AlertFragment()
        }
    }
    /**
     * Each call reassigns both fields to new instances titled "Alert" and "Notification" and
     * replaces both containers in one commit.
     */
    private fun setUpAdapter(){
        alertListFragment = SAlertFragment.newInstance("Alert")
        notificationListFragment = SNotificationFragment.newInstance("Notification")

        val manager = childFragmentManager
        val transaction: FragmentTransaction = manager!!.beginTransaction()
        transaction.replace(R.id.container1A, alertListFragment)
        transaction.replace(R.id.container2N, notificationListFragment)
        transaction.commit()

    }

    /**
     * Keeps fragments and titles in two parallel lists indexed by call order to addFragment.
     * getItem and getPageTitle throw for a position at or beyond getCount.
     */
    inner class ViewPagerAdapter(fm:FragmentManager): FragmentStatePagerAdapter(fm){
        private val mFragmentList = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String>()

        fun addFragment(fragment: Fragment, title:String){
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }
        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }

    }

    private fun setCh(){
        // The resources come from the context returned by LocaleHelper.setLocale, not from the
        // fragment's own context. The ?. leaves a title untouched when getTabAt finds no tab at
        // that index. The other three setters follow the same steps with different locale codes.
        val localizedContext = LocaleHelper.setLocale(context!!, "ch")
        val res = localizedContext.resources
        val tabCh = tabLayout.getTabAt(0)
        tabCh?.text = res.getString(R.string.alerts)
        val tab2Ch = tabLayout.getTabAt(1)
        tab2Ch?.text = res.getString(R.string.notification)



    }

    private fun setRu(){
        val localizedContext = LocaleHelper.setLocale(context!!, "ru")
        val res = localizedContext.resources
        val tabRu = tabLayout.getTabAt(0)
        tabRu?.text = res.getString(R.string.alerts)
        val tab2Ru = tabLayout.getTabAt(1)
        tab2Ru?.text = res.getString(R.string.notification)
    }

    private fun setTh(){
        val localizedContext = LocaleHelper.setLocale(context!!, "th")
        val res = localizedContext.resources
        val tabTh = tabLayout.getTabAt(0)
        tabTh?.text = res.getString(R.string.alerts)
        val tab2Th = tabLayout.getTabAt(1)
        tab2Th?.text = res.getString(R.string.notification)
    }

    private fun setEn(){
        val localizedContext = LocaleHelper.setLocale(context!!, "")
        val res = localizedContext.resources
        val tabEn = tabLayout.getTabAt(0)
        tabEn?.text = res.getString(R.string.alerts)
        val tab2En = tabLayout.getTabAt(1)
        tab2En?.text = res.getString(R.string.notification)
    }

    /**
     * Reapplies the stored language before rebuilding the lists. On a fresh display, onCreateView,
     * onStart and onResume each call setUpAdapter, so the child fragments are replaced three
     * times.
     */
    override fun onResume() {
        super.onResume()
        val sharedPreferences: SharedPreferences? = context?.getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val lang_ch = sharedPreferences!!.getBoolean("lgCh", false)
        val lang_ru = sharedPreferences.getBoolean("lgRu", false)
        val lang_th = sharedPreferences.getBoolean("lgTh", false)
        val lang_en = sharedPreferences.getBoolean("lgEn", true)

        if (lang_ch) {
            setCh()
        }
        if (lang_ru) {
            setRu()
        }
        if (lang_th) {
            setTh()
        }
        if (lang_en) {
            setEn()
        }
        setUpAdapter()
    }

    /**
     * Applies the same flag order as onCreateView, so the last true flag decides the titles.
     */
    override fun onStart() {
        super.onStart()
        val sharedPreferences: SharedPreferences? = context?.getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val lang_ch = sharedPreferences!!.getBoolean("lgCh", false)
        val lang_ru = sharedPreferences.getBoolean("lgRu", false)
        val lang_th = sharedPreferences.getBoolean("lgTh", false)
        val lang_en = sharedPreferences.getBoolean("lgEn", true)

        if (lang_ch) {
            setCh()
        }
        if (lang_ru) {
            setRu()
        }
        if (lang_th) {
            setTh()
        }
        if (lang_en) {
            setEn()
        }
        setUpAdapter()
    }

    /**
     * Public way to reapply titles after the stored flags change, and it also rebuilds both lists.
     * It must only be called while the fragment is attached and its view exists, because context!!
     * and the lateinit tabLayout throw otherwise.
     */
    fun resetLanguage(){
        val sharedPreferences: SharedPreferences? = context?.getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val lang_ch = sharedPreferences!!.getBoolean("lgCh", false)
        val lang_ru = sharedPreferences.getBoolean("lgRu", false)
        val lang_th = sharedPreferences.getBoolean("lgTh", false)
        val lang_en = sharedPreferences.getBoolean("lgEn", true)

        if (lang_ch) {
            setCh()
        }
        if (lang_ru) {
            setRu()
        }
        if (lang_th) {
            setTh()
        }
        if (lang_en) {
            setEn()
        }
        setUpAdapter()
    }

}
