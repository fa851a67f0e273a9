/*
 * Popup that asks for a drive fee. OK rejects an empty field, parses the text as an Int and
 * returns it to the caller as the "fee" extra with RESULT_OK before closing.
 */
package com.norlaza.mydataapp.module.safe_drive.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import com.norlaza.mydataapp.R
import com.norlaza.mydataapp.helper.Logcat
import com.norlaza.mydataapp.module.base.BaseActivity

class PopDriveFee010Activity : BaseActivity() {

    private lateinit var activity: Activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pop_drive_fee_010)

        activity = this

        findViewById<Button>(R.id.btnOk).setOnClickListener {

            // Only emptiness is checked here. toInt() below throws NumberFormatException for
            // non-numeric text or for values outside the Int range, such as "3000000000".
            if (findViewById<EditText>(R.id.edtFee).text.toString().isEmpty()){
                alertDlg("운행 요금을 입력해 주세요.")
                return@setOnClickListener
            }

            val fee = findViewById<EditText>(R.id.edtFee).text.toString().toInt()
            Logcat.d("fee: $fee")

            val resultIntent = Intent()
            // Stored as an Int extra, so the caller has to read it with getIntExtra("fee", ...).
            resultIntent.putExtra("fee", fee)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

}
