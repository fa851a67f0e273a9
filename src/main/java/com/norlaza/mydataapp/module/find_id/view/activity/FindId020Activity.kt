/*
 * Shows the ID passed by FindId010Activity in the "userId" extra. If that extra is null or empty,
 * it shows a toast and closes at once instead.
 */
package com.norlaza.mydataapp.module.find_id.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.norlaza.mydataapp.R
import com.norlaza.mydataapp.helper.Logcat
import com.norlaza.mydataapp.module.base.BaseActivity

class FindId020Activity : BaseActivity() {

    private lateinit var activity: Activity


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_id_020)

        activity = this

        findViewById<TextView>(R.id.txvTbTitle).text = "아이디 찾기"
        val userId = intent.getStringExtra("userId")

        if (userId.isNullOrEmpty()) {  //이값이 제대로 전달되지 않았을 경우 사용자에게 토스트로 안내함
            Toast.makeText(activity, "정보가 제대로 전달되지 않았습니다. 잠시 후 다시 시도해 주세요.", Toast.LENGTH_SHORT).show()
            finish()

        } else {
            Logcat.d("userId: ${userId}")
            findViewById<TextView>(R.id.txvUserId).text = "가입하신 아이디: ${userId}"
        }

    }


    /**
     * Only closes this screen. FindId010Activity already finished itself, so this returns to
     * whatever lay beneath it.
     */
    fun onClickBtnOk(view: View) {
        finish()
    }




}
