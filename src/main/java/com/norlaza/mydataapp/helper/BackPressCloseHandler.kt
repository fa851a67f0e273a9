/*
 * Implements press-back-twice-to-exit for one activity. The first back press records the time and
 * shows a short toast hint. A second press within 2000 ms of that recorded time finishes the
 * activity and cancels the hint toast.
 */
package com.norlaza.mydataapp.helper

import android.app.Activity
import android.widget.Toast

class BackPressCloseHandler(private val activity: Activity) {
    private var backKeyPressedTime: Long = 0
    private var toast: Toast? = null

    // A second back press within 2 seconds of the first closes the activity
    fun onBackPressed() {
        // backKeyPressedTime starts at 0, so the very first press always takes this branch.
        if(System.currentTimeMillis() > backKeyPressedTime + 2000) {
            backKeyPressedTime = System.currentTimeMillis()
            showGuide()
            return
        }
        if(System.currentTimeMillis() <= backKeyPressedTime + 2000) {
            activity.finish()
            // toast is non-null here, because reaching this branch needs an earlier press that ran
            // showGuide.
            toast!!.cancel()
        }
    }

    fun showGuide() {
        toast = Toast.makeText(
            activity,
            "'뒤로'버튼을 한번 더 누르시면 종료됩니다.",
            Toast.LENGTH_SHORT
        )
        toast!!.show()
    }
}
