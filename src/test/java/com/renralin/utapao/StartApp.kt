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
 * writes a PNG of it. With -Dlogin=<phone or e-mail> -Dpin=<six digits> it then logs that user in
 * through the login, OTP and PIN screens, as a person would with the OTP the server printed.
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
            try {
                driver.start(intent)
            } catch (e: Throwable) {
                val at = e.stackTrace.firstOrNull { !it.className.startsWith("android.") && !it.className.startsWith("org.") }
                println("$name stops at its start: $e, at $at")
                return
            }
            val login = System.getProperty("login", "")
            if (login.isNotEmpty()) logIn(driver, login, System.getProperty("pin", "135790"))
            println("The app shows ${driver.activity.javaClass.name}" + (driver.dialog?.let { " with a dialog" } ?: ""))
            driver.texts().forEach { println("  $it") }
            val png = driver.screenshot(File("target/screens/start.png"))
            println("Screenshot: ${png.absolutePath}")
        } finally {
            driver.stop()
        }
    }

    private fun logIn(driver: AppDriver, login: String, pin: String) {
        println("Logging in $login on ${driver.activity.javaClass.simpleName}")
        val otp = driver.requestOtp(login)
        println("Typing the OTP $otp")
        driver.enterOtp(otp)
        println("Setting the PIN $pin, twice")
        driver.enterPin(pin)
        driver.enterPin(pin)
        // Robolectric's device offers biometrics: the runner declines them.
        driver.dialog?.findViewById<android.view.View>(R.id.btnCancel)?.let { driver.click(it) }
        driver.settle(quietMs = 3000)
    }
}
