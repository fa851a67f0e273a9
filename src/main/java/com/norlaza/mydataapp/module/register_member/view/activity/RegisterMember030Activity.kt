/*
 * Collects the member's personal details and forwards them, with the id and password received from
 * the previous screen, to RegisterMember040Activity. onCreate closes the screen at once when
 * either credential extra is missing or empty. It also reads the optional-consent flag and wires
 * three checkboxes so that at most one is checked at a time. onClickBtnOk validates the fields in
 * a fixed order and stops at the first failure with a dialog, then starts the next screen through
 * launcher. When that screen returns RESULT_OK, this one sets RESULT_OK for its own caller and
 * finishes, so the result passes one step further back.
 */
package com.norlaza.mydataapp.module.register_member.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.norlaza.mydataapp.R
import com.norlaza.mydataapp.helper.Logcat
import com.norlaza.mydataapp.module.base.BaseActivity

// 회원가입

class RegisterMember030Activity : BaseActivity() {

    /**
     * Holds this activity as the context for Toasts and Intents; it is assigned in onCreate before
     * any use.
     */
    private lateinit var activity: Activity
    /**
     * Read from the launching Intent; onCreate rejects a null or empty id or password, so
     * onClickBtnOk can forward both unchanged.
     */
    private var inputId: String? = null
    private var inputPassword: String? = null
    /**
     * Taken from the "optional" extra with false as default and passed on to the next screen
     * without change.
     */
    private var optional: Boolean = false   // 추가동의 여부


