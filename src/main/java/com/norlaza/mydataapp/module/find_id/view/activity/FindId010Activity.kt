/*
 * Collects a name, two ID-number parts and a phone number from the form, checks them one by one,
 * and posts them as JSON to the find-id endpoint. onClickBtnOk fills the four nullable fields only
 * as each check passes, and stops at the first failure with an alert, so findid runs only once all
 * four are set. findid shows the progress dialog and enqueues the Retrofit call. When the body's
 * "result" object carries code 200, it opens FindId020Activity with the "data" string as the
 * "userId" extra and closes this screen; any other code shows the server's message.
 */
package com.norlaza.mydataapp.module.find_id.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.norlaza.mydataapp.R
import com.norlaza.mydataapp.helper.Logcat
import com.norlaza.mydataapp.module.base.BaseActivity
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

class FindId010Activity : BaseActivity() {

    /**
     * Set to this instance in onCreate and passed to ServiceGenerator2, RetrofitCallback and the
     * result Intent; being lateinit, it must be assigned before findid runs.
     */
    internal lateinit var activity: Activity
    /**
     * These four stay null until onClickBtnOk validates them, and keep values from an earlier
     * attempt when a later check fails.
     */
    private var inputName: String? = null
    private var inputIdNumber1: String? = null
    private var inputIdNumber2: String? = null
    private var inputPhoneNumber: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_id_010)

        activity = this

        findViewById<TextView>(R.id.txvTbTitle).text = "아이디 찾기"
        findViewById<LinearLayout>(R.id.llBtnTbLeft).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imvTbLeftBack).visibility = View.VISIBLE

        // Closes the form without sending anything.
        findViewById<ImageView>(R.id.imvTbLeftBack).setOnClickListener {
            finish()
        }
    }


    /**
     * Checks run top to bottom, and the first empty or invalid field shows its alert and returns
     * before the request.
     */
    fun onClickBtnOk(view: View) {
        if (findViewById<EditText>(R.id.edtName).text.toString().isEmpty()) {
            alertDlg("이름을 입력해 주세요.")
            return
        } else {
            inputName = findViewById<EditText>(R.id.edtName).text.toString()
            Logcat.d("inputName: ${inputName}")
        }

        if (findViewById<EditText>(R.id.edtIdNumber1).text.toString().isEmpty()) {
            alertDlg("주민번호 앞자리를 입력해 주세요.")
            return
        } else if (findViewById<EditText>(R.id.edtIdNumber1).text.toString().length < 6) {
            alertDlg("주민번호 앞 6자리를 모두 입력해 주세요.")
            return
        } else {
            inputIdNumber1 = findViewById<EditText>(R.id.edtIdNumber1).text.toString()
            Logcat.d("inputIdNumber1: ${inputIdNumber1}")
        }

        if (findViewById<EditText>(R.id.edtIdNumber2).text.toString().isEmpty()) {
            alertDlg("주민번호 뒷자리를 입력해 주세요.")
            return
        } else {
            inputIdNumber2 = findViewById<EditText>(R.id.edtIdNumber2).text.toString()
            Logcat.d("inputIdNumber2: ${inputIdNumber2}")

            // The value, read as an integer, must lie in 1..4: "3" passes while "0" and "5" are
            // rejected.
            if (inputIdNumber2!!.toInt() < 1 || inputIdNumber2!!.toInt() > 4) {
                alertDlg("주민번호 뒷자리 입력값이 올바르지 않습니다. 다시 입력해 주세요.")
                return
            }
        }

        if (findViewById<EditText>(R.id.edtPhoneNumber).text.toString().isEmpty()) {
            alertDlg("연락처를 입력해 주세요.")
            return
        } else {
            inputPhoneNumber = findViewById<EditText>(R.id.edtPhoneNumber).text.toString()
            Logcat.d("inputPhoneNumber: ${inputPhoneNumber}")
        }

        // Reached only after all four fields passed their checks.
        findid()
    }


    private fun findid() {
        val apiService = ServiceGenerator2.createService(ApiService::class.java, activity)

        try {
            // Shown before the call and hidden in both onResponse and onFailure.
            customProgressDialog.Show()
            Logcat.d("inputName: ${inputName}")
            Logcat.d("inputIdNumber1: ${inputIdNumber1}")
            Logcat.d("inputIdNumber2: ${inputIdNumber2}")
            Logcat.d("inputPhoneNumber: ${inputPhoneNumber}")
            Logcat.d("inputPhoneNumber: ${inputPhoneNumber}")

            val jsonObject = JSONObject()
            jsonObject.put("name", inputName)
            jsonObject.put("birth", inputIdNumber1)
            jsonObject.put("gender", inputIdNumber2)
            // The phone value is read again from the field, not from inputPhoneNumber.
            jsonObject.put("phone", findViewById<EditText>(R.id.edtPhoneNumber).text.toString())

            // Sends a body such as {"name":…,"birth":…,"gender":…,"phone":…} with the
            // application/json media type.
            val bodyRequest = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString())
            val call = apiService.findid(bodyRequest)

            call.enqueue(object : RetrofitCallback(activity) {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // super.onResponse runs before the inherited getJsonData is read below.
                    super.onResponse(call, response)
                    customProgressDialog.Hide()

                    try {
                        if (response.isSuccessful) {
                            Logcat.d("api success")
                            val jsonObject = getJsonData()
                            Logcat.d("jsonObject.toString(): ${jsonObject}")

                            // Only HTTP 200 is handled; any other successful code just leaves the
                            // dialog hidden.
                            if (response.code() == 200) {
                                // A missing "result" object throws JSONException and leads to the
                                // network-fail alert. Missing "code" or "msg" values default to
                                // 500 and "fail", which falls to the else branch.
                                val resultCode = jsonObject.getJSONObject("result").optInt("code", 500)
                                val resultMessage = jsonObject.getJSONObject("result").optString("msg", "fail")
                                Logcat.d("resultCode: ${resultCode}")
                                Logcat.d("resultMessage: ${resultMessage}")

                                if (resultCode == 200) {  // 아이디 찾기 완료 -> 완료화면으로 이동
                                    Logcat.d("아이디 찾기 완료")
                                    val intent = Intent(activity, FindId020Activity::class.java)
                                    // optString gives an empty string when "data" is absent, and
                                    // FindId020Activity then shows a toast and closes.
                                    intent.putExtra("userId", jsonObject.optString("data"))
                                    startActivity(intent)
                                    // Finishing here means going back from the result screen skips
                                    // this form.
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

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // The dialog is closed and the network message shown.
                    customProgressDialog.Hide()
                    super.onFailure(call, t)
                }
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



}
