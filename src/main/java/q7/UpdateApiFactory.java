/*
 * Builds the UpdateApi proxy from the NetClient through UpdateModule.provideUpdateApi, throwing
 * NullPointerException if the provider returns null.
 */
package q7;

import app.net.NetClient;
import app.update.data.UpdateApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class UpdateApiFactory {
    private UpdateApiFactory() {
    }

    public static UpdateApi create(UpdateModule instance, NetClient netClient) {
        return Preconditions.checkNotNullFromProvides(instance.provideUpdateApi(netClient));
    }
}
