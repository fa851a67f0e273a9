package com.norlaza.mydataapp.service

import android.content.Context

import com.norlaza.mydataapp.config.Constants

/**
 * Builds API services on Constants.API_SERVER_URI2, or on the system property API_SERVER_URI2
 * when it is set.
 */
object ServiceGenerator2 {

    fun <S> createService(serviceClass: Class<S>, context: Context): S =
        createService(System.getProperty("API_SERVER_URI2", Constants.API_SERVER_URI2), serviceClass, context)
}
