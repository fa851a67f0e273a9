package com.norlaza.mydataapp.module.reset_password.view.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.norlaza.mydataapp.R
import com.norlaza.mydataapp.module.base.BaseActivity

/**
 * Completion screen of the password reset. The form screen already finished itself, so OK leaves
 * the reset flow.
 */
class ResetPassword020Activity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password_020)

        findViewById<TextView>(R.id.txvTbTitle).text = "비밀번호 초기화"
    }

    fun onClickBtnOk(view: View) {
        finish()
    }
}
