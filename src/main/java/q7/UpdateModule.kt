/*
 * ViewModel-scoped Hilt module for the update stack. NetClient creates the UpdateApi service, and
 * UpdateRepository receives it directly along with the injected CoroutineContext. Unlike the
 * equipment stack, no wrapper class sits in between.
 */
package q7

import app.net.NetClient
import app.update.data.UpdateApi
import app.update.data.UpdateRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped
import kotlin.coroutines.CoroutineContext

@Module
@InstallIn(ViewModelComponent::class)
class UpdateModule {

    @Provides
    @ViewModelScoped
    fun provideUpdateApi(netClient: NetClient): UpdateApi = netClient.createService(UpdateApi::class.java)

    @Provides
    @ViewModelScoped
    fun provideUpdateRepository(service: UpdateApi, ioDispatcher: CoroutineContext) =
        UpdateRepository(service, ioDispatcher)
}
