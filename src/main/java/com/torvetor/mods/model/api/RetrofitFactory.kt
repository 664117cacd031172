/*
 * Builds the ApiServer implementation. It uses an OkHttp client with 10-second write, connect and
 * whole-call limits, a base URL from a system property or ApiServer.URL, Gson for JSON bodies and
 * RxJava 3 adapters, so each endpoint returns a Single.
 */
package com.torvetor.mods.model.api

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitFactory {

    private val loggingInterceptor =
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }

    fun createApiServer(): ApiServer {
        val client = OkHttpClient.Builder()
            .writeTimeout(10_000, TimeUnit.MILLISECONDS)
            .connectTimeout(10_000, TimeUnit.MILLISECONDS)
            .callTimeout(10_000, TimeUnit.MILLISECONDS)
            .build()
        // Retrofit rejects a base URL that does not end in a slash, so an override must end with
        // one, as ApiServer.URL does.
        return Retrofit.Builder()
            // The content.server.url system property points the app at another server.
            .baseUrl(System.getProperty("content.server.url", ApiServer.URL))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(ApiServer::class.java)
    }
}
