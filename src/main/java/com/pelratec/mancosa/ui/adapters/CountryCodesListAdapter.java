/*
 * Lists country dialling codes with sticky headers grouped by first letter, supports single
 * selection, and narrows the list by a name search. The adapter's backing list is the one passed
 * to the constructor, and filter rewrites it in place from listSearch, a full copy taken at
 * construction. Selection is a flag on each shared model object, so it survives filtering, and
 * getView shows a tick for it.
 */
package com.pelratec.mancosa.ui.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.models.OSAModels.CountryCodeDetailsModel;
import com.pelratec.mancosa.ui.utility.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class CountryCodesListAdapter extends ArrayAdapter<CountryCodeDetailsModel> implements StickyListHeadersAdapter {
    private Context context;
    StickyListHeadersListView listView;
    /**
     * The same list object given to super, so clearing or refilling it here changes what the
     * ArrayAdapter shows, and also changes the caller's list.
     */
    private List<CountryCodeDetailsModel> countryModelSearch;
    /**
     * A separate list holding all entries from construction time; filter rebuilds the visible list
     * from it. It holds the same model objects, not copies.
     */
    public ArrayList<CountryCodeDetailsModel> listSearch;

    private LayoutInflater inflater;

    public CountryCodesListAdapter(Context context, int id, ArrayList<CountryCodeDetailsModel> countryModel, StickyListHeadersListView listView) {
        super(context, id, countryModel);
        this.context = context;
        this.listView = listView;
        countryModelSearch = countryModel;
        try {
            listSearch = new ArrayList<>();
            listSearch.addAll(countryModel);
            inflater = LayoutInflater.from(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public CountryCodeDetailsModel getSelectedPosition(int pos) {
        return getItem(pos);
    }

    /**
     * Clears the flag on every model, including those hidden by the filter, then sets it on the
     * entry at pos in the visible list. For example, after filtering "ind" leaves [India,
     * Indonesia], setSelected(1) marks Indonesia. A pos outside the visible list leaves nothing
     * selected.
     */
    public void setSelected(int pos) {
        try {
            for (CountryCodeDetailsModel model : listSearch) {
                model.setSelected(false);
            }
            for (int index = 0; index < countryModelSearch.size(); index++) {
                CountryCodeDetailsModel selectedPosition = countryModelSearch.get(index);
                if (index == pos) {
                    selectedPosition.setSelected(true);
                }
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only entries currently in the filtered list are cleared; models hidden by the filter keep
     * their flag.
     */
    public void clearSelected() {
        try {
            for (int index = 0; index < countryModelSearch.size(); index++) {
                CountryCodeDetailsModel selectedPosition = countryModelSearch.get(index);
                selectedPosition.setSelected(false);
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class ViewHolder {
        protected CircularImageView imgCountry;
        protected TextView tvCountryName;
        protected ImageView imgSelect;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        try {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.country_list_row_item, parent, false);
                holder = new ViewHolder();
                holder.imgCountry = (CircularImageView) convertView.findViewById(R.id.imgItem);
                holder.tvCountryName = (TextView) convertView.findViewById(R.id.tvItemName);
                holder.imgSelect = (ImageView) convertView.findViewById(R.id.imgSelect);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Reads from the visible, filtered list, so the position matches what the list view
            // displays.
            CountryCodeDetailsModel selectedPosition = getSelectedPosition(position);

            String strCountry = selectedPosition.getCountryName() + " (" + selectedPosition.getSTDCode() + ")";
            holder.tvCountryName.setText(strCountry);
            Bitmap result = Utils.getBitmapAvatar("" + strCountry, false);
            holder.imgCountry.setImageBitmap(result);

            // The tick is hidden first because a recycled row may still show the previous item's
            // tick.
            holder.imgSelect.setVisibility(View.GONE);
            if (selectedPosition.isSelected()) {
                holder.imgSelect.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        try {// initialize only if view is null
            if (convertView == null) {
                holder = new HeaderViewHolder();
                convertView = inflater.inflate(R.layout.country_list_header, parent, false);
                holder.text = (TextView) convertView.findViewById(R.id.text1);
                convertView.setTag(holder);
            } else {
                holder = (HeaderViewHolder) convertView.getTag();
            }
            String headerText;
            try {
                final CountryCodeDetailsModel item = countryModelSearch.get(position);

                // header text is the first character of the name, or "#" for digits
                String header = (item.getCountryName() + " (" + item.getSTDCode() + ")").trim().toUpperCase().replace("+", "").subSequence(0, 1).charAt(0) + "";
                // Example: "India (+91)" becomes "INDIA (91)" and gives "I", while a name starting
                // with a digit gives "#".
                headerText = header.trim().matches("^[0-9]*$") ? "#" : header;
                holder.text.setText("" + headerText);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.text.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }


    @Override
    public long getHeaderId(int position) {
        //return the first character of the country as ID because this is what headers are based upon
        long headerId = 0;
        try {
            // Uses the model's toString text. Examples: text starting "+27" drops the "+" and
            // gives "2", which maps to "#" (id 35); "India" gives 'I' (id 73). Empty text throws
            // in subSequence and the id stays 0.
            String header = countryModelSearch.get(position).toString().trim().toUpperCase().replace("+", "").subSequence(0, 1).charAt(0) + "";
            header = ("" + header).matches("^[0-9]*$") ? "#" : header;
            headerId = header.charAt(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return headerId;
    }

    private class HeaderViewHolder {
        TextView text;
    }

    /**
     * Matching is a case-insensitive substring test on the country name only, so "and" keeps both
     * "Poland" and "Iceland". An empty query restores every entry. A null query throws before the
     * list is cleared, so it leaves the list unchanged. An entry whose name is null is skipped.
     */
    public void filter(String charText) {
        try {
            charText = charText.toLowerCase(Locale.getDefault());
            countryModelSearch.clear();
            if (charText.length() == 0) {
                countryModelSearch.addAll(listSearch);
            } else {
                for (CountryCodeDetailsModel wp : listSearch) {
                    try {
                        if (wp.getCountryName().toLowerCase().contains(charText)) {
                            countryModelSearch.add(wp);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
