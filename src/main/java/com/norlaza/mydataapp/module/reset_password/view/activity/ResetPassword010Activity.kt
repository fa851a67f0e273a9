/*
 * Collects account details from a form, checks them one field at a time, and sends a password
 * reset request as JSON. onClickBtnOk stops at the first failing check with an alert dialog, and
 * stores the values that pass in the activity's fields. When every check passes it calls
 * resetpassword, which builds the body from those fields and from the phone and confirmation
 * inputs read again. The call is made asynchronously. A server result code of 200 opens
 * ResetPassword020Activity and closes this screen; any other code shows the server's message.
 */
package com.norlaza.mydataapp.module.reset_password.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.norlaza.mydataapp.R
import com.norlaza.mydataapp.helper.Logcat
import com.norlaza.mydataapp.module.base.BaseActivity
import com.norlaza.mydataapp.service.ApiService
import com.norlaza.mydataapp.service.ServiceGenerator2
import com.norlaza.mydataapp.service.callback.RetrofitCallback
import kotlinx.android.synthetic.main.activity_reset_password_010.*
import kotlinx.android.synthetic.main.layout_toolbar.*
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import java.io.IOException

class ResetPassword010Activity : BaseActivity() {
    lateinit var activity: Activity
    /**
     * onClickBtnOk fills inputId through inputIdNumber2 as each check passes, and resetpassword
     * reads them when building the request.
     */
    private var inputId :String? =null
    private var inputName :String? = null
    private var inputIdNumber1 :String? =null
    private var inputIdNumber2 :String? =null
    private var inputPhoneNumber :String? =null
    private var inputPassword :String? =null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password_010)

        // Kept so the service generator, the intent and RetrofitCallback get the activity from
        // inside the anonymous callback, where this would mean the callback object.
        activity = this
        txvTbTitle.text = "비밀번호 초기화"
        llBtnTbLeft.visibility = View.VISIBLE
        imvTbLeftBack.visibility = View.VISIBLE
        // The back arrow closes the screen without sending anything.
        imvTbLeftBack.setOnClickListener { finish() }

    }
    /**
     * Checks run in a fixed order, and each failing one returns right after its alert, so one tap
     * shows at most one message and resetpassword runs only after every check passes.
     */
    fun onClickBtnOk(view: View){

        //아이디 입력 검사
        if(edtId.text.toString().isEmpty()){
            alertDlg("아이디를 입력해 주세요.")
            return
        }else{
            inputId = edtId.text.toString()
            Logcat.d("inputId: " + inputId)
        }

        //이름 입력 검사
        if(edtName.text.toString().isEmpty()){
            alertDlg("이름을 입력해 주세요.")
            return
        }else{
            inputName = edtName.text.toString()
            Logcat.d("inputName: " + inputName)
        }

        //번호 입력 검사
        if(edtIdNumber1.text.toString().isEmpty()){
            alertDlg("주민번호 앞자리를 입력해 주세요.")
            return
        }else if(edtIdNumber1.text.toString().length < 6) {
            alertDlg("주민번호 앞 6자리를 모두 입력해 주세요.")
            return
        }else{
            inputIdNumber1= edtIdNumber1.text.toString()
            Logcat.d("inputIdNumber1: " + inputIdNumber1)
        }

        //주민번호 뒷자리 입력 검사
        if(edtIdNumber2.text.toString().isEmpty()){
            alertDlg("주민번호 뒷자리를 입력해 주세요.")
            return
        }else{
            inputIdNumber2 = edtIdNumber2.text.toString()
            Logcat.d("inputIdNumber2: " + inputIdNumber2)
        }

        //주민번호 뒷자리 검사
        if(inputIdNumber2!!.toInt() < 1 || inputIdNumber2!!.toInt() > 4){
            alertDlg("주민번호 뒷자리 입력값이 올바르지 않습니다. 다시 입력해 주세요.")
            return
        }

        //연락처 입력 검사
        if(edtPhoneNumber.text.toString().isEmpty()){
            alertDlg("연락처를 입력해 주세요.")
            return
        }else{
            // This trimmed value is only logged; resetpassword reads edtPhoneNumber again and
            // trims it there.
            val inputPhoneNumber = edtPhoneNumber.text.toString().trim()
            Logcat.d("inputPhoneNumber: " + inputPhoneNumber)
        }

        //비밀번호 입력 검사
        if(edtPassword.text.toString().isEmpty()){
            alertDlg("비밀번호를 입력해 주세요.")
            return
        }else if(edtPassword2.text.toString().isEmpty()){
            alertDlg("비밀번호확인을 입력해 주세요.")
            return
        }else if(edtPassword.text.toString() != edtPassword2.text.toString()){
            alertDlg("비밀번호가 일치하지 않습니다. 다시 입력해 주세요.")
            return
        }else{
            edtPassword2.text.toString()
        }
        resetpassword()
    }
    /**
     * The progress dialog is shown before the request is queued and hidden in both onResponse and
     * onFailure.
     */
    private fun resetpassword(){
        val service: ApiService = ServiceGenerator2.createService(ApiService::class.java, activity)

        try {
            customProgressDialog.Show()

            Logcat.d("inputId: " + inputId)
            Logcat.d("inputName: " + inputName)
            Logcat.d("inputIdNumber1: " + inputIdNumber1)
            Logcat.d("inputIdNumber2: " + inputIdNumber2)
            Logcat.d("inputPhoneNumber: " + inputPhoneNumber)
            var json = JSONObject()
            json.put("id", inputId)
            json.put("name", inputName)
            // The front digits go out as birth, the back digit as gender, and the password comes
            // from the confirmation field, which the checks made equal to the first one.
            json.put("birth", inputIdNumber1)
            json.put("gender", inputIdNumber2)
            json.put("phone", edtPhoneNumber.text.toString().trim())
            json.put("password", edtPassword2.text.toString())
            val body = RequestBody.create(MediaType.parse("application/json"), json.toString())
            val call: Call<ResponseBody> = service.resetpassword(body)
            call.enqueue(object : RetrofitCallback(activity) {

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    super.onResponse(call, response)
                    customProgressDialog.Hide()
                    try {
                        if (response.isSuccessful) {
                            Logcat.d("api success")
                            // Read only after super.onResponse has handled the same response.
                            val jsonObject = super.getJsonData()

                            Logcat.d("jsonObject.toString(): " + jsonObject)
                            // Only HTTP 200 is handled here. For other success codes
                            // RetrofitCallback shows their message.
                            when (response.code()) {
                                200 -> {
                                    // A missing code defaults to 500 and a missing msg to "fail",
                                    // so the request counts as failed and "fail" is shown; a
                                    // missing result object throws JSONException, which is handled
                                    // below.
                                    val code = jsonObject.getJSONObject("result").optInt("code",500)
                                    val msg = jsonObject.getJSONObject("result").optString("msg","fail")
                                    Logcat.d("resultCode: " + code)
                                    Logcat.d("resultMessage: " + msg)
                                    if(code==200){
                                        Logcat.d("비밀번호 찾기 완료")
                                        val intent = Intent(activity, ResetPassword020Activity::class.java)
                                        startActivity(intent)
                                        finish()
                                    }else{
                                        alertDlg(msg)
                                    }

                                }
                            }
                        }
                    } catch (e: JSONException) {
                        // Parse and read errors show the general network failure string rather
                        // than a server message.
                        e.printStackTrace()
                        alertDlg(resources.getString(R.string.all_network_fail))
                    } catch (e: IOException) {
                        e.printStackTrace()
                        alertDlg(resources.getString(R.string.all_network_fail))
                    }
                }

                // A transport failure hides the dialog and shows the network message.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    customProgressDialog.Hide()
                    super.onFailure(call, t)
                }
            })


        } catch (e: Exception) {
            // Errors thrown while creating the service or building the request, before the call is
            // queued, are only printed.
            e.printStackTrace()
        }
    }

}
