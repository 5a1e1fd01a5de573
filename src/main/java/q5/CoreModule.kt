/*
 * Application-wide Hilt module that holds one instance each of four objects: the Moshi parser, a
 * NetworkChecker built on the application context, Dispatchers.IO as the CoroutineContext, and the
 * AppDatabase that wraps the NetClient. The NetClient comes from SingleModule, which needs this
 * Moshi in turn. Hilt therefore resolves Moshi before NetClient and NetClient before AppDatabase.
 */
package q5

import android.content.Context
import app.net.NetClient
import app.net.util.NetworkChecker
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import u5.AppDatabase

@Module
@InstallIn(SingletonComponent::class)
class CoreModule {

    /**
     * Generated adapters are found first; the other Kotlin beans are read by reflection.
     */
    @Provides
    @Singleton
    fun provideMoshi(): Moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()

    @Provides
    @Singleton
    fun provideNetworkChecker(@ApplicationContext context: Context) = NetworkChecker(context)

    /**
     * The context the repositories run their requests on.
     */
    @Provides
    @Singleton
    fun provideCoroutineContext(): CoroutineContext = Dispatchers.IO

    @Provides
    @Singleton
    fun provideAppDatabase(netClient: NetClient) = AppDatabase(netClient)
}
