/*
 * Creates the UserService proxy from the NetClient through AccountModule.provideUserService,
 * throwing NullPointerException if the provider returns null.
 */
package u6;

import app.net.NetClient;
import app.net.api.UserService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class UserServiceFactory {
    private UserServiceFactory() {
    }

    public static UserService create(AccountModule instance, NetClient netClient) {
        return Preconditions.checkNotNullFromProvides(instance.provideUserService(netClient));
    }
}
