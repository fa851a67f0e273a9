package com.norlaza.mydataapp.service

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.norlaza.mydataapp.config.Constants
import com.norlaza.mydataapp.service.interceptor.AddCookiesInterceptor
import com.norlaza.mydataapp.service.interceptor.ReceivedCookiesInterceptor

import okhttp3.OkHttpClient

import retrofit2.Retrofit

/**
 * Builds API services on Constants.API_SERVER_URI1, or on the system property API_SERVER_URI1
 * when it is set.
 */
object ServiceGenerator1 {

    fun <S> createService(serviceClass: Class<S>, context: Context): S =
        createService(System.getProperty("API_SERVER_URI1", Constants.API_SERVER_URI1), serviceClass, context)
}

/**
 * Shared by ServiceGenerator1/2/3: the client sends the stored session cookie and stores a
 * returned one.
 */
internal fun <S> createService(baseUrl: String, serviceClass: Class<S>, context: Context): S {
    val client = OkHttpClient.Builder()
        .addInterceptor(AddCookiesInterceptor(context))
        .addInterceptor(ReceivedCookiesInterceptor(context))
        .build()
    val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        // Callbacks run on the main thread, as Retrofit does on a device.
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .build()
    return retrofit.create(serviceClass)
}
