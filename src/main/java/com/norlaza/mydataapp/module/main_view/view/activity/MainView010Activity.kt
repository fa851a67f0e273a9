/*
 * Runs the main screen after login. It reads the user id from the launching intent into
 * MyApplication.userId, then starts three asynchronous Retrofit requests for the profile, the
 * attendance state and the top notice, and chains two more (insurance and job/study history) from
 * the profile reply. The callbacks fill views and attach click listeners. The current work state
 * is kept in the tag of imvBtnInOut: changeWorkState writes it and repaints the toolbar, ribbon,
 * tabs and side menu, while commuting reads it to choose what to send and flips it on success.
 * userName and imgProfile are filled by the profile reply and forwarded as extras to the QR and
 * cash-book screens.
 */
package com.norlaza.mydataapp.module.main_view.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager.BadTokenException
import android.graphics.BitmapFactory
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.norlaza.mydataapp.R
import com.norlaza.mydataapp.config.Constants
import com.norlaza.mydataapp.custom.CustomDialog
import com.norlaza.mydataapp.helper.BackPressCloseHandler
import com.norlaza.mydataapp.helper.Logcat
import com.norlaza.mydataapp.module.MyApplication
import com.norlaza.mydataapp.module.base.BaseActivity
import com.norlaza.mydataapp.module.cashbook.view.activity.CashBookActivity
import com.norlaza.mydataapp.module.drive_list_day.view.activity.DriveListDay010
import com.norlaza.mydataapp.module.member_page.view.activity.MemberPage010Activity
import com.norlaza.mydataapp.module.member_qr.view.activity.MemberQr010Activity
import com.norlaza.mydataapp.module.notice_board.view.activity.NoticeBoardList010Activity
import com.norlaza.mydataapp.module.policy.view.activity.PolicyActivity
import com.norlaza.mydataapp.module.safe_drive.view.activity.SafeDrive010Activity
import com.norlaza.mydataapp.module.shuttleBus.view.activity.ShuttleBus
import com.norlaza.mydataapp.module.splash_view.view.activity.SplashView010Activity
import com.norlaza.mydataapp.service.ApiService
import com.norlaza.mydataapp.service.ServiceGenerator1
import com.norlaza.mydataapp.service.ServiceGenerator2
import com.norlaza.mydataapp.service.ServiceGenerator3
import com.norlaza.mydataapp.service.callback.RetrofitCallback

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.activity_main_view_010.*
import kotlinx.android.synthetic.main.layout_sidemenu.*
import kotlinx.android.synthetic.main.layout_toolbar.*

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

/**
 * Screen state lives in views more than in fields. The work state is the tag on imvBtnInOut, and
 * which click listeners are live depends on the last changeWorkState call and on which API replies
 * have already arrived.
 */
class MainView010Activity : BaseActivity() {
    /**
     * Set to this in onCreate before any request is built. Every ServiceGenerator call,
     * RetrofitCallback and Intent in this class uses it, so nothing may run before that
     * assignment.
     */
    lateinit var activity: Activity

    /**
     * Created in onCreate. onBackPressed falls back to the platform default if it is still null.
     */
    private var backPressCloseHandler: BackPressCloseHandler? = null
    /**
     * Both stay null until the profile reply succeeds, so the QR and cash-book screens receive
     * null extras if opened earlier. imgProfile keeps the Base64 text from the server, not the
     * decoded bitmap.
     */
    var userName: String? = null
    var imgProfile: String? = null

