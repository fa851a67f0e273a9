/*
 * Final sign-up screen: on creation it sends four consent records for the received user id to the
 * server. Each agree call builds a JSON body and enqueues it asynchronously. The body holds the
 * id, a fixed service identifier, an agreement type code and version, and a keyword array of id,
 * today's date and a consent sentence. Types 2, 3 and 8 are always sent as agreed, with versions
 * from MyApplication. Type 9 is sent with version "1.0" and its sentence depends on the optional
 * extra. The four requests run independently and the screen does not wait for them; a
 * server-reported failure or a parse error shows a dialog, and the OK button only closes the
 * screen.
 */
package com.norlaza.mydataapp.module.register_member.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.norlaza.mydataapp.R
import com.norlaza.mydataapp.helper.Logcat
import com.norlaza.mydataapp.module.MyApplication
import com.norlaza.mydataapp.module.base.BaseActivity
import com.norlaza.mydataapp.service.ApiService
import com.norlaza.mydataapp.service.ServiceGenerator2
import com.norlaza.mydataapp.service.callback.RetrofitCallback
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

// 서비스 가입 완료
class RegisterMember070Activity : BaseActivity() {

    /**
     * Set in onCreate before any agree call, which passes it to ServiceGenerator2 and to
     * RetrofitCallback.
     */
    private lateinit var activity: Activity
    /**
     * Used three times in each request: as "id", as the first keyword entry and as "verifyId".
     */
    private var inputId: String? = null
    private var optional: Boolean = false   // 추가동의 여부


