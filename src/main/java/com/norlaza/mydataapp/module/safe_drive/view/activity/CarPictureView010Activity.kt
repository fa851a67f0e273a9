/*
 * Shows one vehicle's details. On creation it sets up the toolbar and posts the user id to the car
 * data endpoint. When the reply arrives, six text views are filled from its "data" object. A
 * progress dialog is shown before the request is sent and hidden in both the response and failure
 * callbacks. The server's message is shown as an alert unless the HTTP status and the "result"
 * code are both 200. Both the toolbar back area and the OK button simply close the screen.
 */
package com.norlaza.mydataapp.module.safe_drive.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.norlaza.mydataapp.R
import com.norlaza.mydataapp.helper.Logcat
import com.norlaza.mydataapp.module.MyApplication
import com.norlaza.mydataapp.module.base.BaseActivity
import com.norlaza.mydataapp.service.ApiService
import com.norlaza.mydataapp.service.ServiceGenerator1
import com.norlaza.mydataapp.service.callback.RetrofitCallback
import java.io.IOException
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONException
import retrofit2.Call
import retrofit2.Response

class CarPictureView010Activity : BaseActivity() {

    /**
     * Holds this screen as an Activity for building the service and the callback; because it is
     * lateinit, it must be assigned before cardata() runs.
     */
    private lateinit var activity: Activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car_picture_view_010)

        // Set here, ahead of the cardata() call below, because reading an unassigned lateinit
        // field throws.
        activity = this

        findViewById<TextView>(R.id.txvTbTitle).text = "안심대리 서비스" // 타이틀 설정
        findViewById<LinearLayout>(R.id.llBtnTbLeft).visibility = View.VISIBLE // 좌측 뒤로가기 버튼 활성화
        findViewById<ImageView>(R.id.imvTbLeftBack).visibility = View.VISIBLE // 좌측 뒤로가기 버튼 활성화
        findViewById<LinearLayout>(R.id.llBtnTbLeft).setOnClickListener {
            finish()
        }

        // 차량 정보 조회 요청
        cardata()
        findViewById<Button>(R.id.btnOk).setOnClickListener { finish() }

    }

    /**
     * The request is asynchronous: this returns right after enqueue, and the text views are only
     * filled later from onResponse.
     */
    private fun cardata() {

        val apiService = ServiceGenerator1.createService(ApiService::class.java, activity)
        val call: Call<ResponseBody>

        try {
            customProgressDialog.Show()

            // The form body carries a single field, "id", taken from MyApplication.userId.
            val mBody: RequestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("id", MyApplication.userId)
                .build()

            call = apiService.cardata(mBody)

            call.enqueue(object : RetrofitCallback(activity) {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    super.onResponse(call, response)
                    customProgressDialog.Hide()

                    try {
                        if (response.isSuccessful) {
                            Logcat.d("api success")
                            val jsonObject = super.getJsonData()
                            Logcat.d("jsonObject.toString(): $jsonObject")

                            // isSuccessful accepts any 2xx status, but only exactly 200 is
                            // handled, so a 204 reply changes nothing on screen and shows no
                            // alert.
                            if (response.code() == 200) {
                                // A missing "result" object makes getJSONObject throw
                                // JSONException, which is caught below. A missing code or msg
                                // falls back to 500 and "fail". For example,
                                // {"result":{"msg":"x"}} gives code 500 and an alert reading "x".
                                val resultCode = jsonObject.getJSONObject("result").optInt("code", 500)
                                val resultMessage = jsonObject.getJSONObject("result").optString("msg", "fail")
                                Logcat.d("resultCode: $resultCode")
                                Logcat.d("resultMessage: $resultMessage")

                                if (resultCode == 200) {
                                    Logcat.d("차량 정보 조회 완료")

                                    // optString yields an empty string for an absent key, so that
                                    // view is left blank. An absent "data" object throws and ends
                                    // in the generic alert.
                                    findViewById<TextView>(R.id.TextViewCarNumber).text = jsonObject.getJSONObject("data").optString("car_number")   // 차량 번호
                                    findViewById<TextView>(R.id.TextViewCarName).text = jsonObject.getJSONObject("data").optString("car_name")       // 차량명
                                    findViewById<TextView>(R.id.TextViewCarType).text = jsonObject.getJSONObject("data").optString("car_type")       // 차량 종류
                                    findViewById<TextView>(R.id.TextViewCarColor).text = jsonObject.getJSONObject("data").optString("car_color")     // 차량 색상
                                    findViewById<TextView>(R.id.TextViewCarFule).text = jsonObject.getJSONObject("data").optString("car_fuel")       // 연료
                                    findViewById<TextView>(R.id.TextViewCarTrans).text = jsonObject.getJSONObject("data").optString("transmission")  // 변속기

                                } else {
                                    alertDlg(resultMessage)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        // JSON errors and IO errors both end in the same generic network-failure
                        // alert.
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
            // Errors raised while creating the service, building the body or enqueuing the call
            // are only printed.
            e.printStackTrace()
        }
    }
}
