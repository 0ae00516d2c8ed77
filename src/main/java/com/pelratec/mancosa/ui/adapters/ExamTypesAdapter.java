/*
 * Supplies final exam type choices to a spinner-style list, each row showing the exam type text in
 * the shared dropdown item layout. Positions stand in for items in getItem and getItemId, and
 * getSelectedObject returns the Finalexamtype at a position.
 */
package com.pelratec.mancosa.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatDataResponse.Finalexamtype;

import java.util.List;

public class ExamTypesAdapter extends BaseAdapter {
    /**
     * Per instance, taken from the context passed to this adapter.
     */
    private LayoutInflater inflater = null;
    private final Context context;
    private List<Finalexamtype> finalExamTypesList;

    public ExamTypesAdapter(Context context, List<Finalexamtype> finalExamTypesList) {
        this.context = context;
        this.finalExamTypesList = finalExamTypesList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return finalExamTypesList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the model; use getSelectedObject for the entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public Finalexamtype getSelectedObject(int position) {
        return finalExamTypesList.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Read before the try block, so an out-of-range position throws to the caller instead of
        // being logged.
        Finalexamtype item = finalExamTypesList.get(position);
        View vView = convertView;
        try {
            ExamTypesAdapter.ViewHolder holder;
            // Inflation and the view lookup happen only for a new row; a recycled row brings its
            // holder back through the tag.
            if (convertView == null) {
                vView = inflater.inflate(R.layout.spinner_dropdown_item, null);
                holder = new ExamTypesAdapter.ViewHolder();
                holder.tvCountry = vView.findViewById(R.id.tvCountry);
                vView.setTag(holder);
            } else {
                holder = (ExamTypesAdapter.ViewHolder) convertView.getTag();
            }
            // A null entry keeps whatever text the recycled row showed before.
            if (item != null)
                holder.tvCountry.setText(item.getExamType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vView;
    }

    public static class ViewHolder {
        MaterialTextView tvCountry;
    }
}
