/*
 * Saves cookies from responses. After the request proceeds, every Set-Cookie header value is
 * collected into a set and stored under the COOKIE key that AddCookiesInterceptor reads. A
 * response with no Set-Cookie header leaves the stored value untouched.
 */
package com.norlaza.mydataapp.service.interceptor

import android.content.Context
import com.norlaza.mydataapp.helper.SharedPreferencesHelper
import okhttp3.Interceptor
import okhttp3.Response
import java.util.HashSet

class ReceivedCookiesInterceptor(private val mContext: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val sp = SharedPreferencesHelper(mContext)
        var originalResponse: Response? = null
        try {
            originalResponse = chain.proceed(chain.request())
            if (!originalResponse!!.headers("Set-Cookie").isEmpty()) {
                val cookies =
                    HashSet<String>()
                for (header in originalResponse.headers("Set-Cookie")) {
                    // Keeps each whole Set-Cookie value, attributes included, and identical values
                    // collapse into one entry in the set.
                    cookies.add(header)
                }
                sp.put(SharedPreferencesHelper.COOKIE, cookies)
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        return originalResponse!!
    }
}
