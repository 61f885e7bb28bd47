// Stand-in for the Wikitude SDK's ArchitectStartupConfiguration (com.wikitude.architect), a
// commercial SDK no registry serves: the settings ArchitectView.onCreate takes, kept as given.
package com.wikitude.architect

import com.wikitude.common.camera.CameraSettings

class ArchitectStartupConfiguration {

    private var licenseKey: String? = null
    var cameraPosition: CameraSettings.CameraPosition = CameraSettings.CameraPosition.BACK
    var cameraResolution: CameraSettings.CameraResolution = CameraSettings.CameraResolution.AUTO
    var cameraFocusMode: CameraSettings.CameraFocusMode = CameraSettings.CameraFocusMode.CONTINUOUS
    var isCamera2Enabled: Boolean = true
    var features: Int = 0

    fun setLicenseKey(licenseKey: String?) {
        this.licenseKey = licenseKey
    }
}
