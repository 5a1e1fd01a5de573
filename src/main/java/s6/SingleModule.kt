package s6

import app.net.NetBuilder
import app.net.NetClient
import app.user.UserManager
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.Interceptor

@Module
@InstallIn(SingletonComponent::class)
class SingleModule {

    /**
     * The services declare ApiResult themselves, so the converter reads bodies as they are. The
     * token of the stored user goes on every request.
     */
    @Provides
    @Singleton
    fun provideNetClient(moshi: Moshi): NetClient = NetBuilder()
        .baseUrl(baseUrl)
        .resultFormat(false)
        .addInterceptor(Interceptor { chain ->
            val token = UserManager.loginInfo?.token
            val request = chain.request()
            chain.proceed(
                if (token.isNullOrEmpty()) request
                else request.newBuilder().header("Authorization", token).build()
            )
        })
        .createClient(moshi)

    companion object {
        /**
         * The API server, set with -Dnet.baseUrl=http://host:port/ (the start command and the tests
         * point it at the stand-in).
         */
        val baseUrl: String
            get() = System.getProperty("net.baseUrl", "http://127.0.0.1:8080/")
    }
}
