/*
 * A Builder collects a message, a cancelable flag, an optional positive label and up to two click
 * listeners, and create() inflates layout_dialog into a new CustomDialog and applies them in one
 * pass. Each setter returns the same Builder so calls chain, and only values set before create()
 * reach that dialog. The title row is hidden and the window background made transparent, so only
 * the layout's own shapes show. Each button hands its listener the dialog itself together with the
 * matching DialogInterface button constant.
 */
package com.norlaza.mydataapp.custom

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window

import com.norlaza.mydataapp.databinding.LayoutDialogBinding

/**
 * The app's message dialog on layout_dialog. The buttons do not close it by themselves: each
 * listener gets the dialog and dismisses it.
 */
class CustomDialog(context: Context) : Dialog(context) {

    class Builder(private val context: Context) {
        private var message: String? = null
        private var cancelable = true
        /**
         * Null keeps the positive label the layout defines.
         */
        private var positiveText: String? = null
        private var positiveListener: DialogInterface.OnClickListener? = null
        private var negativeListener: DialogInterface.OnClickListener? = null

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        /**
         * Keeps the layout's label; any listener set before is replaced.
         */
        fun setPositiveButton(listener: DialogInterface.OnClickListener): Builder {
            this.positiveListener = listener
            return this
        }

        fun setPositiveButton(text: String, listener: DialogInterface.OnClickListener): Builder {
            this.positiveText = text
            this.positiveListener = listener
            return this
        }

        /**
         * Setting this listener is what makes the negative button and divider appear in create().
         */
        fun setNegativeButton(listener: DialogInterface.OnClickListener): Builder {
            this.negativeListener = listener
            return this
        }

        /**
         * The negative button and its divider show only when a negative listener was set.
         */
        fun create(): CustomDialog {
            val dialog = CustomDialog(context)
            val binding = LayoutDialogBinding.inflate(LayoutInflater.from(context))
            // The title feature has to be requested before setContentView; the platform refuses a
            // feature requested after content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(binding.root)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(cancelable)

            binding.llDlgTitleLayout.visibility = View.GONE
            // With no message set, the text is null and the content view shows empty.
            binding.txvDlgContent.text = message

            positiveText?.let { binding.btnDlgPositive.text = it }
            // The positive button always gets a handler; with no listener set, a click does
            // nothing and the dialog stays open.
            binding.btnDlgPositive.setOnClickListener {
                positiveListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
            }

            // Copied to a local val so the click lambda captures a value already known to be
            // non-null.
            val negative = negativeListener
            if (negative != null) {
                binding.btnDlgNegative.visibility = View.VISIBLE
                binding.divider.visibility = View.VISIBLE
                binding.btnDlgNegative.setOnClickListener {
                    negative.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
                }
            } else {
                binding.btnDlgNegative.visibility = View.GONE
                binding.divider.visibility = View.GONE
            }
            return dialog
        }
    }
}
