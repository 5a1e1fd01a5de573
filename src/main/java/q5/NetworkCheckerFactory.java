/*
 * Builds the NetworkChecker from CoreModule.provideNetworkChecker with the given context, and
 * throws NullPointerException if the provider returns null.
 */
package q5;

import android.content.Context;
import app.net.util.NetworkChecker;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class NetworkCheckerFactory {
    private NetworkCheckerFactory() {
    }

    public static NetworkChecker create(CoreModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideNetworkChecker(context));
    }
}
