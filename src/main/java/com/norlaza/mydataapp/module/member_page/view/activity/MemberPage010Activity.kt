/*
 * Shows the signed-in member's profile and lets them edit address, email, phone and, optionally,
 * password. onCreate sets up the toolbar and calls myinfo, which posts the user id as JSON and
 * fills the views from the response's data object. onClickBtnOk checks the fields top to bottom
 * and stops at the first failure with a dialog. When every check passes it hands the values to
 * changeMyinfo, which sends a multipart form and closes the screen once the server confirms
 * success. Both requests show the progress dialog before enqueueing and hide it in each callback.
 */
package com.norlaza.mydataapp.module.member_page.view.activity

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.util.Patterns
import android.view.View

import com.norlaza.mydataapp.R
import com.norlaza.mydataapp.custom.CustomDialog
import com.norlaza.mydataapp.helper.Logcat
import com.norlaza.mydataapp.module.MyApplication
import com.norlaza.mydataapp.module.base.BaseActivity
import com.norlaza.mydataapp.service.ApiService
import com.norlaza.mydataapp.service.ServiceGenerator2
import com.norlaza.mydataapp.service.callback.RetrofitCallback

import java.io.IOException

import kotlinx.android.synthetic.main.activity_member_page_010.*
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
 * Each visit loads the profile once in onCreate; later edits are sent only from the change button,
 * so the fields on screen always start from the server's values.
 */
class MemberPage010Activity : BaseActivity() {
    /*
     1. 마이페이지 상세 정보를 보여주는 화면
        - 프로필 이미지
        - 이름
        - 아이디
        - 주민등록번호
        - 거주지(주소)
        - 이메일 (앞에꺼, 뒤에 꺼)
        - 연락처
        - 기존 비밀번호 변경
        - 신규 비밀번호 변경
        - 비밀번호 변경 확인 (2번 입력)

     * */

    private lateinit var activity: Activity
    /**
     * These two fields carry the password values from onClickBtnOk into changeMyinfo. They start
     * as "" and are overwritten only when their checks pass, so a value from an earlier click
     * stays until replaced.
     */
    var inputPassword: String = ""
    var inputPasswordOld: String = ""

    lateinit var broker: String // 증권회사
    lateinit var licence: String // 자격증 명
    lateinit var licence_num: String // 자격번호
    lateinit var self_profile: String // 본인 소개
    lateinit var app: String
    lateinit var profile: String // 프로필 이미지
    /**
     * Only gender and birth are assigned in this class, inside myinfo's success path. Reading
     * either before that response has arrived throws UninitializedPropertyAccessException.
     */
    lateinit var gender: String // 생년월일 뒤의 한자리
    lateinit var birth: String // 생년월일

