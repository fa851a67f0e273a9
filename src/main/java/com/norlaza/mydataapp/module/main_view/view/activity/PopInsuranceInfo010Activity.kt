/*
 * Shows three insurance values passed in intent extras: the company name and the bi and pi
 * coverage. The OK button closes the screen.
 */
package com.norlaza.mydataapp.module.main_view.view.activity

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import com.norlaza.mydataapp.R
import com.norlaza.mydataapp.module.base.BaseActivity

class PopInsuranceInfo010Activity : BaseActivity() {

    private lateinit var activity: Activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_pop_insurance_info_010)

        activity = this

        // When an extra is missing, getStringExtra returns null and toString() turns it into the
        // text "null", which is then shown.
        findViewById<TextView>(R.id.insurance_company).text = intent.getStringExtra("insurance_company").toString()
        findViewById<TextView>(R.id.bi_coverage).text = intent.getStringExtra("bi_coverage").toString()
        findViewById<TextView>(R.id.pi_coverage).text = intent.getStringExtra("pi_coverage").toString()

        findViewById<Button>(R.id.btnOk).setOnClickListener {
            finish()
        }
    }
}
