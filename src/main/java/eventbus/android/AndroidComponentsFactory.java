/*
 * Uses reflection to find the Android component implementation and the main looper without
 * compile-time links to them, so the same code loads off Android. Each method turns failure into
 * null or false instead of throwing.
 */
package eventbus.android;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AndroidComponentsFactory {
	public static final String IMPL_CLASS_NAME = "eventbus.android.AndroidComponentsImpl";

	public static AndroidComponents createImpl() {
		try {
			Class<?> androidComponentsImplClass = Class.forName(IMPL_CLASS_NAME);
			return (AndroidComponents) androidComponentsImplClass.getConstructor().newInstance();
		} catch (Throwable e) {
			return null;
		}
	}

	public static boolean isMainLooperAvailable() {
		try {
			Class<?> looperClass = Class.forName("android.os.Looper");
			Method getMainLooper = looperClass.getDeclaredMethod("getMainLooper");
			// getMainLooper is static, so invoke takes a null receiver; a null result counts as no
			// main looper.
			Object mainLooper = getMainLooper.invoke(null);
			return mainLooper != null;
		} catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException |
				InvocationTargetException ignored) {
		}
		return false;
	}

	public static boolean isImplAvailable() {
		try {
			Class.forName(IMPL_CLASS_NAME);
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}
}
