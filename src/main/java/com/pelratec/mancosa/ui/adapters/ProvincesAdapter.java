/*
 * Supplies province names from a list of ProvincesModel entries to a spinner-style list, recycling
 * rows through a ViewHolder kept in each view's tag.
 */
package com.pelratec.mancosa.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.models.RSVPModels.ProvincesModel;

import java.util.ArrayList;

public class ProvincesAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Per instance, set by the constructor.
     */
    private LayoutInflater inflater = null;
    private ArrayList<ProvincesModel> provincesList;

    /**
     * The list is kept by reference.
     */
    public ProvincesAdapter(Context context, ArrayList<ProvincesModel> provincesList) {
        this.context = context;
        this.provincesList = provincesList;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return provincesList.size();
    }

    @Override
    public Object getItem(int position) {
        // Gives back the position, boxed; getSelectedObject returns the ProvincesModel itself.
        return position;
    }

    public ProvincesModel getSelectedObject(int position) {
        // A position out of range throws IndexOutOfBoundsException.
        return provincesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Fetched outside the try, so a bad position reaches the caller instead of being printed.
        ProvincesModel holder = provincesList.get(position);
        try {
            ViewHolder viewHolder;
            // Only a missing convertView is inflated; otherwise the tag holds the text view that
            // was found when that row was first made.
            if(vi == null) {
                vi = inflater.inflate(R.layout.spinner_dropdown_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tvCountry = vi.findViewById(R.id.tvCountry);
                vi.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) vi.getTag();
            }

            // A null model skips setText, leaving whatever province a recycled row last showed.
            if(holder != null) {
                viewHolder.tvCountry.setText(holder.getProvinceName());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return vi;
    }

    /**
     * Static, so it holds no reference to the adapter; it only caches the row's text view.
     */
    public static class ViewHolder {
        MaterialTextView tvCountry;
    }
}