    /* ************************
        라이프 사이클
    ************************ */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_member_page_010)

        // Must be set before myinfo, because both createService and the RetrofitCallback receive
        // this reference.
        activity = this

        // 헤더 타이틀 설정
        txvTbTitle.text = "마이페이지"

        // 헤더 뒤로가기 버튼 설정
        llBtnTbLeft.visibility = View.VISIBLE
        imvTbLeftBack.visibility = View.VISIBLE

        // 헤더 뒤로가기 버튼 클릭 이벤트
        llBtnTbLeft.setOnClickListener { finish() }

        // 내 정보 조회
        myinfo()
    }
    /* ***********************************
    일반 버튼 클릭
    *********************************** */

    // 변경버튼 클릭
    fun onClickBtnOk(view: View) {
        // 주소 입력 여부 확인
        val inputAddress = edtAddress.text.toString()
        // The address is only tested for emptiness and is sent untrimmed, so a value of only
        // spaces passes.
        if (inputAddress.isEmpty()) {
            alertDlg("거주지를 입력해 주세요.")
            return
        }
        Logcat.d("inputAddress: " + inputAddress)

        // 이메일 아이디 입력 여부 확인
        val edtEmail1Text = edtEmail1.text.toString()
        if (edtEmail1Text.isEmpty()) {
            alertDlg("이메일 아이디를 입력해 주세요.")
            return
        }
        // Trimming comes after the emptiness test. An input of "  " passes the test but becomes
        // "", and the joined address then fails the email pattern below.
        val inputEmail1 = edtEmail1Text.trim()
        Logcat.d("inputEmail1: " + inputEmail1)

        // 이메일 주소 입력 여부 확인
        val edtEmail2Text = edtEmail2.text.toString()
        if (edtEmail2Text.isEmpty()) {
            alertDlg("이메일 주소를 입력해 주세요.")
            return
        }
        val inputEmail2 = edtEmail2Text.trim()
        Logcat.d("inputEmail2: " + inputEmail2)

        // 이메일 주소 합치기
        val inputEmail = "$inputEmail1@$inputEmail2"
        Logcat.d("inputEmail: " + inputEmail)

        // 이메일 형식 확인
        if (!Patterns.EMAIL_ADDRESS.matcher(inputEmail).matches()) {
            alertDlg("이메일 형식이 올바르지 않습니다. 다시 입력해 주세요.")
            return
        }

        // 연락처 입력 여부 확인
        val inputPhoneNumber = edtPhoneNumber.text.toString()
        // Only emptiness is checked here; no phone-number format is enforced before sending.
        if (inputPhoneNumber.isEmpty()) {
            alertDlg("연락처를 입력해 주세요.")
            return
        }
        // When all three password fields are empty there is no password change. inputPasswordOld
        // and inputPassword are then passed as they stand, which is "" unless an earlier click
        // stored values.
        Logcat.d("inputPhoneNumber: " + inputPhoneNumber)

        // 비밀번호 변경 조건 확인
        if (edtPasswordOld.text.toString().isEmpty() && edtPassword.text.toString().isEmpty() && edtPassword2.text.toString().isEmpty()) {
            // 비밀번호 변경 없을 시 호출
            changeMyinfo(inputAddress, inputEmail, inputPhoneNumber, inputPasswordOld, inputPassword)
        } else {
            // 비밀번호 입력 여부 확인
            // 1-1. 기존 비밀번호
            if (edtPasswordOld.text.toString().isEmpty()) {
                // Once any password field has text, all three become required, checked in the
                // order old, new, confirmation.
                alertDlg("기존 비밀번호를 입력해 주세요.")
                return
            }
            // The old password is stored before the remaining checks run. If a later check fails,
            // this field keeps the new value.
            inputPasswordOld = edtPasswordOld.text.toString()

            // 1-2. 신규 비밀번호
            if (edtPassword.text.toString().isEmpty()) {
                alertDlg("신규 비밀번호를 입력해 주세요.")
                return
            }

            // 1-3. 비밀번호 확인
            if (edtPassword2.text.toString().isEmpty()) {
                alertDlg("비밀번호확인을 입력해 주세요.")
                return
            }

            // 비밀번호 일치 확인
            if (edtPassword.text.toString() != edtPassword2.text.toString()) {
                // The comparison is exact, with no trimming, so "abc" and "abc " count as
                // different.
                alertDlg("비밀번호가 일치하지 않습니다. 다시 입력해 주세요.")
                return
            }
            // The confirmation field is read here, but it equals the new password at this point,
            // because of the check above.
            inputPassword = edtPassword2.text.toString()

            // 내 정보 변경 호출
            changeMyinfo(inputAddress, inputEmail, inputPhoneNumber, inputPasswordOld, inputPassword)
        }
    }
    /* ************************
        API 호출
    ************************ */

    // 내 정보 조회
    private fun myinfo() {
        // API 호출
        val service: ApiService = ServiceGenerator2.createService(ApiService::class.java, activity)
        // The try covers only building and enqueueing the request; the callbacks run later,
        // outside it.
        try {
            // Shown before the request starts; each callback path hides it again.
            customProgressDialog.Show()

            Logcat.d("userId: " + MyApplication.userId)
            // 요청 데이터 추가
            val jsonObject = JSONObject()
            // The request body is {"id": <userId>}, sent as an application/json RequestBody.
            jsonObject.put("id", MyApplication.userId)

            // 요청 바디 만들기
            val body =
                RequestBody.create(MediaType.parse("application/json"), jsonObject.toString())
            val call = service.myinfo(body)

            call.enqueue(object : RetrofitCallback(activity) {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // The superclass handler runs first; getJsonData is read only after it, and
                    // only for a successful response.
                    super.onResponse(call, response)
                    customProgressDialog.Hide()
                    try {
                        if (response.isSuccessful) {
                            Logcat.d("api success")
                            val jsonObject = getJsonData()
                            Logcat.d("jsonObject.toString(): " + jsonObject.toString())
                            // 성공
                            if (response.code() == 200) {
                                // A missing code defaults to 500 and a missing msg to "fail", so a
                                // result object without them is treated as a failure.
                                val resultCode = jsonObject.getJSONObject("result").optInt("code", 500)
                                val resultMessage = jsonObject.getJSONObject("result").optString("msg", "fail")
                                Logcat.d("resultCode: " + resultCode)
                                Logcat.d("resultMessage: " + resultMessage)

                                // Views are filled only when both the HTTP status and result.code
                                // are 200. A non-successful HTTP response skips all of this, so
                                // nothing is shown beyond what super.onResponse does.
                                if (resultCode == 200) {
                                    // 회원 정보 조회 완료
                                    Logcat.d("회원 정보 조회 완료")

                                    // 자기 소개 이미지 (Base64 디코딩 후 프로필 이미지에 적용)
                                    val selfProfile = jsonObject.getJSONObject("data").optString("self_profile", "")
                                    // An empty self_profile decodes to zero bytes. BitmapFactory
                                    // then returns null, and setImageBitmap(null) leaves the
                                    // profile image empty.
                                    val imageBytes = Base64.decode(selfProfile, Base64.DEFAULT)
                                    val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                                    imvProfile.setImageBitmap(bitmap)

                                    // 이름
                                    val name = jsonObject.getJSONObject("data").optString("name", "")

                                    // 아이디
                                    val id = jsonObject.getJSONObject("data").optString("id", "")

                                    // 주민등록번호
                                    // 1. 생년월일 (birth)
                                        birth = jsonObject.getJSONObject("data").optString("birth", "")
                                    // 2. 주민번호 (gender)
                                        gender = jsonObject.getJSONObject("data").optString("gender", "")

                                    // 거주지(주소)
                                    val address = jsonObject.getJSONObject("data").optString("address", "")

                                    // 이메일
                                    val email = jsonObject.getJSONObject("data").optString("email", "")

                                    // 연락처(폰 번호)
                                    val phone = jsonObject.getJSONObject("data").optString("phone", "")

                                    // 획득한 회원정보 정리
                                    Logcat.d("name: $name")
                                    Logcat.d("id: $id")
                                    // birth and gender go into the class fields, not locals. With
                                    // birth "900101" and gender "1", the ID number view shows
                                    // "900101-1******".
                                    Logcat.d("birth: $birth")
                                    Logcat.d("gender: $gender")
                                    Logcat.d("address: $address")
                                    Logcat.d("email: $email")
                                    Logcat.d("phone: $phone")

                                    // 회원 정보 적용
                                    // 1. 이름
                                    txvName.text = name

                                    // 2. 아이디
                                    txvId.text = id

                                    // 3. 주민등록번호
                                    txvIdNum.text = "$birth-$gender******"

                                    // 4. 거주지(주소)
                                    edtAddress.setText(address)

                                    // 5. 이메일
                                    // 이메일 주소가 있을 때만 변경
                                    // An address without "@" goes whole into the first field.
                                    if (email.isNotEmpty()) {
                                        // Only the first two parts are used. "a@b@c" splits into
                                        // ["a", "b", "c"], giving "a" and "b", and "c" is dropped.
                                        val emailArray = email.split("@")
                                        edtEmail1.setText(emailArray[0])
                                        edtEmail2.setText(emailArray.getOrElse(1) { "" })
                                    }

                                    // 6. 연락처
                                    edtPhoneNumber.setText(phone)
                                } else {
                                    // 회원 정보 조회 실패
                                    alertDlg(resultMessage)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        // getJSONObject throws JSONException when "result" or "data" is absent.
                        // That lands here and shows the generic network message.
                        e.printStackTrace()
                        // 실패
                        alertDlg(resources.getString(R.string.all_network_fail))
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // 실패
                        alertDlg(resources.getString(R.string.all_network_fail))
                    }
                }

                // A transport failure hides the dialog and shows the network message.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // The dialog is hidden before the superclass failure handling runs, so it
                    // never stays up after a failed call.
                    customProgressDialog.Hide()
                    super.onFailure(call, t)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 내 정보 변경
    private fun changeMyinfo(
        inputAddress: String,
        inputEmail: String,
        inputPhoneNumber: String,
        inputPasswordOld: String,
        inputPassword: String
    ) {
        // Same request lifecycle as myinfo, but the body is a multipart form instead of JSON.
        val service: ApiService = ServiceGenerator2.createService(ApiService::class.java, activity)
        try {
            customProgressDialog.Show()

            Logcat.d("userId: " + MyApplication.userId)

            // 요청 바디 만들기
            val multipart: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)

            // 요청 데이터 추가
            multipart.addFormDataPart("id", MyApplication.userId)
            // The email arrives already joined as "id@domain" by onClickBtnOk; address and phone
            // are sent as entered.
            multipart.addFormDataPart("address", inputAddress)
            multipart.addFormDataPart("email", inputEmail)
            // The password condition below rereads the EditTexts, not the parameters. After
            // onClickBtnOk's checks, any non-empty field means all three were filled and the new
            // password matched its confirmation. So password_old and password_new are sent
            // together or not at all.
            multipart.addFormDataPart("phone", inputPhoneNumber)

            // 비밀번호 입력란 중 하나라도 입력되었을 때만 비밀번호 추가
            if (edtPasswordOld.text.toString().isEmpty() && edtPassword.text.toString().isEmpty() && edtPassword2.text.toString().isEmpty()) {
                // 비밀번호 변경 없을 시 추가하지 않음
            } else {
                // 기존 비밀번호
                multipart.addFormDataPart("password_old", inputPasswordOld)
                // 신규 비밀번호
                multipart.addFormDataPart("password_new", inputPassword)
            }

            // 요청 바디 결정
            val body = multipart.build()

            // The built form always holds id, address, email and phone, plus the two password
            // parts when a change was entered.
            val call = service.changeMyinfo(body)
            call.enqueue(object : RetrofitCallback(activity) {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    super.onResponse(call, response)
                    // Hidden before parsing, so the result or error dialog appears without the
                    // progress dialog on top.
                    customProgressDialog.Hide()
                    try {
                        if (response.isSuccessful) {
                            Logcat.d("api success")
                            val jsonObject = getJsonData()
                            Logcat.d("jsonObject.toString(): " + jsonObject.toString())
                            // 성공
                            if (response.code() == 200) {
                                // The defaults match myinfo: without a code the change counts as
                                // failed, and the server's msg, or "fail", is shown.
                                val resultCode = jsonObject.getJSONObject("result").optInt("code", 500)
                                val resultMessage = jsonObject.getJSONObject("result").optString("msg", "fail")
                                Logcat.d("resultCode: " + resultCode)
                                Logcat.d("resultMessage: " + resultMessage)

                                // 내 정보 변경 성공
                                if (resultCode == 200) {
                                    // 알트 다이얼로그 생성!!
                                    val builder = CustomDialog.Builder(activity)
                                    // The dialog cannot be cancelled, so its button is the only
                                    // way forward. Pressing it dismisses the dialog and finishes
                                    // the activity, returning to the previous screen only after a
                                    // confirmed save.
                                    builder.setMessage("성공적으로 변경되었습니다.")
                                            .setCancelable(false)
                                            .setPositiveButton("촬영") { dialog, id ->
                                                dialog.dismiss()
                                                finish()
                                            }
                                    builder.create().show()
                                } else {
                                    // 내정보 변경 실패
                                    alertDlg(resultMessage)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        // Raised when the response lacks a "result" object; the user sees the
                        // generic network failure text.
                        e.printStackTrace()
                        // 실패
                        alertDlg(resources.getString(R.string.all_network_fail))
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // 실패
                        alertDlg(resources.getString(R.string.all_network_fail))
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // The dialog is hidden first, then the superclass handles the transport
                    // failure, as in myinfo.
                    customProgressDialog.Hide()
                    super.onFailure(call, t)
                }
            })
        } catch (e: Exception) {
            // Catches exceptions thrown while creating or enqueueing the request; errors inside
            // the callbacks are handled in their own try blocks.
            e.printStackTrace()
        }
    }
}
