/*
 * Runs once at launch: it shows a progress dialog, fetches the terms-of-use version strings,
 * stores them in static fields of MyApplication and then replaces itself with
 * LoginView010Activity. The shared RetrofitCallback parses the reply and shows the error dialogs
 * for non-200 answers, and this class calls its onResponse before reading getJsonData(). On any
 * failure the splash stays on screen behind an alert, and nothing here retries the request.
 */
package com.norlaza.mydataapp.module.splash_view.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.norlaza.mydataapp.R
import com.norlaza.mydataapp.helper.Logcat
import com.norlaza.mydataapp.module.MyApplication
import com.norlaza.mydataapp.module.base.BaseActivity
import com.norlaza.mydataapp.module.login_view.view.activity.LoginView010Activity
import com.norlaza.mydataapp.service.ApiService
import com.norlaza.mydataapp.service.ServiceGenerator2
import com.norlaza.mydataapp.service.callback.RetrofitCallback

import java.io.IOException

import okhttp3.ResponseBody

import org.json.JSONException

import retrofit2.Call
import retrofit2.Response

class SplashView010Activity : BaseActivity() {

    private lateinit var activity: Activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_view_010)
        // Must be set before agrVersion() runs, because the request and its callback both use it;
        // reading the lateinit field earlier would throw.
        activity = this

        agrVersion()

    }

    // 이용약관 버전 조회
    private fun agrVersion(){
        val service = ServiceGenerator2.createService(ApiService::class.java, activity)

        try {
            // Hidden again in both onResponse and onFailure, so it is shown only while the request
            // is in flight.
            customProgressDialog.Show()
            val call = service.agrVersion()
            // enqueue returns at once and the callbacks run later, so the surrounding try covers
            // only the steps up to here, not the handling of the reply.
            call.enqueue(object : RetrofitCallback(activity) {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // Must come first: the base callback parses the body into the object that
                    // getJsonData() returns, and it shows its own dialog for 403 or other non-200
                    // codes, which is why the branches below act only on HTTP 200.
                    super.onResponse(call, response)
                    customProgressDialog.Hide()
                    try {
                        if (response.isSuccessful) {
                            Logcat.d("api success")
                            val jsonObject = getJsonData()
                            Logcat.d("jsonObject.toString(): " + jsonObject.toString())

                            if (response.code() == 200) {
                                // A reply without a result object throws JSONException and ends in
                                // the network-failure alert below; a missing code reads as 500 and
                                // so takes the else branch.
                                val resultCode = jsonObject.getJSONObject("result").optInt("code", 500)
                                val resultMessage = jsonObject.getJSONObject("result").optString("msg", "fail")

                                Logcat.d("resultCode: " + resultCode)
                                Logcat.d("resultMessage: " + resultMessage)

                                if (resultCode == 200) { // 성공
                                    Logcat.d("이용약관 버전 조회 완료")
                                    // If data is absent, the first getJSONObject throws before any
                                    // field is assigned, so either all of the stored versions are
                                    // updated or none are; a missing key stores an empty string.
                                    MyApplication.agrverService = jsonObject.getJSONObject("data").optString("agrverService", "")
                                    MyApplication.agrverPrivacy = jsonObject.getJSONObject("data").optString("agrverPrivacy", "")
                                    MyApplication.agrverSignup = jsonObject.getJSONObject("data").optString("agrverSignup", "")
                                    MyApplication.agrverDownload = jsonObject.getJSONObject("data").optString("agrverDownload", "")
                                    MyApplication.agrverUpload = jsonObject.getJSONObject("data").optString("agrverUpload", "")
                                    MyApplication.agrver3party = jsonObject.getJSONObject("data").optString("agrver3party", "")

                                    Logcat.d("agrverService: " + MyApplication.agrverService)
                                    Logcat.d("agrverPrivacy: " + MyApplication.agrverPrivacy)
                                    Logcat.d("agrverSignup: " + MyApplication.agrverSignup)
                                    Logcat.d("agrverDownload: " + MyApplication.agrverDownload)
                                    Logcat.d("agrverUpload: " + MyApplication.agrverUpload)
                                    Logcat.d("agrver3party: " + MyApplication.agrver3party)


                                    val login_view_010_intent = Intent(activity, LoginView010Activity::class.java)
                                    startActivity(login_view_010_intent)
                                    // Finishing removes the splash from the back stack, so
                                    // pressing back on the login screen does not return here.
                                    finish()

                                } else { // 클라이언트에서 받은 데이터로 검증시 실패
                                    // The text comes from result.msg, or "fail" when that key is
                                    // missing.
                                    alertDlg(resultMessage)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        alertDlg(resources.getString(R.string.all_network_fail))
                    } catch (e: IOException) {
                        e.printStackTrace()
                        alertDlg(resources.getString(R.string.all_network_fail))
                    }
                }

                // A transport failure hides the dialog and shows the network message; the splash stays.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    customProgressDialog.Hide()
                    super.onFailure(call, t)
                }
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
