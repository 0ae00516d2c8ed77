/*
 * Feeds a spinner the sessions of one graduation date. The entry with no real date id shows its
 * date text, and every other entry shows its session start time.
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

import java.util.ArrayList;

/**
 * Spinner adapter for the sessions of the chosen graduation date. The placeholder row (date id
 * "0" or empty) shows its date text ("Select"); a real session shows its start time.
 */
public class GraduationSessionsAdapter extends BaseAdapter {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Stored as passed and read on every call; getCount and getView need it non-null.
     */
    private ArrayList<GraduationDateAndSessionsModel> sessionsList;

    public GraduationSessionsAdapter(Context context, ArrayList<GraduationDateAndSessionsModel> sessionsList) {
        this.context = context;
        this.sessionsList = sessionsList;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return sessionsList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position. getSelectedObject returns the model.
        return position;
    }

    /**
     * position must be a valid index, otherwise get throws IndexOutOfBoundsException.
     */
    public GraduationDateAndSessionsModel getSelectedObject(int position) {
        return sessionsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        GraduationDateAndSessionsModel model = sessionsList.get(position);
        try {
            ViewHolder viewHolder;
            // A row is inflated only when none is recycled; the holder kept in the tag saves the
            // lookup on later rows.
            if (vi == null) {
                vi = inflater.inflate(R.layout.spinner_dropdown_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tvCountry = vi.findViewById(R.id.tvCountry);
                vi.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) vi.getTag();
            }

            if (model != null) {
                String graduationID = model.getGraduationDateId();
                // Treated as the placeholder when the id is null, blank, the text "null" (trimmed,
                // any case) or exactly "0". For example, id "0" with date "Select" shows "Select",
                // while id "12" with start "09:00" shows "09:00". The "0" test is not trimmed, so
                // " 0 " goes to the session branch.
                if (graduationID == null || TextUtils.isEmpty(graduationID.trim()) ||
                        graduationID.trim().equalsIgnoreCase("null") || graduationID.equalsIgnoreCase("0")) {
                    viewHolder.tvCountry.setText(model.getGraduationDate());
                } else {
                    viewHolder.tvCountry.setText(model.getSessionStartTime());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return vi;
    }

    public static class ViewHolder {
        MaterialTextView tvCountry;
    }
}
