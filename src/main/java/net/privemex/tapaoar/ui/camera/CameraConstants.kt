package net.privemex.tapaoar.ui.camera

object CameraConstants {
    const val WORLD_PATH: String = "http://203.0.113.10/uploads/WikitudeStudio/index.html?device=android"
}
