/*
 * Shows a two-column table of courses, read from a JSON array string passed in the "jobStudyList"
 * extra. Each row holds the course title and the first ten characters of completion_date. The 2:1
 * header weights give the title column twice the width of the date column. The header, rows and
 * text sizes are all set on the DataTable before inflate draws it.
 */
package com.norlaza.mydataapp.module.main_view.view.activity

import android.app.Activity
import android.os.Bundle
import android.widget.Button

import com.norlaza.mydataapp.R
import com.norlaza.mydataapp.helper.Logcat
import com.norlaza.mydataapp.module.base.BaseActivity

import ir.androidexception.datatable.DataTable
import ir.androidexception.datatable.model.DataTableHeader
import ir.androidexception.datatable.model.DataTableRow

import java.util.ArrayList

import org.json.JSONArray

class PopEducatedInfo010Activity : BaseActivity() {

    private lateinit var activity: Activity
    lateinit var jsonArray:JSONArray

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_pop_educated_info_010)

        activity = this

        val header = DataTableHeader.Builder()
            .item("교육명", 2)
            .item("수료일자", 1)
            .build()

        jsonArray = JSONArray(intent.getStringExtra("jobStudyList"))
        val rows = ArrayList<DataTableRow>()

        Logcat.d("jsonArray: " + jsonArray)

        // Every element must have studyTitle and completion_date, because getString throws
        // JSONException for a missing key.
        for(i in 0..jsonArray.length() - 1) {
            var jObject = jsonArray.getJSONObject(i)

            val row = DataTableRow.Builder()
                .value(jObject.getString("studyTitle"))
                .value(jObject.getString("completion_date").substring(0, 10))
                .build()
            rows.add(row!!)
        }

        findViewById<DataTable>(R.id.data_table).header = header

        findViewById<DataTable>(R.id.data_table).rows = rows

        findViewById<DataTable>(R.id.data_table).headerTextSize = 18f

        findViewById<DataTable>(R.id.data_table).rowTextSize = 14f

        // This runs last, so the table is built with the header, rows and sizes set above.
        findViewById<DataTable>(R.id.data_table).inflate(this)

        findViewById<Button>(R.id.btnOk).setOnClickListener {
            finish()
        }
    }
}
