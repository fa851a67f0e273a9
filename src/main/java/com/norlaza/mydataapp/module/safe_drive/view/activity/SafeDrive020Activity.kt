/*
 * Runs the screen for a driving trip in progress. It reads the trip id, start time and start
 * coordinates from the launching intent, and closes at once if any of them is missing. A worker
 * thread turns the start position into an address while a chronometer shows elapsed time. Once
 * location permission is held, GPS and network updates and a one-second sampling task begin. The
 * accelerometer and location listeners overwrite shared fields, each tick copies them into a JSON
 * sample, and every ten samples go to the server as one batch. Ending the drive opens a fee popup,
 * and an OK result posts the work history and opens the summary screen.
 */
package com.norlaza.mydataapp.module.safe_drive.view.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import android.widget.Chronometer
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.norlaza.mydataapp.R
import com.norlaza.mydataapp.config.Constants
import com.norlaza.mydataapp.custom.CustomDialog
import com.norlaza.mydataapp.helper.Logcat
import com.norlaza.mydataapp.module.MyApplication
import com.norlaza.mydataapp.module.base.BaseActivity
import com.norlaza.mydataapp.service.ApiService
import com.norlaza.mydataapp.service.ServiceGenerator1
import com.norlaza.mydataapp.service.callback.RetrofitCallback

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import kotlinx.android.synthetic.main.activity_safe_drive_020.*
import kotlinx.android.synthetic.main.layout_toolbar.*

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

/**
 * 안심대리 _ 진행중
 */
class SafeDrive020Activity : BaseActivity(), SensorEventListener {
    /**
     * Set to this activity in onCreate and used as the context for dialogs, intents and API
     * services.
     */
    lateinit var activity: Activity
    /**
     * Comes from the intent extra of the same name, is shown in part on screen and is passed on
     * unchanged to the summary screen.
     */
    var startDateTime: String? = null
    /**
     * Start coordinates are copied from the intent position in onCreate, and end coordinates from
     * the latest location fix when the drive ends.
     */
    var startLatitude = 0.0
    var startLongitude = 0.0
    var endLatitude = 0.0
    var endLongitude = 0.0
    /**
     * Running sample counter sent as "user_idx" and incremented once per sample, starting at 0, so
     * the first batch carries 0 to 9 and the second 10 to 19.
     */
    private var userIdx = 0

    // 주기적으로 전송 데이터 자료
    private var jsonArray = JSONArray()
    /**
     * Required in onCreate and sent as "trip_id" with every trajectory batch.
     */
    private var tripId : String? = null

    // 센서 관련 변수
    private var gAccX = 0f
    private var gAccY = 0f
    private var gAccZ = 0f
    /**
     * Latest location values, overwritten by locationListener. latitude and longitude start as the
     * intent position, so samples taken before the first fix carry the start point and zero
     * accuracy, bearing and speed.
     */
    private var accuracy = 0f
    private var latitude = 0.0
    private var longitude = 0.0
    private var bearing = 0f
    private var speed = 0f
    /**
     * Holds Location.time of the latest fix and stays 0 until one arrives.
     */
    private var time: Long = 0L  // GPS UTC
    private var sensorManager: SensorManager? = null
    private var accelerSensor: Sensor? = null
    private var locationManager: LocationManager? = null

