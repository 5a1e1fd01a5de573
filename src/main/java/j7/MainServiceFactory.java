/*
 * Obtains MainService from MainModule.provideMainService, which asks NetClient to create the
 * proxy, and rejects a null result with NullPointerException.
 */
package j7;

import app.net.NetClient;
import i7.MainService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class MainServiceFactory {
    private MainServiceFactory() {
    }

    public static MainService create(MainModule instance, NetClient netClient) {
        return Preconditions.checkNotNullFromProvides(instance.provideMainService(netClient));
    }
}
