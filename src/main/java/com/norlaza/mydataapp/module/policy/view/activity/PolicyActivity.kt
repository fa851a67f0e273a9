package com.norlaza.mydataapp.module.policy.view.activity

import android.app.Activity
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.github.barteksc.pdfviewer.PDFView
import com.norlaza.mydataapp.R
import com.norlaza.mydataapp.config.Constants
import com.norlaza.mydataapp.custom.CustomProgressDialog
import com.norlaza.mydataapp.module.base.BaseActivity

import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Shows a PDF downloaded from the "url" extra in a PDFView.
 */
class PolicyActivity : BaseActivity() {
    private lateinit var activity: Activity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_policy)
        activity = this

        findViewById<TextView>(R.id.txvTbTitle).text = "이용약관"

        findViewById<LinearLayout>(R.id.llBtnTbLeft).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imvTbLeftBack).visibility = View.VISIBLE
        findViewById<View>(R.id.imvTbLeftBack).setOnClickListener {
            finish()
        }

        // This must be set before the task starts, because onPreExecute shows the dialog.
        customProgressDialog = CustomProgressDialog(this, true)

        val data = intent.getStringExtra("url")
        try {
            Log.e("url", "url: " + data)
            RetrivePDFStream().execute(data)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns RESULT_OK to the caller. The back arrow finishes without setting a result, so the
     * caller gets RESULT_CANCELED.
     */
    fun onClickBtnOk(view: View) {
        setResult(RESULT_OK)
        finish()
    }
    
    /**
     * Inner class so it can reach the activity's progress dialog and views.
     */
    inner class RetrivePDFStream : AsyncTask<String, Void?, InputStream?>() {
        override fun onPreExecute() {
            super.onPreExecute()
            customProgressDialog.Show()
        }

        /**
         * Returns null, after disconnecting, when the response is not 200, or null when an
         * IOException occurs. On success the stream is left open for PDFView to read.
         */
        override fun doInBackground(vararg strings: String?): InputStream? {
            var inputStream: InputStream? = null
            try {
                //create url using base url of file; the API_SERVER_URI3 setting, as in ServiceGenerator3, replaces its host
                val url = URL(strings[0]?.replace(Constants.API_SERVER_URI3, System.getProperty("API_SERVER_URI3", Constants.API_SERVER_URI3)))
                val urlConnection = url.openConnection() as HttpURLConnection
                if (urlConnection.responseCode == 200) {
                    //if response code = 200 ok
                    inputStream = BufferedInputStream(urlConnection.inputStream)

                    Log.e("inputStream", "inputStream: " + inputStream)
                } else urlConnection.disconnect()
                return inputStream
            } catch (e: IOException) {
                Log.e("e", "e: " + e)
                return null
            }
        }

        /**
         * Runs on the main thread. The dialog is hidden whether or not the download succeeded; a
         * failed download shows the network message instead of an empty viewer.
         */
        override fun onPostExecute(inputStream: InputStream?) {
            super.onPostExecute(inputStream)
            
            customProgressDialog.Hide()
            if (inputStream == null) {
                alertDlg(resources.getString(R.string.all_network_fail))
                return
            }
            
            //for setting it to our Pdf view
            findViewById<PDFView>(R.id.pdfView)
                .fromStream(inputStream)
                .load()
        }
    }
}
