/*
 * ViewModel-scoped Hilt module that chains the equipment stack. NetClient creates the MainService
 * proxy, MainApi wraps it, and MainRepository pairs MainApi with the injected CoroutineContext,
 * which CoreModule binds to Dispatchers.IO. Each object is built once per ViewModel.
 */
package j7

import app.net.NetClient
import app.repository.MainRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped
import i7.MainApi
import i7.MainService
import kotlin.coroutines.CoroutineContext

@Module
@InstallIn(ViewModelComponent::class)
class MainModule {

    @Provides
    @ViewModelScoped
    fun provideMainService(netClient: NetClient): MainService = netClient.createService(MainService::class.java)

    @Provides
    @ViewModelScoped
    fun provideMainApi(service: MainService) = MainApi(service)

    @Provides
    @ViewModelScoped
    fun provideMainRepository(remoteData: MainApi, ioDispatcher: CoroutineContext) =
        MainRepository(remoteData, ioDispatcher)
}
