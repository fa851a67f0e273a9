/*
 * Shows an identity screen with the user name and profile picture passed in the launching Intent,
 * plus a QR code that encodes a fixed URL ending in MyApplication.userId. onCreate sets the
 * activity field, fills the toolbar and profile views, then calls createQRCode, which dereferences
 * that field and so must run after it is set. onActivityResult turns the outcome of a ZXing scan
 * into a toast and passes other requests to the base class. The nested CompressStringUtil converts
 * a string to UTF-8 bytes, deflates them and writes the result as uppercase hex, with a private
 * helper that turns hex back into bytes.
 */
package com.norlaza.mydataapp.module.member_qr.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.google.zxing.BarcodeFormat
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.qrcode.QRCodeWriter
import com.norlaza.mydataapp.R
import com.norlaza.mydataapp.helper.Logcat
import com.norlaza.mydataapp.helper.SharedPreferencesHelper
import com.norlaza.mydataapp.module.MyApplication
import com.norlaza.mydataapp.module.base.BaseActivity
import com.mikhaellopez.circularimageview.CircularImageView

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.zip.DeflaterOutputStream

class MemberQr010Activity : BaseActivity() {
    //this
    private var activity: Activity? = null

    //값전달
    var userName: String? = null
    /**
     * Base64 text of the profile picture, read from the Intent in onCreate and decoded there with
     * Base64.DEFAULT.
     */
    var imgProfile: String? = null

    /**
     * Builds the screen in one pass: toolbar, extras, profile picture, then the QR code. The code
     * is drawn last because createQRCode reads the activity field assigned just below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_member_qr_010)

        activity = this
        findViewById<TextView>(R.id.txvTbTitle).text = "신원확인"
        findViewById<LinearLayout>(R.id.llBtnTbLeft).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imvTbLeftBack).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llBtnTbLeft).setOnClickListener {
            finish()
        }

        //전달 받은 값
        userName = intent.getStringExtra("userName")
        imgProfile = intent.getStringExtra("imgProfile")

        // If the bytes are not a decodable image, decodeByteArray returns null and the profile
        // view is left without an image.
        val imageBytes = Base64.decode(imgProfile, Base64.DEFAULT)
        val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

        findViewById<TextView>(R.id.TextViewNameQr).text = userName
        findViewById<CircularImageView>(R.id.imvMainProfileQr).setImageBitmap(decodedImage)

        createQRCode()
    }

    /**
     * Encodes the URL into a 350 by 350 BitMatrix, copies it into a bitmap and shows it in
     * imvCode. The bitmap takes its width and height from the matrix, not from the requested
     * numbers.
     */
    fun createQRCode() {

        val qrCodeWriter = QRCodeWriter()

        val preferenceHelper = SharedPreferencesHelper(activity!!)
        preferenceHelper.getValue(SharedPreferencesHelper.AUTHORIZATION_TOKEN, "")
        val bitMtx = qrCodeWriter.encode(
            "https://qr.service.example/driving/identification_drivier.php?id=" + MyApplication.userId,
            BarcodeFormat.QR_CODE,
            350,
            350
        )

        Logcat.d("token: https://qr.service.example/driving/identification_drivier.php?id=" + MyApplication.userId)

        //비트맵으로 만들기
        val bitmap = Bitmap.createBitmap(
            bitMtx.width,
            bitMtx.height,
            Bitmap.Config.RGB_565
        )

        // The outer loop walks columns and the inner loop walks rows, so bitMtx[x, y] and
        // setPixel(x, y) use the same coordinates. A set bit becomes black and a clear bit white.
        // For a 350 by 350 matrix this makes 122,500 setPixel calls on the main thread.
        for (x in 0 until bitMtx.width) {
            for (y in 0 until bitMtx.height) {
                val color = if (bitMtx[x, y]) Color.BLACK else Color.WHITE
                bitmap.setPixel(x, y, color)
            }
        }

        findViewById<ImageView>(R.id.imvCode).setImageBitmap(bitmap)
    }

    /**
     * parseActivityResult returns null for request codes that are not a ZXing scan, so those go to
     * the base class. A non-null result with null contents means the scan returned no data, which
     * is shown as Cancelled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent)
        if (result != null) {
            if (result.contents == null) {
                Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(this, "Scanned: " + result.contents, Toast.LENGTH_LONG).show()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    /**
     * Holds only the charset name; every function works on its arguments alone.
     */
    object CompressStringUtil {

        private val charsetName = "UTF-8"

        /**
         * string -> 바이트배열 -> deflater로 압축처리 -> hex 문자열로 변환
         *
         * @return 스트링 압축처리 (byteToString Deflator)
         */
        @Synchronized
        fun compressString(string: String): String? {
            // Chains compress and byteToString. If compress returns null, byteToString throws on
            // bytes!!, catches it and returns null, so either failure yields null. @Synchronized
            // locks on this object, so concurrent calls run one at a time.
            return byteToString(compress(string))
        }

        /**
         * 바이트 배열을 Hex 문자열로 변환
         *
         * @param bytes 데이터
         * @return String
         */
        private fun byteToString(bytes: ByteArray?): String? {
            val sb = StringBuilder()
            try {
                for (b in bytes!!) {
                    // %02X gives two uppercase hex digits per byte, and negative bytes print as
                    // their unsigned value: 10 becomes 0A and -1 becomes FF. The output is
                    // therefore always twice as long as the byte count.
                    sb.append(String.format("%02X", b))
                }
            } catch (e: Exception) {
                e.printStackTrace()

                return null
            }

            return sb.toString()
        }

        /**
         * 문자열 압축
         *
         * @param text 데이터
         * @return ByteArray 문자열
         */
        private fun compress(text: String): ByteArray? {
            val baos = ByteArrayOutputStream()
            try {
                // DeflaterOutputStream with its default Deflater writes zlib-wrapped deflate
                // output into baos.
                val os = DeflaterOutputStream(baos)
                os.write(text.toByteArray(charset = Charset.forName(charsetName)))
                // close() finishes the deflate stream and writes its trailing bytes into baos.
                // Reading baos before this would give incomplete data.
                os.close()
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()

                return null
            } catch (e: IOException) {
                e.printStackTrace()

                return null
            }

            return baos.toByteArray()
        }


        /**
         * Hex 문자열을 바이트 배열로 변환
         *
         * @param hex 데이터
         * @return byte[]
         */
        private fun hexToByteArray(hex: String?): ByteArray {
            // A null or odd-length input returns an empty array instead of throwing. A pair
            // containing non-hex characters still throws NumberFormatException from toInt(16).
            if (hex == null || hex.length % 2 != 0) {
                return byteArrayOf()
            }

            val bytes = ByteArray(hex.length / 2)
            var i = 0
            while (i < hex.length) {
                // Each pair parses to a value from 0 to 255, and toByte keeps the low 8 bits, so
                // FF becomes -1. For example, 0AFF gives the bytes 10 and -1.
                val value = hex.substring(i, i + 2).toInt(16).toByte()
                bytes[i / 2] = value
                i += 2
            }
            return bytes
        }

    }

    /**
     * Closes the screen; the View argument is not read.
     */
    fun onClickBtnCancel(view: View) {
        finish()
    }
}
