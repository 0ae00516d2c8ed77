/*
 * Fills a spinner from a list of venue-change reasons. getView inflates spinner_dropdown_item only
 * when no view is recycled, caches its text view in a ViewHolder tag and sets the reason text.
 * Callers read the chosen model through getSelectedObject, since getItem returns only the
 * position.
 */
package com.pelratec.mancosa.ui.rsvp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.models.RSVPModels.Ceremony.get.VenuChangeReason;

import java.util.ArrayList;

/**
 * Spinner adapter that shows the reason text of each VenuChangeReason.
 */
public class VenueChangeReasonAdapter extends BaseAdapter {
    private final Context context;
    private LayoutInflater inflater = null;
    private ArrayList<VenuChangeReason> reasonsList;

    public VenueChangeReasonAdapter(Context context, ArrayList<VenuChangeReason> reasonsList) {
        this.context = context;
        this.reasonsList = reasonsList;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return reasonsList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position. getSelectedObject returns the model.
        return position;
    }

    public VenuChangeReason getSelectedObject(int position) {
        return reasonsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids follow list order rather than the reasons themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        VenuChangeReason model = reasonsList.get(position);
        try {
            ViewHolder viewHolder;
            // Only a fresh row is inflated and tagged, so a recycled convertView already carries
            // the holder cast below.
            if (vi == null) {
                vi = inflater.inflate(R.layout.spinner_dropdown_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tvCountry = vi.findViewById(R.id.tvCountry);
                vi.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) vi.getTag();
            }

            // A null entry leaves a recycled row showing its previous reason.
            if (model != null) {
                viewHolder.tvCountry.setText(model.getReason());
            }
        } catch (Exception ex) {
            // Failures are only printed, and the row is still returned, null if inflation failed.
            ex.printStackTrace();
        }
        return vi;
    }

    public static class ViewHolder {
        MaterialTextView tvCountry;
    }
}
