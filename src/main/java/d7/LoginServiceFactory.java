/*
 * Gets a LoginService from the module's provideLoginService with the given network client and
 * fails if the provider returns null.
 */
package d7;

import app.net.NetClient;
import c7.LoginService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class LoginServiceFactory {
    private LoginServiceFactory() {
    }

    public static LoginService create(LoginModule instance, NetClient netClient) {
        return Preconditions.checkNotNullFromProvides(instance.provideLoginService(netClient));
    }
}
