/*
 * Returns CoreModule's Moshi and throws NullPointerException if provideMoshi returns null.
 */
package q5;

import com.squareup.moshi.Moshi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class MoshiFactory {
    private MoshiFactory() {
    }

    public static Moshi create(CoreModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideMoshi());
    }
}
