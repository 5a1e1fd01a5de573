/*
 * Builds a MainRepository from a MainApi and a coroutine context through
 * MainModule.provideMainRepository, and fails with NullPointerException if the provider returns
 * null.
 */
package j7;

import app.repository.MainRepository;
import i7.MainApi;
import kotlin.coroutines.CoroutineContext;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class MainRepositoryFactory {
    private MainRepositoryFactory() {
    }

    public static MainRepository create(MainModule instance, MainApi remoteData, CoroutineContext ioDispatcher) {
        return Preconditions.checkNotNullFromProvides(instance.provideMainRepository(remoteData, ioDispatcher));
    }
}
