/*
 * Finds the device's starting position before a driving session and hands it on to the next
 * screens. On create, location permissions are checked, and once they are granted GPS and network
 * updates are requested while a progress dialog shows. The first fix is stored in latitude and
 * longitude and shown as an address in txvStartLoc, and then the updates are removed. The start
 * button goes on only when both coordinates are non-zero: it shows a dialog and launches
 * CarPictureSetting010Activity through the result launcher. An OK result that carries data starts
 * SafeDrive020Activity with the trip id, the current time and the stored coordinates, and then
 * closes this screen.
 */
package com.norlaza.mydataapp.module.safe_drive.view.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.norlaza.mydataapp.R
import com.norlaza.mydataapp.config.Constants
import com.norlaza.mydataapp.custom.CustomDialog
import com.norlaza.mydataapp.helper.Logcat
import com.norlaza.mydataapp.module.base.BaseActivity
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SafeDrive010Activity : BaseActivity() {

    /**
     * Both coordinates start at 0.0, which the start button reads as no fix yet. Each
     * onLocationChanged call overwrites them, and both launched screens receive them.
     */
    private var latitude:Double = 0.0
    private var longitude:Double = 0.0
    /**
     * Set to this in onCreate before any listener or dialog can run. The launcher callback and the
     * dialogs use it as their Context.
     */
    private lateinit var activity: Activity

    /**
     * Stays null until onCreate fetches the system service. The !! calls below rely on that, and a
     * null there is caught as NullPointerException.
     */
    private var locationManager: LocationManager? = null

    /**
     * Hides the progress dialog and unregisters the one listener from every provider it was added
     * to. It is called after the first fix and again in onDestroy, so it can run when no updates
     * were ever requested; a missing permission or manager only prints a stack trace.
     */
    private fun removeLocationUpdate() {
        Logcat.d("removeLocationUpdate")

        customProgressDialog.Hide()

        try {
            locationManager!!.removeUpdates(locationListener)
        } catch (ex: SecurityException) {
            ex.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Registers the same listener on both the GPS and network providers with a one-second minimum
     * interval and zero minimum distance, so whichever provider reports first supplies the fix.
     * The progress dialog opened here stays up until removeLocationUpdate hides it.
     */
    private fun requestLocationUpdate() {
        Logcat.d("requestLocationUpdate")

        customProgressDialog.Show()

        try {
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
        } catch (ex: SecurityException) {
            ex.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Handles the result of CarPictureSetting010Activity. Only RESULT_OK with a non-null data
     * intent continues; any other code, or OK without data, leaves this screen open. The trip id
     * is null when the extra is absent and is forwarded as it is.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when(result.resultCode){
            Activity.RESULT_OK -> {
                if (result.data == null) return@registerForActivityResult

                val tripId = result.data!!.getStringExtra("tripId")
                Logcat.d("tripId: $tripId")

                val now = Date()
                // The start time is the local clock at the moment the result arrives, formatted as
                // the date followed by 24-hour time to the second.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val datetime = simpleDateFormat.format(now)
                Logcat.d("datetime: $datetime")

                val intent = Intent(activity, SafeDrive020Activity::class.java)
                intent.putExtra("tripId", tripId)
                intent.putExtra("startDateTime", datetime)
                intent.putExtra("latitude", latitude)
                intent.putExtra("longitude", longitude)
                startActivity(intent)

                // Finishing here keeps this screen from staying under SafeDrive020Activity.
                finish()
            }
        }
    }

    /**
     * Only the first fix is used. onLocationChanged stores the coordinates, looks up the address
     * inside the callback and then unregisters the listener. The provider and status callbacks
     * only log.
     */
    private val locationListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            Logcat.d("onLocationChanged, location:$location")
            val provider = location.provider
            latitude = location.latitude
            longitude = location.longitude
            val altitude = location.altitude
            val accuracy = location.accuracy
            val bearing = location.bearing
            val speed = location.speed
            Logcat.d("위치정보: $provider")
            Logcat.d("위도: $latitude")
            Logcat.d("경도: $longitude")
            Logcat.d("고도: $altitude")
            Logcat.d("정확도: $accuracy")
            Logcat.d("각도: $bearing")
            Logcat.d("속도: $speed")
            val time = location.time
            Logcat.d("time: $time")

            // The address text is "-" whenever getCurrentAddress cannot resolve one, but the
            // coordinates are kept, so the start button still works.
            findViewById<TextView>(R.id.txvStartLoc).setText(getCurrentAddress(latitude, longitude))

            // Both providers share this listener, so this one removal ends updates from both, and
            // a later fix cannot replace the stored coordinates.
            removeLocationUpdate()
        }

        override fun onProviderDisabled(provider: String) {
            Logcat.d("onProviderDisabled, provider:$provider")
        }

        override fun onProviderEnabled(provider: String) {
            Logcat.d("onProviderEnabled, provider:$provider")
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
            Logcat.d("onStatusChanged, provider:" + provider + ", status:" + status + " ,Bundle:" + extras)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_safe_drive_010)

        activity = this

        findViewById<TextView>(R.id.txvTbTitle).setText("안심대리 서비스")
        findViewById<LinearLayout>(R.id.llTbWrap).setBackgroundColor(ContextCompat.getColor(activity, R.color.Navy_030045))
        findViewById<TextView>(R.id.txvTbTitle).setTextColor(ContextCompat.getColor(activity, R.color.Text_White_FFFFFF))
        findViewById<LinearLayout>(R.id.llBtnTbLeft).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imvTbLeftBack).setImageResource(R.drawable.toolbar_left_back_white)
        findViewById<ImageView>(R.id.imvTbLeftBack).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llBtnTbLeft).setOnClickListener { finish() }

        // Must be assigned before the permission check on the next lines, because that check can
        // call requestLocationUpdate straight away.
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        /**
         * 권한 확인
         */
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // When any permission is missing, the check requests it and returns false. Updates then
        // start from onRequestPermissionsResult instead.
        if (checkPermission(Constants.REQUEST_PERMISSION_LOCATION, permissions)) {
            requestLocationUpdate()
        }

        findViewById<Button>(R.id.btnStartDriving).setOnClickListener {
            // A zero in either coordinate means no fix has been stored yet, so a toast asks the
            // user to wait instead of opening the dialog.
            if (latitude != 0.0 && longitude != 0.0) {
                try{
                    val builder: CustomDialog.Builder = CustomDialog.Builder(this)
                    builder.setMessage("안심대리 운행을 위해 차량 외관 사진을 촬영해 주시기 바랍니다.")
                        .setCancelable(false)
                        .setNegativeButton { dialog, id ->
                            dialog.dismiss()
                        }
                        .setPositiveButton("촬영"
                        ) { dialogInterface, i ->
                            dialogInterface.dismiss()
                            val intent = Intent(activity, CarPictureSetting010Activity::class.java)
                            intent.putExtra("latitude", latitude)
                            intent.putExtra("longitude", longitude)
                            // Launching through the launcher rather than startActivity is what
                            // routes the picture screen's result into the callback above.
                            launcher.launch(intent)
                        }
                    val dialog = builder.create()
                    dialog.show()
                }catch (e: WindowManager.BadTokenException){
                    e.printStackTrace()
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }else{
                Toast.makeText(activity, "출발위치를 설정하고 있습니다. 잠시 후 다시 시도해 주세요.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Leaving before the first fix would keep the listener, and with it this screen, registered;
     * the updates end here as they do in SafeDrive020Activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        removeLocationUpdate()
    }

    /**
     * Returns true at once below Android M. From M on, it collects only the entries not yet
     * granted and requests just those under requestCode. For example, with fine missing and coarse
     * granted, only fine is requested and false is returned.
     */
    private fun checkPermission(requestCode: Int, permissions: Array<String>): Boolean {
        // Marshmallow 이상 버전부터 동적 권한 처리
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val required: MutableList<String> = mutableListOf()
            // 모든 권한에 대해 확인
            var permission: Int
            for (str in permissions) {
                permission = ActivityCompat.checkSelfPermission(this, str)
                if (permission != PackageManager.PERMISSION_GRANTED) { // 퍼미션이 없는 경우
                    required.add(str) // 퍼미션 재확인을 위한 업데이트
                }
            }

            // 퍼미션이 없는 경우
            if (required.size > 0) {
                val requestPermission: Array<String> = required.toTypedArray()
                ActivityCompat.requestPermissions(this, requestPermission, requestCode)
                return false // 없는 퍼미션 요청 후 false 반환
            }
        }
        return true // 모든 퍼미션이 있는 경우 true 반환
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        /**
         * grantResult 를 확인하여 권한 부여받았는지 확인하면 됨
         */
        // Any single denied entry marks the whole request as not granted, and so does an empty
        // grantResults array (an interrupted request).
        var isGranted = grantResults.isNotEmpty()
        for (i in grantResults.indices) {
            Logcat.d("grantResult[i]: " + grantResults[i])
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                isGranted = false
            }
        }

        // Only the location request code is handled. A result that is not fully granted shows a
        // dialog whose button finishes the screen, and a full grant starts the location updates
        // that onCreate skipped.
        when (requestCode) {
            Constants.REQUEST_PERMISSION_LOCATION -> {
                if(!isGranted){
                    try{
                        val builder: CustomDialog.Builder = CustomDialog.Builder(activity)
                        builder.setMessage("해당 기능을 실행하기 위한 권한이 모두 허용되지 않았습니다. [설정] > [애플리케이션] 메뉴에서 필요한 권한을 허용한 후 다시 시도해 주세요.")
                            .setCancelable(false)
                            .setPositiveButton { dialog, _ ->
                                dialog.dismiss()
                                finish()
                            }

                        val dialog = builder.create()
                        dialog.show()
                    }catch (e: WindowManager.BadTokenException){
                        e.printStackTrace()
                    }
                }else{
                    requestLocationUpdate()
                }
            }
        }
    }

    /**
     * Asks the geocoder for up to 7 matches but uses only the first. Every failure path gives "-":
     * an IOException, an IllegalArgumentException for coordinates out of range, a null list or an
     * empty list.
     */
    private fun getCurrentAddress(lat: Double, lng: Double): String {
        //지오코더 : GPS를 주소로 변환
        val geocoder = Geocoder(this, Locale.getDefault())
        val addresses: List<Address>?
        try {
            addresses = geocoder.getFromLocation(
                lat,
                lng,
                7
            )
        } catch (ioException: IOException) {
            //네트워크 문제
            Logcat.d("지오코더 서비스 사용불가")
            return "-"
        } catch (illegalArgumentException: IllegalArgumentException) {
            Logcat.d("잘못된 GPS 좌표")
            return "-"
        }
        // A null or empty result means there is no match for the coordinates, which is shown as
        // "-" like the exception cases.
        return if (addresses == null || addresses.isEmpty()) {
            Logcat.d("주소 미발견")
            "-"
        } else {
            Logcat.d("addresses[0]: " + addresses[0])
            val address = addresses[0]
            // The country name is removed wherever it appears in the first address line, then the
            // line is trimmed. For example, "Country Seoul Street 1" becomes "Seoul Street 1". An
            // address without a line shows "-", one without a country name keeps its whole line.
            var addressLine = (address.getAddressLine(0) ?: return "-").replace(address.countryName ?: "", "")
            Logcat.d("addressLine: $addressLine")
            addressLine = addressLine.trim()
            Logcat.d("addressLine: $addressLine")
            addressLine
        }
    }
}
