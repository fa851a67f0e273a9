/*
 * Turns every Retrofit reply into a JSONObject, whether the HTTP status is a success or an error,
 * stores any token it carries, and shows a non-cancelable dialog for every outcome except HTTP
 * 200. On 403, the dialog's button restarts the app from SplashView010Activity and closes the
 * current task's activities. All dialogs are built on the context passed in, and a
 * BadTokenException from a window that is already gone is swallowed rather than crashing the
 * callback.
 */
package com.norlaza.mydataapp.service.callback

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.WindowManager

import com.norlaza.mydataapp.R
import com.norlaza.mydataapp.custom.CustomDialog
import com.norlaza.mydataapp.helper.Logcat
import com.norlaza.mydataapp.helper.SharedPreferencesHelper
import com.norlaza.mydataapp.module.splash_view.view.activity.SplashView010Activity

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shared callback that parses the body, whether success or error, saves any token, and shows
 * dialogs for 403, other non-200 codes and transport failures. Subclasses call super.onResponse,
 * then read getJsonData().
 */
open class RetrofitCallback(private val context: Context) : Callback<ResponseBody> {
    /**
     * Assigned only inside onResponse; calling getJsonData() before a reply has been parsed
     * throws, because the lateinit field is still unset.
     */
    private lateinit var jsonObject: JSONObject


    fun getJsonData(): JSONObject {
        return jsonObject
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        Logcat.d("response.headers(): " + response.headers())
        Logcat.d("response.code(): " + response.code())
        Logcat.d("response.message(): " + response.message())

        try {
            if (response.isSuccessful) {
                Logcat.d("api success")
                // string() reads the whole body and closes it, so the body can be consumed only
                // once; this is why subclasses read the parsed object instead of the response.
                jsonObject = JSONObject(response.body()!!.string())
            } else {
                Logcat.e("api fail")
                // Error statuses are parsed too, so their result message and any token still reach
                // the code below.
                jsonObject = JSONObject(response.errorBody()!!.string())
            }
            Logcat.d("jsonObject.toString(): " + jsonObject)

            // isNull is true both for a missing key and for an explicit JSON null, so only a
            // present value is saved; this runs before the status switch, so a token is stored
            // even on 403 or other error replies.
            if (!jsonObject.isNull("token")) {
                val token = jsonObject.optString("token", "")
                Logcat.d("token received")

                // token만 따로 저장
                val sp = SharedPreferencesHelper(context)
                sp.put(SharedPreferencesHelper.AUTHORIZATION_TOKEN, token)
                Logcat.d("AUTHORIZATION_TOKEN saved")

                // 마지막 업데이트 시간(token을 받은 시간) 갱신
                val currentDatetime = Date()
                // Formatted in the Asia/Seoul zone whatever the device zone is, as year-month-day
                // hour:minute:second on a 24-hour clock.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                simpleDateFormat.timeZone = TimeZone.getTimeZone("Asia/Seoul")
                val currentSeoulTime = simpleDateFormat.format(currentDatetime)

                Logcat.d("currentSeoulTime: " + currentSeoulTime)
                sp.put(SharedPreferencesHelper.TOKEN_UPDATE_DATETIME, currentSeoulTime)
                Logcat.d("TOKEN_UPDATE_DATETIME: " + sp.getValue(SharedPreferencesHelper.TOKEN_UPDATE_DATETIME, ""))
            }

            // Only an exact 200 skips the dialogs; a 2xx such as 201 counts as successful above
            // but still falls into the else branch and shows result.message.
            when (response.code()) {
                200 -> {
                    Logcat.d("API 통신 결과가 정상입니다. 해당 API 호출한 곳에서 결과에 따른 동작을 처리합니다.")
                    // 전역의 Response Code 없이 해당 API 호출한 곳에서 결과에 따른 동작을 처리한다.
                }

                403 -> {
                    // Showing a dialog over an activity that has already been finished throws
                    // BadTokenException; catching it just drops the dialog.
                    try {
                        val builder = CustomDialog.Builder(context)
                        builder.setMessage(context.resources.getString(R.string.all_expired_access_token))
                            .setCancelable(false)
                            .setPositiveButton { dialog, _ ->
                                dialog.dismiss()

                                // 인트로 화면으로 이동
                                val splash_view_010_intent = Intent(context, SplashView010Activity::class.java)
                                context.startActivity(splash_view_010_intent)

                                // Activity Stack의 모든 Activity 종료
                                val currentActivity = getActivity(context)
                                // getActivity returns null when the context does not wrap an
                                // Activity, and then the older screens are left open.
                                currentActivity?.finishAffinity()
                            }
                        builder.create().show()
                    } catch (e: WindowManager.BadTokenException) {
                        e.printStackTrace()
                    }
                }

                else -> {
                    // A non-200 reply without a result object throws JSONException here and shows
                    // the generic network message instead; a missing code or message falls back to
                    // 500 or "fail".
                    val resultCode = jsonObject.getJSONObject("result").optInt("code", 500)
                    val resultMessage = jsonObject.getJSONObject("result").optString("message", "fail")

                    Logcat.d("resultCode: $resultCode")
                    Logcat.d("resultMessage: $resultMessage")
                    try {
                        val builder = CustomDialog.Builder(context)
                        builder.setMessage(resultMessage)
                            .setCancelable(false)
                            .setPositiveButton { dialog, _ -> dialog.dismiss() }
                        builder.create().show()
                    } catch (e: WindowManager.BadTokenException) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: JSONException) {
            // Reached when the body is not JSON, such as an HTML error page, so the user sees the
            // generic network message.
            e.printStackTrace()
            try {
                val builder = CustomDialog.Builder(context)
                builder.setMessage(context.resources.getString(R.string.all_network_fail))
                    .setCancelable(false)
                    .setPositiveButton { dialog, _ -> dialog.dismiss() }
                builder.create().show()
            } catch (e2: WindowManager.BadTokenException) {
                e2.printStackTrace()
            }
        } catch (e: IOException) {
            // Thrown when reading the body stream fails.
            e.printStackTrace()
            try {
                val builder = CustomDialog.Builder(context)
                builder.setMessage(context.resources.getString(R.string.all_network_fail))
                    .setCancelable(false)
                    .setPositiveButton { dialog, _ -> dialog.dismiss() }
                builder.create().show()
            } catch (e2: WindowManager.BadTokenException) {
                e2.printStackTrace()
            }
        }
    }

    /**
     * A transport failure (no network, timeout) shows the same network-failure dialog as an
     * unreadable answer. Subclasses that hide their progress dialog call this after it.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        t.printStackTrace()
        try {
            val builder = CustomDialog.Builder(context)
            builder.setMessage(context.resources.getString(R.string.all_network_fail))
                .setCancelable(false)
                .setPositiveButton { dialog, _ -> dialog.dismiss() }
            builder.create().show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
    }

    /**
     * Walks the ContextWrapper chain through baseContext until it reaches an Activity; null, or a
     * Context that is not a wrapper, yields null.
     */
    private fun getActivity(context: Context?): Activity? {
        if (context == null) {
            return null
        } else if (context is ContextWrapper) {
            return if (context is Activity) {
                context
            } else {
                getActivity(context.baseContext)
            }
        }
        return null
    }
}
