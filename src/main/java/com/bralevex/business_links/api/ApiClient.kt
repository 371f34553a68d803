/*
 * Builds one Retrofit instance lazily and exposes the ApiService created from it. The first access
 * to api builds retrofit through Factory. Factory sets up an OkHttp client with a disk cache in
 * the app's cache directory and 30-second timeouts. Its interceptor adds JSON headers and picks a
 * cache policy from the current connectivity. GroupLinksApp.app must be set before api is first
 * used.
 */
package com.bralevex.business_links.api

import android.content.Context
import android.net.ConnectivityManager
import com.bralevex.business_links.utils.GroupLinksApp
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object ApiClient {
    private val retrofit: Retrofit by lazy(Factory)
    val api: ApiService by lazy(ApiServiceFactory)

    /**
     * Check Internet Availability
     * */
    fun hasNetwork(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }

    private object ApiServiceFactory : () -> ApiService {
        override fun invoke(): ApiService {
            return retrofit.create(ApiService::class.java)
        }
    }

    private object Factory : () -> Retrofit {
        override fun invoke(): Retrofit {
            val logging = HttpLoggingInterceptor()
            logging.setLevel(HttpLoggingInterceptor.Level.NONE)
            val httpClient = OkHttpClient.Builder().addInterceptor(logging)

            // 500 * 1024 * 1024 = 524,288,000 bytes, which still fits in an Int before the
            // conversion to Long.
            val cacheSize = 500 * 1024 * 1024
            val cache = Cache(
                GroupLinksApp.app
                    .cacheDir, cacheSize.toLong()
            )
            httpClient.cache(cache)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor { chain ->
                    val requestBuilder: Request.Builder = chain.request().newBuilder()
                    requestBuilder.header("Accept-Language", "en")
                    requestBuilder.header("Content-Type", "application/json")
                    requestBuilder.header("Accept", "application/json")
                    // Online, a cached response up to 60 seconds old may be reused. Offline,
                    // only-if-cached forbids the network and accepts a cached copy up to 604,800
                    // seconds (seven days) stale. With no such copy OkHttp answers 504, which
                    // LoaderHelper turns into an error Resource.
                    if (hasNetwork(GroupLinksApp.app.applicationContext)) {
                        requestBuilder.header(
                            "Cache-Control",
                            "public, max-age=" + 60
                        )
                    } else {
                        requestBuilder.header(
                            "Cache-Control",
                            "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 7
                        )
                    }
                    chain.proceed(requestBuilder.build())
                }.retryOnConnectionFailure(true)
            val gson: Gson = GsonBuilder().setLenient().create()
            // The base URL ends in a slash, as Retrofit requires, and the relative paths in
            // ApiService resolve under it.
            return Retrofit.Builder()
                .baseUrl("https://gist.githubusercontent.com/example-user/")
                .addConverterFactory(GsonConverterFactory.create(gson)).addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(httpClient.build()).build()
        }
    }
}
