/*
 * Builds a LoginRepository by passing the API and the coroutine context to the module's
 * provideLoginRepository. A null result makes checkNotNullFromProvides throw instead of returning
 * it.
 */
package d7;

import app.login.data.LoginRepository;
import c7.LoginApi;
import kotlin.coroutines.CoroutineContext;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class LoginRepositoryFactory {
    private LoginRepositoryFactory() {
    }

    public static LoginRepository create(LoginModule instance, LoginApi remoteData, CoroutineContext ioDispatcher) {
        return Preconditions.checkNotNullFromProvides(instance.provideLoginRepository(remoteData, ioDispatcher));
    }
}
