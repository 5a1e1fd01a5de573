/*
 * Holds one process-wide logger and main-thread-support pair. The static initializer creates it
 * once, when the class loads, through the factory and only if an Android main looper exists.
 */
package eventbus.android;

import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainThreadSupport;

public abstract class AndroidComponents {
	public static final AndroidComponents instance;

	public final Logger logger;
	public final MainThreadSupport mainThreadSupport;

	static {
		// Stays null when no main looper exists or the implementation class fails to load;
		// isAvailable reports which case holds.
		instance = AndroidComponentsFactory.isMainLooperAvailable() ? AndroidComponentsFactory.createImpl() : null;
	}

	public AndroidComponents(Logger logger, MainThreadSupport mainThreadSupport) {
		this.logger = logger;
		this.mainThreadSupport = mainThreadSupport;
	}

	public static boolean isAvailable() {
		return instance != null;
	}

	public static AndroidComponents getInstance() {
		return instance;
	}
}
