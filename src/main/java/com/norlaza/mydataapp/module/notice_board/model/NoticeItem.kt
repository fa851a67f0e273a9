/*
 * Holds a notice's id, title and edit date as strings; Serializable.
 */
package com.norlaza.mydataapp.module.notice_board.model

import java.io.Serializable

data class NoticeItem(
        val noti_idx: String,
        val noti_title: String,  //공지사항
        val noti_edit_date: String

) : Serializable
