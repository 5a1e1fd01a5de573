/*
 * Wraps the given UserService in a UserRepository through AccountModule.provideUserRepository, and
 * throws NullPointerException if the provider returns null.
 */
package u6;

import app.net.api.UserRepository;
import app.net.api.UserService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class UserRepositoryFactory {
    private UserRepositoryFactory() {
    }

    public static UserRepository create(AccountModule instance, UserService service) {
        return Preconditions.checkNotNullFromProvides(instance.provideUserRepository(service));
    }
}
