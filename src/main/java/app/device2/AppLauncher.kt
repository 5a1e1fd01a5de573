/*
 * Singleton exposing a static main entry point whose body does nothing.
 */
package app.device2

import kotlin.jvm.JvmStatic

object AppLauncher {
    @JvmStatic
    fun main(args: Array<String>) {
    }
}
