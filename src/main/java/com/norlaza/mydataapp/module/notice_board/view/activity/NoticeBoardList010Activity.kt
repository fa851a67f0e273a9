/*
 * Opens the notice list: onCreate reads notiIdx from the intent, may start the detail screen for
 * that notice, and then calls listNoti, which posts an empty JSON body and fills a RecyclerView
 * from the reply. With a notice index both steps start in the same onCreate, so the detail screen
 * opens over the list while the list loads behind it. customProgressDialog is shown before the
 * request is enqueued and hidden as each callback starts. The reply is read through getJsonData()
 * after the base callback's onResponse has run.
 */
package com.norlaza.mydataapp.module.notice_board.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norlaza.mydataapp.R
import com.norlaza.mydataapp.helper.Logcat
import com.norlaza.mydataapp.module.base.BaseActivity
import com.norlaza.mydataapp.module.notice_board.model.NoticeItem
import com.norlaza.mydataapp.module.notice_board.view.adapter.NoticeBoardList010Adapter
import com.norlaza.mydataapp.service.ApiService
import com.norlaza.mydataapp.service.ServiceGenerator1
import com.norlaza.mydataapp.service.callback.RetrofitCallback

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

//공지사항 목록 페이지
class NoticeBoardList010Activity : BaseActivity() {
    //this
    private var activity: Activity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_notice_board_list_010)

        activity = this
        findViewById<TextView>(R.id.txvTbTitle).text = "공지사항"
        findViewById<LinearLayout>(R.id.llBtnTbLeft).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imvTbLeftBack).visibility = View.VISIBLE
        // Only the back arrow image gets a click listener; the llBtnTbLeft row around it is made
        // visible but has none set here.
        findViewById<ImageView>(R.id.imvTbLeftBack).setOnClickListener {
            finish()
        }

        //전달받은 값
        val notiIdx = intent.getStringExtra("notiIdx")
        Logcat.d("notiIdx: $notiIdx")

        // The side menu sends "0" (list only); the top banner sends a notice, whose detail opens
        // over the list.
        if (!notiIdx.isNullOrEmpty() && notiIdx != "0") {
            // Example: notiIdx "3" starts the detail screen for notice 3, while null, an empty
            // string or "0" start nothing.
            val gotoPage = Intent(activity, NoticeBoardDetail010Activity::class.java)
            gotoPage.putExtra("notiIdx", notiIdx)
            startActivity(gotoPage)
        }

        // The list request is made whether or not a detail screen was started.
        listNoti()
    }

    private fun listNoti() {
        // activity is assigned in onCreate before this call, so the !! holds here.
        val service = ServiceGenerator1.createService(ApiService::class.java, activity!!)
        // The try covers only building and enqueueing the call; exceptions thrown later inside the
        // callbacks do not reach this catch.
        try {
            // The progress dialog is hidden in both onResponse and onFailure.
            customProgressDialog.Show()
            // The request body is the empty object "{}": the list takes no parameters.
            val requestBody = RequestBody.create(MediaType.parse("application/json"), JSONObject().toString())

            // The request runs off the main thread; the service's callback executor posts the
            // callbacks to the main looper, so they may touch views.
            val call = service.listNoti(requestBody)
            call.enqueue(object : RetrofitCallback(activity!!) {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>) {
                    super.onResponse(call, response)
                    customProgressDialog.Hide()
                    try {
                        // A reply outside 2xx, or a 2xx code other than 200, only hides the
                        // progress dialog: no list is shown and no message appears.
                        if (response.isSuccessful) {
                            Logcat.d("api success")
                            val jsonObject = getJsonData()
                            Logcat.d("jsonObject.toString(): $jsonObject")
                            if (response.code() == 200) {
                                // A missing code or msg falls back to 500 and "fail", so a result
                                // without a code goes to the alert branch; a missing "result"
                                // object throws JSONException and ends in the catch below.
                                val resultCode = jsonObject.getJSONObject("result").optInt("code", 500)
                                val resultMessage = jsonObject.getJSONObject("result").optString("msg", "fail")
                                Logcat.d("resultCode: $resultCode")
                                Logcat.d("resultMessage: $resultMessage")
                                if (resultCode == 200) {
                                    Logcat.d("공지사항 목록 조회 완료")
                                    // getJSONArray throws when data or noti_list is absent, which
                                    // leads to the network-fail alert rather than the empty view.
                                    val notiList = jsonObject.getJSONObject("data").getJSONArray("noti_list")
                                    val items = ArrayList<NoticeItem>()
                                    for (i in 0 until notiList.length()) {
                                        val noti = notiList.getJSONObject(i)
                                        // Each missing field becomes an empty string, so a notice
                                        // entry is added even when some of its fields are absent.
                                        items.add(NoticeItem(
                                            noti.optString("noti_idx", ""),
                                            noti.optString("noti_title", ""),
                                            noti.optString("noti_edit_date", "")))
                                    }

                                    val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
                                    // Example: a noti_list with zero entries shows ll_empty and
                                    // hides the list instead of setting an adapter.
                                    if (items.isEmpty()) {
                                        findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
                                        recyclerView.visibility = View.GONE
                                    } else {
                                        findViewById<LinearLayout>(R.id.ll_empty).visibility = View.GONE
                                        recyclerView.visibility = View.VISIBLE
                                        recyclerView.layoutManager = LinearLayoutManager(activity)
                                        recyclerView.adapter = NoticeBoardList010Adapter(items)
                                    }
                                } else {
                                    alertDlg(resultMessage)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        // Any JSON shape the code above cannot read ends here, with the generic
                        // network message rather than the server's msg.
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
            e.printStackTrace()
        }
    }
}
