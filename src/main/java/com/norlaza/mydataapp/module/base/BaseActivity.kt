/*
 * Base activity that gives subclasses a portrait lock, a progress dialog and four message dialogs
 * built with CustomDialog.Builder. onCreate must run, through super.onCreate, before
 * customProgressDialog is touched, because it is created there, and onStop hides it if it is still
 * showing. The dialog helpers differ only in their buttons and in whether closing the dialog also
 * finishes the activity. Each helper catches and prints any exception, so a failure to show, such
 * as BadTokenException when the activity's window is already gone, is logged and does not crash
 * the caller.
 */
package com.norlaza.mydataapp.module.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.norlaza.mydataapp.custom.CustomDialog
import com.norlaza.mydataapp.custom.CustomProgressDialog

open class BaseActivity : AppCompatActivity() {

    /**
     * lateinit: reading it before onCreate has run throws UninitializedPropertyAccessException,
     * and onStop depends on it being set.
     */
    lateinit var customProgressDialog: CustomProgressDialog

    fun alertDlg(msg: String) {
        try {
            val builder = CustomDialog.Builder(this)
            // Not cancelable, so back presses and outside touches do not close it; only the
            // positive button dismisses it.
            builder.setMessage(msg).setCancelable(false)
                .setPositiveButton { dialog, _ ->
                    dialog.dismiss()
                }
            builder.create().show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same dialog as alertDlg, but the positive button also finishes this activity after
     * dismissing.
     */
    fun alertDlgFinish(msg: String) {
        try {
            val builder = CustomDialog.Builder(this)
            builder.setMessage(msg).setCancelable(false)
                .setPositiveButton { dialog, _ ->
                    dialog.dismiss()
                    finish()
                }
            builder.create().show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both buttons only dismiss, and nothing reports which one was pressed.
     */
    fun confirmDlg(msg: String) {
        try {
            val builder = CustomDialog.Builder(this)
            builder.setMessage(msg).setCancelable(false)
                .setNegativeButton { dialog, _ ->
                    dialog.dismiss()
                }.setPositiveButton { dialog, _ ->
                    dialog.dismiss()
                }
            val alertDialog = builder.create()
            alertDialog.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Either button dismisses the dialog and then finishes the activity, so both choices leave the
     * screen.
     */
    fun confirmDlgFinish(msg: String) {
        try {
            val builder = CustomDialog.Builder(this)
            builder.setMessage(msg).setCancelable(false)
                .setNegativeButton { dialog, _ ->
                    dialog.dismiss()
                    finish()
                }.setPositiveButton { dialog, _ ->
                    dialog.dismiss()
                    finish()
                }
            val alertDialog = builder.create()
            alertDialog.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        customProgressDialog = CustomProgressDialog(this, false)
    }

    override fun onStop() {
        super.onStop()
        // Hides the progress dialog when the activity stops, so it is not left showing over an
        // activity that is no longer visible.
        if (customProgressDialog.isShowing())
            customProgressDialog.Hide()
    }
}
