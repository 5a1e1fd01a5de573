/*
 * Builds a LoginApi through the module's provideLoginApi and throws if that provider returns null.
 */
package d7;

import c7.LoginApi;
import c7.LoginService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class LoginApiFactory {
    private LoginApiFactory() {
    }

    public static LoginApi create(LoginModule instance, LoginService service) {
        return Preconditions.checkNotNullFromProvides(instance.provideLoginApi(service));
    }
}
