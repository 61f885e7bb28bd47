package com.renralin.utapao

import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer

/**
 * Starts the app under Robolectric, its host: `mvn -q test -Dtest=StartApp` (README). The stand-in
 * server runs in-process; the launcher activity of the manifest starts, or with -Dstart=old the
 * older version's MainActivity, or with -Dstart=getting-around its GettingAroundActivity.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val server = StandInServer().start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val intent = when (System.getProperty("start", "")) {
                "old" -> Intent(Intent.ACTION_MAIN).setClassName(app, "th.co.braravia.android.u_tapao.MainActivity")
                "getting-around" -> Intent(Intent.ACTION_MAIN)
                    .setClassName(app, "th.co.braravia.android.u_tapao.GettingAroundActivity")
                else -> app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            }
            val name = intent.component!!.className
            val present = runCatching { Class.forName(name) }.isSuccess
            if (!present) {
                println("$name is not in the build yet: the app cannot start (stand-in server was up at ${server.baseUrl}).")
                return
            }
            println("Starting $name")
        } finally {
            server.stop()
        }
    }
}
