/*
 * Lists support tickets the user has already raised, one row per FreshDeskRaisedTicketDetailsModel
 * showing department, query category, description and creation time. The list passed in is kept by
 * reference and read on every getCount, getItem and getView call. After changing that list, the
 * host has to call notifyDataSetChanged for the rows to follow.
 */
package com.pelratec.mancosa.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelratec.mancosa.R;
import com.pelratec.mancosa.models.Queries.FreshDeskRaiseQuery.FreshDeskRaisedTicketDetailsModel;

import java.util.ArrayList;

public class FDRaisedQueriesListAdapter extends BaseAdapter {

    Context context;
    ArrayList<FreshDeskRaisedTicketDetailsModel> submittedQueriesModelArrayList;
    private LayoutInflater inflater = null;

    /**
     * The context is used only to get the inflater and is not stored. The inflater is held per
     * instance.
     */
    public FDRaisedQueriesListAdapter(Context context, ArrayList<FreshDeskRaisedTicketDetailsModel> submittedQueriesModelArrayList) {

        try {
            this.submittedQueriesModelArrayList = submittedQueriesModelArrayList;
            // If this lookup throws, the error is only logged and inflater stays null; each later
            // getView then fails inside its own catch and returns null.
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getCount() {
        // Throws if a null list was passed, since the constructor stores it without checking.
        return submittedQueriesModelArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return submittedQueriesModelArrayList.get(i);
    }


    @Override
    public View getView(int i, View view, ViewGroup parent) {
        View itemView = null;
        Holder holder = null;
        try {
            holder = new Holder();
            // A fresh row is inflated on every call; the recycled view argument is ignored and the
            // holder is never stored as a tag.
            itemView = inflater.inflate(R.layout.fd_raised_queries_list_item_new, null);
            holder.tvDept = itemView.findViewById(R.id.tv_dept);
            holder.tvCategory = itemView.findViewById(R.id.tv_category);
            holder.tvDescription = itemView.findViewById(R.id.tv_description);
            holder.tvReportDate = itemView.findViewById(R.id.tv_report_date);
            holder.tvDept.setText(submittedQueriesModelArrayList.get(i).getDepartment());

            holder.tvCategory.setText(submittedQueriesModelArrayList.get(i).getQueryCategory());

            holder.tvDescription.setText(submittedQueriesModelArrayList.get(i).getDescription());

            String createdAt = submittedQueriesModelArrayList.get(i).getCreatedAt();
            // Prefixing with an empty string turns a null creation time into the text "null"
            // instead of an empty field.
            holder.tvReportDate.setText("" + createdAt);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class Holder {
        TextView tvDept;
        TextView tvCategory;
        TextView tvDescription;
        TextView tvReportDate;
    }
}