    /**
     * Keeps only the newest accelerometer reading on the x, y and z axes. The sampling task reads
     * these once a second, so any readings between ticks are overwritten unseen.
     */
    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor == accelerSensor) {
            gAccX = event.values[0]
            gAccY = event.values[1]
            gAccZ = event.values[2]
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    /**
     * If onCreate finished early, sensorManager is still null and the safe call skips it, and
     * removeLocationUpdate catches its own NullPointerException.
     */
    override fun onDestroy() {
        super.onDestroy()
        Logcat.e("onDestroy")
        sensorManager?.unregisterListener(this)
        removeLocationUpdate()
        // Cancels the sampling task so no more batches are queued after the screen is gone, and the
        // Timer so its thread ends too.
        stopTimer()
        timer.cancel()
    }

    /**
     * Asks before leaving. Only the positive button calls the inherited back handling, and
     * setCancelable(false) means a touch outside the dialog does not dismiss it.
     */
    override fun onBackPressed() {
        try {
            val builder = CustomDialog.Builder(this)
            builder.setMessage("운행을 종료하시겠습니까?")
                .setCancelable(false)
                .setNegativeButton { dialog, _ -> dialog.dismiss() }
                .setPositiveButton { dialog, _ ->
                    dialog.dismiss()
                    super.onBackPressed()
                }
            val dlg = builder.create()
            dlg.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_safe_drive_020)
        activity = this
        txvTbTitle.text = "안심대리 서비스"
        llTbWrap.setBackgroundColor(ContextCompat.getColor(activity, R.color.Navy_030045))
        txvTbTitle.setTextColor(ContextCompat.getColor(activity, R.color.Text_White_FFFFFF))
        llBtnTbLeft.visibility = View.VISIBLE
        imvTbLeftBack.setImageResource(R.drawable.toolbar_left_back_white)
        imvTbLeftBack.visibility = View.VISIBLE

        //뒤로가기
        llBtnTbLeft.setOnClickListener {
            // The toolbar back button shows the same confirmation but calls finish() directly
            // instead of the inherited back handling.
            try {
                val builder = CustomDialog.Builder(this)
                builder.setMessage("운행을 종료하시겠습니까?")
                    .setCancelable(false)
                    .setNegativeButton { dialog, _ -> dialog.dismiss() }
                    .setPositiveButton { dialog, _ ->
                        dialog.dismiss()
                        finish()
                    }
                val dlg = builder.create()
                dlg.show()
            } catch (e: WindowManager.BadTokenException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        //Chronometer 타이머 연결
        chronometer.onChronometerTickListener =
            Chronometer.OnChronometerTickListener { chronometer -> // 경과 시간을 나타내는 함수
                val time = SystemClock.elapsedRealtime() - chronometer.base
                // Splits elapsed milliseconds into parts. For example, 3,725,000 ms gives h = 1, m
                // = 125,000 / 60,000 = 2 and s = (125,000 − 120,000) / 1000 = 5, which shows as
                // "01 : 02 : 05". Hours of 100 or more print with three digits.
                val h = (time / 3600000).toInt()
                val m = (time - h * 3600000).toInt() / 60000
                val s = (time - h * 3600000 - m * 60000).toInt() / 1000

                // 포맷
                // 결과물은 "00 : 00 : 00"
                val hh =
                    if (h < 10) "0$h" else h.toString()
                val mm =
                    if (m < 10) "0$m" else m.toString()
                val ss =
                    if (s < 10) "0$s" else s.toString()

                // 텍스트뷰에 출력
                chronometer.text = "$hh : $mm : $ss"

            }

        // 실시간 측정
        chronometer.base = SystemClock.elapsedRealtime()
        // The base was just set to the current time, so the clock counts from the opening of this
        // screen, not from startDateTime. This text shows until the first tick rewrites it.
        chronometer.text = "00 : 00 : 00"
        chronometer.start()

        // Missing double extras default to 0.0, so a coordinate of exactly 0.0 is treated as
        // missing by the check below.
        tripId = intent.getStringExtra("tripId")
        startDateTime = intent.getStringExtra("startDateTime")
        latitude = intent.getDoubleExtra("latitude", 0.0)
        longitude = intent.getDoubleExtra("longitude", 0.0)

        // All four values must be present, or a toast is shown and the screen finishes without
        // starting sensors, location or sampling.
        if (!tripId.isNullOrEmpty() && !startDateTime.isNullOrEmpty() && latitude != 0.0 && longitude != 0.0) {
            // subSequence(11, 16) below takes the characters at indices 11 to 15, so startDateTime
            // must have at least 16 characters. For a value shaped like "yyyy-MM-dd HH:mm:ss" that
            // slice is "HH:mm".
            Logcat.d("tripId: $tripId")
            Logcat.d("startDateTime: $startDateTime")
            Logcat.d("latitude: $latitude")
            Logcat.d("longitude: $longitude")

            //출발시간
            txvStartTime.text = startDateTime!!.subSequence(11, 16)
            //출발위치
            startLatitude = latitude
            startLongitude = longitude
            Logcat.d("startLatitude: $startLatitude")
            Logcat.d("startLongitude: $startLongitude")
            // The Geocoder lookup blocks, so it runs on a worker thread.
            Thread {
                // Returns "-" whenever no address can be produced, so the label then shows "-".
                val startLoc = getCurrentAddress(startLatitude, startLongitude)
                Logcat.d("startLoc: $startLoc")
                runOnUiThread { txvStartLoc.text = startLoc }
            }.start()

            // 가속도 센서 관련
            sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
            accelerSensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            sensorManager!!.registerListener(this, accelerSensor, SensorManager.SENSOR_DELAY_NORMAL)

            // gps 관련
            locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
            val reqPermissions = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            // Returns true only when permission is already held, and location requests start at
            // once. Otherwise a request is shown and onRequestPermissionsResult calls
            // requestLocationUpdate on grant, so the sampling timer never starts without
            // permission.
            if (checkPermission(
                    Constants.REQUEST_PERMISSION_LOCATION,
                    reqPermissions
                )
            ) requestLocationUpdate() // 위치권한

            // 내 차 사진보기
            llBtnCarInfo.setOnClickListener {
                startActivity(Intent(activity, CarPictureView010Activity::class.java))
            }

            // 운전 종료
            btnEndDriving.setOnClickListener {
                // The fee popup's result is handled by launcher, which ends the trip only on
                // RESULT_OK.
                launcher.launch(Intent(activity, PopDriveFee010Activity::class.java))
            }

        } else {
            Toast.makeText(activity, "정보가 제대로 전달되지 않았습니다. 잠시 후 다시 시도해 주세요.", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * Collects every permission not yet granted and requests only those under the given code, then
     * returns false. On versions below M nothing is checked and the result is always true.
     */
    private fun checkPermission(requestCode: Int, permissions: Array<String>): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val deniedPermissions =
                ArrayList<String>() // 권한 허용이 되지 않은 것들을 저장하는 list 변수
            for (perm in permissions) { // 권한 허용이 되지 않았을 때
                if (ActivityCompat.checkSelfPermission(this,
                        perm
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    deniedPermissions.add(perm)
                }
            } // 거부된 권한이 있으면
            if (deniedPermissions.size > 0) {
                val denied = deniedPermissions.toTypedArray()
                ActivityCompat.requestPermissions(this,
                    denied,
                    requestCode
                )
                return false
            }
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResult 중에 0이 아닌 값이 하나라도 있으면 하나라도 허가되지 않음.
        // An empty grantResults (an interrupted request) counts as not granted.
        var isGranted = grantResults.isNotEmpty()
        // Any single entry other than PERMISSION_GRANTED makes the whole result count as denied,
        // so both fine and coarse location must be granted.
        for (i in grantResults.indices) {
            Logcat.d("grantResult[i]: ${grantResults[i]}")
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) { //하나라도 0이 아니다. (승인되지 않았다.)
                isGranted = false
            }
        }
        // Only the location request code is handled here. On denial a dialog that cannot be
        // dismissed by an outside touch offers one button, and that button finishes the screen.
        when (requestCode) {
            Constants.REQUEST_PERMISSION_LOCATION -> {
                if (isGranted) {
                    requestLocationUpdate()
                } else { // 거부를 누르면 여기로
                    try {
                        val builder = CustomDialog.Builder(activity).setMessage(
                            "해당 기능을 실행하기 위한 권한이 모두 허용되지 않았습니다. [설정] > [애플리케이션] 메뉴에서 필요한 권한을 허용한 후 다시 시도해 주세요."
                        ).setCancelable(
                            false
                        ) // 주변 터치해도 꺼지지 않게.
                            .setPositiveButton { dialog, which ->
                                dialog.dismiss()
                                finish()
                            }
                        val dlg = builder.create()
                        dlg.show()
                    } catch (e: WindowManager.BadTokenException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    //위치좌표와 주소변환
    private fun getCurrentAddress(latitude: Double, longitude: Double): String {
        // getFromLocation blocks while it looks up the address, which is why onCreate calls this
        // method from a worker thread. It asks for up to 7 results, but only the first is used.
        val geocoder = Geocoder(this, Locale.getDefault())
        val addresses: List<Address>?
        addresses = try {
            geocoder.getFromLocation(
                latitude,
                longitude,
                7
            )
        } catch (ioException: IOException) {
            Logcat.d("지오코더 서비스 사용불가")
            return "-"
        } catch (illegalArgumentException: IllegalArgumentException) {
            Logcat.d("잘못된 GPS 좌표")
            return "-"
        }
        // A null or empty list gives "-", just like a geocoder I/O error or coordinates out of
        // range.
        if (addresses == null || addresses.isEmpty()) {
            Logcat.d("주소 미발견")
            return "-"
        }
        Logcat.d("addresses[0]: ${addresses[0]}")

        val address: Address = addresses[0]
        // An address with no first line also gives "-".
        val addressLine = address.getAddressLine(0) ?: return "-"
        // Removes the country name from the first address line and trims it. For example, "Country
        // City Street" becomes "City Street". Without a country name the line stays whole.
        var line: String = addressLine.replace(address.countryName ?: "", "")
        Logcat.d("line: $line")
        line = line.trim()
        Logcat.d("line: $line")
        return line
    }

    /**
     * Timer calls run() on its own thread, and posting with zero delay to the main looper builds
     * each sample on the main thread. jsonArray and userIdx are read and written only there. Each
     * tick copies the current sensor and location fields into a new sample, and the tenth sample
     * triggers a send.
     */
    private fun timerTaskMaker(): TimerTask {
        return object : TimerTask() {
            override fun run() {
                val mHandler = Handler(Looper.getMainLooper())
                mHandler.postDelayed({
                    Logcat.d("postDelayed")

                    val obj = JSONObject()
                    obj.put("user_idx", userIdx)
                    obj.put("accuracy", accuracy)
                    obj.put("latitude", latitude)
                    obj.put("longitude", longitude)
                    obj.put("bearing", bearing)
                    obj.put("accelerometer_x", gAccX)
                    obj.put("accelerometer_y", gAccY)
                    obj.put("accelerometer_z", gAccZ)
                    obj.put("speed", speed)
                    obj.put("gps_utc", time)
                    obj.put("creation_time", System.currentTimeMillis())
                    userIdx++
                    jsonArray.put(obj)
                    // The tenth sample makes the batch complete. At one tick per second, that
                    // sends one batch about every 10 seconds.
                    if (jsonArray.length() == 10) {
                        val trajectoryData = jsonArray.toString()
                        // The array is replaced before sending, so the next samples start a fresh
                        // batch. The batch is not kept for a retry, and the length logged in
                        // driverGps reads 0.
                        jsonArray = JSONArray()
                        driverGps(trajectoryData)
                    }
                }, 0)
            }
        }
    }

    /**
     * Holds the current sampling task. startTimer replaces it, and stopTimer and startTimer cancel
     * it.
     */
    var timerTask: TimerTask? = null
    /**
     * Cancels only the task. The Timer thread itself is cancelled separately in onDestroy.
     */
    private fun stopTimer() {
        if (timerTask != null) {
            Logcat.d("timerTask is not null")
            timerTask!!.cancel()
        } else {
            Logcat.d("timerTask is null")
        }
    }

    var timer = Timer()
    /**
     * Cancels any earlier task so that a second call does not leave two tasks sampling. A fresh
     * task is built each time because a TimerTask can be scheduled only once. The delay is 0 and
     * the period is 1000 ms.
     */
    private fun startTimer() {
        if (timerTask != null) {
            Logcat.d("timerTask is not null")
            timerTask!!.cancel()
        } else {
            Logcat.d("timerTask is null")
        }
        timerTask = timerTaskMaker()
        timer.schedule(timerTask, 0, 1000)
    }

    /**
     * Posts one batch as a multipart form holding the user id, the trip id and the serialized
     * array of ten samples. A success needs both HTTP 200 and a result code of 200 in the body.
     * Any other result code shows the server's message, and JSON or I/O errors while reading the
     * body show the generic network failure text.
     */
    private fun driverGps(trajectoryData: String) {
        Logcat.d("jsonArray.length(): ${jsonArray.length()}")
        Logcat.d("trajectoryData: $trajectoryData")
        val apiService = ServiceGenerator1.createService(ApiService::class.java, activity)
        try {
            val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("id", MyApplication.userId)
                .addFormDataPart("trip_id", tripId)
                .addFormDataPart("trajectory_data", trajectoryData)
                .build()
            apiService.driverGps(requestBody)
                .enqueue(object : RetrofitCallback(activity) {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        super.onResponse(call, response)
                        try {
                            if (response.isSuccessful) {
                                Logcat.d("api success")
                                val jsonObj = super.getJsonData()
                                Logcat.d("jsonObject.toString(): $jsonObj")
                                if (response.code() == 200) {
                                    // optInt falls back to 500, so a missing code takes the else
                                    // branch. A missing "result" object makes getJSONObject throw
                                    // JSONException, which the catch below handles.
                                    val code = jsonObj.getJSONObject("result").optInt("code", 500)
                                    val msg = jsonObj.getJSONObject("result").optString("msg", "fail")
                                    Logcat.d("resultCode: $code")
                                    Logcat.d("resultMessage: $msg")

                                    when (code) {
                                        200 -> {
                                            Logcat.d("운행정보 전달 완료")
                                        }
                                        else -> {
                                            alertDlg(msg)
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

                    override fun onFailure(
                        call: Call<ResponseBody>,
                        t: Throwable
                    ) {
                        customProgressDialog.Hide()
                        t.printStackTrace()
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun removeLocationUpdate() {
        Logcat.d("removeLocationUpdate")
        try {
            // The !! throws NullPointerException when onCreate never set locationManager, and the
            // catch absorbs it.
            locationManager!!.removeUpdates(locationListener)
        } catch (e: SecurityException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Registers the same listener with both the GPS and network providers at a 1000 ms minimum
     * interval and zero minimum distance, so whichever fix arrives last fills the shared fields.
     */
    private fun requestLocationUpdate() {
        Logcat.d("requestLocationUpdate")
        try { //gps 요청
            locationManager!!.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                1000,
                0f,
                locationListener
            )
            locationManager!!.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                1000,
                0f,
                locationListener
            )
        } catch (e: SecurityException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        // Runs even when a request above threw and was caught, and the samples then keep the start
        // position until a fix arrives.
        startTimer()
    }

    /**
     * Writes the shared fields that the sampling task reads. altitude and provider are only
     * logged, never sampled.
     */
    private val locationListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            Logcat.d("onLocationChanged, location:$location")
            val provider = location.provider
            latitude = location.latitude
            longitude = location.longitude
            val altitude = location.altitude
            accuracy = location.accuracy
            bearing = location.bearing
            speed = location.speed
            Logcat.d("위치정보: $provider")
            Logcat.d("위도: $latitude")
            Logcat.d("경도: $longitude")
            Logcat.d("고도: $altitude")
            Logcat.d("정확도: $accuracy")
            Logcat.d("각도: $bearing")
            Logcat.d("속도: $speed")
            time = location.time
            Logcat.d("time: $time")
        }

        override fun onProviderDisabled(provider: String) {
            Logcat.d("onProviderDisabled, provider:$provider")
        }

        override fun onProviderEnabled(provider: String) {
            Logcat.d("onProviderEnabled, provider:$provider")
        }

        override fun onStatusChanged(
            provider: String,
            status: Int,
            extras: Bundle
        ) {
            Logcat.d("onStatusChanged, provider:$provider, status:$status ,Bundle:$extras")
        }
    }

    /**
     * Registered during property initialisation, before onCreate, as the Activity Result API
     * requires. Only RESULT_OK with a non-null data intent ends the trip, and a missing "fee"
     * extra becomes 0.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if(it.resultCode == RESULT_OK) {
            val data = it.data ?: return@registerForActivityResult
            val fee = data.getIntExtra("fee", 0)
            Logcat.d("tripId: $tripId")
            workhistory(fee)

        }
    }

    /**
     * Shows progress, then stamps the end time from the device clock and takes the latest
     * coordinates as the end point. It resolves their address on the calling thread and posts id,
     * end time, end address and income. On result code 200 it opens the summary screen and
     * finishes, and onDestroy then stops the sampling.
     */
    private fun workhistory(fee: Int) {
        val apiService = ServiceGenerator1.createService(ApiService::class.java, activity)
        try {
            customProgressDialog.Show()
            val date = Date()
            // No Locale is passed, so the default locale's formatting applies to the time sent as
            // "end_datetime".
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val datetime = simpleDateFormat.format(date)
            Logcat.d("datetime: $datetime")

            endLatitude = latitude
            endLongitude = longitude
            Logcat.d("endLatitude: $endLatitude")
            Logcat.d("endLongitude: $endLongitude")
            // Will be "-" when no address could be resolved, and that text is sent as end_loc.
            val endLoc: String? = getCurrentAddress(endLatitude, endLongitude)
            Logcat.d("endLoc: $endLoc")
            val requestBody: RequestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("id", MyApplication.userId)
                .addFormDataPart("end_datetime", datetime)
                .addFormDataPart("end_loc", endLoc)
                .addFormDataPart("income", fee.toString())
                .build()

            apiService.workhistory(requestBody)
                .enqueue(object : RetrofitCallback(activity) {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        super.onResponse(call, response)
                        // Progress is hidden on every response here and also in onFailure, so the
                        // dialog shown at the start never stays open.
                        customProgressDialog.Hide()
                        try {
                            if (response.isSuccessful) {
                                Logcat.d("api success")
                                val jsonObj = super.getJsonData()
                                Logcat.d("jsonObject.toString(): $jsonObj")
                                if (response.code() == 200) {
                                    val code: Int = jsonObj.getJSONObject("result")
                                        .optInt(
                                            "code",
                                            500
                                        )
                                    val msg: String = jsonObj.getJSONObject("result")
                                        .optString(
                                            "msg",
                                            "fail"
                                        )
                                    Logcat.d("resultCode: $code")
                                    Logcat.d("resultMessage: $msg")

                                    when (code) {
                                        200 -> {
                                            Logcat.d("운행 종료 완료")
                                            // Carries the start and end times, both coordinate
                                            // pairs and the fee to the summary screen.
                                            val intent = Intent(activity, SafeDrive030Activity::class.java)
                                            intent.putExtra("startDateTime", startDateTime)
                                            intent.putExtra("endDateTime", datetime)
                                            intent.putExtra("startLatitude", startLatitude)
                                            intent.putExtra("startLongitude", startLongitude)
                                            intent.putExtra("endLatitude", endLatitude)
                                            intent.putExtra("endLongitude", endLongitude)
                                            intent.putExtra("fee", fee)
                                            startActivity(intent)

                                            finish()
                                        }
                                        else -> alertDlg(msg)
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

                    override fun onFailure(
                        call: Call<ResponseBody>,
                        t: Throwable
                    ) {
                        customProgressDialog.Hide()
                        super.onFailure(call, t)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
