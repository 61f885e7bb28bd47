/*
 * Embeds a Unity player view in a support-library fragment and passes the fragment's lifecycle
 * events on to that player. onCreateView creates the player, sizes its view to fill the parent and
 * returns it. Each later callback then calls the matching UnityPlayer method.
 */
package th.co.braravia.android.u_tapao

import android.app.ActionBar
import android.content.res.Configuration
import android.os.Bundle
import android.support.v4.app.Fragment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.unity3d.player.UnityPlayer

class GettingAroundFragment: Fragment() {

    /**
     * Holds the view most recently returned from onCreateView.
     */
    var playerView: View? = null

    private var mUnityMainActivity: GettingAroundActivity? = null

    private var mUnityPlayer: UnityPlayer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The host must be a GettingAroundActivity, or this cast throws.
        mUnityMainActivity = this.activity as GettingAroundActivity?
        if (mUnityPlayer == null) {
            // Created only once, so a recreated view reuses the same player.
            mUnityPlayer = UnityPlayer(mUnityMainActivity!!)
        }
        mUnityPlayer!!.requestFocus()

        playerView = mUnityPlayer!!.view
        val params = ActionBar.LayoutParams(ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.FILL_PARENT)
        playerView!!.layoutParams = params
        // Detach the Unity view from any previous parent before returning it
        if (playerView!!.parent != null) {
            (playerView!!.parent as ViewGroup).removeAllViews()
        }
        return playerView
    }

    override fun onDestroy() {
        mUnityPlayer!!.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The safe call makes a pause before the player exists do nothing.
        mUnityPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        try {
            mUnityPlayer!!.resume()
        } catch (e: Error) {
            Log.d("mUnityPlayer Error", e.toString())
        }
    }

    override fun onStart() {
        super.onStart()
        mUnityPlayer!!.start()
    }

    override fun onStop() {
        super.onStop()
        mUnityPlayer!!.stop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mUnityPlayer!!.lowMemory()
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mUnityPlayer!!.configurationChanged(newConfig)
    }


}
