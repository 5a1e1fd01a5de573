// The host's part of the start command, standing in for the phone: it starts the backend and device stand-ins, launches the manifest's launcher activity in Robolectric as the home screen would, follows the screens the app opens, then prints the one shown with its visible texts and saves its picture.
package host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import host.device.PowerStation
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Run with `mvn -B -q test -Dtest=host.Start -Dsurefire.failIfNoSpecifiedTests=false` (README). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun run() {
        val port = System.getProperty("start.port", "8080")
        System.setProperty("net.baseUrl", "http://127.0.0.1:$port/")
        BackendServer.main(arrayOf(port))
        val app = startApp()
        PowerStation(System.getProperty("start.sn", "202400000001")).switchOn()

        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var shown: Activity? = null
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            if (!activity.isFinishing) shown = activity
            intent = shadowOf(activity).nextStartedActivity
        }
        val screen = shown ?: error("no screen is shown")
        val root = screen.window.decorView
        println("[start] screen: ${screen.javaClass.name}")
        texts(root).forEach { println("[start]   $it") }

        val picture = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        val file = File(System.getProperty("start.png", "target/screen.png")).absoluteFile
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[start] picture: $file")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
