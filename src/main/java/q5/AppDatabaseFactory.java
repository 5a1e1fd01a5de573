/*
 * Creates the AppDatabase through CoreModule.provideAppDatabase with the shared NetClient,
 * throwing NullPointerException if the provider yields null.
 */
package q5;

import app.net.NetClient;
import u5.AppDatabase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AppDatabaseFactory {
    private AppDatabaseFactory() {
    }

    public static AppDatabase create(CoreModule instance, NetClient netClient) {
        return Preconditions.checkNotNullFromProvides(instance.provideAppDatabase(netClient));
    }
}
