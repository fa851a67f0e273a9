/*
 * Runs the login screen: it checks that the id and password fields are filled in, then posts them
 * as JSON to the login endpoint through a Retrofit service. On a result code of 200 it stores the
 * returned user id in MyApplication, opens the main screen and finishes itself. Otherwise it shows
 * an alert. The progress dialog is shown before the call is queued and hidden in both the response
 * path and the failure path. The other three buttons just open the registration, find-id and
 * reset-password screens.
 */
package com.norlaza.mydataapp.module.login_view.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.norlaza.mydataapp.R
import com.norlaza.mydataapp.helper.Logcat
import com.norlaza.mydataapp.module.MyApplication
import com.norlaza.mydataapp.module.base.BaseActivity
import com.norlaza.mydataapp.module.find_id.view.activity.FindId010Activity
import com.norlaza.mydataapp.module.main_view.view.activity.MainView010Activity
import com.norlaza.mydataapp.module.register_member.view.activity.RegisterMember010Activity
import com.norlaza.mydataapp.module.reset_password.view.activity.ResetPassword010Activity
import com.norlaza.mydataapp.service.ApiService
import com.norlaza.mydataapp.service.ServiceGenerator2
import com.norlaza.mydataapp.service.callback.RetrofitCallback

import java.io.IOException

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

class LoginView010Activity : BaseActivity() {

    /**
     * Holds this instance so that the click listeners and the anonymous callback have a Context.
     * It is set in onCreate before any listener can fire.
     */
    lateinit var activity: Activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login_view_010)

        activity = this

        findViewById<TextView>(R.id.txvTbTitle).text = "로그인"

        findViewById<Button>(R.id.btnLogin).setOnClickListener {
            // The id is checked before the password, so when both are empty only the id alert
            // appears. Neither value is trimmed, so input made only of spaces passes.
            if(findViewById<EditText>(R.id.edtId).text.toString().isEmpty()) {
                alertDlg("아이디를 입력해 주세요.")
                return@setOnClickListener
            }

            var inputId = findViewById<EditText>(R.id.edtId).text.toString()
            Logcat.d("inputId: " + inputId)

            if(findViewById<EditText>(R.id.edtPassword).text.toString().isEmpty()) {
                alertDlg("비밀번호를 입력해 주세요.")
                return@setOnClickListener
            }

            var inputPassword = findViewById<EditText>(R.id.edtPassword).text.toString()

            login(inputId, inputPassword)
        }

        findViewById<Button>(R.id.btnRegisterMember).setOnClickListener {
            startActivity(Intent(activity, RegisterMember010Activity::class.java))
        }

        findViewById<Button>(R.id.btnFindId).setOnClickListener {
            startActivity(Intent(activity, FindId010Activity::class.java))
        }

        findViewById<Button>(R.id.btnResetPassword).setOnClickListener {
            startActivity(Intent(activity, ResetPassword010Activity::class.java))
        }
    }

    /**
     * Sends a body of the form {"id":..., "password":...} with type application/json. The call is
     * queued, so the result arrives later in the callback below.
     */
    private fun login(id:String, password:String) {
        val requestService = ServiceGenerator2.createService(ApiService::class.java, activity)
        try {
            customProgressDialog.Show()
            Logcat.d("id: " + id)
            val obj = JSONObject()
            obj.put("id", id)
            obj.put("password", password)
            val body: RequestBody = RequestBody.create(MediaType.parse("application/json"), obj.toString())
            val call = requestService.login(body)
            call.enqueue(object : RetrofitCallback(activity) {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // The base callback runs first, before getJsonData() is called below.
                    super.onResponse(call, response)
                    customProgressDialog.Hide()
                    try {
                        if (response.isSuccessful) {
                            Logcat.d("api success")

                            // The parsed body comes from the base callback's getJsonData(). It is
                            // read only after super.onResponse has run.
                            var jsonObject = getJsonData()
                            Logcat.d("jsonObject.toString(): " + jsonObject)
                            // Login needs both HTTP 200 and a body result.code of 200. This handler
                            // does nothing for other successful HTTP codes; RetrofitCallback shows
                            // their message.
                            if(response.code() == 200) {
                                // The defaults of 500 and "fail" cover a result object that lacks
                                // code or msg. A body with no result object throws JSONException
                                // instead, which the catch below turns into the network-failure
                                // alert.
                                var resultCode = jsonObject.getJSONObject("result").optInt("code", 500)
                                var resultMessage = jsonObject.getJSONObject("result").optString("msg", "fail")
                                Logcat.d("resultCode: " + resultCode)
                                Logcat.d("resultMessage: " + resultMessage)
                                if(resultCode == 200) {
                                    Logcat.d("로그인 완료")
                                    // The user id is read from the top-level data field, with ""
                                    // when it is missing. For a body like
                                    // {"result":{"code":200},"data":"abc"}, userId becomes "abc"
                                    // and the same value goes in the "userId" extra.
                                    MyApplication.userId = jsonObject.optString("data", "")
                                    Logcat.d("userId: " + MyApplication.userId)
                                    val intent = Intent(activity, MainView010Activity::class.java)
                                    intent.putExtra("userId", jsonObject.optString("data"))
                                    startActivity(intent)
                                    // Finishing here takes the login screen off the back stack, so
                                    // pressing back from the main screen does not return to it.
                                    finish()
                                } else {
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

                // Hides the dialog first, then hands the failure to the base callback.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    customProgressDialog.Hide()
                    super.onFailure(call, t)
                }
            })
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
