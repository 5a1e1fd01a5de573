/*
 * Returns the NetClient built by SingleModule.provideNetClient from the given Moshi, throwing
 * NullPointerException if the provider returns null.
 */
package s6;

import app.net.NetClient;
import com.squareup.moshi.Moshi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DataSourceFactory {
    private DataSourceFactory() {
    }

    public static NetClient create(SingleModule instance, Moshi moshi) {
        return Preconditions.checkNotNullFromProvides(instance.provideNetClient(moshi));
    }
}
