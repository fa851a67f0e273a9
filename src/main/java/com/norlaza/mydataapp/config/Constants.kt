/*
 * Holds app-wide constant values in one singleton object: an intent extra key with its push value,
 * three server base URIs, four policy PDF addresses, camera and location permission request codes,
 * work-state strings and an error code, plus one mutable Context slot.
 */
package com.norlaza.mydataapp.config

import android.content.Context

object Constants {
    /**
     * This is mutable and nullable, so every reader must check it for null; nothing in this object
     * assigns it.
     */
    var context: Context? = null

    const val PURPOSE_OF_INTENT = "porpose_of_intent"
    const val PURPOSE_OF_INTENT_PUSH = 0

    const val API_SERVER_URI1 = "https://test.service.example/"
    const val API_SERVER_URI2 = "https://platform.service.example/"
    const val API_SERVER_URI3 = "https://webapp.service.example/"

    const val POLICY_PDF_0 = "https://webapp.service.example/pdf/mydataTerm0.pdf"
    const val POLICY_PDF_1 = "https://webapp.service.example/pdf/mydataTerm1.pdf"
    const val POLICY_PDF_2 = "https://webapp.service.example/pdf/mydataTerm2.pdf"
    const val POLICY_PDF_3 = "https://webapp.service.example/pdf/mydataTerm3.pdf"

    /**
     * The codes 101 to 105 are distinct, so a permission result callback can tell which request it
     * answers.
     */
    const val REQUEST_PERMISSION_CAMERA_TYPE0 = 101
    const val REQUEST_PERMISSION_CAMERA_TYPE1 = 102
    const val REQUEST_PERMISSION_CAMERA_TYPE2 = 103
    const val REQUEST_PERMISSION_CAMERA_TYPE3 = 104
    const val REQUEST_PERMISSION_LOCATION = 105

    const val WORK_STATE_IN = "in"
    const val WORK_STATE_OUT = "out"

    const val ERROR = -1
}
