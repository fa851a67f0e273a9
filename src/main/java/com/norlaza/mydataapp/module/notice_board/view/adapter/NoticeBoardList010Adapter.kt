/*
 * Shows notice items in a RecyclerView, one row each with index, title and edit date, and opens
 * the detail screen for a tapped row. onCreateViewHolder inflates the row layout into the private
 * holder, which looks up its views once. onBindViewHolder then fills those views from the item at
 * that position and sets the row's tap handler. The list passed in is only read, and getItemCount
 * follows its size.
 */
package com.norlaza.mydataapp.module.notice_board.view.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norlaza.mydataapp.R
import com.norlaza.mydataapp.helper.Logcat
import com.norlaza.mydataapp.module.notice_board.model.NoticeItem
import com.norlaza.mydataapp.module.notice_board.view.activity.NoticeBoardDetail010Activity

class NoticeBoardList010Adapter(private val data: List<NoticeItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.item_notice_board_list, parent, false)
        return ListChildViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        // This cast holds because onCreateViewHolder returns only ListChildViewHolder; adding
        // another holder type would make it throw ClassCastException.
        val listChildViewHolder = holder as ListChildViewHolder

        // Setting the listener on every bind replaces the one left by an earlier bind, so a
        // recycled row opens the item it now shows.
        listChildViewHolder.llNoticeItem.setOnClickListener {
            Logcat.d("notiIdx: " + item.noti_idx)
            val intent = Intent(it.context, NoticeBoardDetail010Activity::class.java)
            // The index goes under the key "notiIdx", which the detail screen has to read under
            // the same key.
            intent.putExtra("notiIdx", item.noti_idx)
            it.context.startActivity(intent)
        }

        // A period is appended, so an index of "12" is shown as "12.".
        listChildViewHolder.txvNotiIdx.setText(item.noti_idx + ".")
        listChildViewHolder.txvNotiTitle.setText(item.noti_title)
        listChildViewHolder.txvNotiEditDate.setText(item.noti_edit_date)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    private class ListChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)  {
        var llNoticeItem: LinearLayout = itemView.findViewById(R.id.llNoticeItem)
        var txvNotiIdx: TextView = itemView.findViewById(R.id.txvNotiIdx)
        var txvNotiTitle: TextView = itemView.findViewById(R.id.txvNotiTitle)
        var txvNotiEditDate: TextView = itemView.findViewById(R.id.txvNotiEditDate)
    }
}
