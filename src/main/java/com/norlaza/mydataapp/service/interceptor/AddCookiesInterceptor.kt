/*
 * Sends cookies saved in shared preferences on each outgoing OkHttp request. Each call reads the
 * stored set again and rebuilds the request before passing it on.
 */
package com.norlaza.mydataapp.service.interceptor

import android.content.Context
import com.norlaza.mydataapp.helper.SharedPreferencesHelper
import okhttp3.Interceptor
import okhttp3.Response
import java.util.HashSet

class AddCookiesInterceptor(private val mContext: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val sp = SharedPreferencesHelper(mContext)
        val builder = chain
            .request()
            .newBuilder()
        val preferences =
            sp.getValue(SharedPreferencesHelper.COOKIE, HashSet<String>())
        // Clears any Cookie headers already on the request, so only the stored values go out, one
        // header each.
        builder.removeHeader("Cookie")
        for (cookie in preferences!!) {
            builder.addHeader("Cookie", cookie)
        }
        return chain.proceed(builder.build())
    }
}
