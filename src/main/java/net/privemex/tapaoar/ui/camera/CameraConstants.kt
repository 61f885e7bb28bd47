package net.privemex.tapaoar.ui.camera

object CameraConstants {
    // Read at each use; -Doldapp.ar=http://host:port points a run at another host
    val WORLD_PATH: String get() = System.getProperty("oldapp.ar", "http://203.0.113.10") + "/uploads/WikitudeStudio/index.html?device=android"
}
