/*
 * Shows a cashbook web page inside a WebView under a custom toolbar. onCreate styles the toolbar,
 * configures the WebView settings and loads a page whose id query value comes from
 * MyApplication.userId. The toolbar button, the hardware back key and onClickBtnCancel share one
 * rule: step back through the WebView history while any exists, otherwise finish. The registered
 * launcher passes a RESULT_OK from a launched activity on to this activity's caller and then
 * closes. The back handlers dereference webView with !!, so they rely on onCreate having found the
 * view.
 */
package com.norlaza.mydataapp.module.cashbook.view.activity

import android.app.Activity
import android.content.Intent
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

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.norlaza.mydataapp.R
import com.norlaza.mydataapp.helper.Logcat
import com.norlaza.mydataapp.helper.SharedPreferencesHelper
import com.norlaza.mydataapp.module.MyApplication
import com.norlaza.mydataapp.module.base.BaseActivity

class CashBookActivity : BaseActivity() {
    
    /**
     * Set in onCreate and used as the Context for color lookups and preferences.
     */
    private lateinit var activity: Activity

    /**
     * Registered during construction because registerForActivityResult must be called before the
     * activity reaches the STARTED state; results other than RESULT_OK are ignored.
     */
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Null until onCreate assigns it from the layout.
     */
    var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cash_book)

        activity = this

        findViewById<TextView>(R.id.txvTbTitle).text = "가계부"

        findViewById<LinearLayout>(R.id.llTbWrap).setBackgroundColor(ContextCompat.getColor(activity, R.color.Navy_030045))
        findViewById<TextView>(R.id.txvTbTitle).setTextColor(ContextCompat.getColor(activity, R.color.Text_White_FFFFFF))
        findViewById<LinearLayout>(R.id.llBtnTbLeft).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imvTbLeftBack).setImageResource(R.drawable.toolbar_left_back_white)
        findViewById<ImageView>(R.id.imvTbLeftBack).visibility = View.VISIBLE

        findViewById<LinearLayout>(R.id.llBtnTbLeft).setOnClickListener {
            finish()
        }

        webView = findViewById(R.id.webViewCashBook)

        webView?.webViewClient = WebViewClient() // 클릭시 새창 안뜨게
        webView?.webChromeClient = WebChromeClient()
        webView?.settings?.javaScriptEnabled = true // 웹페이지 자스 허용 여부

        webView?.settings?.javaScriptCanOpenWindowsAutomatically = false // 자바스크립트 새창 자동 열기 허용 여부
        webView?.settings?.setSupportMultipleWindows(false) // 새창 띄우기 허용 여부
        webView?.settings?.loadsImagesAutomatically = true // 이미지 자동 로드 여부

        webView?.settings?.useWideViewPort = true // 화면 사이즈 맞추기 허용 여부
        webView?.settings?.loadWithOverviewMode = true // 화면 사이즈 맞추기 허용 여부

        webView?.settings?.setSupportZoom(true) // 화면 줌 허용 여부
        webView?.settings?.builtInZoomControls = false // 화면 확대 축소 허용 여부
        webView?.settings?.displayZoomControls = false // 줌 컨트롤러 표시

        // Every page load goes to the network instead of being served from the cache.
        webView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        webView?.settings?.setAppCacheEnabled(false) // HTML5 캐시 허용 여부
        webView?.settings?.domStorageEnabled = true // 로컬 스토리지(localStorage) 활성화 여부
        webView?.settings?.allowContentAccess

        // Replaces the whole default user agent with a fixed value, so the server receives only
        // that string.
        webView?.settings?.userAgentString = "app"
        webView?.settings?.defaultTextEncodingName = "UTF-8"
        webView?.settings?.databaseEnabled = true // 데이터베이스 접근 허용 여부

        val pref =  SharedPreferencesHelper(activity)
        pref.getValue(SharedPreferencesHelper.AUTHORIZATION_TOKEN, "")

        Logcat.d("userId: " + MyApplication.userId)

        // userId is appended as the id query value: a userId of abc gives ?id=abc, while a null
        // one gives ?id=null, because string concatenation renders null as text.
        webView?.loadUrl("https://webapp.cashbook.example:8080/?id=" + MyApplication.userId)

        // 웹뷰 뒤로가기가 가능하면 이전 페이지로, 아니면 종료
        findViewById<LinearLayout>(R.id.llBtnTbLeft).setOnClickListener {
            // This listener replaces the one set earlier, so a toolbar press goes back one web
            // page when possible and closes the screen only when there is no history.
            if (webView!!.canGoBack())
                webView!!.goBack()
            else
                finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the back key only when the WebView has history; otherwise the default handling
        // in super runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView!!.canGoBack()) {
            webView!!.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun onClickBtnCancel(view: View) {
        // Same back-then-finish rule as the toolbar button.
        if (webView!!.canGoBack()) {
            webView!!.goBack()
        } else {
            finish()
        }
    }


}
