// Stand-in for the DataTable view of the ir.androidexception datatable library (not served by any
// registry). Only what the app uses: header, rows, header/row text sizes and inflate(Context),
// which builds a header row and one row per DataTableRow, columns weighted as the header says.
package ir.androidexception.datatable;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ir.androidexception.datatable.model.DataTableHeader;
import ir.androidexception.datatable.model.DataTableRow;

public class DataTable extends LinearLayout {

    private DataTableHeader header;
    private ArrayList<DataTableRow> rows = new ArrayList<>();
    private float headerTextSize = 14f;
    private float rowTextSize = 12f;

    public DataTable(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Here the XML attributes reach only LinearLayout. The library's DataTable also reads its own
     * styling attributes from them, such as header and row text sizes and colors, so in this stub
     * those attributes have no effect.
     */
    public DataTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public DataTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public DataTableHeader getHeader() {
        return header;
    }

    public void setHeader(DataTableHeader header) {
        this.header = header;
    }

    public ArrayList<DataTableRow> getRows() {
        return rows;
    }

    public void setRows(ArrayList<DataTableRow> rows) {
        this.rows = rows;
    }

    public float getHeaderTextSize() {
        return headerTextSize;
    }

    public void setHeaderTextSize(float headerTextSize) {
        this.headerTextSize = headerTextSize;
    }

    public float getRowTextSize() {
        return rowTextSize;
    }

    public void setRowTextSize(float rowTextSize) {
        this.rowTextSize = rowTextSize;
    }

    /** Builds the table's views from the header and rows set so far (text sizes in sp). */
    public void inflate(Context context) {
        removeAllViews();
        if (header == null)
            return;
        List<Integer> weights = header.getWeights();
        addView(buildRow(context, header.getTitles(), weights, headerTextSize, true));
        if (rows != null) {
            for (DataTableRow row : rows)
                addView(buildRow(context, row.getValues(), weights, rowTextSize, false));
        }
    }

    private LinearLayout buildRow(Context context, List<String> texts, List<Integer> weights,
                                  float textSize, boolean bold) {
        LinearLayout line = new LinearLayout(context);
        line.setOrientation(HORIZONTAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        for (int i = 0; i < weights.size(); i++) {
            TextView cell = new TextView(context);
            cell.setText(i < texts.size() ? texts.get(i) : "");
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(pad, pad, pad, pad);
            if (bold)
                cell.setTypeface(Typeface.DEFAULT_BOLD);
            line.addView(cell, new LinearLayout.LayoutParams(0,
                    LayoutParams.WRAP_CONTENT, weights.get(i)));
        }
        return line;
    }
}
