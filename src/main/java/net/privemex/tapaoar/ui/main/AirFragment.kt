/*
 * Hosts a two-page pager with the camera AR fragment at index 0 and the map at index 1, and flips
 * between them by tilting the device. Once the view exists, getCurrentKey checks camera and
 * fine-location permissions. If they are granted, it downloads text from KEY_PATH off the main
 * thread, saves it in customPrefs and sets isTrailKey, then builds the pager on the UI thread.
 * While isTrailKey is true, orientation callbacks do not switch pages. The compass and
 * orientationManager run only between onResume and onPause, and orientationManager is created in
 * onActivityCreated, which comes before onResume.
 */
package net.privemex.tapaoar.ui.main

import android.Manifest
import android.hardware.SensorManager
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import java.net.URL
import java.nio.charset.Charset
import java.text.DecimalFormat
import java.util.Timer

import kotlin.concurrent.schedule

import net.privemex.tapaoar.R
import net.privemex.tapaoar.ui.camera.CameraGeoArFragment
import net.privemex.tapaoar.ui.map.MapFragment
import net.privemex.tapaoar.ui.view.NoneSwipeAbleViewPager
import net.privemex.tapaoar.util.CompassSensor
import net.privemex.tapaoar.util.OrientationManager
import net.privemex.tapaoar.util.customPrefs
import net.privemex.tapaoar.util.doAsync
import net.privemex.tapaoar.util.set
import net.privemex.tapaoar.util.uiThread

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class AirFragment : Fragment(), CompassSensor.CompassListener, OrientationManager.OrientationListener,
    EasyPermissions.PermissionCallbacks {

    companion object {
        const val KEY: String = "wlVVWROhgMkrCT9xvCNgF4v0T/RoKXK5YrIMvzBawOFIMTIVfCAv6xOGYrWLtg9x0IkXs/KD4Vg1hANFXUz5g0ICGnCvAgagmXvybgqZgFqRKESjV5Yw1Lx8Z8GKChLBW6IQBPJgFYIYqRTYOb6m+yXLZNFhTAkUR4O2r7hkmgxTYWx0ZWRfX9Z0aTuLwqwD+ruxZy4eOGL78buyVpcuJaP0cb++u97c+ZVjZM/ogePmCd3o0pYasaRm+iovkIa8kCSCaRNoFI0fFrMIoSQsfON+MTv/H7HRW8Ad5imgJ6/NEHnA8UyF9qozKlBK8a+yySpvzMjuKQi6Y/j38jA8bMRhJVmZDqDtGLVjFgH8wZxNaS04r4rHI/5wNLAhxaCKD4vdXgIuJaWS6YpvwrTp2/69801WF3NgSDD7On9Gy9jH+wLS4ZaVJaBG0mYRbS8AX6/VAF6Jm/MxE3G5GxSxChp/8jror4rTHexbXfrycW6ImTYDsEAO/QUEGVNxrPkjFSvMCMMiG675QooXtt1GULKiVaerUv3mn3wq1iNMxaK59T8VadMfDecpCJ/KMTIJTPYu3ekiDrf6iNI7fjfZhfJ4V7vd4486dXCeepoKfcEBBaiYJveRc0ZS8u0tEEXi45ENwAATtLzA/Qu1INyKYr6GzFAqQemL45GSLJ1rK/vrtzgiCinJ6Kqy72f06FtY/HI08wP0t5e8k4pD+nIaducIi8m+FxbcDppNOIF7Uv6o7/vJl0W5Af7FOoSawtNrxK5KGaLGjPlbYqWV+TqQByHLD/YeFR0J/N1mf91aMX8eLckOFCXdFPjiWUEva9e1"
        const val KEY_TRAIL: String =
            "Jgn/jXqY6amJoB32p33f9H90ND3r0r/Ckm9pkwWDxJbqS693aYmg0Up458jpf5Xra7iynWKDEMF5dTZ7TUUs2iKnWMpL+9H2HjHZgkK6paPf2mporbA6SMUwILlalLPHHa/YkEdLskSkgSuTxq6bqddTht957rB7+sXCc7Qtg4VTYWx0ZWRfX/zXeYi+M+H7an0QxWnoQuMEotRqa3fhxKIlKrAbnJ/ivLkTp+Tc2o4gY0CC9Zy7LEzJ09l7qM0PBm3zCZ/YyV9xZb7m6hmU8WS6rP3hGvSV6A1w2+ZcuB06YtcBO1ieYUGJL59aaYOP3kpmYNhgl4Go81Zi/WELb4XM/oT0aSxkzlwNKsploheu+gw/4iFhQky6MDaTrOV9kf0btu4/hWwn2cO82xiFYWsz27wdWkeY3uSLyNr9p1kVVR+U5c8kLRlbNUWceFm6tFXMwgxgQsYC1KrUiZiYOwM8tdY2rdx8wDITuS7NkxdmXDHJcyJIgBh+wVb2rrQdnlPD0QxKSVKrcCwTYrFLcsW++CLH1XqPaxrrMUE5Mp8g+b+Y59qim/VYtYrF1Zm7jGJC4mUKSigP1IY+7Lb50MyQm9MLUaL9wwJSLSCNycPlrCvRI4EIJ1WNa0ew1dtRMw0H80j2MrZvQcIdYzPEu28LZLoQTPgu4EJrUYrlnC68pITr/0yyWpHERY9G2vGz"
        // Read at each use; -Doldapp.ar=http://host:port points a run at another host
        val KEY_PATH: String get() = System.getProperty("oldapp.ar", "http://203.0.113.10") + "/uploads/license/android.txt"

        private const val MAP_CAMERA_PERMISSION = 2222

        fun newInstance() = AirFragment()
    }

    private var mCompass: CompassSensor? = null
    /**
     * Holds the last rounded pitch so that repeated sensor events with the same whole-degree value
     * are ignored.
     */
    private var mCurrentPitch = 0
    private var mCurrentRoll = 0
    private lateinit var orientationManager: OrientationManager
    /**
     * Starts true, so tilt switching stays off until the downloaded key has been compared with
     * KEY_TRAIL.
     */
    private var isTrailKey = true
    /**
     * Chooses pitch (portrait and reversed portrait) or roll (every other orientation) in
     * onOrientationChanged; it stays PORTRAIT until onOrientationChange first reports.
     */
    private var screenOrientation: OrientationManager.ScreenOrientation =
        OrientationManager.ScreenOrientation.PORTRAIT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mCompass = CompassSensor.newInstance(context, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_air, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called here rather than in onCreate because initInstance looks up the pager through
        // view, which exists only from this point on.
        getCurrentKey()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        orientationManager = OrientationManager(activity, SensorManager.SENSOR_DELAY_NORMAL, this)
    }

    @AfterPermissionGranted(MAP_CAMERA_PERMISSION)
    private fun getCurrentKey() {
        val perms: Array<String> = arrayOf(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
        if (EasyPermissions.hasPermissions(context, *perms)) {
            doAsync {
                // Load the licence key, store it and check whether it is the trial key
                val url = URL(KEY_PATH)
                // readText blocks on the network, which is why this runs inside doAsync.
                val plaintext = url.readText(Charset.forName("UTF-8"))
                customPrefs(context).set("key", plaintext)
                // This is an exact string match, so any extra character in the response, such as a
                // trailing newline, makes it unequal to KEY_TRAIL and enables tilt switching at
                // once.
                isTrailKey = plaintext == KEY_TRAIL
                // initInstance touches views and child fragments, so it is posted back to the UI
                // thread.
                uiThread {
                    initInstance()
                }
            }
        } else {
            // The user's answer arrives in onRequestPermissionsResult, which forwards it to
            // EasyPermissions.
            EasyPermissions.requestPermissions(
                this, getString(R.string.camera_and_location_rationale),
                MAP_CAMERA_PERMISSION, *perms
            )
        }
    }

    fun initInstance() {
        if (isTrailKey) {
            // Orientation based page switching starts after a short delay
            Timer("delay_camera", false).schedule(6000) {
                isTrailKey = false
            }
        }
        val cameraGeoArFragment = CameraGeoArFragment.newInstance()
        val mapFragment = MapFragment.newInstance()
        val fragments: List<Fragment> = listOf(cameraGeoArFragment, mapFragment)
        val pagerAdapter: PagerAdapter = PagerAdapter(childFragmentManager, fragments)
        val pager: NoneSwipeAbleViewPager = view!!.findViewById(R.id.noneSwipeViewPager)
        pager.setPageTransformer(false, FadeTransFormer())
        pager.adapter = pagerAdapter
        // The pager opens on the map page, not the camera page.
        pager.currentItem = 1
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Pages can be selected before both children are attached; the map is only paused
                // or resumed once both are attached.
                if (cameraGeoArFragment.isAdded && mapFragment.isAdded) {
                    //Ar phrase in the first position
                    when (position) {
                        0 -> {
                            // The map's lifecycle methods are called directly, so the map stops
                            // its work while the camera page is showing.
                            mapFragment.onPause()
                        }
                        1 -> {
                            mapFragment.onResume()
                        }
                        else -> {
                        }
                    }
                }
            }
        })

    }

    private class FadeTransFormer : ViewPager.PageTransformer {

        /**
         * The page is pinned in place while it slides, so pages cross-fade instead of moving. At
         * position 0.25, translationX is -0.25 × width, which cancels the pager's own shift, and
         * alpha is 0.75. Pages at or beyond ±1 are fully transparent.
         */
        override fun transformPage(view: View, position: Float) {
            view.apply {

                when {
                    position <= -1F -> {

                        translationX = width * position
                        alpha = 0F
                    }
                    position == 0F -> {

                        translationX = width * position
                        alpha = 1F
                    }
                    position < 1F -> {

                        translationX = width * -position
                        alpha = 1F - Math.abs(position)
                    }
                    else -> {

                        translationX = width * position
                        alpha = 0F
                    }
                }
            }
        }
    }

    /**
     * Always hands out the two instances built in initInstance, so the page-change listener works
     * on the same objects the pager shows.
     */
    private class PagerAdapter(fm: FragmentManager, fragments: List<Fragment>) : FragmentStatePagerAdapter(fm) {
        private val fragments: List<Fragment>

        init {
            this.fragments = fragments

        }

        override fun getItem(position: Int): Fragment {
            return fragments.get(position)
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * A denial does nothing here, so the pager never receives an adapter.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onResume() {
        super.onResume()
        mCompass?.start()
        orientationManager.enable()
    }

    override fun onPause() {
        super.onPause()
        mCompass?.stop()
        orientationManager.disable()
    }

    override fun onOrientationChanged(azimuth: Float, pitch: Float, roll: Float) {
        if (!isTrailKey) {
            // Portrait modes use pitch. The early return below keeps them from also running the
            // roll branch.
            if (screenOrientation == OrientationManager.ScreenOrientation.PORTRAIT
                || screenOrientation == OrientationManager.ScreenOrientation.REVERSED_PORTRAIT
            ) {
                if (!pitch.isNaN()) {
                    // Rounds the pitch to a whole number through the "##" pattern. For example,
                    // -19.6 becomes -20 and -35.2 becomes -35.
                    val rolluuid = DecimalFormat("##").format(pitch.toDouble()).toInt()
                    if (mCurrentPitch == rolluuid) return
                    mCurrentPitch = rolluuid
                    // Only switches when the current page disagrees with the tilt. From the camera
                    // page, a pitch above -20 goes to the map; from the map, a pitch below -20
                    // goes to the camera. At exactly -20 the page stays as it is. A pitch of -35
                    // on the map page selects page 0.
                    if (view!!.findViewById<NoneSwipeAbleViewPager>(R.id.noneSwipeViewPager).currentItem == 0
                        && mCurrentPitch > -20
                        || view!!.findViewById<NoneSwipeAbleViewPager>(R.id.noneSwipeViewPager).currentItem == 1
                        && mCurrentPitch < -20
                    ) {

                        if (mCurrentPitch > -20) {
                            view!!.findViewById<NoneSwipeAbleViewPager>(R.id.noneSwipeViewPager)
                                .setCurrentItem(1, false)
                        } else {
                            view!!.findViewById<NoneSwipeAbleViewPager>(R.id.noneSwipeViewPager)
                                .setCurrentItem(0, false)
                        }
                    }
                }
                return
            }

            // Landscape: the roll is tracked as an absolute value
            if (!roll.isNaN()) {
                // Roll is taken as an absolute value, so tilting either way in landscape counts
                // the same. For example, -27.4 becomes 27.
                val rolluuid = Math.abs(DecimalFormat("##").format(roll.toDouble()).toInt())
                if (mCurrentRoll == rolluuid) {
                    return
                }

                mCurrentRoll = rolluuid
                // Mirrors the portrait rule with a threshold of 20: a roll under 20 shows the map,
                // and a roll over 20 shows the camera. A roll of exactly 20 leaves the page
                // unchanged.
                if (view!!.findViewById<NoneSwipeAbleViewPager>(R.id.noneSwipeViewPager).currentItem == 0
                    && (mCurrentRoll < 20)
                    || view!!.findViewById<NoneSwipeAbleViewPager>(R.id.noneSwipeViewPager).currentItem == 1
                    && (mCurrentRoll > 20)
                ) {
                    if (mCurrentRoll < 20) {
                        view!!.findViewById<NoneSwipeAbleViewPager>(R.id.noneSwipeViewPager).setCurrentItem(1, false)
                    } else {
                        view!!.findViewById<NoneSwipeAbleViewPager>(R.id.noneSwipeViewPager).setCurrentItem(0, false)
                    }
                }
            }

        }

    }

    /**
     * Only stores the orientation. It takes effect on the next onOrientationChanged call.
     */
    override fun onOrientationChange(screenOrientation: OrientationManager.ScreenOrientation) {
        this.screenOrientation = screenOrientation

    }

}
