/*
 * Static entry that builds MainApi by calling MainModule.provideMainApi; checkNotNullFromProvides
 * throws NullPointerException if that provider returns null.
 */
package j7;

import i7.MainApi;
import i7.MainService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class MainApiFactory {
    private MainApiFactory() {
    }

    public static MainApi create(MainModule instance, MainService service) {
        return Preconditions.checkNotNullFromProvides(instance.provideMainApi(service));
    }
}