    /**
     * An open side menu on the END edge takes the first back press and nothing else happens. Only
     * with the drawer closed does the press go to BackPressCloseHandler. A NullPointerException
     * from an unset handler drops to the platform default instead.
     */
    override fun onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.END))
            drawerLayout.closeDrawer(Gravity.END)
        else {
            try {
                backPressCloseHandler!!.onBackPressed()
            } catch (e: NullPointerException) {
                e.printStackTrace()
                super.onBackPressed()
            }
        }
    }

    /**
     * Order matters here. The progress dialog is shown first and is hidden only by setMydata's
     * callbacks. The side menu is wired before the user id check. The id must be stored in
     * MyApplication.userId before the API calls, because each of them reads it from there rather
     * than taking it as a parameter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_view_010)
        customProgressDialog.Show()

        activity = this
        backPressCloseHandler = BackPressCloseHandler(activity)

        //title 설정
        txvTbTitle.text = "메인"

        //사이드메뉴 레이아웃 설정
        setSidemenuLayout()

        //intent
        MyApplication.userId = intent!!.getStringExtra("userId")
        // A null or empty id ends the screen right here, so none of the requests start and none of
        // the click listeners below are attached.
        if (MyApplication.userId.isNullOrEmpty()) {
            Toast.makeText(activity, "정보가 제대로 전달되지 않았습니다. 잠시 후 다시 시도해 주세요.", Toast.LENGTH_SHORT)
                .show()
            finish()
            return
        } else {
            Logcat.d("userId: ${MyApplication.userId}")
        }

        //---- 탭 메뉴 클릭 처리 ------------------------------------------------------------------
        llBtnTabMenu1.isSelected = true
        //---------------------------------------------------------------------------------------------

        //---- API 호출 -------------------------------------------------------------------------
        setMydata()
        // commutingCheck and topViewNoti run alongside setMydata, and their replies may arrive in
        // any order. Only setMydata triggers the insurance and job/study lookups, and only after
        // the profile has arrived.
        commutingCheck()
        topViewNoti()
        //---------------------------------------------------------------------------------------------

        //---- 출퇴근 상태 변경 -------------------------------------------------------------------------
        imvBtnInOut.setOnClickListener {
            // A tag equal to WORK_STATE_OUT picks the first word for the confirmation text. Any
            // other tag, including one changeWorkState never set, picks the second. This matches
            // the value commuting will send for the same tag.
            val msgContent =
                if (imvBtnInOut.tag == Constants.WORK_STATE_OUT) {
                    "출근"
                } else {
                    "퇴근"
                }

            // Building or showing the dialog can throw BadTokenException when the window is no
            // longer valid. It is only logged, so the tap then does nothing.
            try {
                val builder =
                    CustomDialog.Builder(this@MainView010Activity)
                builder.setMessage("${msgContent}하시겠습니까?")
                    .setCancelable(false)
                    .setNegativeButton { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setPositiveButton { dialog, _ ->
                        dialog.dismiss()
                        // The state itself changes only in commuting's reply. This dialog just
                        // confirms, and a negative answer leaves tag and screen untouched.
                        commuting()
                    }
                builder.create().show()
            } catch (e: BadTokenException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Tab 1 is this screen and starts selected, so its click does nothing.
        llBtnTabMenu1.setOnClickListener {
        }

        // Tab 4 is live in every state, unlike tabs 2 and 3, whose listeners changeWorkState sets
        // or clears.
        llBtnTabMenu4.setOnClickListener {
            //---- 일일 안전운전등급, 주행기록 페이지 이동 --------------------------------------------
            val gotoPage = Intent(activity, DriveListDay010::class.java)
            startActivity(gotoPage)
            //---------------------------------------------------------------------------------------------
        }

        // The side-menu notice entry always passes notiIdx "0", while the top-notice banner passes
        // the index taken from the server reply.
        slSidemenuNotice.setOnClickListener {
            if (drawerLayout.isDrawerOpen(Gravity.END)) {
                drawerLayout.closeDrawer(Gravity.END)
            }

            val gotoPage = Intent(activity, NoticeBoardList010Activity::class.java)
            gotoPage.putExtra("notiIdx", "0")
            startActivity(gotoPage)
        }
    }

    /**
     * Fetches the member profile with a JSON body that holds only the id. On a 200 result it fills
     * both profile images, the ribbon name and the two registration-date labels, and stores
     * userName and imgProfile. It then starts ansimlsInfoInq, and jobStudyHist with name, birth
     * and a gender code taken from this same reply.
     */
    private fun setMydata() {
        //retrofit create
        val service =
            ServiceGenerator2.createService(ApiService::class.java, activity)

        // This try covers only building and enqueueing the call. Exceptions thrown later inside
        // the callbacks are handled by the catch blocks within onResponse.
        try {
            //input parameter
            Logcat.d("userId: ${MyApplication.userId}")
            val idObject = JSONObject()
            idObject.put("id", MyApplication.userId)
            // The body is the id object serialized as application/json, e.g. {"id":"abc"} for the
            // id abc.
            val bodyRequest = RequestBody.create(MediaType.parse("application/json"), idObject.toString())

            //request
            val call: Call<ResponseBody> = service.myinfo(bodyRequest)
            // Each override calls super.onResponse first and reads super.getJsonData() only
            // afterwards. Keep that order when editing any of the callbacks in this class.
            call.enqueue(object : RetrofitCallback(activity) {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    super.onResponse(call, response)

                    // Hidden before the body is examined, so it closes for every HTTP result.
                    //progress bar off
                    customProgressDialog.Hide()

                    try {
                        // Both checks are needed. isSuccessful accepts any 2xx code, but only a
                        // plain 200 is parsed. Other 2xx codes and all non-2xx replies change
                        // nothing on screen apart from the dialog already hidden above.
                        if (response.isSuccessful) {
                            Logcat.d("api success")

                            //JSON Data
                            val jsonObject = super.getJsonData()
                            Logcat.d("jsonObject.toString(): $jsonObject")

                            if (response.code() == 200) {
                                // The server's own status sits in result.code and result.msg. A
                                // missing code reads as 500 and a missing message as fail, so
                                // absent fields fall into the error branch rather than the success
                                // one.
                                val resultCode = jsonObject!!.getJSONObject("result")
                                    .optInt("code", 500)
                                val resultMessage = jsonObject.getJSONObject("result")
                                    .optString("msg", "fail")
                                Logcat.d("resultCode: $resultCode")
                                Logcat.d("resultMessage: $resultMessage")

                                if (resultCode == 200) {
                                    Logcat.d("회원 정보 조회 완료")
                                    // self_profile is Base64 text decoded with the default flags.
                                    // BitmapFactory returns null for bytes that are not an image,
                                    // and setting that null leaves both image views empty.
                                    val tempImage =
                                        Base64.decode(
                                            jsonObject.getJSONObject("data")
                                                .optString("self_profile"), Base64.DEFAULT
                                        )
                                    val image =
                                        BitmapFactory.decodeByteArray(
                                            tempImage,
                                            0,
                                            tempImage.size
                                        )
                                    imvProfile.setImageBitmap(image)
                                    imvMainProfile.setImageBitmap(image)
                                    // The raw Base64 string, not the bitmap, is kept so it can
                                    // travel as a plain Intent extra to the QR and cash-book
                                    // screens.
                                    imgProfile =
                                        jsonObject.getJSONObject("data")
                                            .optString("self_profile")

                                    // The same name string goes to the ribbon label, to userName,
                                    // and below to jobStudyHist.
                                    txvRibbonUserName.text =
                                        jsonObject.getJSONObject("data")
                                            .optString("name")
                                    userName =
                                        jsonObject.getJSONObject("data")
                                            .optString("name")

                                    // regist_date is parsed as yyyy-MM-dd HH:mm:ss and shown as
                                    // yyyy.MM.dd in both labels, dropping the time of day. Both
                                    // formats use the device's default locale and time zone.
                                    val registDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(
                                        jsonObject.getJSONObject("data").optString("regist_date")
                                    )
                                    val displayFormat = SimpleDateFormat("yyyy.MM.dd")
                                    TextViewRegDate1.text = displayFormat.format(registDate)
                                    TextViewRegDate2.text = displayFormat.format(registDate)

                                    // Gender is folded to two codes. Server values 1 or 3 become
                                    // "1". Every other value becomes "2", including a missing one,
                                    // which optInt reads as 0. For example, 4 gives "2".
                                    var userGender = "2"
                                    if (jsonObject.getJSONObject("data")
                                            .optInt("gender") == 1 || jsonObject.getJSONObject("data")
                                            .optInt("gender") == 3
                                    ) {
                                        userGender = "1"
                                    }

                                    //보험 정보 조회 API call
                                    ansimlsInfoInq(MyApplication.userId)

                                    //취업/교육 이력 조회 API call
                                    val jobStudyList_userName =
                                        jsonObject.getJSONObject("data").optString("name")
                                    // The birth field is sent to the history lookup as userRegnum,
                                    // alongside the name from the same data object.
                                    val jobStudyList_userRegnum =
                                        jsonObject.getJSONObject("data").optString("birth")
                                    // This call needs name, birth and gender from the profile
                                    // reply, which is why it is started here rather than from
                                    // onCreate.
                                    jobStudyHist(
                                        jobStudyList_userName,
                                        jobStudyList_userRegnum,
                                        userGender
                                    )
                                } else {
                                    // A result code other than 200 shows the server message and
                                    // skips both chained lookups. The progress dialog is already
                                    // hidden above.
                                    alertDlg(resultMessage!!)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        // A JSONException, such as a missing result or data object, shows the
                        // generic network failure string. Any views set before the failing line
                        // keep their new values.
                        e.printStackTrace()

                        alertDlg(resources.getString(R.string.all_network_fail))

                        //progress bar off
                        customProgressDialog.Hide()
                    } catch (e: IOException) {
                        // An IOException is handled exactly like malformed JSON: it is logged and
                        // the generic network message is shown.
                        e.printStackTrace()

                        alertDlg(resources.getString(R.string.all_network_fail))

                        //progress bar off
                        customProgressDialog.Hide()
                    }
                }

                // On a transport failure the progress dialog is hidden and the network message shown.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    //progress bar off
                    customProgressDialog.Hide()

                    super.onFailure(call, t)
                }
            })
        } catch (e: Exception) {
            // Only failures while building or enqueueing the request reach this point. They are
            // logged, and no callback will run for this request.
            e.printStackTrace()
        }
    }

    /**
     * Reads the stored attendance state with a multipart form that holds the id. On a 200 result
     * it applies that state through changeWorkState and shows the attendance date. Errors are
     * logged or shown as alerts, and this method never touches the progress dialog.
     */
    private fun commutingCheck() {
        //retrofit create
        val service =
            ServiceGenerator1.createService(ApiService::class.java, activity)

        try {
            //input parameter
            val reqBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("id", MyApplication.userId)
            // Unlike setMydata, the id goes as a multipart form field named id, not as a JSON
            // body, and through ServiceGenerator1.
            val requestBody = reqBuilder.build()

            //request
            val call: Call<ResponseBody> = service.commutingCheck(requestBody)
            call.enqueue(object : RetrofitCallback(activity) {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    super.onResponse(call, response)

                    try {
                        //JSON Data
                        if (response.isSuccessful) {
                            Logcat.d("api success")

                            val jsonObject = super.getJsonData()
                            Logcat.d("jsonObject.toString(): $jsonObject")

                            if (response.code() == 200) {
                                val resultCode = jsonObject!!.getJSONObject("result")
                                    .optInt("code", 500)
                                val resultMessage = jsonObject.getJSONObject("result")
                                    .optString("msg", "fail")
                                Logcat.d("resultCode: $resultCode")
                                Logcat.d("resultMessage: $resultMessage")

                                if (resultCode == 200) {
                                    Logcat.d("출퇴근 정보 조회 완료")

                                    val attendance_status =
                                        jsonObject.getJSONObject("data")
                                            .optInt("attendance_status")
                                    // A JSON null attendance_datetime leaves the dash. Otherwise
                                    // only the first ten characters are kept, so a value shaped
                                    // like yyyy-MM-dd HH:mm:ss shrinks to its yyyy-MM-dd part. The
                                    // value therefore needs at least ten characters.
                                    var attendance_datetime: String = "-"
                                    if (!jsonObject.getJSONObject("data").isNull("attendance_datetime")
                                    ) {
                                        attendance_datetime =
                                            jsonObject.getJSONObject("data")
                                                .optString("attendance_datetime").substring(0, 10)
                                    }

                                    Logcat.d("attendanceStatus: $attendance_status")
                                    Logcat.d("attendanceDatetime: $attendance_datetime")

                                    // attendance_status 0, and a missing value that optInt reads
                                    // as 0, lead to WORK_STATE_OUT. Any other number, e.g. 1 or 2,
                                    // leads to WORK_STATE_IN.
                                    if (attendance_status == 0) {
                                        changeWorkState(Constants.WORK_STATE_OUT)
                                    } else {
                                        changeWorkState(Constants.WORK_STATE_IN)
                                    }

                                    // The label is written after changeWorkState, so it shows the
                                    // server date whichever state was applied.
                                    txvAttendanceDatetime.text = attendance_datetime
                                } else {
                                    // A failed result code shows the server message and leaves the
                                    // work state alone, so imvBtnInOut keeps whatever tag it
                                    // already had.
                                    alertDlg(resultMessage!!)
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

                // Transport failures are only logged. The state, the label and the in/out button
                // stay as they were laid out.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    t.printStackTrace()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Looks up insurance data for the given id and records the outcome in two views.
     * TextVeiwAnsimlsInfoInq gets O or X, and txvLinkInsurance gets a listener that either opens
     * the insurance popup or shows a no-data dialog. Until the reply arrives, this class has
     * attached no listener to that link.
     */
    fun ansimlsInfoInq(id: String?) {
        //retrofit create
        val service =
            ServiceGenerator1.createService(ApiService::class.java, activity)

        try {
            //input parameter
            val reqBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("id", id)
            val requestBody = reqBuilder.build()

            //request
            val call: Call<ResponseBody> = service.ansimlsInfoInq(requestBody)
            call.enqueue(object : RetrofitCallback(activity) {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    super.onResponse(call, response)

                    try {
                        if (response.isSuccessful) {
                            Logcat.d("api success")

                            //JSON Data
                            val jsonObject = super.getJsonData()
                            Logcat.d("jsonObject.toString(): $jsonObject")

                            if (response.code() == 200) {
                                val resultCode = jsonObject!!.getJSONObject("result")
                                    .optInt("code", 500)
                                val resultMessage = jsonObject.getJSONObject("result")
                                    .optString("msg", "fail")
                                Logcat.d("resultCode: $resultCode")
                                Logcat.d("resultMessage: $resultMessage")

                                if (resultCode == 200) {
                                    Logcat.d("보험정보 조회 완료")

                                    // getJSONObject throws if data or insurance_info is missing.
                                    // That lands in the JSONException branch, which shows the
                                    // network message and leaves the indicator and link unset.
                                    val insuranceCompany =
                                        jsonObject.getJSONObject("data").getJSONObject("insurance_info")
                                            .optString("insurance_company")

                                    // optString renders a JSON null as the text "null", so
                                    // comparing against that text separates a null company from a
                                    // real one. An absent key yields an empty string, which takes
                                    // the O branch.
                                    if (insuranceCompany != "null") {
                                        TextVeiwAnsimlsInfoInq.text = "O"

                                        // The listener captures jsonObject and reads the three
                                        // insurance fields again at click time, so the popup
                                        // always gets the values from this reply.
                                        txvLinkInsurance.setOnClickListener {
                                            val gotoPage = Intent(
                                                activity,
                                                PopInsuranceInfo010Activity::class.java
                                            )
                                            gotoPage.putExtra(
                                                "insurance_company",
                                                jsonObject.getJSONObject("data")
                                                    .getJSONObject("insurance_info")
                                                    .optString("insurance_company")
                                            )
                                            gotoPage.putExtra(
                                                "bi_coverage",
                                                jsonObject.getJSONObject("data")
                                                    .getJSONObject("insurance_info")
                                                    .optString("bi_coverage")
                                            )
                                            gotoPage.putExtra(
                                                "pi_coverage",
                                                jsonObject.getJSONObject("data")
                                                    .getJSONObject("insurance_info")
                                                    .optString("pi_coverage")
                                            )
                                            startActivity(gotoPage)
                                        }
                                    } else {
                                        // With no company, the link shows a dialog instead. Its
                                        // only button dismisses it and also closes the side menu
                                        // if it is open.
                                        TextVeiwAnsimlsInfoInq.text = "X"

                                        txvLinkInsurance.setOnClickListener {
                                            try {
                                                val builder = CustomDialog.Builder(activity)
                                                builder.setMessage("보험 정보가 없습니다.")
                                                    .setCancelable(false)
                                                    .setPositiveButton { dialog, _ ->
                                                        dialog.dismiss()

                                                        if (drawerLayout.isDrawerOpen(Gravity.END)) {
                                                            drawerLayout.closeDrawer(Gravity.END)
                                                        }
                                                    }
                                                builder.create().show()
                                            } catch (e: BadTokenException) {
                                                e.printStackTrace()
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                } else {
                                    // A result code other than 200 is handled like missing
                                    // insurance, showing X and the same dialog. The other lookups
                                    // instead show an alert with the server message.
                                    TextVeiwAnsimlsInfoInq.text = "X"

                                    txvLinkInsurance.setOnClickListener {
                                        try {
                                            val builder = CustomDialog.Builder(activity)
                                            builder.setMessage("보험 정보가 없습니다.")
                                                .setCancelable(false)
                                                .setPositiveButton { dialog, _ ->
                                                    dialog.dismiss()


                                                    if (drawerLayout.isDrawerOpen(Gravity.END)) {
                                                        drawerLayout.closeDrawer(Gravity.END)
                                                    }
                                                }
                                            builder.create().show()
                                        } catch (e: BadTokenException) {
                                            e.printStackTrace()
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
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

                // Failures are logged only, and the indicator and link keep their previous state.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    t.printStackTrace()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Queries job and education history through ServiceGenerator3, using the name, birth value and
     * folded gender code from the profile. This endpoint reports its status at the top level, not
     * under result: success is retCode equal to the text success, and the message is in errMsg.
     */
    fun jobStudyHist(userName: String?, userRegnum: String?, userGender: String?) {
        //retrofit create
        val service =
            ServiceGenerator3.createService(ApiService::class.java, activity)

        try {
            //input parameter
            val params = JSONObject()
            params.put("userName", userName)
            params.put("userRegnum", userRegnum)
            // userGender is the folded "1" or "2" code computed in setMydata.
            params.put("userGender", userGender)
            // The licence field always goes out as an empty string.
            params.put("userDriverLicence ", "")
            val bodyRequest = RequestBody.create(MediaType.parse("application/json"), params.toString())

            //request
            val call: Call<ResponseBody> = service.jobStudyHist(bodyRequest)
            call.enqueue(object : RetrofitCallback(activity) {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    super.onResponse(call, response)

                    try {
                        if (response.isSuccessful) {
                            Logcat.d("api success")

                            //JSON Data
                            val jsonObject = super.getJsonData()
                            Logcat.d("jsonObject.toString(): $jsonObject")

                            if (response.code() == 200) {
                                // A missing retCode reads as an empty string and fails the success
                                // test. A missing errMsg reads as fail.
                                val resultCode = jsonObject!!.optString("retCode")
                                val resultMessage = jsonObject.optString("errMsg", "fail")
                                Logcat.d("resultCode: $resultCode")
                                Logcat.d("resultMessage: $resultMessage")

                                if (resultCode == "success") {
                                    Logcat.d("교육정보 조회 완료")

                                    // getJSONArray throws if data or jobStudyList is missing,
                                    // which lands in the JSONException branch with the network
                                    // message.
                                    val jobStudyList =
                                        jsonObject.getJSONObject("data").getJSONArray("jobStudyList")
                                    // One or more entries give O and a link to
                                    // PopEducatedInfo010Activity. An empty array gives X and a
                                    // no-data dialog that also closes the side menu when
                                    // dismissed.
                                    if (jobStudyList.length() > 0) {
                                        TextViewJobStudyList.text = "O"

                                        txvLinkEducated.setOnClickListener {
                                            val gotoPage = Intent(
                                                activity,
                                                PopEducatedInfo010Activity::class.java
                                            )

                                            // The whole array is passed as its JSON text under
                                            // jobStudyList, so the receiving screen gets a string,
                                            // not structured extras.
                                            gotoPage.putExtra(
                                                "jobStudyList",
                                                jobStudyList.toString()
                                            )
                                            startActivity(gotoPage)
                                        }
                                    } else {
                                        TextViewJobStudyList.text = "X"

                                        txvLinkEducated.setOnClickListener {
                                            try {
                                                val builder = CustomDialog.Builder(activity)
                                                builder.setMessage("교육 정보가 없습니다.")
                                                    .setCancelable(false)
                                                    .setPositiveButton { dialog, _ ->
                                                        dialog.dismiss()

                                                        if (drawerLayout.isDrawerOpen(Gravity.END)) {
                                                            drawerLayout.closeDrawer(Gravity.END)
                                                        }
                                                    }
                                                builder.create().show()
                                            } catch (e: BadTokenException) {
                                                e.printStackTrace()
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                } else {
                                    // A non-success retCode shows errMsg, or fail when the server
                                    // sent none, and leaves indicator and link unset.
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

                // Failures are logged only.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    t.printStackTrace()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches the banner notice through ServiceGenerator1. On a 200 result it shows noti_title and
     * makes the banner open the notice list at that notice's noti_idx.
     */
    private fun topViewNoti() {
        //retrofit create
        val service =
            ServiceGenerator1.createService(ApiService::class.java, activity)

        try {
            //input parameter
            val params = JSONObject()
            // params stays empty, so the request body is the JSON text {}.
            val bodyRequest = RequestBody.create(MediaType.parse("application/json"), params.toString())

            //request
            val call: Call<ResponseBody> = service.topViewNoti(bodyRequest)
            call.enqueue(object : RetrofitCallback(activity) {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    super.onResponse(call, response)

                    try {
                        if (response.isSuccessful) {
                            Logcat.d("api success")

                            //JSON Data
                            val jsonObject = super.getJsonData()
                            Logcat.d("jsonObject.toString(): $jsonObject")

                            if (response.code() == 200) {
                                val resultCode = jsonObject!!.getJSONObject("result")
                                    .optInt("code", 500)
                                val resultMessage = jsonObject.getJSONObject("result")
                                    .optString("msg", "fail")
                                Logcat.d("resultCode: $resultCode")
                                Logcat.d("resultMessage: $resultMessage")

                                if (resultCode == 200) {
                                    Logcat.d("상단 공지 조회 완료")

                                    // topview_noti_list is read as a single object, not an array.
                                    // A missing one throws and falls into the JSONException
                                    // branch.
                                    val topNoti =
                                        jsonObject.getJSONObject("data")
                                            .getJSONObject("topview_noti_list")
                                    val notiTitle = topNoti.optString("noti_title")
                                    TextViewTopNoti.text = notiTitle

                                    // Until this reply succeeds, this class has attached no
                                    // listener to llBtnTopNoti, so tapping the banner does
                                    // nothing.
                                    llBtnTopNoti.setOnClickListener {
                                        val gotoPage = Intent(
                                            activity,
                                            NoticeBoardList010Activity::class.java
                                        )
                                        gotoPage.putExtra(
                                            "notiIdx",
                                            topNoti.optString("noti_idx")
                                        )
                                        startActivity(gotoPage)
                                    }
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
                    t.printStackTrace()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the state change the user confirmed. The commuting value comes from the current tag,
     * and changeWorkState flips the tag only after the server reports code 200. A rejected or
     * failed request leaves screen and tag as they were.
     */
    private fun commuting() {
        //retrofit create
        val service =
            ServiceGenerator1.createService(ApiService::class.java, activity)

        try {
            // Shown here and hidden first thing in each callback, before the reply body is parsed.
            customProgressDialog.Show()

            //input parameter
            val commuteState: String = if (imvBtnInOut.tag == Constants.WORK_STATE_OUT) "1" else "0"
            // From WORK_STATE_OUT the request sends 1; from any other tag it sends 0. For example,
            // tag OUT sends 1, and on success the screen moves to WORK_STATE_IN.
            Logcat.d("state: $commuteState")
            // The timestamp is the device clock in its default time zone, formatted as yyyy-MM-dd
            // HH:mm:ss, the same pattern used to parse regist_date.
            val currentDate = Date()
            val currentDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val datetime = currentDateFormat.format(currentDate)
            Logcat.d("datetime: $datetime")
            val reqBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("id", MyApplication.userId)
                .addFormDataPart("commuting", commuteState)
                .addFormDataPart("datetime", datetime)

            val requestBody = reqBuilder.build()

            //request
            val call: Call<ResponseBody> = service.commuting(requestBody)
            call.enqueue(object : RetrofitCallback(activity) {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    super.onResponse(call, response)

                    //progress bar off
                    customProgressDialog.Hide()

                    try {
                        if (response.isSuccessful) {
                            Logcat.d("api success")

                            //JSON Data
                            val jsonObject = super.getJsonData()
                            Logcat.d("jsonObject.toString(): $jsonObject")

                            if (response.code() == 200) {
                                val resultCode = jsonObject!!.getJSONObject("result")
                                    .optInt("code", 500)
                                val resultMessage = jsonObject.getJSONObject("result")
                                    .optString("msg", "fail")
                                Logcat.d("resultCode: $resultCode")
                                Logcat.d("resultMessage: $resultMessage")

                                if (resultCode == 200) {
                                    Logcat.d("출퇴근 상태 변경 완료")

                                    // The tag still holds the state from before the request, so
                                    // OUT becomes IN and anything else becomes OUT. A tag that
                                    // neither branch of changeWorkState had set also ends in OUT.
                                    if (imvBtnInOut.tag == Constants.WORK_STATE_OUT) {
                                        Logcat.d("퇴근상태")
                                        changeWorkState(Constants.WORK_STATE_IN)
                                    } else {
                                        Logcat.d("출근상태")
                                        changeWorkState(Constants.WORK_STATE_OUT)
                                    }
                                } else {
                                    // A rejected change shows the server message and keeps the
                                    // current state and button image.
                                    alertDlg(resultMessage!!)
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
                    //progress bar off
                    customProgressDialog.Hide()

                    super.onFailure(call, t)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sizes the drawer and attaches the side-menu listeners that do not depend on the work state.
     * Links 1 and 2 are wired later by changeWorkState, while link 3 always opens the daily drive
     * list.
     */
    private fun setSidemenuLayout() {
        //사이드 메뉴 레이아웃 너비 설정
        val dm = resources.displayMetrics
        // The drawer takes 90 percent of the screen width, truncated to an integer. For example, a
        // screen 1080 pixels wide gives 972.
        drawer.layoutParams.width = (dm.widthPixels * 0.9).toInt()

        //---- 사이드메뉴 - 닫기 버튼 클릭 이벤트 핸들러 ----------------------------------------------
        llBtnSidemenuX.setOnClickListener {
            if (drawerLayout.isDrawerOpen(Gravity.END)) {
                drawerLayout.closeDrawer(Gravity.END)
            }
        }
        //---------------------------------------------------------------------------------------------

        slSidemenuLink1.viewTreeObserver
            .addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                // Runs once. The listener removes itself on the first layout pass, which is the
                // first moment slSidemenuLink1 has a measured width.
                override fun onGlobalLayout() {
                    slSidemenuLink1.viewTreeObserver.removeOnGlobalLayoutListener(
                        this
                    )
                    val mParams = slSidemenuLink1.layoutParams
                    // The height is set to link 1's width, making it square. The same LayoutParams
                    // instance is then assigned to links 2 and 3, so all three share one params
                    // object and the same height.
                    mParams.height = slSidemenuLink1.width
                    slSidemenuLink1.layoutParams = mParams
                    slSidemenuLink2.layoutParams = mParams
                    slSidemenuLink3.layoutParams = mParams
                }
            })

        // Same target as tab 4. The drawer is closed first so it is not left open behind the new
        // screen.
        slSidemenuLink3.setOnClickListener {
            if (drawerLayout.isDrawerOpen(Gravity.END)) {
                drawerLayout.closeDrawer(Gravity.END)
            }

            //---- 일일 안전운전등급, 주행기록 페이지 이동 --------------------------------------------
            val gotoPage = Intent(activity, DriveListDay010::class.java)
            startActivity(gotoPage)
            //---------------------------------------------------------------------------------------------
        }

        slSidemenuMypage.setOnClickListener {
            if (drawerLayout.isDrawerOpen(Gravity.END)) {
                drawerLayout.closeDrawer(Gravity.END)
            }

            //---- 내정보 페이지 이동 -------------------------------------------------------------
            val gotoPage =
                Intent(activity, MemberPage010Activity::class.java)
            startActivity(gotoPage)
            //----------------------------------------------------------------------------------------
        }

        // The identity entry is hidden by changeWorkState in the out state. Its extras are read at
        // click time, so they are null until the profile reply arrives.
        slSidemenuIdentity.setOnClickListener {
            if (drawerLayout.isDrawerOpen(Gravity.END)) {
                drawerLayout.closeDrawer(Gravity.END)
            }

            //---- qr 인증 페이지 이동 -----------------------------------------------------------------
            val gotoPage = Intent(activity, MemberQr010Activity::class.java)
            gotoPage.putExtra("userName", userName)
            gotoPage.putExtra("imgProfile", imgProfile)
            startActivity(gotoPage)
            //----------------------------------------------------------------------------------------
        }

        // The cash-book screen gets the same two extras as the QR screen, read at click time.
        slSidemenuCashBook.setOnClickListener {
            if (drawerLayout.isDrawerOpen(Gravity.END)) {
                drawerLayout.closeDrawer(Gravity.END)
            }

            //---- 현금출납 페이지 이동 -----------------------------------------------------------------
            val gotoPage = Intent(activity, CashBookActivity::class.java)
            gotoPage.putExtra("userName", userName)
            gotoPage.putExtra("imgProfile", imgProfile)
            startActivity(gotoPage)
            //----------------------------------------------------------------------------------------
        }

        // The policy screen receives Constants.POLICY_PDF_0 under the url key.
        slSidemenuTerms.setOnClickListener {
            if (drawerLayout.isDrawerOpen(Gravity.END)) {
                drawerLayout.closeDrawer(Gravity.END)
            }

            //---- 계약 목록 레이아웃 출력 --------------------------------------------------------------
            val actIntent = Intent(activity, PolicyActivity::class.java)
            actIntent.putExtra(
                "url",
                Constants.POLICY_PDF_0
            )
            startActivity(actIntent)

            //----------------------------------------------------------------------------------------
        }

        // Logout clears MyApplication.userId to an empty string and starts the splash screen.
        // finishAffinity then finishes this activity and those below it in the task that share its
        // affinity, so back does not return here.
        slSidemenuLogout.setOnClickListener {
            //로그아웃 확인 얼럿창
            try {
                val builder = CustomDialog.Builder(this@MainView010Activity)
                builder.setMessage("로그아웃하시겠습니까?")
                    .setCancelable(false)
                    .setNegativeButton { dialog, _ -> dialog.dismiss() }
                    .setPositiveButton { dialog, _ ->
                        dialog.dismiss()

                        //---- 세션 종료 -----------------------------------------------------------------------
                        MyApplication.userId = ""
                        //----------------------------------------------------------------------------------------

                        //---- 스플래시 페이지로 이동 ----------------------------------------------------------
                        val gotoPage = Intent(activity, SplashView010Activity::class.java)
                        startActivity(gotoPage)
                        finishAffinity()
                        //----------------------------------------------------------------------------------------
                    }
                builder.create().show()
            } catch (e: BadTokenException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Applies one of the two work states to the whole screen and stores it in imvBtnInOut.tag,
     * which the in/out button and commuting read back. A value equal to neither constant changes
     * nothing, not even the tag.
     */
    fun changeWorkState(inout: String?) {
        Logcat.d("inout: $inout")

        //---- 출퇴근 상태 변경 -------------------------------------------------------------------------
        if (inout == Constants.WORK_STATE_IN)  //---- 출근 -----------------------------------------------------------------
        {
            // In the in state the toolbar turns navy with a white title, the QR shortcut and
            // identity entry show, and tabs 2 and 3 plus side links 1 and 2 get live listeners.
            llTbWrap.setBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    R.color.Navy_050069
                )
            )
            txvTbTitle.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.Text_White_FFFFFF
                )
            )
            llBtnTbLeft.visibility = View.VISIBLE
            imvTbLeftQr.setImageResource(R.drawable.toolbar_left_qr_white)
            imvTbLeftQr.visibility = View.VISIBLE
            llBtnTbLeft.visibility = View.VISIBLE

            //사이드메뉴 - 신분증 버튼 활성화
            slSidemenuIdentity.visibility = View.VISIBLE

            // Each call replaces the earlier listener rather than adding one, so repeated state
            // changes never stack handlers. userName and imgProfile are read only when tapped.
            llBtnTbLeft.setOnClickListener {
                val gotoPage = Intent(activity, MemberQr010Activity::class.java)
                gotoPage.putExtra("userName", userName)
                gotoPage.putExtra("imgProfile", imgProfile)
                startActivity(gotoPage)
            }

            //side-menu button setting
            llBtnTbRight.visibility = View.VISIBLE
            imvTbRightMenu.setImageResource(R.drawable.toolbar_right_menu_white)
            imvTbRightMenu.visibility = View.VISIBLE

            //---- 사이드메뉴 - 열기 버튼 클릭 이벤트 핸들러 ----------------------------------------------
            llBtnTbRight.setOnClickListener { drawerLayout.openDrawer(Gravity.END) }
            //---------------------------------------------------------------------------------------------

            //content wrap color change
            llContentWrap.setBackgroundColor(ContextCompat.getColor(activity, R.color.Navy_050069))
            llRibbonWrap.setBackgroundResource(R.drawable.main_ribbon_green)
            txvRibbonUserName.setTextColor(ContextCompat.getColor(activity, R.color.Text_Navy_050069))
            // Only one card footer is visible per state: the in state shows llCardBottomIn and the
            // out state shows llCardBottomOut.
            llCardBottomOut.visibility = View.GONE
            llCardBottomIn.visibility = View.VISIBLE

            //tab button
            imvBtnInOut.tag = inout
            // The button shows the image for the opposite action: the in state shows main_tbtn_out
            // and the out state shows main_tbtn_in.
            imvBtnInOut.setImageResource(R.drawable.main_tbtn_out)
            // The onoff drawables and the colour-state list let tabs 2 and 3 follow their own
            // selected state. The out state uses fixed disabled resources instead.
            imvTabMenu2.setImageResource(R.drawable.main_tab_menu2_onoff)
            txvTabMenu2.setTextColor(
                ContextCompat.getColorStateList(
                    activity,
                    R.color.main_tab_menu_text_onoff
                )
            )
            imvTabMenu3.setImageResource(R.drawable.main_tab_menu3_onoff)
            txvTabMenu3.setTextColor(
                ContextCompat.getColorStateList(
                    activity,
                    R.color.main_tab_menu_text_onoff
                )
            )

            //---- 근무가능 페이지 이동 -----------------------------------------------------------------
            llBtnTabMenu2.setOnClickListener {
                //page open
                val gotoPage = Intent(activity, SafeDrive010Activity::class.java)
                startActivity(gotoPage)
            }

            llBtnTabMenu3.setOnClickListener {
                //page open
                val gotoPage = Intent(activity, ShuttleBus::class.java)
                startActivity(gotoPage)
            }
            //---------------------------------------------------------------------------------------------

            //---- 사이드메뉴 구성 변경 -------------------------------------------------------------------
            txvSidemenuWorkState.text =
                "출근 상태" //---- top 출퇴근 상태 --------------------------------------------------------
            slSidemenuLink1.setBackgroundResource(R.drawable.all_box_bg_navy_borderless_rounded_10_all_corners)
            slSidemenuLink2.setBackgroundResource(R.drawable.all_box_bg_green_borderless_rounded_10_all_corners)

            //---- 근무가능 페이지 이동 -----------------------------------------------------------------
            slSidemenuLink1.setOnClickListener {
                // Link 1 closes the drawer before opening the safe-drive screen, the same target
                // as tab 2.
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END)
                }
                
                //page open
                val gotoPage = Intent(activity, SafeDrive010Activity::class.java)
                startActivity(gotoPage)
            }

            // Link 2 opens the shuttle screen, the same target as tab 3, without closing the
            // drawer first.
            slSidemenuLink2.setOnClickListener {
                //page open
                val gotoPage = Intent(activity, ShuttleBus::class.java)
                startActivity(gotoPage)
            }
            //---------------------------------------------------------------------------------------------
        } else if (inout == Constants.WORK_STATE_OUT)  //---- 퇴근 -----------------------------------------------------------------
        {
            // The out state greys the toolbar and content area and hides the QR shortcut and
            // identity entry. It also removes the listeners from tabs 2 and 3 and side links 1 and
            // 2, so those controls stop responding.
            llTbWrap.setBackgroundColor(ContextCompat.getColor(activity, R.color.Gray_EBEBEB))
            txvTbTitle.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.Text_Black_121212
                )
            )
            // llBtnTbLeft ends up GONE. The listener attached below stays on it, but a gone view
            // receives no taps until the in state makes it visible again.
            llBtnTbLeft.visibility = View.VISIBLE
            imvTbLeftQr.setImageResource(R.drawable.toolbar_left_qr_black)
            imvTbLeftQr.visibility = View.GONE
            llBtnTbLeft.visibility = View.GONE

            //사이드메뉴 - 신분증 버튼 비활성화
            slSidemenuIdentity.visibility = View.GONE

            llBtnTbLeft.setOnClickListener {
                val gotoPage = Intent(activity, MemberQr010Activity::class.java)
                gotoPage.putExtra("userName", userName)
                gotoPage.putExtra("imgProfile", imgProfile)
                startActivity(gotoPage)
            }

            //side-menu button setting
            llBtnTbRight.visibility = View.VISIBLE
            imvTbRightMenu.setImageResource(R.drawable.toolbar_right_menu_black)
            imvTbRightMenu.visibility = View.VISIBLE

            //---- 사이드메뉴 - 열기 버튼 클릭 이벤트 핸들러 ----------------------------------------------
            llBtnTbRight.setOnClickListener { drawerLayout.openDrawer(Gravity.END) }
            //---------------------------------------------------------------------------------------------

            //content wrap color change
            llContentWrap.setBackgroundColor(ContextCompat.getColor(activity, R.color.Gray_EBEBEB))
            llRibbonWrap.setBackgroundResource(R.drawable.main_ribbon_navy)
            // The ribbon swaps to navy with green name text, the reverse of the in state's green
            // ribbon with navy text.
            txvRibbonUserName.setTextColor(ContextCompat.getColor(activity, R.color.Text_Green_32E1AA))
            llCardBottomOut.visibility = View.VISIBLE
            llCardBottomIn.visibility = View.GONE

            //tab button
            imvBtnInOut.tag = inout
            imvBtnInOut.setImageResource(R.drawable.main_tbtn_in)
            // Disabled drawables and a fixed grey text colour replace the state-list resources
            // used in the in state.
            imvTabMenu2.setImageResource(R.drawable.main_view_tab2_disable)
            txvTabMenu2.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.Text_Gray_EBEBEB
                )
            )
            imvTabMenu3.setImageResource(R.drawable.main_view_tab3_disable)
            txvTabMenu3.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.Text_Gray_EBEBEB
                )
            )

            //---- 근무가능 페이지 이동 -----------------------------------------------------------------
            llBtnTabMenu2.setOnClickListener(null)
            llBtnTabMenu3.setOnClickListener(null)
            //---------------------------------------------------------------------------------------------

            //---- 사이드메뉴 구성 변경 --------------------------------------------------------------
            txvSidemenuWorkState.text = "퇴근 상태"
            slSidemenuLink1.setBackgroundResource(R.drawable.all_box_bg_gray_borderless_rounded_10_all_corners)
            slSidemenuLink2.setBackgroundResource(R.drawable.all_box_bg_gray_borderless_rounded_10_all_corners)
            // Passing null removes whatever listener the in state attached, leaving both links
            // inert until the next changeWorkState with WORK_STATE_IN.
            slSidemenuLink1.setOnClickListener(null)
            slSidemenuLink2.setOnClickListener(null)
            //---------------------------------------------------------------------------------------------
        }
    }
}
