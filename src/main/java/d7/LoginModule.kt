/*
 * Supplies the login chain for view-model components. The network client creates a LoginService,
 * LoginApi wraps it, and LoginRepository combines that API with an injected coroutine context.
 */
package d7

import app.login.data.LoginRepository
import app.net.NetClient
import c7.LoginApi
import c7.LoginService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped
import kotlin.coroutines.CoroutineContext

@Module
@InstallIn(ViewModelComponent::class)
class LoginModule {

    /**
     * ViewModelScoped means each view model's component builds the value once and shares it among
     * its bindings.
     */
    @Provides
    @ViewModelScoped
    fun provideLoginService(netClient: NetClient): LoginService = netClient.createService(LoginService::class.java)

    @Provides
    @ViewModelScoped
    fun provideLoginApi(service: LoginService) = LoginApi(service)

    @Provides
    @ViewModelScoped
    fun provideLoginRepository(remoteData: LoginApi, ioDispatcher: CoroutineContext) =
        LoginRepository(remoteData, ioDispatcher)
}
