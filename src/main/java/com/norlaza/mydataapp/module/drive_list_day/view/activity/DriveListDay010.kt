/*
 * Shows the daily driving-record page in a WebView under a white-on-navy toolbar that has a back
 * arrow. onCreate builds the toolbar, configures the WebView, and loads Constants.API_SERVER_URI3
 * plus "drivelistday/". The toolbar arrow and the hardware back key both step back through the
 * WebView's history first. When there is no history left, the arrow finishes the activity and the
 * key falls through to BaseActivity. Both back handlers dereference webView with !!, so they rely
 * on onCreate having found R.id.webViewDriveList.
 */
package com.norlaza.mydataapp.module.drive_list_day.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norlaza.mydataapp.R
import com.norlaza.mydataapp.config.Constants
import com.norlaza.mydataapp.helper.Logcat
import com.norlaza.mydataapp.module.MyApplication
import com.norlaza.mydataapp.module.base.BaseActivity

/**
 * Shows the daily safe-driving grade and driving-record page inside a WebView.
 */
class DriveListDay010 : BaseActivity() {
    /**
     * Set to this in onCreate and used as the Context for ContextCompat colour lookups.
     */
    private lateinit var activity: Activity

    var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drive_list_day010)
        activity = this

        /* 상단툴바 */
        findViewById<TextView>(R.id.txvTbTitle).text = "주행기록"
        findViewById<LinearLayout>(R.id.llTbWrap).setBackgroundColor(ContextCompat.getColor(activity, R.color.Navy_030045))
        findViewById<TextView>(R.id.txvTbTitle).setTextColor(ContextCompat.getColor(activity, R.color.Text_White_FFFFFF))

        findViewById<LinearLayout>(R.id.llBtnTbLeft).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imvTbLeftBack).setImageResource(R.drawable.toolbar_left_back_white) // 좌측 백버튼 이미지 설정
        findViewById<ImageView>(R.id.imvTbLeftBack).visibility = View.VISIBLE
        /* 상단툴바 */

        webView = findViewById(R.id.webViewDriveList)
        webView?.let {
            // Links open inside this WebView rather than in an external browser.
            it.webViewClient = WebViewClient()
            it.webChromeClient = WebChromeClient()
            it.settings.javaScriptEnabled = true
            it.settings.javaScriptCanOpenWindowsAutomatically = false
            it.settings.setSupportMultipleWindows(false)
            it.settings.loadsImagesAutomatically = true
            // Together with loadWithOverviewMode, lays the page out at its own viewport width and
            // then zooms out to fit the screen.
            it.settings.useWideViewPort = true
            it.settings.loadWithOverviewMode = true
            it.settings.setSupportZoom(true)
            it.settings.builtInZoomControls = false
            it.settings.displayZoomControls = false
            // Every load skips the HTTP cache, so each visit shows fresh data from the server.
            it.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            it.settings.domStorageEnabled = true
            // Replaces the whole user-agent header with "app", so the server sees only that
            // string.
            it.settings.userAgentString = "app"
            it.settings.defaultTextEncodingName = "UTF-8"
            it.settings.databaseEnabled = true
        }

        Logcat.d("userId: " + MyApplication.userId)
        // Reads Constants directly, so unlike ServiceGenerator3 it ignores the API_SERVER_URI3
        // system property.
        webView?.loadUrl(Constants.API_SERVER_URI3 + "drivelistday/")
        /* WebView */

        // Back steps through web history before closing.
        findViewById<LinearLayout>(R.id.llBtnTbLeft).setOnClickListener {
            if (webView!!.canGoBack()) {
                webView!!.goBack()
            } else {
                finish()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView!!.canGoBack()) {
                webView!!.goBack()
                // Consumes the key so the activity stays open; otherwise super handles it.
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