    /** [ 오버라이드 정의 ] ------------------------------------------------------------------------------------ */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_member_030)

        // Must be set before the Toast below, because reading a lateinit property before
        // assignment throws.
        activity = this

        // 상단 타이틀
        findViewById<TextView>(R.id.txvTbTitle).text = "회원가입"
        findViewById<LinearLayout>(R.id.llBtnTbLeft).visibility = View.VISIBLE

        // 뒤로가기
        findViewById<ImageView>(R.id.imvTbLeftBack).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imvTbLeftBack).setOnClickListener {
            finish()
        }


        /* 1. 비정상 접근 체크 및 전달값 수신 **************************************************************************/

        inputId = intent.getStringExtra("inputId")
        inputPassword = intent.getStringExtra("inputPassword")

        Logcat.d("inputId: " + inputId)

        // isNullOrEmpty covers both a missing extra (null) and an empty string; the return after
        // finish skips the checkbox wiring.
        if (inputId.isNullOrEmpty() || inputPassword.isNullOrEmpty()) {
            Toast.makeText(activity, "정보가 제대로 전달되지 않았습니다. 잠시 후 다시 시도해 주세요.", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        optional = intent.getBooleanExtra("optional", false)
        Logcat.d("optional: " + optional)

        /*************************************************************************************************************/


        findViewById<CheckBox>(R.id.chbKakao).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Checking one box unchecks the other two, and each box unchecked this way runs
                // its own else branch and becomes clickable again.
                findViewById<CheckBox>(R.id.chbLogi).isChecked = false
                findViewById<CheckBox>(R.id.chbEtc).isChecked = false
                // The checked box cannot be clicked off, so once a choice is made exactly one box
                // stays checked; if none is ever chosen, all three stay unchecked.
                buttonView.isClickable = false
            } else {
                buttonView.isClickable = true
            }
        }
        findViewById<CheckBox>(R.id.chbLogi).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                findViewById<CheckBox>(R.id.chbKakao).isChecked = false
                findViewById<CheckBox>(R.id.chbEtc).isChecked = false
                buttonView.isClickable = false
            } else {
                buttonView.isClickable = true
            }
        }
        findViewById<CheckBox>(R.id.chbEtc).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                findViewById<CheckBox>(R.id.chbKakao).isChecked = false
                findViewById<CheckBox>(R.id.chbLogi).isChecked = false
                buttonView.isClickable = false
            } else {
                buttonView.isClickable = true
            }
        }

    } // end of onCreate()

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * registerForActivityResult requires; any result other than RESULT_OK leaves this screen open
     * for edits.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }


    /*****************************************************************************************************************/

    /** [ 버튼 클릭 ] ----------------------------------------------------------------------------------------- */

    fun onClickBtnCancel(view: View) {
        // Closes without setting a result, so the caller receives RESULT_CANCELED.
        finish()
    }

    fun onClickBtnOk(view: View) {

        var inputName: String
        var inputAddress: String
        var inputEmail: String
        var inputEmail1: String
        var inputEmail2: String
        var inputPhoneNumber: String
        var inputIdNumber1: String
        var inputIdNumber2: String
        var inputApp: String


        /* 1. 입력폼 체크 ********************************************************************************************/

        if (findViewById<EditText>(R.id.edtName).text.toString().isEmpty()) {
            alertDlg("이름을 입력해 주세요.")
            return
        }
        // The emptiness check uses the raw text, so a value of only spaces passes and is forwarded
        // as typed; name, address and phone number are not trimmed.
        inputName = findViewById<EditText>(R.id.edtName).text.toString()    // 입력값
        Logcat.d("inputName: " + inputName)


        if (findViewById<EditText>(R.id.edtAddress).text.toString().isEmpty()) {
            alertDlg("거주지를 입력해 주세요.")
            return
        }
        inputAddress = findViewById<EditText>(R.id.edtAddress).text.toString()    // 입력값
        Logcat.d("inputAddress: " + inputAddress)


        if (findViewById<EditText>(R.id.edtEmail1).text.toString().isEmpty()) {
            alertDlg("이메일 아이디를 입력해 주세요.")
            return
        }
        // Trimming happens after the emptiness check, so a part of only spaces becomes empty here.
        inputEmail1 = findViewById<EditText>(R.id.edtEmail1).text.toString().trim()    // 입력값
        Logcat.d("inputEmail1: " + inputEmail1)

        if (findViewById<EditText>(R.id.edtEmail2).text.toString().isEmpty()) {
            alertDlg("이메일 주소를 입력해 주세요.")
            return
        }
        inputEmail2 = findViewById<EditText>(R.id.edtEmail2).text.toString().trim()    // 입력값
        Logcat.d("inputEmail2: " + inputEmail2)

        inputEmail = inputEmail1 + "@" + inputEmail2    // 입력값
        Logcat.d("inputEmail: " + inputEmail)
        val emailPattern = Patterns.EMAIL_ADDRESS
        // matches() requires the whole joined string to fit Patterns.EMAIL_ADDRESS, not just part
        // of it.
        if (!emailPattern.matcher(inputEmail).matches()) {
            alertDlg("이메일 형식이 올바르지 않습니다. 다시 입력해 주세요.")
            return
        }


        if (findViewById<EditText>(R.id.edtPhoneNumber).text.toString().isEmpty()) {
            alertDlg("연락처를 입력해 주세요.")
            return
        }
        inputPhoneNumber = findViewById<EditText>(R.id.edtPhoneNumber).text.toString()    // 입력값
        Logcat.d("inputPhoneNumber: " + inputPhoneNumber)


        if (findViewById<EditText>(R.id.edtIdNumber1).text.toString().isEmpty()) {
            alertDlg("주민번호 앞자리를 입력해 주세요.")
            return
        }
        // Only input shorter than six characters is rejected here; longer input is not checked.
        if (findViewById<EditText>(R.id.edtIdNumber1).text.toString().length < 6) {
            alertDlg("주민번호 앞 6자리를 모두 입력해 주세요.")
            return
        }
        inputIdNumber1 = findViewById<EditText>(R.id.edtIdNumber1).text.toString()    // 입력값
        Logcat.d("inputIdNumber1: " + inputIdNumber1)


        if (findViewById<EditText>(R.id.edtIdNumber2).text.toString().isEmpty()) {
            alertDlg("주민번호 뒷자리를 입력해 주세요.")
            return
        }
        inputIdNumber2 = findViewById<EditText>(R.id.edtIdNumber2).text.toString()    // 입력값
        Logcat.d("inputIdNumber2: " + inputIdNumber2)
        // The value is parsed as an integer and must lie from 1 to 4; for example "2" passes,
        // while "0" and "5" show the dialog.
        if (inputIdNumber2.toInt() < 1 || inputIdNumber2.toInt() > 4) {
            alertDlg("주민번호 뒷자리 입력값이 올바르지 않습니다. 다시 입력해 주세요.")
            return
        }


        // Starts empty, so the empty string is forwarded when no box is checked; the listeners
        // keep at most one box checked, so the order of the tests only sets the value.
        inputApp = ""
        if (findViewById<CheckBox>(R.id.chbKakao).isChecked) {
            inputApp = "kakao"
        } else if (findViewById<CheckBox>(R.id.chbLogi).isChecked) {
            inputApp = "logi"
        } else if (findViewById<CheckBox>(R.id.chbEtc).isChecked) {
            inputApp = "Etc"
        }

        /*************************************************************************************************************/


        /* RegisterMember040Activity 화면 이동 **********************************************************************/

        val intent = Intent(activity, RegisterMember040Activity::class.java)
        // Every value is forwarded as a String extra except optional, which stays a Boolean under
        // the same key it was read with.
        intent.putExtra("inputId", inputId)
        intent.putExtra("inputPassword", inputPassword)
        intent.putExtra("inputName", inputName)
        intent.putExtra("inputAddress", inputAddress)
        intent.putExtra("inputEmail", inputEmail)
        intent.putExtra("inputPhoneNumber", inputPhoneNumber)
        intent.putExtra("inputIdNumber1", inputIdNumber1)
        intent.putExtra("inputIdNumber2", inputIdNumber2)
        intent.putExtra("inputApp", inputApp)

        intent.putExtra("optional", optional)
        // Started through launcher rather than startActivity so that a RESULT_OK from the next
        // screen also closes this one.
        launcher.launch(intent)

        /*************************************************************************************************************/

    } // end of onClickBtnOk()

    /*****************************************************************************************************************/

} // end of class
