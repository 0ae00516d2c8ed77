package com.pelratec.mancosa.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.models.RSVPModels.CitiesModel;

import java.util.ArrayList;

/**
 * Spinner adapter that shows the city name of each CitiesModel.
 */
public class CitiesAdapter extends BaseAdapter {
    private final Context context;
    private LayoutInflater inflater = null;
    private ArrayList<CitiesModel> citiesList;

    public CitiesAdapter(Context context, ArrayList<CitiesModel> citiesList) {
        this.context = context;
        this.citiesList = citiesList;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return citiesList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position. getSelectedObject returns the model.
        return position;
    }

    public CitiesModel getSelectedObject(int position) {
        return citiesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        CitiesModel holder = citiesList.get(position);
        try {
            ViewHolder viewHolder;
            if (vi == null) {
                vi = inflater.inflate(R.layout.spinner_dropdown_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tvCountry = vi.findViewById(R.id.tvCountry);
                vi.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) vi.getTag();
            }

            if (holder != null) {
                viewHolder.tvCountry.setText(holder.getCity());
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
