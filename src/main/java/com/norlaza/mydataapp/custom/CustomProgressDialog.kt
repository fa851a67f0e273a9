/*
 * The init block inflates the layout, drops the title bar before setting content and clears the
 * window background, so a new instance is ready to show. Show and Hide wrap show() and dismiss();
 * Hide removes the window rather than only hiding it.
 */
package com.norlaza.mydataapp.custom

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window

import com.norlaza.mydataapp.databinding.LayoutDialogProgressBinding

/**
 * Loading indicator on layout_dialog_progress, shown over a transparent window. cancelable tells
 * whether back can close it.
 */
class CustomProgressDialog(context: Context, cancelable: Boolean) : Dialog(context) {

    init {
        val binding = LayoutDialogProgressBinding.inflate(LayoutInflater.from(context))
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(cancelable)
    }

    fun Show() {
        show()
    }

    fun Hide() {
        dismiss()
    }
}
