/*
 * Lets the user photograph the four sides of a car, then uploads the photos with a start time and
 * a start address as one multipart form. Tapping a thumbnail asks for camera permission through
 * checkPermission. If the permission is already held, takePicture runs at once; otherwise
 * onRequestPermissionsResult runs it after the user answers. The shared launcher puts each
 * returned bitmap into the thumbnail that the side field selects. onClickBtnOk calls
 * uploadCarImage, which writes each filled thumbnail to a JPEG in the cache directory, geocodes
 * the coordinates from the launching intent and enqueues the request. When the body reports code
 * 200, the temp files are deleted and the activity finishes with the trip id as its result.
 */
package com.norlaza.mydataapp.module.safe_drive.view.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.graphics.drawable.toBitmap

import com.norlaza.mydataapp.R
import com.norlaza.mydataapp.config.Constants
import com.norlaza.mydataapp.custom.CustomDialog
import com.norlaza.mydataapp.helper.Logcat
import com.norlaza.mydataapp.module.MyApplication
import com.norlaza.mydataapp.module.base.BaseActivity
import com.norlaza.mydataapp.service.ApiService
import com.norlaza.mydataapp.service.ServiceGenerator1
import com.norlaza.mydataapp.service.callback.RetrofitCallback
import com.joooonho.SelectableRoundedImageView

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONException

import retrofit2.Call
import retrofit2.Response

class CarPictureSetting010Activity : BaseActivity() {
    
    /**
     * Set to this in onCreate. It is the context for the API service, the Retrofit callback and
     * the permission dialogs, so it must be assigned before any of them run; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    /**
     * Only takePicture writes this and only the launcher callback reads it, so the last side
     * requested decides which thumbnail the next camera result fills.
     */
    private var side: Int = 0
    
