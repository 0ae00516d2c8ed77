/*
 * Feeds a spinner one row per GraduationVenuesModel and shows each venue's name, inflating
 * spinner_dropdown_item once per recycled row.
 */
package com.pelratec.mancosa.ui.rsvp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.models.RSVPModels.GraduationVenuesModel;

import java.util.ArrayList;

/**
 * Spinner adapter that shows the venue name of each GraduationVenuesModel.
 */
public class GraduationVenuesAdapter extends BaseAdapter {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Stored as passed; every adapter call reads it, so it must be non-null and must hold an entry
     * for each position the spinner asks for.
     */
    private ArrayList<GraduationVenuesModel> venuesList;

    public GraduationVenuesAdapter(Context context, ArrayList<GraduationVenuesModel> venuesList) {
        this.context = context;
        this.venuesList = venuesList;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return venuesList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position. getSelectedObject returns the model.
        return position;
    }

    /**
     * position must be within the list, otherwise get throws IndexOutOfBoundsException.
     */
    public GraduationVenuesModel getSelectedObject(int position) {
        return venuesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        GraduationVenuesModel model = venuesList.get(position);
        try {
            ViewHolder viewHolder;
            // A row is inflated only when the spinner passes no view to reuse. The tag then
            // carries the holder, so recycled rows skip findViewById.
            if (vi == null) {
                // Inflated without a parent, so the root's layout params from the row layout are
                // not applied.
                vi = inflater.inflate(R.layout.spinner_dropdown_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tvCountry = vi.findViewById(R.id.tvCountry);
                vi.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) vi.getTag();
            }

            if (model != null) {
                viewHolder.tvCountry.setText(model.getVenue());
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
