/*
 * Shows a summary of a finished trip from values passed in the starting Intent: total duration,
 * start and end clock times, start and end addresses, and the fee. onCreate checks the extras
 * first and closes with a toast when any time string is missing or any coordinate is exactly 0.0.
 * Otherwise it parses both times and formats their gap with calculateTimeDifference, and turns
 * each coordinate pair into address text with getCurrentAddress on a background thread. Both times
 * must follow "yyyy-MM-dd HH:mm:ss", since the parsing and the HH:mm slices depend on that layout.
 */
package com.norlaza.mydataapp.module.safe_drive.view.activity

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.norlaza.mydataapp.R
import com.norlaza.mydataapp.helper.Logcat
import com.norlaza.mydataapp.module.base.BaseActivity
import java.io.IOException
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SafeDrive030Activity : BaseActivity() {
    private lateinit var activity: Activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_safe_drive_030)
        activity = this

        /* 상단툴바 */
        findViewById<TextView>(R.id.txvTbTitle).text = "안심대리 서비스"
        findViewById<LinearLayout>(R.id.llTbWrap).setBackgroundColor(ContextCompat.getColor(activity, R.color.Navy_030045))
        findViewById<TextView>(R.id.txvTbTitle).setTextColor(ContextCompat.getColor(activity, R.color.Text_White_FFFFFF))

        findViewById<LinearLayout>(R.id.llBtnTbLeft).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imvTbLeftBack).setImageResource(R.drawable.toolbar_left_back_white) // 좌측 백버튼 이미지 설정
        findViewById<ImageView>(R.id.imvTbLeftBack).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llBtnTbLeft).setOnClickListener {
            finish()
        }
        /* 상단툴바 */

        val startDateTime=intent.getStringExtra("startDateTime")
        val endDateTime=intent.getStringExtra("endDateTime")
        val fee=intent.getIntExtra("fee",0)

        val startLatitude=intent.getDoubleExtra("startLatitude",0.0)
        val startLongitude=intent.getDoubleExtra("startLongitude",0.0)
        val endLatitude=intent.getDoubleExtra("endLatitude",0.0)
        val endLongitude=intent.getDoubleExtra("endLongitude",0.0)

        // A coordinate of exactly 0.0 cannot be told apart from a missing extra, because 0.0 is
        // the default given to getDoubleExtra, so it counts as missing too.
        if(startDateTime.isNullOrEmpty() || endDateTime.isNullOrEmpty() ||
            startLatitude==0.0 || startLongitude==0.0 || endLatitude==0.0 || endLongitude==0.0){
            Toast.makeText(activity, "정보가 제대로 전달되지 않았습니다. 잠시 후 다시 시도해 주세요.", Toast.LENGTH_SHORT).show()
            finish()
        } else {
            Logcat.d("startDateTime: " + startDateTime)
            Logcat.d("endDateTime: " + endDateTime)
            Logcat.d("fee: " + fee)
            Logcat.d("startLatitude: " + startLatitude)
            Logcat.d("startLongitude: " + startLongitude)
            Logcat.d("endLatitude: " + endLatitude)
            Logcat.d("endLongitude: " + endLongitude)

            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

            // If either string doesn't fit the pattern, the total shown falls back to "00:00:00"
            // and the screen still opens.
            val timeDifference = try {
                val start = format.parse(startDateTime)
                val end = format.parse(endDateTime)
                calculateTimeDifference(start!!, end!!)
            } catch (e: ParseException) {
                e.printStackTrace()
                "00:00:00"
            }

            Logcat.d("timeDifference: " + timeDifference)

            findViewById<TextView>(R.id.txvTotalTime).text = timeDifference

            /* 출발-도착 시간 */
            findViewById<TextView>(R.id.txvStartTime).text = startDateTime.subSequence(11,16)
            // Like the start time above, characters 11 to 15 of the string are the HH:mm part, so
            // "… 14:05:30" shows as "14:05".
            findViewById<TextView>(R.id.txvEndTime).text = endDateTime.subSequence(11,16)
            /* 출발-도착 시간 */

            /* 출발-도착지 */
            // Each address is a blocking Geocoder lookup, so both run on a worker thread and the
            // texts are set on the main thread.
            Thread {
                val startLoc = getCurrentAddress(startLatitude, startLongitude)
                Logcat.d("startLoc: " + startLoc)

                // Each text is set as soon as its own lookup returns, so the start address can
                // appear while the end lookup is still running.
                runOnUiThread { findViewById<TextView>(R.id.txvStartLoc).text = startLoc }

                val endLoc = getCurrentAddress(endLatitude, endLongitude)
                Logcat.d("endLoc: " + endLoc)

                runOnUiThread { findViewById<TextView>(R.id.txvEndLoc).text = endLoc }
            }.start()
            /* 출발-도착지 */

            /* 이용요금 */
            findViewById<TextView>(R.id.txvFee).text = NumberFormat.getInstance().format(fee) + "원"
            /* 이용요금 */

            findViewById<LinearLayout>(R.id.llBtnCarInfo).setOnClickListener {
                // Inside this listener, this still refers to the activity, and the car picture
                // screen is opened with no extras.
                val intent=Intent(this, CarPictureView010Activity::class.java)
                startActivity(intent)
            }

            findViewById<Button>(R.id.btnOk).setOnClickListener {
                finish()
            }
        }
    }

    /**
     * Returns the first geocoder result's first address line with the country name removed, or "-"
     * when the geocoder throws, finds nothing or has no address line. Up to 7 results are
     * requested but only the first is read. The lookup blocks, which is why onCreate calls it off
     * the main thread.
     */
    private fun getCurrentAddress(latitude: Double, longitude: Double) : String {

        //지오코더 : get위도 경도-> 주소변환
        var addresses : List<Address>? = null
        val geocoder = Geocoder(this, Locale.getDefault())
        //몇개까지 주소를 받을지 설정 7개
        try{
            addresses = geocoder.getFromLocation(latitude, longitude, 7)
        }catch (ioException : IOException){
            Logcat.d("지오코더 서비스 사용불가")
            return "-"
        }catch (illegalArgumentException : IllegalArgumentException){
            Logcat.d("잘못된 GPS 좌표")
            return "-"
        }

        if(addresses != null && addresses.isNotEmpty()){
            Logcat.d("addresses[0]: " + addresses[0])

            val address = addresses[0]
            // A result with no address line gives "-" instead of an empty text.
            var addressLine = address.getAddressLine(0) ?: return "-"

            // Drops the country name wherever it appears in the line; trim then removes the space
            // it leaves at either end. Without a country name the line stays whole.
            addressLine = addressLine.replace(address.countryName ?: "", "")
            Logcat.d("addressLine: " + addressLine)

            addressLine = addressLine.trim()
            Logcat.d("addressLine: " + addressLine)

            return addressLine
        }else{
            Logcat.d("주소 미발견")
        }

        return "-"
    }

    /**
     * Splits end minus start, in milliseconds, into days, hours, minutes and seconds, then folds
     * the days into the hours so that hours can pass 23. Each part is padded to two digits. For
     * example, 93,784,000 ms gives 1 day with 7,384,000 left, then 2 hours with 184,000 left, 3
     * minutes and 4 seconds, so the hours become 26 and the result is "26:03:04". Leftover
     * milliseconds under a second are dropped. When end is before start, Kotlin's truncating / and
     * % make every part zero or negative, so each part falls into its "00" branch and the result
     * is "00:00:00".
     */
    fun calculateTimeDifference(startDate: Date, endDate: Date): String {
        val different = endDate.time - startDate.time
        val secondsInMilli: Long = 1000
        val minutesInMilli: Long = secondsInMilli * 60
        val hoursInMilli: Long = minutesInMilli * 60
        val daysInMilli: Long = hoursInMilli * 24

        val elapsedDays = different / daysInMilli
        var remainder = different % daysInMilli
        var elapsedHours = remainder / hoursInMilli
        remainder = remainder % hoursInMilli
        var elapsedMinutes = remainder / minutesInMilli
        remainder = remainder % minutesInMilli
        var elapsedSeconds = remainder / secondsInMilli

        // Days are only counted to be folded back into the hours, so a gap of 24 hours or more
        // shows as total hours, never as a day count.
        if(elapsedDays > 0){
            elapsedHours = (elapsedDays * 24) + elapsedHours

            Logcat.d("time: $elapsedHours:$elapsedMinutes:$elapsedSeconds")
        }

        // Hours above 99 keep all their digits, for example "123", and zero or negative hours
        // print as "00". Minutes and seconds below follow the same padding rule.
        var time = if(elapsedHours in 1..9){
            "0$elapsedHours"
        }else if(elapsedHours > 9){
            "$elapsedHours"
        }else{
            "00"
        }

        time = if(elapsedMinutes in 1..9){
            "$time:0$elapsedMinutes"
        }else if(elapsedMinutes > 9){
            "$time:$elapsedMinutes"
        }else{
            "$time:00"
        }

        time = if(elapsedSeconds in 1..9){
            "$time:0$elapsedSeconds"
        }else if(elapsedSeconds > 9){
            "$time:$elapsedSeconds"
        }else{
            "$time:00"
        }

        return time
    }
}
