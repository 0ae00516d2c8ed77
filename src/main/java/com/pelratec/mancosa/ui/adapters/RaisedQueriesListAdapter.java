/*
 * Lists raised queries, one row each, showing the department, subject, status and raised date.
 * Unlike the spinner adapters in this package, getItem returns the RaisedQueriesModel itself.
 * Every getView call inflates a new row and Holder and ignores convertView. Any exception is
 * printed, and the row is returned partly filled, or null if inflation itself failed.
 */
package com.pelratec.mancosa.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelratec.mancosa.R;
import com.pelratec.mancosa.models.Queries.RaiseQuery.RaisedQueriesModel;

import java.util.ArrayList;

public class RaisedQueriesListAdapter extends BaseAdapter{

    Context context;
    ArrayList<RaisedQueriesModel> raisedQueriesModel;
    /**
     * Per instance, set by the constructor.
     */
    private LayoutInflater inflater=null;
    public RaisedQueriesListAdapter(Context context, ArrayList<RaisedQueriesModel> raisedQueriesModel) {
        try{
            this.context = context;
            this.raisedQueriesModel=raisedQueriesModel;
            inflater = ( LayoutInflater )context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return raisedQueriesModel.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the model at that position; a position out of range throws, and nothing here
        // catches it.
        return raisedQueriesModel.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class Holder {
        TextView tvDept, tvCategory, tvDescription, tvReportDate;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        View rowView = null;
        try {
            Holder holder = new Holder();
            // Inflated without a parent on every call, so rows are never reused while scrolling.
            rowView = inflater.inflate(R.layout.activity_raised_queries_list_item, null);
            holder.tvDept = (TextView) rowView.findViewById(R.id.tvDept);
            holder.tvCategory = (TextView) rowView.findViewById(R.id.tvCategory);
            holder.tvDescription = (TextView) rowView.findViewById(R.id.tvDescription);
            holder.tvReportDate = (TextView) rowView.findViewById(R.id.tvReportDate);

            holder.tvDept.setText(raisedQueriesModel.get(position).getDepartment());
            // The category view shows the subject, and the description view shows the query
            // status.
            holder.tvCategory.setText(raisedQueriesModel.get(position).getSubject());
            holder.tvDescription.setText(raisedQueriesModel.get(position).getQueryStatus());
            String dateString = raisedQueriesModel.get(position).getRaisedDate();
            // String concatenation turns a null raised date into the text "null" rather than
            // throwing.
            holder.tvReportDate.setText(""+dateString);





        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return rowView;
    }
}
