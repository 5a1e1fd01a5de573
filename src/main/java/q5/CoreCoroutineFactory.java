/*
 * Returns the CoroutineContext from CoreModule.provideCoroutineContext, which is Dispatchers.IO,
 * and throws NullPointerException if the provider returns null.
 */
package q5;

import kotlin.coroutines.CoroutineContext;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class CoreCoroutineFactory {
    private CoreCoroutineFactory() {
    }

    public static CoroutineContext create(CoreModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideCoroutineContext());
    }
}