    /**
     * Overwritten from the launching intent each time uploadCarImage runs. The value is 0.0 when
     * the caller did not supply the extra.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    
    /**
     * Registered in a field initializer, so registration happens while the activity is being
     * created, before it is started, as the Activity Result API requires.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            // A missing result intent ends the callback with no thumbnail changed. A result other
            // than RESULT_OK, such as a cancelled capture, is ignored in the same way.
            if (data == null) return@registerForActivityResult
            val extras = data.extras
            // takePicture sets no output URI, so the camera returns only a small bitmap under the
            // "data" extra. The !! and the cast throw if the extras are missing or hold another
            // type.
            val imageBitmap = extras!!["data"] as Bitmap
            // side is read when the result arrives, not when the camera opened, so takePicture
            // must set it before launching. Values 0 to 3 map to front, right, left and back. Any
            // other value updates no view.
            if (side == 0) {
                findViewById<SelectableRoundedImageView>(R.id.imvThumbFront).setImageBitmap(imageBitmap)
            } else if (side == 1) {
                findViewById<SelectableRoundedImageView>(R.id.imvThumbRight).setImageBitmap(imageBitmap)
            } else if (side == 2) {
                findViewById<SelectableRoundedImageView>(R.id.imvThumbLeft).setImageBitmap(imageBitmap)
            } else if (side == 3) {
                findViewById<SelectableRoundedImageView>(R.id.imvThumbBack).setImageBitmap(imageBitmap)
            }
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car_picture_setting_010)
        // This must run before any click handler fires, because the permission dialogs and
        // uploadCarImage use this field as their context.
        activity = this
        
        findViewById<TextView>(R.id.txvTbTitle).text = "안심대리 서비스"
        findViewById<LinearLayout>(R.id.llBtnTbLeft).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imvTbLeftBack).visibility = View.VISIBLE
        // Finishing here never calls setResult, so the caller receives RESULT_CANCELED and no trip
        // id.
        findViewById<LinearLayout>(R.id.llBtnTbLeft).setOnClickListener {
            finish()
        }
        
        findViewById<Button>(R.id.btnCancel).setOnClickListener {
            try {
                val builder =
                    CustomDialog.Builder(this)
                builder.setMessage("안심대리 운행을 취소하시겠습니까?")
                    .setCancelable(false)
                    .setNegativeButton { dialog, which -> dialog.dismiss() }
                    .setPositiveButton { dialog, which ->
                        dialog.dismiss()
                    }
                // If the window can no longer show a dialog, BadTokenException is thrown and is
                // only logged here; the activity stays as it was.
                builder.create().show()
            } catch (badTokenException: WindowManager.BadTokenException) {
                badTokenException.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        
        // 앞 사진 촬영 버튼을 클릭 했을 때
        findViewById<SelectableRoundedImageView>(R.id.imvThumbFront).setOnClickListener {
            
            val permissions = arrayOf(Manifest.permission.CAMERA)
            // Each thumbnail passes its own request code, so onRequestPermissionsResult can resume
            // with the same side after the user answers the prompt.
            if (checkPermission(Constants.REQUEST_PERMISSION_CAMERA_TYPE0, permissions)) {
                // Runs only when the permission is already held. Otherwise the capture for side 0
                // starts later from onRequestPermissionsResult.
                takePicture(0)
            }
        }
        
        // 오른쪽 사진 촬영 버튼을 클릭 했을 때
        findViewById<SelectableRoundedImageView>(R.id.imvThumbRight).setOnClickListener {
            val permissions = arrayOf(Manifest.permission.CAMERA)
            if (checkPermission(Constants.REQUEST_PERMISSION_CAMERA_TYPE1, permissions)) {
                takePicture(1)
            }
        }
        
        // 왼쪽 사진 촬영 버튼을 클릭 했을 때
        findViewById<SelectableRoundedImageView>(R.id.imvThumbLeft).setOnClickListener {
            val permissions = arrayOf(Manifest.permission.CAMERA)
            if (checkPermission(Constants.REQUEST_PERMISSION_CAMERA_TYPE2, permissions)) {
                takePicture(2)
            }
        }
        
        // 후면 사진 촬영 버튼을 클릭 했을 때
        findViewById<SelectableRoundedImageView>(R.id.imvThumbBack).setOnClickListener {
            val permissions = arrayOf(Manifest.permission.CAMERA)
            if (checkPermission(Constants.REQUEST_PERMISSION_CAMERA_TYPE3, permissions)) {
                takePicture(3)
            }
        }
        
    }//onCreate

// 페이지 내 확인 버튼 눌렀을 때 동작
    fun onClickBtnOk(view: View) {
        // A null drawable in these logs marks a side that uploadCarImage will leave out of the
        // form.
        Logcat.d("imvThumbFront.drawable: " + findViewById<SelectableRoundedImageView>(R.id.imvThumbFront).drawable)
        Logcat.d("imvThumbRight.drawable: " + findViewById<SelectableRoundedImageView>(R.id.imvThumbRight).drawable)
        Logcat.d("imvThumbLeft.drawable: " + findViewById<SelectableRoundedImageView>(R.id.imvThumbLeft).drawable)
        Logcat.d("imvThumbBack.drawable: " + findViewById<SelectableRoundedImageView>(R.id.imvThumbBack).drawable)
        
        // 안심대리 차량 사진 API
        uploadCarImage()
    }//onClickBtnOk()

    // 안심대리 차량 사진 API
    private fun uploadCarImage() {
        
        val webInterface = ServiceGenerator1.createService(ApiService::class.java, activity)
        try {
            // Both callbacks of the enqueued call hide this dialog again. An exception thrown
            // before enqueue goes to the outer catch, which only logs it.
            customProgressDialog.Show()
            
            // 현재 시간
            val mNow = Date()
            // This pattern has no explicit locale or time zone, so it uses the device defaults.
            // The clock runs from 0 to 23, so two in the afternoon formats its time part as
            // 14:00:00.
            val formatDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val datetime = formatDate.format(mNow)
            Logcat.d("datetime: " + datetime)
            
            // 근처 주소를 구하는 함수(현재 주소 지오코딩해서 그 근처 주소 구하는 함수)
            latitude = intent.getDoubleExtra("latitude", 0.0)
            // Missing extras fall back to 0.0, and that point is still passed to the geocoder
            // rather than skipped.
            longitude = intent.getDoubleExtra("longitude", 0.0)
            // getCurrentAddress returns "-" on every failure path, so the start_loc part always
            // has text.
            val strStartLoc = getCurrentAddress(latitude, longitude)
            
            // FORM gives a multipart/form-data body. The three text parts go first, then one file
            // part for each thumbnail that holds an image, so the server receives only the sides
            // that were photographed.
            val multipartBody =
                MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("id", MyApplication.userId)
                    .addFormDataPart("start_datetime", datetime)
                    .addFormDataPart("start_loc", strStartLoc)
            
            // The upload step and both callbacks build file paths from this one directory, so all
            // of them point at the same temp files.
            val storage = cacheDir
            
            // One timestamp is shared by all four names, for example front_<timestamp>.jpg and
            // back_<timestamp>.jpg. It has one-second resolution, so two uploads within the same
            // second reuse the same file names.
            val timeStamp: String =
                SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            
            // The callbacks below capture these names and rebuild the same paths from them to
            // delete the files.
            var fileNameFront = "front_" + timeStamp + ".jpg"
            var fileNameRight = "right_" + timeStamp + ".jpg"
            var fileNameLeft = "left_" + timeStamp + ".jpg"
            var fileNameBack = "back_" + timeStamp + ".jpg"
            
            // Only a thumbnail that holds a drawable is encoded and attached; a null drawable
            // skips this side.
            if (findViewById<SelectableRoundedImageView>(R.id.imvThumbFront).drawable != null) {
                val drawFront =
                    findViewById<SelectableRoundedImageView>(R.id.imvThumbFront).drawable
                
                // No field keeps the camera bitmap, so the image is taken back from the drawable
                // the view currently shows.
                val bitmapFront: Bitmap = drawFront.toBitmap()
                
                val tempFileFront = File(storage, fileNameFront)
                try {
                    // createNewFile returns false and changes nothing when the file already
                    // exists. The stream opened next truncates that file and writes it again.
                    tempFileFront.createNewFile()
                    val out = FileOutputStream(tempFileFront)
                    // JPEG quality 100 is the top of the 0 to 100 range and keeps the most detail,
                    // at the cost of a larger file.
                    bitmapFront.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    out.close()
                } catch (e1: FileNotFoundException) {
                    e1.printStackTrace()
                } catch (e2: IOException) {
                    e2.printStackTrace()
                }
                // The form field name is front and the temp file's name is sent as the part's
                // filename. RequestBody.create reads the file only when the request body is
                // written, so the file must still exist until the call has sent it.
                multipartBody.addFormDataPart("front", tempFileFront.name, RequestBody.create(MultipartBody.FORM, tempFileFront))
            }//if
            
            // The same steps as the front image, sent under the field name right.
            if (findViewById<SelectableRoundedImageView>(R.id.imvThumbRight).drawable != null) {
                val drawRight =
                    findViewById<SelectableRoundedImageView>(R.id.imvThumbRight).drawable
                
                val bitmapRight: Bitmap = drawRight.toBitmap()
                
                val tempFileRight = File(storage, fileNameRight)
                try {
                    tempFileRight.createNewFile()
                    
                    val out = FileOutputStream(tempFileRight)
                    bitmapRight.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    out.close()
                } catch (e1: FileNotFoundException) {
                    e1.printStackTrace()
                } catch (e2: IOException) {
                    e2.printStackTrace()
                }
                multipartBody.addFormDataPart("right", tempFileRight.name, RequestBody.create(MultipartBody.FORM, tempFileRight))
            }//if
            
            // The same steps as the front image, sent under the field name left.
            if (findViewById<SelectableRoundedImageView>(R.id.imvThumbLeft).drawable != null) {
                val drawLeft =
                    findViewById<SelectableRoundedImageView>(R.id.imvThumbLeft).drawable
                
                val bitmapLeft: Bitmap = drawLeft.toBitmap()
                
                val tempFileLeft = File(storage, fileNameLeft)
                try {
                    tempFileLeft.createNewFile()
                    val out = FileOutputStream(tempFileLeft)
                    bitmapLeft.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    out.close()
                } catch (e1: FileNotFoundException) {
                    e1.printStackTrace()
                } catch (e2: IOException) {
                    e2.printStackTrace()
                }
                multipartBody.addFormDataPart("left", tempFileLeft.name, RequestBody.create(MultipartBody.FORM, tempFileLeft))
            }//if
            
            // The same steps as the front image, sent under the field name back.
            if (findViewById<SelectableRoundedImageView>(R.id.imvThumbBack).drawable != null) {
                val drawBack =
                    findViewById<SelectableRoundedImageView>(R.id.imvThumbBack).drawable
                
                val bitmapBack: Bitmap = drawBack.toBitmap()
                
                val tempFileBack = File(storage, fileNameBack)
                try {
                    tempFileBack.createNewFile()
                    val out = FileOutputStream(tempFileBack)
                    bitmapBack.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    out.close()
                } catch (e1: FileNotFoundException) {
                    e1.printStackTrace()
                } catch (e2: IOException) {
                    e2.printStackTrace()
                }
                multipartBody.addFormDataPart("back", tempFileBack.name, RequestBody.create(MultipartBody.FORM, tempFileBack))
            }//if
            
            // Nothing is sent until enqueue, which runs the call asynchronously. Exactly one of
            // the two overridden callbacks then handles the outcome.
            val call = webInterface.uploadCarImage(multipartBody.build())
            
            call.enqueue(object : RetrofitCallback(activity) {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    super.onResponse(call, response)
                    customProgressDialog.Hide()
                    try {
                        if (response.isSuccessful) {
                            Logcat.d("api success")
                            val jsonObject = getJsonData()
                            Logcat.d("jsonObject.toString(): " + jsonObject.toString())
                            // Success needs both HTTP 200 and a "result.code" of 200 in the body.
                            // A missing code defaults to 500, so the dialog shows "result.msg", or
                            // "fail" when that is missing too. Other HTTP codes hide the progress
                            // dialog; RetrofitCallback shows its own dialog for them.
                            if (response.code() == 200) {
                                // getJSONObject throws JSONException when "result" is absent. The
                                // catch below handles that case and shows the generic network
                                // message.
                                val resultCode =
                                    jsonObject.getJSONObject("result").optInt("code", 500)
                                val resultMessage =
                                    jsonObject.getJSONObject("result").optString("msg", "fail")
                                Logcat.d("resultCode: $resultCode")
                                Logcat.d("resultMessage: $resultMessage")
                                // For example, a body with result code 200 and data.trip_id "T1"
                                // ends the screen with tripId "T1". A body with result code 401
                                // and msg "x" shows "x" and keeps the screen open.
                                if (resultCode == 200) {
                                    Logcat.d("차량 외관 사진 업로드 완료")
                                    
                                    // 파일이 만약 존재한다면, 삭제한다.
                                    if (findViewById<SelectableRoundedImageView>(R.id.imvThumbFront).drawable != null) {
                                        val destination = storage.toString() + "/" + fileNameFront
                                        val file = File(destination)
                                        if (file.exists()) {
                                            if (file.delete()) {
                                                Logcat.d("[성공케이스] 파일삭제 성공")
                                            } else {
                                                Logcat.d("[성공케이스] 파일삭제 실패")
                                            }
                                        } else {
                                            Logcat.d("[성공케이스] 파일이 존재하지 않습니다.")
                                        }
                                    }
                                    
                                    // Same deletion check for the right image's temp file.
                                    if (findViewById<SelectableRoundedImageView>(R.id.imvThumbRight).drawable != null) {
                                        val destination = storage.toString() + "/" + fileNameRight
                                        val file = File(destination)
                                        if (file.exists()) {
                                            if (file.delete()) {
                                                Logcat.d("[성공케이스] 파일삭제 성공")
                                            } else {
                                                Logcat.d("[성공케이스] 파일삭제 실패")
                                            }
                                        } else {
                                            Logcat.d("[성공케이스] 파일이 존재하지 않습니다.")
                                        }
                                    }
                                    
                                    // Same deletion check for the left image's temp file.
                                    if (findViewById<SelectableRoundedImageView>(R.id.imvThumbLeft).drawable != null) {
                                        val destination = storage.toString() + "/" + fileNameLeft
                                        val file = File(destination)
                                        if (file.exists()) {
                                            if (file.delete()) {
                                                Logcat.d("[성공케이스] 파일삭제 성공")
                                            } else {
                                                Logcat.d("[성공케이스] 파일삭제 실패")
                                            }
                                        } else {
                                            Logcat.d("[성공케이스] 파일이 존재하지 않습니다.")
                                        }
                                    }
                                    
                                    // Same deletion check for the back image's temp file.
                                    if (findViewById<SelectableRoundedImageView>(R.id.imvThumbBack).drawable != null) {
                                        val destination = storage.toString() + "/" + fileNameBack
                                        val file = File(destination)
                                        if (file.exists()) {
                                            if (file.delete()) {
                                                Logcat.d("[성공케이스] 파일삭제 성공")
                                            } else {
                                                Logcat.d("[성공케이스] 파일삭제 실패")
                                            }
                                        } else {
                                            Logcat.d("[성공케이스] 파일이 존재하지 않습니다.")
                                        }
                                    }
                                    
                                    // getJSONObject throws when "data" is absent, and that is
                                    // caught below. A missing trip_id gives an empty string in the
                                    // result.
                                    val data = jsonObject.getJSONObject("data")
                                    val tripId = data.optString("trip_id", "")
                                    Logcat.d("tripId: $tripId")
                                    
                                    // The caller reads the tripId extra from this intent once it
                                    // gets RESULT_OK.
                                    val resultIntent = Intent()
                                    resultIntent.putExtra("tripId", tripId)
                                    setResult(Activity.RESULT_OK, resultIntent)
                                    finish()
                                } else {
                                    alertDlg(resultMessage)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        // A malformed body and a read error both show the same generic network
                        // message.
                        alertDlg(resources.getString(R.string.all_network_fail))
                    } catch (e: IOException) {
                        e.printStackTrace()
                        alertDlg(resources.getString(R.string.all_network_fail))
                    }
                }
                
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // On transport failure the temp files are removed and the network message
                    // shown; the photos stay on screen for another try.
                    customProgressDialog.Hide()
                    // delete returns false for a name that was never written, so sides without a
                    // photo are passed over without error.
                    for (name in arrayOf(fileNameFront, fileNameRight, fileNameLeft, fileNameBack)) File(storage, name).delete()
                    super.onFailure(call, t)
                }
            })
        } catch (e: Exception) {
            // Any exception thrown while building the request is only logged. In that case nothing
            // is enqueued and neither callback runs.
            e.printStackTrace()
        }
        
    }//uploadCarImage
    
    private fun takePicture(side: Int) {
        // The launcher callback has no other link back to the click that opened the camera, so the
        // side is stored here before launch.
        this.side = side
        
        val intent: Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // No EXTRA_OUTPUT is set, so the camera app returns only the small bitmap that the
        // launcher reads.
        launcher.launch(intent)
    }
    
    // [권한 확인] 촬영 권한을 체크해서 권한이 없다면, 권한을 요청한 후 권한을 얻어야 함.
    private fun checkPermission(requestCode: Int, permissions: Array<String>): Boolean {
        // Below API 23, permissions are granted at install time, so the method returns true
        // without checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val deniedPermissions: MutableList<String> = ArrayList()
            for (perm in permissions) {
                if (ActivityCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(perm)
                }
            }
            // When the list is empty, every permission is held and the method falls through to
            // return true.
            if (deniedPermissions.size > 0) {
                val deniedPermissionsStringArray: Array<String> = deniedPermissions.toTypedArray()
                // Only the missing permissions are requested. The answer arrives in
                // onRequestPermissionsResult with this request code.
                ActivityCompat.requestPermissions(this, deniedPermissionsStringArray, requestCode)
                
                // false tells the caller to wait for that callback instead of opening the camera
                // now.
                return false
            }
        }
        return true
        
    }//checkPermission
    
    // 근처 주소를 구하는 함수(현재 주소 지오코딩해서 그 근처 주소 구하는 함수)
    private fun getCurrentAddress(latitude: Double, longitude: Double): String {
        
        //지오코더... GPS를 주소로 변환
        val geocoder = Geocoder(this, Locale.getDefault())
        
        // This stays null if getFromLocation returns null; the check below treats null the same as
        // an empty list.
        var addresses: List<Address>? = null
        
        try {
            // This is the blocking form of the call. It runs on the calling thread, which here is
            // the click path of onClickBtnOk, and it may do a network lookup.
            addresses = geocoder.getFromLocation(
                latitude,
                longitude,
                // 최대 검색 결과 개수
                7
            )
        } catch (ioException: IOException) {
            //네트워크 문제
            Logcat.d("지오코더 서비스 사용불가")
            // This failure path returns "-" so the form part still has a value.
            return "-"
        } catch (illegalArgumentException: IllegalArgumentException) {
            Logcat.d("잘못된 GPS 좌표")
            return "-"
        }
        if (addresses == null || addresses.isEmpty()) {
            Logcat.d("주소 미발견")
            return "-"
        } else {
            // Only the first of at most seven results is used.
            val address = addresses[0]
            Logcat.d("addresses[0]: $address")
            // getAddressLine(0) can return null, and that case also gives "-".
            val text = address.getAddressLine(0) ?: return "-"
            // The country name is removed from the first address line and the rest trimmed. For a
            // line "Country City Street" with country "Country", the result is "City Street".
            // Without a country name the line stays whole.
            val strAddress = text.replace(address.countryName ?: "", "")
            Logcat.d("strAddress: $strAddress")
            // Removing the country name can leave leading or trailing spaces, and trim drops them.
            val trimmedAddress = strAddress.trim()
            Logcat.d("trimmedAddress: $trimmedAddress")
            return trimmedAddress
        }
    }
    
    
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        
        /*모든 권한이 있는지 확인합니다.*/
        // An empty grantResults array, as when the request is interrupted, counts as not granted.
        var grantedAll = grantResults.isNotEmpty()
        for (grantResult in grantResults) {
            Logcat.d("grantResult[i]: $grantResult")
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                grantedAll = false
            }
        }
        
        // Each request code belongs to one thumbnail. A full grant opens the camera for that same
        // side. Any denial shows a non-cancelable dialog whose only button closes the activity.
        // For example, denying the prompt for REQUEST_PERMISSION_CAMERA_TYPE2 shows the dialog,
        // while allowing it opens the camera for the left side, 2.
        when (requestCode) {
            Constants.REQUEST_PERMISSION_CAMERA_TYPE0 -> {
                if (!grantedAll) {
                    try {
                        val builder = CustomDialog.Builder(activity)
                        builder.setMessage("해당 기능을 실행하기 위한 권한이 모두 허용되지 않았습니다. [설정] > [애플리케이션] 메뉴에서 필요한 권한을 허용한 후 다시 시도해 주세요.")
                            .setCancelable(false)
                            .setPositiveButton { dialog, which ->
                                dialog.dismiss()
                                // finish is called without setResult, so the caller receives
                                // RESULT_CANCELED.
                                finish()
                            }
                        
                        val alertDialog = builder.create()
                        alertDialog.show()
                    } catch (badTokenException: WindowManager.BadTokenException) {
                        badTokenException.printStackTrace()
                    }
                } else {
                    takePicture(0)
                }
            }
            // Same handling for the right thumbnail, side 1.
            Constants.REQUEST_PERMISSION_CAMERA_TYPE1 -> {
                if (!grantedAll) {
                    try {
                        val builder = CustomDialog.Builder(activity)
                        builder.setMessage("해당 기능을 실행하기 위한 권한이 모두 허용되지 않았습니다. [설정] > [애플리케이션] 메뉴에서 필요한 권한을 허용한 후 다시 시도해 주세요.")
                            .setCancelable(false)
                            .setPositiveButton { dialog, which ->
                                dialog.dismiss()
                                finish()
                            }
                        
                        val alertDialog = builder.create()
                        alertDialog.show()
                    } catch (badTokenException: WindowManager.BadTokenException) {
                        badTokenException.printStackTrace()
                    }
                } else {
                    takePicture(1)
                }
            }
            // Same handling for the left thumbnail, side 2.
            Constants.REQUEST_PERMISSION_CAMERA_TYPE2 -> {
                if (!grantedAll) {
                    try {
                        val builder = CustomDialog.Builder(activity)
                        builder.setMessage("해당 기능을 실행하기 위한 권한이 모두 허용되지 않았습니다. [설정] > [애플리케이션] 메뉴에서 필요한 권한을 허용한 후 다시 시도해 주세요.")
                            .setCancelable(false)
                            .setPositiveButton { dialog, which ->
                                dialog.dismiss()
                                finish()
                            }
                        
                        val alertDialog = builder.create()
                        alertDialog.show()
                    } catch (badTokenException: WindowManager.BadTokenException) {
                        badTokenException.printStackTrace()
                    }
                } else {
                    takePicture(2)
                }
            }
            // Same handling for the back thumbnail, side 3.
            Constants.REQUEST_PERMISSION_CAMERA_TYPE3 -> {
                if (!grantedAll) {
                    try {
                        val builder = CustomDialog.Builder(activity)
                        builder.setMessage("해당 기능을 실행하기 위한 권한이 모두 허용되지 않았습니다. [설정] > [애플리케이션] 메뉴에서 필요한 권한을 허용한 후 다시 시도해 주세요.")
                            .setCancelable(false)
                            .setPositiveButton { dialog, which ->
                                dialog.dismiss()
                                finish()
                            }
                        
                        val alertDialog = builder.create()
                        alertDialog.show()
                    } catch (badTokenException: WindowManager.BadTokenException) {
                        badTokenException.printStackTrace()
                    }
                } else {
                    takePicture(3)
                }
            }
            else -> {
            }
        }
        
    }//onRequestPermissionsResult
    
}
