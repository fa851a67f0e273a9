/*
 * Runs the terms-agreement step of member registration, with required boxes chb1 to chb3, optional
 * chb4 and a select-all box chbAll. The policy images open PolicyActivity with a PDF URL. chbAll
 * uses a checked-change listener, so it also fires when code sets it. chb1 to chb3 use click
 * listeners, which fire only on a user tap, so code that checks them does not call back into them.
 * onClickBtnOk opens RegisterMember020Activity through the launcher only when all three required
 * boxes are checked. When that screen returns RESULT_OK, this one returns RESULT_OK too and
 * closes, passing the result back to whatever started it.
 */
package com.norlaza.mydataapp.module.register_member.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.CompoundButton.OnCheckedChangeListener
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.norlaza.mydataapp.R
import com.norlaza.mydataapp.config.Constants
import com.norlaza.mydataapp.helper.Logcat
import com.norlaza.mydataapp.module.base.BaseActivity
import com.norlaza.mydataapp.module.policy.view.activity.PolicyActivity

class RegisterMember010Activity : BaseActivity() {
    /**
     * Set to this in onCreate and used as the Intent context in the click handlers. Reading it
     * before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    
    /**
     * Registered as a property initializer, so the registration happens before the activity
     * starts, as registerForActivityResult requires. Any result other than RESULT_OK leaves this
     * screen open.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_member_010)
        activity = this

        findViewById<TextView>(R.id.txvTbTitle).text = "회원가입"

        findViewById<LinearLayout>(R.id.llBtnTbLeft).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imvTbLeftBack).visibility = View.VISIBLE
        findViewById<View>(R.id.imvTbLeftBack).setOnClickListener {
            finish()
        }
        
        // Both branches set all four boxes, chb4 included, so checking select-all also agrees to
        // the optional item.
        findViewById<CheckBox>(R.id.chbAll)
            .setOnCheckedChangeListener(OnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
                if (isChecked) {
                    findViewById<CheckBox>(R.id.chb1).isChecked = true
                    findViewById<CheckBox>(R.id.chb2).isChecked = true
                    findViewById<CheckBox>(R.id.chb3).isChecked = true
                    findViewById<CheckBox>(R.id.chb4).isChecked = true
                } else {
                    findViewById<CheckBox>(R.id.chb1).isChecked = false
                    findViewById<CheckBox>(R.id.chb2).isChecked = false
                    findViewById<CheckBox>(R.id.chb3).isChecked = false
                    findViewById<CheckBox>(R.id.chb4).isChecked = false
                }
            })
        
        findViewById<CheckBox>(R.id.chb1).setOnClickListener {
            if (findViewById<CheckBox>(R.id.chb1).isChecked)
            {
                // chb4 is not part of this test. Example: chb1 and chb2 are on and the user taps
                // chb3 on, so chbAll turns on and its listener also turns chb4 on.
                if (findViewById<CheckBox>(R.id.chb1).isChecked
                 && findViewById<CheckBox>(R.id.chb2).isChecked
                 && findViewById<CheckBox>(R.id.chb3).isChecked)
                {
                    findViewById<CheckBox>(R.id.chbAll).isChecked = true
                }
            }
            else
            {
                // Turning chbAll off fires its listener, which clears all four boxes, and the next
                // two lines then check the other required boxes again. Example: all boxes are on
                // and the user unchecks chb1; it ends with chb1 off, chb2 and chb3 on, and chb4
                // off.
                if (findViewById<CheckBox>(R.id.chbAll).isChecked)
                {
                    findViewById<CheckBox>(R.id.chbAll).isChecked = false

                    // This has to run after chbAll is cleared, or that listener would undo it.
                    findViewById<CheckBox>(R.id.chb2).isChecked = true
                    findViewById<CheckBox>(R.id.chb3).isChecked = true
                }
            }
        }

        findViewById<CheckBox>(R.id.chb2).setOnClickListener {
            if (findViewById<CheckBox>(R.id.chb2).isChecked)
            {
                if (findViewById<CheckBox>(R.id.chb1).isChecked
                 && findViewById<CheckBox>(R.id.chb2).isChecked
                 && findViewById<CheckBox>(R.id.chb3).isChecked)
                {
                    findViewById<CheckBox>(R.id.chbAll).isChecked = true
                }
            }
            else
            {
                if (findViewById<CheckBox>(R.id.chbAll).isChecked)
                {
                    findViewById<CheckBox>(R.id.chbAll).isChecked = false

                    findViewById<CheckBox>(R.id.chb1).isChecked = true
                    findViewById<CheckBox>(R.id.chb3).isChecked = true
                }
            }
        }

        findViewById<CheckBox>(R.id.chb3).setOnClickListener {
            if (findViewById<CheckBox>(R.id.chb3).isChecked)
            {
                if (findViewById<CheckBox>(R.id.chb1).isChecked
                    && findViewById<CheckBox>(R.id.chb2).isChecked
                    && findViewById<CheckBox>(R.id.chb3).isChecked)
                {
                    findViewById<CheckBox>(R.id.chbAll).isChecked = true
                }
            }
            else
            {
                if (findViewById<CheckBox>(R.id.chbAll).isChecked)
                {
                    findViewById<CheckBox>(R.id.chbAll).isChecked = false

                    findViewById<CheckBox>(R.id.chb1).isChecked = true
                    findViewById<CheckBox>(R.id.chb2).isChecked = true
                }
            }
        }

        // Each policy image sends its own Constants URL under "url", the key PolicyActivity reads
        // with getStringExtra.
        findViewById<ImageView>(R.id.imvLinkPolicy1).setOnClickListener {
            val intent = Intent(activity, PolicyActivity::class.java)
            intent.putExtra("url", Constants.POLICY_PDF_1)
            startActivity(intent)
        }

        findViewById<ImageView>(R.id.imvLinkPolicy2).setOnClickListener {
            val intent = Intent(activity, PolicyActivity::class.java)
            intent.putExtra("url", Constants.POLICY_PDF_2)
            startActivity(intent)
        }

        findViewById<ImageView>(R.id.imvLinkPolicy3).setOnClickListener {
            val intent = Intent(activity, PolicyActivity::class.java)
            intent.putExtra("url", Constants.POLICY_PDF_3)
            startActivity(intent)
        }
    }
    
    /**
     * Calls finish without setResult, so the caller gets RESULT_CANCELED.
     */
    fun onClickBtnCancel(view: View) {

        finish()
    }

    fun onClickBtnOk(view: View) {
        
        // chb4 is not checked here, so registration can go on while the optional item is declined.
        if (findViewById<CheckBox>(R.id.chb1).isChecked
         && findViewById<CheckBox>(R.id.chb2).isChecked
         && findViewById<CheckBox>(R.id.chb3).isChecked)
        {
            // The optional choice is passed on as a Boolean under "optional".
            val optional = findViewById<CheckBox>(R.id.chb4).isChecked
            Logcat.d("optional: " + optional)

            val intent = Intent(activity, RegisterMember020Activity::class.java)
            intent.putExtra("optional", optional)
            // Launched through the launcher and not with startActivity, so that a RESULT_OK from
            // the next step also closes this screen.
            launcher.launch(intent)
        }
        else
        {
            alertDlg("이용약관에 모두 동의해주세요.")
        }
    }
}
