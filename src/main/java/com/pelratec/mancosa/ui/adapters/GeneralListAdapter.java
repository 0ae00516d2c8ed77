/*
 * Backs a sticky-header list of GeneralListItemModel rows, each showing the item text beside a
 * round letter avatar, plus a check mark when the item is selected. dataModelSearch is the list
 * object also handed to the ArrayAdapter superclass, whose getItem the rows read, while listSearch
 * is a separate copy that filter uses to rebuild it. Headers group rows by the first character of
 * each model's toString(), with digits grouped under '#'. The static helpers turn a word into a
 * coloured 100 by 100 pixel circle bearing its first character.
 */
package com.pelratec.mancosa.ui.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.models.GeneralListItemModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class GeneralListAdapter extends ArrayAdapter<GeneralListItemModel> implements StickyListHeadersAdapter {
    /**
     * Filled only in the constructor within this class, so filter always searches the full
     * starting set.
     */
    public ArrayList<GeneralListItemModel> listSearch;
    private Context context;
    private LayoutInflater inflater;
    private List<GeneralListItemModel> dataModelSearch;
    StickyListHeadersListView listView;

    public GeneralListAdapter(Context context, int textViewResourceId, ArrayList<GeneralListItemModel> data, StickyListHeadersListView listView) {
        super(context, textViewResourceId, data);
        this.context = context;
        this.listView = listView;
        // Kept by reference, so setSelected, clearSelected and filter change the caller's list
        // too.
        this.dataModelSearch = data;
        try {
            listSearch = new ArrayList<GeneralListItemModel>();
            listSearch.addAll(data);


            //inflate layout
            inflater = LayoutInflater.from(this.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public GeneralListItemModel getSelectedPosition(int position) {
        return getItem(position);
    }


    /**
     * Single selection: every non-null item is cleared and only the one at position_ is marked; an
     * out-of-range value such as -1 leaves nothing selected.
     */
    public void setSelected(int position_) {
        try {
            for (int i = 0; i < dataModelSearch.size(); i++) {
                GeneralListItemModel generalListItemModel = dataModelSearch.get(i);
                if (generalListItemModel != null) {
                    generalListItemModel.setSelected(false);
                    if (i == position_) {
                        generalListItemModel.setSelected(true);
                    }
                }
            }
            // Redraws the rows so getView shows or hides each check mark to match.
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearSelected() {
        try {
            for (int i = 0; i < dataModelSearch.size(); i++) {
                GeneralListItemModel generalListItemModel = dataModelSearch.get(i);
                if (generalListItemModel != null) {
                    generalListItemModel.setSelected(false);
                }
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //hold views of the ListView to improve its scrolling performance
    static class ViewHolder {
        protected CircularImageView imgProject;
        protected TextView tvProjectName;
        protected ImageView imgSelect;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        try {

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.general_list_row_item, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.imgProject = convertView.findViewById(R.id.imgItem);
                viewHolder.tvProjectName = convertView.findViewById(R.id.tvItemName);
                viewHolder.imgSelect = convertView.findViewById(R.id.imgSelect);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            GeneralListItemModel generalListItemModel = getSelectedPosition(position);

            // A null item text becomes "null", so the avatar then shows "n".
            String projectName = "" + generalListItemModel.getListItemText();
            viewHolder.tvProjectName.setText(projectName);

            Bitmap bitmapAvatar = getBitmapAvatar("" + projectName, false);
            viewHolder.imgProject.setImageBitmap(bitmapAvatar);
            // Hidden first because a recycled row may come from a selected item.
            viewHolder.imgSelect.setVisibility(View.GONE);
            if (generalListItemModel.isSelected()) {
                viewHolder.imgSelect.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.general_list_header, parent, false);
            holder.text = (TextView) convertView.findViewById(R.id.text1);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        try {
            //set header text as first char in name
            char val = ("" + dataModelSearch.get(position).toString()).trim().toUpperCase().replace("+", "").subSequence(0, 1).charAt(0);
            if (("" + val).trim().matches("^[0-9]*$"))
                val = '#';
            holder.text.setText("" + val);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.text.setVisibility(View.VISIBLE);
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Must derive the same character as getHeaderView so that rows under one header letter
        // share one id; the char widens to a long, so 'A' gives 65 and digit-led items give '#',
        // 35.
        char val = dataModelSearch.get(position).toString().trim().toUpperCase().replace("+", "").subSequence(0, 1).charAt(0);
        if (("" + val).matches("^[0-9]*$"))
            val = '#';
        return val;
    }

    public void filter(String charText) {
        try {
            // Matching ignores case in the default locale, so "app" and "APP" both match "Apple".
            charText = charText.toLowerCase(Locale.getDefault());
            // Cleared and refilled from listSearch, so an empty query restores every item in its
            // starting order.
            dataModelSearch.clear();
            if (charText.length() == 0) {
                dataModelSearch.addAll(listSearch);
            } else {
                for (GeneralListItemModel mWordData : listSearch) {
                    try {
                        // Compares against the model's toString(), the same text the headers are
                        // built from.
                        if (("" + mWordData).toLowerCase(Locale.getDefault()).contains(charText)) {
                            dataModelSearch.add(mWordData);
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

    private class HeaderViewHolder {
        TextView text;
    }

    /**
     * A leading "+" is stripped before the colour and the letter are chosen, so "+27 x" and "27 x"
     * are treated as the same word.
     */
    public static Bitmap getBitmapAvatar(String txt, boolean fixedColor) {
        try {
            if (txt.startsWith("+"))
                txt = txt.substring(1);
            int color = getColor(txt, fixedColor);
            return getBitmapAvatar(txt, color);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        // Returns null when anything fails, and getView then sets a null image.
        return null;
    }

    public static Bitmap getBitmapAvatar(String txt, int color) {
        try {
            if (txt.startsWith("+"))
                txt = txt.substring(1);
            // Only the first character is drawn, with its case unchanged, so "apple" gives a
            // circle with "a"; an empty string throws here and the method returns null.
            txt = txt.substring(0, 1);
            TextDrawable myDrawable = TextDrawable.builder().beginConfig()
                    .useFont(Typeface.DEFAULT_BOLD)
                    .endConfig()
                    .buildRound(txt, color);
            // Drawn at a fixed 100 by 100 pixels whatever the screen density.
            return convertToBitmap(myDrawable, 100, 100);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return null;
    }

    public static int getColor(String word, boolean fixedColor) {
        if (word.startsWith("+"))
            word = word.substring(1);
        // With fixedColor every word gets the one constant colour; otherwise the library's
        // material palette picks a colour keyed by the word.
        return (fixedColor ? 0xFF4169E1 : ColorGenerator.MATERIAL.getColor(word));
    }

    public static Bitmap convertToBitmap(Drawable drawable, int widthPixels, int heightPixels) {
        try {
            // ARGB_8888 keeps the corners outside the round drawable transparent.
            Bitmap mutableBitmap = Bitmap.createBitmap(widthPixels, heightPixels, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mutableBitmap);
            // The bounds must be set before draw, because a Drawable's default bounds are empty
            // and nothing would be painted.
            drawable.setBounds(0, 0, widthPixels, heightPixels);
            drawable.draw(canvas);
            return mutableBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
