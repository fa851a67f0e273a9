/*
 * Runs the ID-and-password step of member registration: the server confirms the ID is free, then
 * both values pass to the next registration screen. A duplicate-check call that gets result code
 * 200 records the ID in afterId and sets checkIdComplete. The OK button needs a non-empty ID
 * matching afterId and two identical non-empty passwords. It then launches
 * RegisterMember030Activity, and a RESULT_OK from that screen is passed back up as this screen
 * closes.
 */
package com.norlaza.mydataapp.module.register_member.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.norlaza.mydataapp.R
import com.norlaza.mydataapp.helper.Logcat
import com.norlaza.mydataapp.module.base.BaseActivity
import com.norlaza.mydataapp.service.ApiService
import com.norlaza.mydataapp.service.ServiceGenerator2
import com.norlaza.mydataapp.service.callback.RetrofitCallback

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

import java.io.IOException

class RegisterMember020Activity: BaseActivity() {
    private lateinit var activity:Activity
    /**
     * Becomes true after the first approved check and is never set back to false here, so
     * onClickBtnOk relies on the afterId comparison to catch an ID changed later.
     */
    var checkIdComplete:Boolean = false

    /**
     * Read once from the starting intent, false when absent, and forwarded unchanged to the next
     * screen.
     */
    private var optional:Boolean = false

    /**
     * beforeId is the ID sent in the latest check request; afterId receives it only when the
     * server approves, so it holds the last approved ID and stays empty until then.
     */
    var beforeId = ""
    var afterId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_member_020)

        activity = this


        findViewById<TextView>(R.id.txvTbTitle).text = "회원가입"
        findViewById<LinearLayout>(R.id.llBtnTbLeft).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imvTbLeftBack).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imvTbLeftBack).setOnClickListener {
            finish()
        }

        optional = intent.getBooleanExtra("optional", false)
        Logcat.d("optional: ${optional}")


        // ID 중복확인 버튼
        findViewById<Button>(R.id.btnCheckId).setOnClickListener {
            val strId: String = findViewById<EditText>(R.id.edtId).text.toString()
            if (strId.isEmpty()) {
                alertDlg("아이디를 입력해 주세요.")
                return@setOnClickListener
            }

            // Kept in a field because the asynchronous response copies it into afterId once
            // approval arrives.
            beforeId = findViewById<EditText>(R.id.edtId).text.toString()
            Logcat.d("beforeId: ${beforeId}")
            checkId(beforeId)

        }
    }

    // 취소 버튼 클릭시 동작하는 이벤트
    fun onClickBtnCancel(view: View) {
        finish()
    }

    // 확인 버튼 클릭시 동작하는 이벤트
    fun onClickBtnOk(view: View) {
        // ID 체크
        val strId: String = findViewById<EditText>(R.id.edtId).text.toString()
        if (strId.isEmpty()) {
            alertDlg("아이디를 입력해 주세요.")
            return
        }

        if(checkIdComplete == false) {
            alertDlg("아이디 중복확인을 진행해 주세요.")
            return
        }

        // This passes only when the ID in the field is the one last approved, so an ID edited
        // after the check has to be checked again. The comparison ignores case.
        if(!strId.equals(afterId, true) ) {
            alertDlg("아이디 중복확인 정보가 변경되었습니다. 중복확인을 다시 진행해 주세요.")
            return
        }

        // 비밀번호 체크
        val strPassword: String = findViewById<EditText>(R.id.edtPassword).text.toString()
        if (strPassword.isEmpty()) {
            alertDlg("비밀번호를 입력해 주세요.")
            return
        }

        // 비밀번호2 체크
        val strPassword2: String = findViewById<EditText>(R.id.edtPassword2).text.toString()
        if (strPassword2.isEmpty()) {
            alertDlg("비밀번호확인을 입력해 주세요.")
            return
        }

        // 비밀번호 동일여부
        if(findViewById<EditText>(R.id.edtPassword).text.toString().equals(findViewById<EditText>(R.id.edtPassword2).text.toString(), false) == false) {
            alertDlg("비밀번호가 일치하지 않습니다. 다시 입력해 주세요.")
            return
        }


        // The approved ID is sent rather than the field text. Since the earlier comparison ignores
        // case, a field reading "abc" after approving "ABC" passes, and the next screen receives
        // "ABC".
        var inputId = afterId
        // Taking edtPassword2 gives the same value as edtPassword, because the two were just
        // checked to be equal.
        var inputPassword = findViewById<EditText>(R.id.edtPassword2).text.toString()
        Logcat.d("inputId: ${inputId}")


        // 다음 화면 연동
        val intent: Intent = Intent(activity, RegisterMember030Activity::class.java)
        intent.putExtra("inputId", inputId)
        intent.putExtra("inputPassword", inputPassword)
        intent.putExtra("optional", optional)
        launcher.launch(intent)
    }


    // 회원가입 화면 응답 처리 변수
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }


    // ID 중복 검증 API 처리
    private fun checkId(id:String) {
        val apiService: ApiService = ServiceGenerator2.createService<ApiService>(
            ApiService::class.java, activity
        )
        try {
            // The dialog is shown before the request is queued and hidden in both onResponse and
            // onFailure.
            customProgressDialog.Show()

            Logcat.d("id: ${id}")

            val jsonObject = JSONObject()
            jsonObject.put("id", id)
            // The body is a JSON object with a single "id" key, for example {"id":"abc"}.
            val bodyRequest = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString())
            val call: Call<ResponseBody> = apiService.checkId(bodyRequest)

            call.enqueue(object : RetrofitCallback(activity) {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    super.onResponse(call, response)
                    customProgressDialog.Hide()

                    try {
                        if (response.isSuccessful) {
                            Logcat.d("api success")

                            val jsonObject: JSONObject = super.getJsonData()
                            Logcat.d("jsonObject.toString(): " + jsonObject.toString())

                            // Other 2xx statuses change nothing here; RetrofitCallback shows their message.
                            if (response.code() == 200) {
                                // A missing "code" counts as 500 and a missing "msg" as "fail", so
                                // an incomplete result object falls into the failure branch. A
                                // missing "result" object throws JSONException and lands in the
                                // catch below.
                                var resultCode = jsonObject.getJSONObject("result").optInt("code",500)
                                var resultMessage = jsonObject.getJSONObject("result").optString("msg","fail")

                                Logcat.d("resultCode: ${resultCode}")
                                Logcat.d("resultMessage: ${resultMessage}")

                                if(resultCode == 200) {
                                    Logcat.d("사용자 ID 중복 체크 완료")
                                    checkIdComplete = true

                                    afterId = beforeId

                                    alertDlg("사용 가능한 아이디입니다.")
                                } else {
                                    // A refusal shows the server's message and leaves
                                    // checkIdComplete and afterId untouched, so a previously
                                    // approved ID still counts.
                                    alertDlg(resultMessage)
                                }
                            }

                        }
                    } catch (e: JSONException) {
                        // Parse or read errors show the shared network-failure text instead of a
                        // server message and leave the check state as it was.
                        val strNetworkError: String = resources.getString(R.string.all_network_fail)
                        e.printStackTrace()
                        alertDlg(strNetworkError)
                    } catch (e: IOException) {
                        val strNetworkError: String = resources.getString(R.string.all_network_fail)
                        e.printStackTrace()
                        alertDlg(strNetworkError)
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // A network failure shows the network message and keeps the previous check state.
                    customProgressDialog.Hide()
                    super.onFailure(call, t)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
