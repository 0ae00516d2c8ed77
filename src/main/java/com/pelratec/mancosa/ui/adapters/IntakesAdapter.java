/*
 * Supplies intake names from a list of IntakeDDl entries to a spinner-style list, one text row per
 * entry, reusing rows through a ViewHolder stored in each view's tag.
 */
package com.pelratec.mancosa.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatDataResponse.IntakeDDl;

import java.util.List;

public class IntakesAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Held per instance. Each constructor sets it with one from its own
     * context.
     */
    private LayoutInflater inflater = null;
    private List<IntakeDDl> intakeList;


    public IntakesAdapter(Context context, List<IntakeDDl> intakeList) {
        this.context = context;
        this.intakeList = intakeList;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return intakeList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, boxed, rather than the entry; callers get the IntakeDDl itself
        // from getSelectedObject.
        return position;
    }

    public IntakeDDl getSelectedObject(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return intakeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Read before the try, so an out-of-range position is not caught here and reaches the
        // caller.
        IntakeDDl holder = intakeList.get(position);
        try {
            ViewHolder viewHolder;
            // A missing convertView is inflated fresh and its text view cached in the tag; a
            // recycled row gets its cached holder back, which skips findViewById.
            if(vi == null) {
                vi = inflater.inflate(R.layout.spinner_dropdown_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tvCountry = vi.findViewById(R.id.tvCountry);
                vi.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) vi.getTag();
            }

            // A null entry leaves the text as it was, so a recycled row keeps showing the previous
            // entry's intake.
            if(holder != null) {
                viewHolder.tvCountry.setText(holder.getIntake());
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
