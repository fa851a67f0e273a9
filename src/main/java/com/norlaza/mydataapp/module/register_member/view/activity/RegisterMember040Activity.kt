/*
 * Runs the last step of member sign-up: it takes the account fields that earlier screens passed in
 * as Intent extras, collects two photos, and checks a driver's licence before the account is
 * created. The driver-app profile comes from the gallery, the personal photo from the camera, and
 * the licence number and serial are filled in by an OCR camera screen or typed by hand. The
 * licence check (licence) and the sign-up upload (signup) are asynchronous Retrofit calls that
 * share progress-dialog handling and read the server's "result.code" and "result.msg". The check
 * and the OK button share state: checkLicenceComplete and the before/after licence fields. A
 * successful check copies the values it sent into the after fields, and OK only goes ahead while
 * the last values sent match them. After a successful sign-up the screen opens
 * RegisterMember070Activity, sets RESULT_OK and closes itself.
 */
package com.norlaza.mydataapp.module.register_member.view.activity

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.InputFilter
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import com.norlaza.mydataapp.R
import com.norlaza.mydataapp.custom.CustomDialog
import com.norlaza.mydataapp.helper.Logcat
import com.norlaza.mydataapp.module.all.ocr.design.CameraPreviewActivity
import com.norlaza.mydataapp.module.base.BaseActivity
import com.norlaza.mydataapp.service.ApiService
import com.norlaza.mydataapp.service.ServiceGenerator1
import com.norlaza.mydataapp.service.ServiceGenerator2
import com.norlaza.mydataapp.service.callback.RetrofitCallback
import com.quariro.mobile.data.MIDReaderProfile
import com.quariro.mobile.data.RecognizeResult
import com.quariro.mobile.util.CommonUtils
import com.joooonho.SelectableRoundedImageView

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONException

import retrofit2.Call
import retrofit2.Response

