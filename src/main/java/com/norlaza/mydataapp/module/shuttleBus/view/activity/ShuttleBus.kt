/*
 * Shows a shuttle bus web page in a WebView under the app's navy toolbar. onCreate sets up the
 * WebView with JavaScript and DOM storage on, caching off, no popup windows and a fixed user
 * agent, then loads one fixed URL. The toolbar back button, the hardware back key and
 * onClickBtnCancel all step back through the WebView's history first, and close the screen only
 * when there is no page to go back to.
 */
package com.norlaza.mydataapp.module.shuttleBus.view.activity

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
import com.norlaza.mydataapp.module.MyApplication
import com.norlaza.mydataapp.module.base.BaseActivity

class ShuttleBus : BaseActivity() {
    private lateinit var activity: Activity

    var webView: WebView? = null

    /**
     * When a screen started through this launcher returns RESULT_OK, this screen passes RESULT_OK
     * on to its own caller and closes, so a success closes both screens. It is set up as a
     * property initializer because registerForActivityResult has to be called before the activity
     * is started.
     */
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shuttle_bus)
        activity = this

        /* 상단툴바 */
        findViewById<TextView>(R.id.txvTbTitle).text = "셔틀버스"
        findViewById<LinearLayout>(R.id.llTbWrap).setBackgroundColor(ContextCompat.getColor(activity, R.color.Navy_030045))
        findViewById<TextView>(R.id.txvTbTitle).setTextColor(ContextCompat.getColor(activity, R.color.Text_White_FFFFFF))

        findViewById<LinearLayout>(R.id.llBtnTbLeft).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imvTbLeftBack).setImageResource(R.drawable.toolbar_left_back_white) // 좌측 백버튼 이미지 설정
        findViewById<ImageView>(R.id.imvTbLeftBack).visibility = View.VISIBLE
        // This finish-only listener is replaced later in onCreate by one that goes back in the
        // WebView history first.
        findViewById<LinearLayout>(R.id.llBtnTbLeft).setOnClickListener {
            finish()
        }
        /* 상단툴바 */

        webView = findViewById(R.id.webViewDriveList)
        webView?.let {
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to a browser.
            it.webViewClient = WebViewClient()
            it.webChromeClient = WebChromeClient()
            it.settings.javaScriptEnabled = true
            it.settings.javaScriptCanOpenWindowsAutomatically = false
            it.settings.setSupportMultipleWindows(false)
            it.settings.loadsImagesAutomatically = true
            it.settings.useWideViewPort = true
            it.settings.loadWithOverviewMode = true
            it.settings.setSupportZoom(true)
            it.settings.builtInZoomControls = false
            it.settings.displayZoomControls = false
            // With no cache and the app cache off, each load fetches the page from the network
            // again.
            it.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            it.settings.setAppCacheEnabled(false)
            it.settings.domStorageEnabled = true
            it.settings.allowContentAccess
            // The whole user agent is replaced by "app", so the page receives that string instead
            // of the default browser user agent.
            it.settings.userAgentString = "app"
            it.settings.defaultTextEncodingName = "UTF-8"
            it.settings.databaseEnabled = true
        }

        Logcat.d("userId: " + MyApplication.userId)
        webView?.loadUrl("https://webapp.driver-service.example/shuttlebus/")
        /* WebView */

        findViewById<LinearLayout>(R.id.llBtnTbLeft).setOnClickListener {
            // Goes back one page while there is history, and closes the screen only from the first
            // page.
            if(webView!!.canGoBack()){
                webView!!.goBack()
            }else{
                finish()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key so the activity stays open. With no history
            // left, the key falls through to super, whose default handling closes the screen.
            if(webView!!.canGoBack()){
                webView!!.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Follows the same back-or-close rule as the toolbar back button.
     */
    fun onClickBtnCancel(view: View) {
        if(webView!!.canGoBack()){
            webView!!.goBack()
        }else{
            finish()
        }
    }
}
