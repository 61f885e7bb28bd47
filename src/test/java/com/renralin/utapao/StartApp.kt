package com.renralin.utapao

import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app under Robolectric, its host: `mvn -q test -Dtest=StartApp` (README). The stand-in
 * server runs in-process; the launcher activity of the manifest starts, or with -Dstart=old the
 * older version's MainActivity, or with -Dstart=getting-around its GettingAroundActivity. Each
 * activity the app starts is followed; the runner prints the texts of the screen it lands on and
 * writes a PNG of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val intent = when (System.getProperty("start", "")) {
            "old" -> Intent(Intent.ACTION_MAIN).setClassName(app, "th.co.braravia.android.u_tapao.MainActivity")
            "getting-around" -> Intent(Intent.ACTION_MAIN)
                .setClassName(app, "th.co.braravia.android.u_tapao.GettingAroundActivity")
            else -> app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        }
        val name = intent.component!!.className
        if (runCatching { Class.forName(name) }.isFailure) {
            println("$name is not in the build yet: the app cannot start.")
            return
        }
        val driver = AppDriver()
        try {
            println("Stand-in server at ${driver.server.baseUrl}; starting $name")
            driver.start(intent)
            println("The app shows ${driver.activity.javaClass.name}" + (driver.dialog?.let { " with a dialog" } ?: ""))
            driver.texts().forEach { println("  $it") }
            val png = driver.screenshot(File("target/screens/start.png"))
            println("Screenshot: ${png.absolutePath}")
        } finally {
            driver.stop()
        }
    }
}
