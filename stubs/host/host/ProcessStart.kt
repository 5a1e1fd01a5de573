// Test helper standing in for the OS at process start: it runs the initializers that the manifest's androidx.startup provider names (MMKV, net context), which Robolectric would start only on first use and only once per JVM.
package host

import android.app.Application
import android.content.ComponentName
import android.content.pm.PackageManager
import androidx.startup.InitializationProvider
import androidx.startup.Initializer
import org.robolectric.RuntimeEnvironment

fun startApp(): Application {
    val app = RuntimeEnvironment.getApplication()
    val provider = ComponentName(app, InitializationProvider::class.java)
    val meta = app.packageManager.getProviderInfo(provider, PackageManager.GET_META_DATA).metaData
    for (name in meta.keySet()) {
        (Class.forName(name).getDeclaredConstructor().newInstance() as Initializer<*>).create(app)
    }
    return app
}
