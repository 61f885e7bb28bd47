// Stand-in for the Wikitude SDK's CameraSettings (com.wikitude.common.camera), a commercial SDK no
// registry serves: the camera choices ArchitectStartupConfiguration takes.
package com.wikitude.common.camera

class CameraSettings private constructor() {

    enum class CameraPosition {
        BACK
    }

    enum class CameraResolution {
        AUTO
    }

    enum class CameraFocusMode {
        CONTINUOUS
    }
}
