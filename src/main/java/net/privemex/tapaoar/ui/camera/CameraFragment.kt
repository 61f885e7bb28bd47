/*
 * Hosts a Wikitude ArchitectView in a fragment and ties the view to the fragment lifecycle. The
 * view is built in onCreateView and added to the layout's frame in onViewCreated. In
 * onActivityCreated it is configured and loaded with the AR world URL, and the later lifecycle
 * callbacks are passed on to it. Subclasses reach the view through the protected architectView
 * field.
 */
package net.privemex.tapaoar.ui.camera

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import com.wikitude.architect.ArchitectStartupConfiguration
import com.wikitude.architect.ArchitectView
import com.wikitude.common.camera.CameraSettings
import net.privemex.tapaoar.R
import net.privemex.tapaoar.util.customPrefs
import java.io.IOException

open class CameraFragment : Fragment() {

    /**
     * Built lazily on first read, which happens in onActivityCreated while a context is attached.
     * The license key is read from the custom preferences under "key" and is null when none is
     * stored.
     */
    private val config: ArchitectStartupConfiguration by lazy {
        ArchitectStartupConfiguration().apply {
            val preferences = context!!.customPrefs()
            val licenseKey = preferences.getString("key", null)
            setLicenseKey(licenseKey)
            cameraPosition = CameraSettings.CameraPosition.BACK
            cameraResolution = CameraSettings.CameraResolution.AUTO
            cameraFocusMode = CameraSettings.CameraFocusMode.CONTINUOUS
            isCamera2Enabled = false
            features = 3
        }
    }

    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var architectView: ArchitectView

    companion object {
        const val CULLING_DISTANCE_DEFAULT_METERS = 50000
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        architectView = ArchitectView(context)
        return inflater.inflate(R.layout.camera_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layout = this.view!!.findViewById<FrameLayout>(R.id.frame)
        layout.addView(architectView)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onCreate with the startup configuration has to run before onPostCreate and before load.
        architectView.onCreate(config)
        architectView.onPostCreate()

        // If load throws IOException, setCullingDistance is skipped and only a short toast and the
        // stack trace result.
        try {
            // load the AR experience from the server
            architectView.load(CameraConstants.WORLD_PATH)
            architectView.setCullingDistance(CULLING_DISTANCE_DEFAULT_METERS)
        } catch (e: IOException) {
            Toast.makeText(context, getString(R.string.error_loading_ar_experience), Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        architectView.onResume()
    }

    override fun onPause() {
        super.onPause()
        architectView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The cache is cleared while the view is still alive, before onDestroy tears it down.
        architectView.clearCache()
        architectView.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        architectView.onLowMemory()
    }
}
