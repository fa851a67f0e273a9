/*
 * Loads one notice by its index and shows its title, writer, date and HTML body. onCreate checks
 * the notiIdx extra and closes the screen if it is missing or empty. Otherwise viewDetailNoti
 * posts the index as a multipart form through ApiService and handles the reply in a callback. A
 * progress dialog is shown before the request and hidden on both the response and failure paths. A
 * result code of 200 fills the views and renders the body in a WebView after setWebView has
 * configured it, while other codes or malformed JSON end in an alert.
 */
package com.norlaza.mydataapp.module.notice_board.view.activity

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.norlaza.mydataapp.R
import com.norlaza.mydataapp.helper.Logcat
import com.norlaza.mydataapp.module.base.BaseActivity
import com.norlaza.mydataapp.service.ApiService
import com.norlaza.mydataapp.service.ServiceGenerator1
import com.norlaza.mydataapp.service.callback.RetrofitCallback

import java.io.IOException

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import org.json.JSONException

import retrofit2.Call
import retrofit2.Response

//공지사항 상세정보 페이지
class NoticeBoardDetail010Activity : BaseActivity() {
    //this
    private var activity: Activity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_notice_board_detail_010)

        activity = this
        findViewById<TextView>(R.id.txvTbTitle).text = "공지사항"
        findViewById<LinearLayout>(R.id.llBtnTbLeft).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imvTbLeftBack).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imvTbLeftBack).setOnClickListener {
            finish()
        }

        //전달받은 값
        val notiIdx = intent.getStringExtra("notiIdx")

        // A null or empty index shows a toast and closes the screen without sending any request.
        // Only a non-empty index reaches viewDetailNoti, and the smart cast lets it pass as a
        // non-null String.
        if (notiIdx.isNullOrEmpty()) {
            Toast.makeText(activity, "정보가 제대로 전달되지 않았습니다." +
                    " 잠시 후 다시 시도해 주세요.", Toast.LENGTH_SHORT).show()
            finish()
            return
        } else {
            Logcat.d("notiIdx: $notiIdx")
            viewDetailNoti(notiIdx)
        }
    }

    /**
     * Requires the activity field to be set, since both the service and the callback take it with
     * !!. The request is asynchronous, so this method returns right after enqueue and the views
     * are filled later in the callback.
     */
    private fun viewDetailNoti(notiIdx: String) {
        val service = ServiceGenerator1.createService(ApiService::class.java, activity!!)
        try {
            customProgressDialog.Show()
            Logcat.d("notiIdx: " + notiIdx)
            val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("noti_idx", notiIdx)
                    .build()

            val call = service.viewDetailNoti(requestBody)
            call.enqueue(object : RetrofitCallback(activity!!) {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>) {
                    // The base handler runs before the dialog is hidden and before getJsonData is
                    // read.
                    super.onResponse(call, response)
                    customProgressDialog.Hide()
                    try {
                        // isSuccessful accepts any 2xx status, but the inner check needs exactly
                        // 200. A 204, for example, only hides the dialog, and so does any non-2xx
                        // status.
                        if (response.isSuccessful) {
                            Logcat.d("api success")
                            val jsonObject = getJsonData()!!
                            Logcat.d("jsonObject.toString(): $jsonObject")
                            if (response.code() == 200) {
                                // The result object must be present; if it is absent,
                                // getJSONObject throws JSONException and the network-failure alert
                                // is shown. A missing code counts as 500 and a missing msg as
                                // fail, so a result with only msg x leads to alertDlg showing x.
                                val resultCode = jsonObject.getJSONObject("result").optInt("code", 500)
                                val resultMessage = jsonObject.getJSONObject("result").optString("msg", "fail")
                                Logcat.d("resultCode: $resultCode")
                                Logcat.d("resultMessage: $resultMessage")
                                if (resultCode == 200) {
                                    Logcat.d("공지사항 상세 조회 완료")
                                    // The data object must also be present or JSONException is
                                    // thrown, while each missing field inside it falls back to an
                                    // empty string.
                                    val notiTitle = jsonObject.getJSONObject("data").optString("notice_title", "")
                                    val notiWriterName = jsonObject.getJSONObject("data").optString("notice_writer", "")
                                    val notiDate = jsonObject.getJSONObject("data").optString("notice_reg_date", "")
                                    val notiContents = jsonObject.getJSONObject("data").optString("notice_content", "")

                                            Logcat.d("notiTitle: $notiTitle")
                                            Logcat.d("notiWriterName: $notiWriterName")
                                            Logcat.d("notiDate: $notiDate")
                                            Logcat.d("notiContents: $notiContents")
                                    findViewById<TextView>(R.id.txvNotiTitle).setText(notiTitle)
                                    findViewById<TextView>(R.id.txvNotiWriterName).setText(notiWriterName)
                                    findViewById<TextView>(R.id.txvNotiDate).setText(notiDate)
                                    // The settings are applied before the HTML is loaded, so the
                                    // body renders with JavaScript off.
                                    setWebView(findViewById(R.id.webView))
                                    // Loaded as text, not as a data URL, so "%" and "#" in the HTML
                                    // stay as written; UTF-8 keeps Korean text correct.
                                    findViewById<WebView>(R.id.webView).loadDataWithBaseURL(null, notiContents, "text/html", "UTF-8", null)

                                } else {
                                    alertDlg(resultMessage)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        // Both JSON errors and IOExceptions show the same network-failure string
                        // from resources.
                        e.printStackTrace()
                        alertDlg(resources.getString(R.string.all_network_fail))
                    } catch (e: IOException) {
                        e.printStackTrace()
                        alertDlg(resources.getString(R.string.all_network_fail))
                    }
                }

                // A network failure removes the dialog and shows the network message.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    customProgressDialog.Hide()
                    super.onFailure(call, t)
                }
            })
        } catch (e: Exception) {
            // This catch covers only building and enqueueing the request. Exceptions inside the
            // callbacks happen later and are not caught here.
            e.printStackTrace()
        }
    }


    /**
     * Sets up the WebView for static notice HTML. JavaScript, popups, zoom and scrollbars are off,
     * images load automatically, and the background is transparent so the layout shows through.
     */
    private fun setWebView(webView: WebView) {
        val ws = webView.settings
        ws.javaScriptEnabled = false
        ws.javaScriptCanOpenWindowsAutomatically = false
        ws.setBuiltInZoomControls(false)
        ws.setSupportMultipleWindows(false)
        ws.setSupportZoom(false)
        ws.blockNetworkImage = false
        ws.loadsImagesAutomatically = true
        ws.useWideViewPort = false
        // LOAD_CACHE_ELSE_NETWORK uses any cached copy of a resource even if it has expired, and
        // goes to the network only when nothing is cached.
        ws.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        // On API 21 and up, compatibility mode lets some insecure resources, such as images, load
        // on secure pages while still blocking others.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ws.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Uses a hardware layer from API 19 on and a software layer on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        webView.setScrollbarFadingEnabled(false)
        webView.setVerticalScrollBarEnabled(false)
        webView.setHorizontalScrollBarEnabled(false)
        webView.setNetworkAvailable(true)
        webView.setBackgroundColor(Color.TRANSPARENT)
    }
}