class RegisterMember040Activity : BaseActivity() {
    /**
     * Set to true only in the licence() response when the server returns code 200. Nothing in this
     * class sets it back to false, so a later failed check leaves it true; the before/after
     * comparison in onClickBtnOk is what catches that case.
     */
    var checkLicenceComplete = false
    /**
     * Assigned in onCreate and used as the Context for toasts, dialogs, services and Intents,
     * including inside async callbacks. It must be set before any listener or launcher callback
     * runs.
     */
    lateinit var activity: Activity
    /**
     * Filled from the "inputId" extra. onCreate closes the screen if this or the password is null
     * or empty.
     */
    var inputId: String? = null
    private var inputPassword: String? = null
    private var inputName: String? = null
    private var inputAddress: String? = null
    private var inputEmail: String? = null
    private var inputPhoneNumber: String? = null
    private var inputIdNumber1: String? = null
    private var inputIdNumber2: String? = null
    /**
     * Sent as both the "app" and the "broker" form fields in signup.
     */
    private var inputApp: String? = null
    /**
     * Read from the "optional" extra (default false) and passed unchanged to
     * RegisterMember070Activity.
     */
    var optional = false
    /**
     * The before fields hold the trimmed licence number and serial from the last tap on the check
     * button, whether or not that check succeeded. The after fields hold the values from the last
     * successful check, and signup uploads those.
     */
    var beforeLicence : String = ""
    var afterLicence : String = ""
    var beforeLicenceNum : String = ""
    var afterLicenceNum : String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.activity_register_member_040)

        activity = this

        val txvTbTitle: TextView = findViewById(R.id.txvTbTitle)
        val llBtnTbLeft: LinearLayout = findViewById(R.id.llBtnTbLeft)
        val imvTbLeftBack: ImageView = findViewById(R.id.imvTbLeftBack)

        txvTbTitle.text = "회원가입"
        llBtnTbLeft.visibility = View.VISIBLE
        imvTbLeftBack.visibility = View.VISIBLE

        imvTbLeftBack.setOnClickListener {
            finish()
        }

        // All extras are optional strings; any that are missing stay null. Only id and password
        // are checked here.
        inputId = intent.getStringExtra("inputId")
        inputPassword = intent.getStringExtra("inputPassword")
        inputName = intent.getStringExtra("inputName")
        inputAddress = intent.getStringExtra("inputAddress")
        inputEmail = intent.getStringExtra("inputEmail")
        inputPhoneNumber = intent.getStringExtra("inputPhoneNumber")
        inputIdNumber1 = intent.getStringExtra("inputIdNumber1")
        inputIdNumber2 = intent.getStringExtra("inputIdNumber2")
        inputApp = intent.getStringExtra("inputApp")

        Logcat.d("inputId: $inputId")
        Logcat.d("inputName: $inputName")
        Logcat.d("inputAddress: $inputAddress")
        Logcat.d("inputEmail: $inputEmail")
        Logcat.d("inputPhoneNumber: $inputPhoneNumber")
        Logcat.d("inputIdNumber1: $inputIdNumber1")
        Logcat.d("inputIdNumber2: $inputIdNumber2")
        Logcat.d("inputIdNumber2: $inputApp")

        // Returning straight after finish() skips registering every click listener below, so an
        // incomplete screen can never send a request.
        if (inputId.isNullOrEmpty() || inputPassword.isNullOrEmpty()) {
            Toast.makeText(activity, "정보가 제대로 전달되지 않았습니다. 잠시 후 다시 시도해 주세요.", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        optional = intent.getBooleanExtra("optional", false)

        Logcat.d("optional: $optional")

        // Opens the gallery picker. The chosen image becomes the driver-app profile that
        // onClickBtnOk requires.
        findViewById<FrameLayout>(R.id.flBtnFileDriverProfile).setOnClickListener {
            getImage()
        }

        // Recognition settings are written to the profile object returned by getInstance here in
        // onCreate, before the licence scan button can open the camera screen that uses them.
        val profile = MIDReaderProfile.getInstance()

        /* debug */
        profile.DEBUGABLE = true
        profile.SAVE_IMAGE = false

        /* used encrypt. 데이터 암호화 사용 여부 */
        profile.NEED_ENC_IMAGE_DATA = false
        profile.NEED_ENC_TEXT_DATA = false

        /* crop mode type */
        profile.SET_USE_MANUAL_CROP = true

        /* 모바일 스크린 모드 */
        profile.SET_USER_SCREEN_PORTRAIT = false


        // Encrypted data save file path and name.
        profile.ENC_FILE_NAME = "inzi_enc_qa.dat"

        // Specifies the encryption technique AES256 encryption.
        profile.ENCRYPT_MODE_TYPE = MIDReaderProfile.ENC_MODE_AES256

        // Specify the use of personal identification number.
        profile.NO_RRN = false

        // Not using a recognition function to store the original image.
        profile.SAVE_IMAGE_MODE = false

        // Specify use of verification and un-used.
        profile.CHECK_VALIDATION = false

        // The number of frame requirements to determine if the identifications in a 3 color condition.
        profile.PASS_FRAMES_PER_USE = 5

        // Eliminating the area other than an ID card, and change to a gray image.
        profile.FIND_EDGE_ON_PREVIEW = true

        // When processing the preview image and OCR region of interest extraction, opacity used
        profile.OCR_SUITABLE_SENSITIVITY = 0

        profile.ISGRAY_CHECK_PIXEL_SPACING = 20
        profile.ISGRAY_DETERMINE_RATIO = 90
        CommonUtils.setValidationCheckLevel(0)


        // checkPermissions asks for CAMERA and VIBRATE with request code 1.
        // onRequestPermissionsResult has no branch for code 1, so after granting, the user has to
        // tap the scan button again.
        findViewById<FrameLayout>(R.id.flBtnFileDriverLicense).setOnClickListener {
            if (!checkPermissions()) return@setOnClickListener

            // Configures the OCR camera screen; its result is handled by launcher3. The masking
            // flag is the same isMaskingChecked value that launcher3 passes to
            // getRecogResultImage.
            val intent = Intent(activity, CameraPreviewActivity::class.java)
            intent.putExtra("isBackSideChecked", false) // Back Only 기능 사용 여부
            intent.putExtra("isFocusNTakePictureChecked", true) // 포커스 후 촬영 기능
            intent.putExtra("isAutoShooting", false) // 자동 촬영 기능
            intent.putExtra("preview_enabled", true)
            intent.putExtra("isMaskingChecked", isMaskingChecked) // 영역 마스킹 기능 사용 여부
            intent.putExtra("recog_type", 1) // 설정할 활성화 리더 타입
            intent.putExtra("orientation", 1) // 인식된 이미지의 방향 설정

            launcher3.launch(intent)
        }

        // Uses request code 103. If the permission is already granted, the camera opens at once;
        // otherwise onRequestPermissionsResult opens it once every requested permission is
        // granted.
        findViewById<FrameLayout>(R.id.flBtnFileProfile).setOnClickListener {
            val perms = arrayOf(Manifest.permission.CAMERA)
            if (checkPermission(103, perms)) takePicture()
        }

        findViewById<Button>(R.id.btnCheckLicence).setOnClickListener {

            // The empty test runs on the untrimmed text, so input made only of spaces passes it
            // and is stored as an empty string after trim().
            if (findViewById<EditText>(R.id.edtLicenseNumber).text.toString().isEmpty()) {
                alertDlg("운전면허증 번호를 입력해 주세요.")
                return@setOnClickListener
            }else{
                beforeLicence = findViewById<EditText>(R.id.edtLicenseNumber).text.toString().trim()
            }

            if (findViewById<EditText>(R.id.edtLicenseIdCode).text.toString().isEmpty()) {
                alertDlg("운전면허증 식별번호를 입력해 주세요.")
                return@setOnClickListener
            }else{
                beforeLicenceNum = findViewById<EditText>(R.id.edtLicenseIdCode).text.toString().trim()
            }

            Logcat.d("beforeLicence: $beforeLicence")
            Logcat.d("beforeLicenceNum: $beforeLicenceNum")
            // Only starts the async check. The after fields and checkLicenceComplete change later,
            // in the response callback, and only on success.
            licence(beforeLicence, beforeLicenceNum)
        }
    }

    /**
     * Takes a View so it fits the click-handler signature; it just closes the screen without
     * sending anything.
     */
    fun onClickBtnCancel(view: View) {
        finish()
    }

    /**
     * Checks run in a fixed order and the first failure shows a dialog and stops: driver-app
     * profile image, completed licence check, licence values unchanged since the check, personal
     * photo. Only when all pass is signup() called.
     */
    fun onClickBtnOk(view: View) {
        Logcat.d("imvThumbDriverProfile.drawable: ${findViewById<SelectableRoundedImageView>(R.id.imvThumbDriverProfile).drawable}")
        Logcat.d("imvThumbDriverLicense.drawable: ${findViewById<SelectableRoundedImageView>(R.id.imvThumbDriverLicense).drawable}")
        Logcat.d("imvThumbPersonalProfile.drawable: ${findViewById<SelectableRoundedImageView>(R.id.imvThumbPersonalProfile).drawable}")
        // A null drawable means the gallery picker never set an image on this view.
        if (findViewById<SelectableRoundedImageView>(R.id.imvThumbDriverProfile).drawable == null) {
            alertDlg("사용중인 대리운전 앱의 개인 프로필을 등록하세요.")
            return
        }
        if (!checkLicenceComplete) {
            alertDlg("운전면허증 진위여부조회를 진행해 주세요.")
            return
        }
        // Compares, ignoring case, the values from the latest check tap with the last verified
        // ones. Example: "AB-1"/"X1" is verified, so the after fields become "AB-1"/"X1". A later
        // check of "AB-2"/"X2" that the server rejects sets the before fields to the new values,
        // the comparison fails, and OK is blocked until a check passes. Editing the text fields
        // without tapping check changes neither side.
        if (!beforeLicence.equals(afterLicence, ignoreCase = true) || !beforeLicenceNum.equals(
                afterLicenceNum,
                ignoreCase = true
            )
        ) {
            alertDlg("운전면허증 진위여부조회 정보가 변경되었습니다. 진위여부조회를 다시 진행해 주세요.")
            return
        } else {
            Logcat.d("afterLicence: $afterLicence")
            Logcat.d("afterLicenceNum: $afterLicenceNum")
        }
        if (findViewById<SelectableRoundedImageView>(R.id.imvThumbPersonalProfile).drawable == null) {
            alertDlg("개인 프로필 사진을 촬영해 주세요.")
            return
        }
        Logcat.d("inputId: $inputId")
        Logcat.d("inputName: $inputName")
        Logcat.d("inputAddress: $inputAddress")
        Logcat.d("inputEmail: $inputEmail")
        Logcat.d("inputPhoneNumber: $inputPhoneNumber")
        Logcat.d("inputIdNumber1: $inputIdNumber1")
        Logcat.d("inputIdNumber2: $inputIdNumber2")
        Logcat.d("inputIdNumber2: $inputApp")
        // These conversions are only logged; signup() converts both drawables again for the
        // upload.
        var bitmap = findViewById<SelectableRoundedImageView>(R.id.imvThumbDriverProfile).drawable.toBitmap()
        Logcat.d("bitmap1: $bitmap")
        bitmap = findViewById<SelectableRoundedImageView>(R.id.imvThumbPersonalProfile).drawable.toBitmap()
        Logcat.d("bitmap3: $bitmap")
        signup()
    }

    private fun signup() {
        // Uses ServiceGenerator2, while the licence check uses ServiceGenerator1.
        val service = ServiceGenerator2.createService(ApiService::class.java, activity)
        try {
            // The progress dialog is hidden in both onResponse and onFailure.
            customProgressDialog.Show()

            Logcat.d("inputId: $inputId")
            Logcat.d("inputName: $inputName")
            Logcat.d("inputAddress: $inputAddress")
            Logcat.d("inputEmail: $inputEmail")
            Logcat.d("inputPhoneNumber: $inputPhoneNumber")
            Logcat.d("inputIdNumber1: $inputIdNumber1")
            Logcat.d("inputIdNumber2: $inputIdNumber2")
            Logcat.d("inputIdNumber2: $inputApp")
            Logcat.d("afterLicence: $afterLicence")
            Logcat.d("afterLicenceNum: $afterLicenceNum")

            // The password is sent twice, as "password" and "password_check". inputIdNumber1 goes
            // out as "birth" and inputIdNumber2 as "gender".
            val multipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("id", inputId)
                .addFormDataPart("password", inputPassword)
                .addFormDataPart("password_check", inputPassword)
                .addFormDataPart("name", inputName)
                .addFormDataPart("address", inputAddress)
                .addFormDataPart("email", inputEmail)
                .addFormDataPart("phone", inputPhoneNumber)
                .addFormDataPart("birth", inputIdNumber1)
                .addFormDataPart("gender", inputIdNumber2)
                .addFormDataPart("app", inputApp)
                .addFormDataPart("broker", inputApp)

            // The photos are written to the app's cache directory because the multipart file parts
            // read them from disk.
            val storage = cacheDir

                // Both file names share one timestamp with one-second resolution, so two uploads
                // in the same second reuse the same names. FileOutputStream truncates and
                // overwrites an existing file.
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                val fileName1 = "profile_$timeStamp.jpg"
                val fileName3 = "self_$timeStamp.jpg"

                // Neither drawable can be null here, because onClickBtnOk has already checked both
                // views.
                val bitmap1 = findViewById<SelectableRoundedImageView>(R.id.imvThumbDriverProfile).drawable.toBitmap()
                val bitmap3 = findViewById<SelectableRoundedImageView>(R.id.imvThumbPersonalProfile).drawable.toBitmap()

                val tempFile1 = File(storage, fileName1)
                val tempFile3 = File(storage, fileName3)

                // Writes the bitmap as a JPEG at quality 100. Any I/O error is only printed, and
                // the file part below is still added with whatever is on disk.
                try {
                    tempFile1.createNewFile()
                    val out = FileOutputStream(tempFile1)
                    bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    out.close()

                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                
                // The part is created from the File itself, so the file has to stay in place until
                // the request body has been written. It is deleted only after a successful
                // sign-up, so on an error it stays in the cache.
                multipartBody.addFormDataPart("profile", tempFile1.name, RequestBody.create(MultipartBody.FORM, tempFile1))
                // The licence fields use the values confirmed by the last successful check, not
                // whatever is in the text fields now.
                multipartBody.addFormDataPart("licence", afterLicence)
                multipartBody.addFormDataPart("licence_num", afterLicenceNum)

                try {
                    tempFile3.createNewFile()
                    val out = FileOutputStream(tempFile3)
                    bitmap3.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    out.close()
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                multipartBody.addFormDataPart("self_profile", tempFile3.name, RequestBody.create(MultipartBody.FORM, tempFile3))
                val requestBody = multipartBody.build()
                val call = service.signup(requestBody)
                // Retrofit's enqueue runs the call off the main thread and on Android delivers the
                // callbacks on the main thread, so the dialogs and Intents below can touch the UI
                // directly.
                call.enqueue(object : RetrofitCallback(activity) {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        // getJsonData() comes from RetrofitCallback and is read here only after
                        // super.onResponse has run.
                        super.onResponse(call, response)
                        customProgressDialog.Hide()
                        try {
                            if (response.isSuccessful) {
                                Logcat.d("api success")
                                val jsonObject = getJsonData()
                                Logcat.d("jsonObject.toString(): $jsonObject")
                                // Only HTTP 200 is handled. Any other status leaves the screen as
                                // it is, with the progress dialog already hidden.
                                if (response.code() == 200) {
                                    // getJSONObject throws JSONException if "result" is missing,
                                    // which ends in the generic network-failure dialog. A missing
                                    // "code" counts as 500 and a missing "msg" becomes "fail".
                                    val resultCode =
                                        jsonObject.getJSONObject("result").optInt("code", 500)
                                    val resultMessage =
                                        jsonObject.getJSONObject("result").optString("msg", "fail")

                                    Logcat.d("resultCode: $resultCode")
                                    Logcat.d("resultMessage: $resultMessage")

                                    if (resultCode == 200) {
                                        Logcat.d("회원가입 완료")

                                        // Rebuilds the same paths as tempFile1 and tempFile3 from
                                        // cacheDir and the names captured in this closure.
                                        val targetPath1 = "$storage/$fileName1"
                                        val targetFile1 = File(targetPath1)
                                        if (targetFile1.exists()) {
                                            if (targetFile1.delete()) Logcat.d("[성공케이스] 파일삭제 성공") else Logcat.d(
                                                "[성공케이스] 파일삭제 실패"
                                            )
                                        } else {
                                            Logcat.d("[성공케이스] 파일이 존재하지 않습니다.")
                                        }

                                        val targetPath3 = "$storage/$fileName3"
                                        val targetFile3 = File(targetPath3)
                                        if (targetFile3.exists()) {
                                            if (targetFile3.delete()) Logcat.d("[성공케이스] 파일삭제 성공") else Logcat.d(
                                                "[성공케이스] 파일삭제 실패"
                                            )
                                        } else {
                                            Logcat.d("[성공케이스] 파일이 존재하지 않습니다.")
                                        }
                                        // The next screen receives only the id and the optional
                                        // flag; the other sign-up data is not passed on.
                                        val intent = Intent(
                                            activity,
                                            RegisterMember070Activity::class.java
                                        )
                                        intent.putExtra("inputId", inputId)
                                        intent.putExtra("optional", optional)
                                        startActivity(intent)
                                        // The result is set before finish(), so the screen that
                                        // launched this one receives RESULT_OK.
                                        setResult(RESULT_OK)
                                        finish()
                                    } else {
                                        // On a server rejection the screen stays open, and the
                                        // form and the cached photos are kept for another try.
                                        alertDlg(resultMessage)
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            // Parsing and body-read errors both show the same network-failure
                            // string resource.
                            e.printStackTrace()
                            val message = resources.getString(R.string.all_network_fail)
                            alertDlg(message)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            val message = resources.getString(R.string.all_network_fail)
                            alertDlg(message)
                        }
                    }

                    // The progress dialog is hidden before the base class handles the failure.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        customProgressDialog.Hide()
                        super.onFailure(call, t)
                    }
                })
        } catch (e: Exception) {
            // Catches synchronous errors from building or enqueuing the request and only prints
            // them. No dialog is shown for them.
            e.printStackTrace()
        }
    }

    private fun getImage() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = MediaStore.Images.Media.CONTENT_TYPE
        intent.type = "image/*"
        pickImageLauncher.launch(intent)
    }
    /**
     * Registered in a property initializer so it exists before the activity starts, which
     * registerForActivityResult requires. A cancelled pick or a result with no data changes
     * nothing.
     */
    private val pickImageLauncher =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data ?: return@registerForActivityResult
                val uri = data.data
                findViewById<SelectableRoundedImageView>(R.id.imvThumbDriverProfile).setImageURI(uri)
            }
        }

    private fun takePicture() {
        // Without EXTRA_OUTPUT the camera app returns only a small thumbnail Bitmap in the "data"
        // extra, and that thumbnail is what gets uploaded as "self_profile".
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePictureLauncher.launch(intent)
    }

    private val takePictureLauncher =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data ?: return@registerForActivityResult
                // The !! throws if the camera app returns RESULT_OK with no extras.
                val bitmap = data.extras!!["data"] as Bitmap
                findViewById<SelectableRoundedImageView>(R.id.imvThumbPersonalProfile).setImageBitmap(bitmap)
            }
        }

    /**
     * Returns true when nothing is missing, or below Android M, where permissions are granted at
     * install time. When it returns false, a request has been made and the caller must wait for
     * onRequestPermissionsResult with the same requestCode.
     */
    private fun checkPermission(requestCode: Int, permissions: Array<String>): Boolean {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val deniedPermissions: MutableList<String> = ArrayList()
            for (perm in permissions) {
                if (ActivityCompat.checkSelfPermission(
                        this,
                        perm
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    deniedPermissions.add(perm)
                }
            }
            if (deniedPermissions.size > 0) {
                ActivityCompat.requestPermissions(
                    this,
                    deniedPermissions.toTypedArray(),
                    requestCode
                )
                return false
            }
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults, as when the request is interrupted, counts as not granted.
        var isGranted = grantResults.isNotEmpty()
        // Any single result other than PERMISSION_GRANTED clears the flag. Example: results [0,
        // -1] give false, [0] gives true.
        for (i in grantResults.indices) {
            Logcat.d("grantResult[i]: " + grantResults[i])
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) isGranted = false
        }
        // Only request code 103 (the personal photo) has a branch; the scan button's code 1 falls
        // through with no action.
        when (requestCode) {
            103 -> if (!isGranted) {
                try {
                    // The dialog cannot be cancelled, and its button closes the whole screen, not
                    // just the dialog.
                    val builder = CustomDialog.Builder(activity)
                    builder.setMessage("해당 기능을 실행하기 위한 권한이 모두 허용되지 않았습니다. [설정] > [애플리케이션] 메뉴에서 필요한 권한을 허용한 후 다시 시도해 주세요.")
                        .setCancelable(false)
                        .setPositiveButton { dialog: DialogInterface, id: Int ->
                            dialog.dismiss()
                            finish()
                        }
                    builder.create().show()
                } catch (e: WindowManager.BadTokenException) {
                    // BadTokenException is thrown if the activity window is no longer valid when
                    // the dialog is shown.
                    e.printStackTrace()
                }
            } else {
                // Opens the camera as soon as the permission is granted, so the user does not have
                // to tap again.
                takePicture()
            }
        }
    }

    /**
     * Both permissions are required before the licence scan can open the camera screen.
     */
    val PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.VIBRATE
    )

    /**
     * Unlike checkPermission there is no SDK version check here, and the request always uses code
     * 1.
     */
    private fun checkPermissions(): Boolean {
        val rejectedPermissionList = ArrayList<String>()
        for (permission in PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                rejectedPermissionList.add(permission)
            }
        }
        if (rejectedPermissionList.isNotEmpty()) {
            ActivityCompat.requestPermissions(this, rejectedPermissionList.toTypedArray(), 1)
            return false
        }
        return true
    }

    /**
     * Passed both to the camera screen and to getRecogResultImage, so the thumbnail uses the same
     * masking setting as the scan.
     */
    val isMaskingChecked = true

    /**
     * Sends the stored name and birth value together with the given licence number and serial. On
     * server code 200 it marks the check complete and copies the before fields, not the
     * parameters, into the after fields; onClickBtnOk relies on that copy.
     */
    private fun licence( licence : String, licenceNum: String) {
        val service = ServiceGenerator1.createService(ApiService::class.java, activity)
        try {
            customProgressDialog.Show()

            Logcat.d("inputName: $inputName")
            Logcat.d("inputIdNumber1: $inputIdNumber1")
            Logcat.d("licence: $licence")
            Logcat.d("licenceNum: $licenceNum")

            val multipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("name", inputName)
                .addFormDataPart("birth", inputIdNumber1)
                .addFormDataPart("licence", licence)
                .addFormDataPart("licence_num", licenceNum)

            val requestBody = multipartBody.build()

            val call = service.licence(requestBody)
            call.enqueue(object : RetrofitCallback(activity) {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    super.onResponse(call, response)
                    customProgressDialog.Hide()
                    try {
                        if (response.isSuccessful) {
                            Logcat.d("api success")
                            val jsonObject = getJsonData()
                            Logcat.d("jsonObject.toString(): $jsonObject")
                            if (response.code() == 200) {
                                val resultCode =
                                    jsonObject.getJSONObject("result").optInt("code", 500)
                                val resultMessage =
                                    jsonObject.getJSONObject("result").optString("msg", "fail")

                                Logcat.d("resultCode: $resultCode")
                                Logcat.d("resultMessage: $resultMessage")

                                if (resultCode == 200) {
                                    Logcat.d("운전면허증 진위여부조회 완료")

                                    // Once this flag is true it stays true for this screen; later
                                    // mismatches are caught by the before/after comparison.
                                    checkLicenceComplete = true
                                    afterLicence = beforeLicence
                                    afterLicenceNum = beforeLicenceNum
                                    alertDlg(resultMessage)
                                } else {
                                    // A rejection leaves checkLicenceComplete and the after fields
                                    // as they were.
                                    alertDlg(resultMessage)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        val message = resources.getString(R.string.all_network_fail)
                        alertDlg(message)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        val message = resources.getString(R.string.all_network_fail)
                        alertDlg(message)
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    customProgressDialog.Hide()
                    super.onFailure(call, t)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val launcher3 =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            val retValue = result.resultCode
            if (retValue == Activity.RESULT_OK) {
                val mResult = RecognizeResult.getInstance()
                Logcat.d("mResult: $mResult")

                // Any other value of retValue is treated as a failed recognition and ends with a
                // short toast.
                if (mResult.retValue != 353637664) { // 인식 실패시
                    Toast.makeText(activity, R.string.str_recognize_failed, Toast.LENGTH_SHORT).show()
                    return@registerForActivityResult
                }

                val idCardResult = mResult.idCardRecognizeResult
                Logcat.d("idCardResult.valid: ${idCardResult.valid}")
                // A valid flag other than 1 means the card was read but its numbers did not pass
                // validation.
                if (idCardResult.valid != 1) { // 인식 실패시
                    alertDlg("인식된 주민번호 및 운전면허번호가 유효하지 않습니다. 다시 촬영해 주세요.")
                    return@registerForActivityResult
                }

                // 신분증 인식 성공시
                if (mResult.recogType != 11) {
                    // Rejects any other recognised card type, so only a driver's licence can fill
                    // the fields.
                    alertDlg("운전면허증을 촬영해 주세요.")
                    return@registerForActivityResult
                }
                // The recognised image is shown for preview only; signup() does not upload it.
                val mRecognizeResultImage = mResult.getRecogResultImage(isMaskingChecked) // isMaskingChecked: 영역 마스킹 설정 여부
                findViewById<SelectableRoundedImageView>(R.id.imvThumbDriverLicense).setImageBitmap(mRecognizeResultImage)

                // 운전면허
                val licenseNumber = idCardResult.licenseNumber
                val securitySerial = idCardResult.securitySerial

                Logcat.d("licenseNumber: $licenseNumber")
                Logcat.d("securitySerial: $securitySerial")

                // Filling the fields does not start the server check; the user still has to tap
                // the check button.
                findViewById<EditText>(R.id.edtLicenseNumber).setText(licenseNumber)
                // The filter is set before setText so the serial is shown in upper case. Assigning
                // this array replaces any filters the field already had.
                findViewById<EditText>(R.id.edtLicenseIdCode).filters = arrayOf<InputFilter>(InputFilter.AllCaps())
                findViewById<EditText>(R.id.edtLicenseIdCode).setText(securitySerial)

            } else if (result.resultCode == Activity.RESULT_CANCELED) {
                // Cancelling the camera screen only shows a toast.
                Toast.makeText(activity, R.string.str_camera_cancelled, Toast.LENGTH_SHORT).show()
            } else if (result.resultCode == -1979019264) {
                Toast.makeText(activity, "카메라 촬영에 실패하였습니다.", Toast.LENGTH_LONG).show()
            } else if (result.resultCode == -2) {
                Toast.makeText(activity, "사용기간이 만료되었습니다.", Toast.LENGTH_LONG).show()
            } else if (result.resultCode == -1) {
                Toast.makeText(activity, "Package License Failed", Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(activity, R.string.str_recognize_failed, Toast.LENGTH_SHORT).show()
            }
        }
}
