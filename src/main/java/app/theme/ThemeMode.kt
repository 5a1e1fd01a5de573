/*
 * Gives each implementer one read-only integer, mode, to expose.
 */
package app.theme

interface ThemeMode {
    val mode: Int
}
