/*
 * Compile-time build constants: debug disabled, release build type, and a library package name.
 */
package buildinfo;

public final class BuildInfo {
	public static final boolean DEBUG = false;
	public static final String LIBRARY_PACKAGE_NAME = "no.nordicsemi.android.ble.ktx";
	public static final String BUILD_TYPE = "release";
}
