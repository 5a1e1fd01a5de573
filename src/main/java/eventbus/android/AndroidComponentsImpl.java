package eventbus.android;

import org.greenrobot.eventbus.android.AndroidLogger;

/**
 * The Android components that AndroidComponentsFactory loads by name: a logcat logger and the main-looper poster.
 */
public class AndroidComponentsImpl extends AndroidComponents {
	public AndroidComponentsImpl() {
		super(new AndroidLogger("EventBus"), new AndroidMainThreadSupport());
	}
}
