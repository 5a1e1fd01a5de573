/*
 * Builds an UpdateRepository from the UpdateApi service and the coroutine context through
 * UpdateModule.provideUpdateRepository; checkNotNullFromProvides turns a null result into a
 * NullPointerException.
 */
package q7;

import app.update.data.UpdateApi;
import app.update.data.UpdateRepository;
import kotlin.coroutines.CoroutineContext;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class UpdateRepositoryFactory {
    private UpdateRepositoryFactory() {
    }

    public static UpdateRepository create(UpdateModule instance, UpdateApi service, CoroutineContext ioDispatcher) {
        return Preconditions.checkNotNullFromProvides(instance.provideUpdateRepository(service, ioDispatcher));
    }
}
