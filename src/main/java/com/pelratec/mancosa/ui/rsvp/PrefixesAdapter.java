/*
 * Feeds a spinner one row per PrefixesModel and shows each entry's common data text, inflating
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
import com.pelratec.mancosa.models.RSVPModels.PrefixesModel;

import java.util.ArrayList;

/**
 * Spinner adapter that shows the title (common data text) of each PrefixesModel.
 */
public class PrefixesAdapter extends BaseAdapter {
    private final Context context;
    private LayoutInflater inflater = null;
    /**
     * Stored as passed and read on every call; it must be non-null and must stay in step with the
     * count the spinner was given.
     */
    private ArrayList<PrefixesModel> prefixesList;

    public PrefixesAdapter(Context context, ArrayList<PrefixesModel> prefixesList) {
        this.context = context;
        this.prefixesList = prefixesList;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return prefixesList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position. getSelectedObject returns the model.
        return position;
    }

    /**
     * position must be within the list, otherwise get throws IndexOutOfBoundsException.
     */
    public PrefixesModel getSelectedObject(int position) {
        return prefixesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        PrefixesModel model = prefixesList.get(position);
        try {
            ViewHolder viewHolder;
            // A row is inflated only when no recycled view is given. The holder saved as the tag
            // lets reused rows skip findViewById.
            if (vi == null) {
                // Inflated without a parent, so layout params from the row's root element are not
                // applied.
                vi = inflater.inflate(R.layout.spinner_dropdown_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tvCountry = vi.findViewById(R.id.tvCountry);
                vi.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) vi.getTag();
            }

            if (model != null) {
                viewHolder.tvCountry.setText(model.getCommonData());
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
