/*
 * ViewModel-scoped Hilt module for the account stack. NetClient creates the UserService proxy,
 * UserRepository wraps that service, and AccountRepository combines the UserRepository with the
 * injected CoroutineContext. Each step consumes the one before it, so Hilt builds them in that
 * order, once per ViewModel.
 */
package u6

import app.net.NetClient
import app.net.api.UserRepository
import app.net.api.UserService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped
import jallarel.account.data.AccountRepository
import kotlin.coroutines.CoroutineContext

@Module
@InstallIn(ViewModelComponent::class)
class AccountModule {

    @Provides
    @ViewModelScoped
    fun provideUserService(netClient: NetClient): UserService = netClient.createService(UserService::class.java)

    @Provides
    @ViewModelScoped
    fun provideUserRepository(service: UserService) = UserRepository(service)

    @Provides
    @ViewModelScoped
    fun provideAccountRepository(remoteData: UserRepository, ioDispatcher: CoroutineContext) =
        AccountRepository(remoteData, ioDispatcher)
}