    /** [ 오버라이드 정의 ] ------------------------------------------------------------------------------------ */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_member_070)

        activity = this

        // 상단 타이틀
        findViewById<TextView>(R.id.txvTbTitle).text = "회원가입"
        findViewById<LinearLayout>(R.id.llBtnTbLeft).visibility = View.VISIBLE

        // 뒤로가기
        findViewById<ImageView>(R.id.imvTbLeftBack).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imvTbLeftBack).setOnClickListener {
            finish()
        }


        /* 1. 비정상 접근 체크 및 전달값 수신 **************************************************************************/

        inputId = intent.getStringExtra("inputId")

        // A null or empty id closes the screen before any request is sent.
        if (inputId.isNullOrEmpty()) {
            Toast.makeText(activity, "정보가 제대로 전달되지 않았습니다. 잠시 후 다시 시도해 주세요.", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        Logcat.d("inputId: " + inputId)

        // When the extra is missing, false is used, so the event-notice consent is sent as not
        // agreed.
        optional = intent.getBooleanExtra("optional", false)
        Logcat.d("optional: " + optional)

        /*************************************************************************************************************/


        // 이용약관동의여부 전송
        agree("2", MyApplication.agrverService, "서비스이용약관", "동의합니다.")

        // 개인정보처리방침동의여부 전송
        agree("3", MyApplication.agrverPrivacy, "개인정보처리방침", "동의합니다.")

        // 제3자 제공 동의여부 전송
        agree("8", MyApplication.agrver3party, "제3자 제공", "동의합니다.")

        // 이벤트알림 동의여부 전송
        var optionalStr = "미동의합니다."
        // For example, optional true makes the type 9 keyword sentence "이벤트알림에 동의합니다."; false
        // sends "이벤트알림에 미동의합니다." instead.
        if (optional)
            optionalStr = "동의합니다."
        agree("9", "1.0", "이벤트알림", optionalStr)

    } // end of onCreate()

    /*****************************************************************************************************************/


    /** [ 버튼 클릭 ] ----------------------------------------------------------------------------------------- */


    fun onClickBtnOk(view: View) {

        finish()

    } // end of onClickBtnOk()


    /*****************************************************************************************************************/


    /** [ 이용약관동의여부 API 전송 ] --------------------------------------------------------------------------- */

    private fun agree(agreeType: String, agreeVersion: String, policyNameStr: String, agreeStr: String) {
        // A service instance is created on each call, so the four agree calls share no request
        // object.
        val service = ServiceGenerator2.createService(
            ApiService::class.java, activity
        )
        try {
            Logcat.d("agreeType: " + agreeType)
            Logcat.d("agreeVersion: " + agreeVersion)
            Logcat.d("policyNameStr: " + policyNameStr)
            Logcat.d("agreeStr: " + agreeStr)

            // 전송할 데이터
            val jsonObject = JSONObject()
            jsonObject.put("id", inputId)   // 사용자 아이디
            jsonObject.put("srvId", "sys-ansimdaeri")   // 서비스 식별자

            // 약관/개인정보/이벤트
            // 2 - 서비스이용약관, 3 - 개인정보처리방침,
            // 8 - 제3자 제공, 9 - 이벤트 알림
            jsonObject.put("agreeType", agreeType)

            jsonObject.put("agreeVersion", agreeVersion)
            val jsonArray = JSONArray() // 약관동의 키워드(아이디, 동의 일자, 문구)
            jsonArray.put(inputId)  // 사용자 아이디
            // Formatted as four-digit year, two-digit month and two-digit day with the device's
            // default time zone.
            val nowDate: Long = System.currentTimeMillis()
            val mFormat = SimpleDateFormat("yyyy-MM-dd")    // 동의 일자
            val date = mFormat.format(Date(nowDate))
            jsonArray.put(date)
            // Joins the policy name, "에 " and the agreement text into the single sentence stored
            // as the last keyword entry.
            jsonArray.put(policyNameStr + "에 " + agreeStr) // 서비스이용약관에 동의합니다.
            jsonObject.put("agreeKeyword", jsonArray)
            jsonObject.put("verifyId", inputId)  // 본인인증유저 식별자
            // An empty array is always sent under "agreement".
            jsonObject.put("agreement", JSONArray())
            Logcat.d("jsonObject.toString(): $jsonObject")

            val requestBody: RequestBody = RequestBody.create(
                MediaType.parse("application/json"), jsonObject.toString()
            )

            val call = service.agree(requestBody)
            // enqueue returns at once and the callbacks run later, so onCreate finishes before any
            // of the four responses arrive.
            call!!.enqueue(object : RetrofitCallback(activity) {

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    super.onResponse(call, response)

                    try {

                        // A response that is not successful gets no handling in this block beyond
                        // what super.onResponse does.
                        if (response.isSuccessful) {

                            Logcat.d("api success")

                            val jsonObject = getJsonData()
                            Logcat.d("jsonObject.toString(): $jsonObject")

                            // Only HTTP 200 has its body inspected; other success codes end here
                            // without a message.
                            if (response.code() == 200) {
                                // A missing "result" object throws JSONException, which is caught
                                // below; a missing code or msg falls back to 500 and "fail", which
                                // leads to a "fail" dialog.
                                val resultCode =
                                    jsonObject.getJSONObject("result").optInt("code", 500)
                                val resultMessage =
                                    jsonObject.getJSONObject("result").optString("msg", "fail")
                                Logcat.d("resultCode: $resultCode")
                                Logcat.d("resultMessage: $resultMessage")

                                if (resultCode == 200) {

                                    Logcat.d("이용약관 동의여부 전달 완료")

                                } else {

                                    // fail 처리
                                    alertDlg(resultMessage)

                                }
                            }
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                        // JSON and IO errors both show the shared network-failure string from
                        // resources.
                        val errorMsg = resources.getString(R.string.all_network_fail)
                        alertDlg(errorMsg)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        val errorMsg = resources.getString(R.string.all_network_fail)
                        alertDlg(errorMsg)
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // On transport failure the progress dialog is hidden and the network message
                    // shown, so an agreement that was not saved does not pass as sent.
                    customProgressDialog.Hide()
                    super.onFailure(call, t)
                }
            }
            )
        } catch (e: Exception) {
            // Exceptions raised while building or enqueuing the request are only printed, so
            // onCreate carries on with the remaining agree calls.
            e.printStackTrace()
        }
    }

} // end of class
