/*
 * Builds an AccountRepository by passing the UserRepository and the coroutine context to
 * AccountModule.provideAccountRepository; checkNotNullFromProvides throws NullPointerException
 * when that provider returns null.
 */
package u6;

import app.net.api.UserRepository;
import jallarel.account.data.AccountRepository;
import kotlin.coroutines.CoroutineContext;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AccountRepositoryFactory {
    private AccountRepositoryFactory() {
    }

    public static AccountRepository create(AccountModule instance, UserRepository remoteData, CoroutineContext ioDispatcher) {
        return Preconditions.checkNotNullFromProvides(instance.provideAccountRepository(remoteData, ioDispatcher));
    }
}
