/*
 * Supplies the rows of a dropdown of graduation dates from a list the caller passes in, which the
 * adapter stores as given and reads but never changes. getView inflates a spinner row only for
 * views that are not being recycled and keeps its text view in a ViewHolder set as the row's tag.
 * Depending on the entry's graduation date id, the row shows the date text unchanged or a label
 * formatted by DateUtils.
 */
package com.pelratec.mancosa.ui.rsvp;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.models.RSVPModels.GraduationDateAndSessionsModel;
import com.pelratec.mancosa.ui.utility.DateUtils;

import java.util.ArrayList;

public class GraduationDatesAdapter extends BaseAdapter {

    private final Context context;
    private ArrayList<GraduationDateAndSessionsModel> arrayList;
    private LayoutInflater inflater = null;

    public GraduationDatesAdapter(Context context, ArrayList<GraduationDateAndSessionsModel> arrayList) {
        this.context = context;
        try {
            this.arrayList           = arrayList;
            inflater           = (LayoutInflater) context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        // The count follows the list given to the constructor, which is stored as is, not copied.
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns the position itself, so callers wanting the model for a row use
        // getSelectedObject.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public GraduationDateAndSessionsModel getSelectedObject(int position) {
        return arrayList.get(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder holder;

        GraduationDateAndSessionsModel modelData = arrayList.get(position);

        try {
            // A recycled row already carries its ViewHolder as its tag, so inflating and the
            // findViewById lookup happen only for new rows.
            if (view == null) {
                view  = inflater.inflate(R.layout.spinner_dropdown_item, null);
                holder = new ViewHolder();
                holder.tvCountry   = (MaterialTextView) view.findViewById(R.id.tvCountry);
                view.setTag(holder);
            } else{
                holder = (ViewHolder) view.getTag();
            }

            if (modelData != null) {

                String graduationID = modelData.getGraduationDateId();

                // An id that is null, blank, the text "null" or exactly "0" means the date string
                // is shown as stored. Any other id sends the date to DateUtils.getLabelDate with
                // the pattern dd-MMM-yyyy. The "0" test is on the untrimmed id, so " 0" takes the
                // formatting path.
                if (graduationID == null || TextUtils.isEmpty(graduationID.trim()) ||
                        graduationID.trim().equalsIgnoreCase("null") || graduationID.equalsIgnoreCase("0")) {
                    holder.tvCountry.setText(modelData.getGraduationDate());
                } else {
                    String datDisplay = DateUtils.getLabelDate(modelData.getGraduationDate(), false,
                            "dd-MMM-yyyy", true);
                    holder.tvCountry.setText(datDisplay);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    public static class ViewHolder {
        MaterialTextView tvCountry;
    }
}
