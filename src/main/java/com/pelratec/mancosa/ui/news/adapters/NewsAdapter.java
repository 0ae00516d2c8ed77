/*
 * Binds a list of NewsDetailsModel items to news cards in a list view, reusing each row's views
 * through a ViewHolder stored in the row's tag. Each card shows the title, the content cut to 13
 * lines and a fixed header image. Items with long content get a "more" link that opens a bottom
 * sheet with the full title and content. The adapter reads the caller's list directly rather than
 * a copy, and uses the activity only for inflation and for creating the dialog.
 */
package com.pelratec.mancosa.ui.news.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.models.NewsDetailsModel;

import java.util.List;

public class NewsAdapter extends BaseAdapter {

    /**
     * The caller's list, held by reference; size and items are read from it on every call.
     */
    private List<NewsDetailsModel> arrayList;
    private AppCompatActivity appCompatActivity;


    public NewsAdapter(AppCompatActivity newsActivity, List<NewsDetailsModel> arrayList) {
        this.arrayList = arrayList;
        this.appCompatActivity = newsActivity;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public NewsDetailsModel getItem(int i) {
        return arrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // indexOf returns the first equal element, so with duplicate items the id is the first
        // match's position, not necessarily i.
        return arrayList.indexOf(getItem(i));
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        LayoutInflater mLayoutInflater = (LayoutInflater) appCompatActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ViewHolder viewHolder;
        // Inflate only when the list view has no recycled row to offer; otherwise reuse the holder
        // kept in its tag, so the findViewById lookups run once per row.
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.news_card_item, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) view.getTag();

        viewHolder.tvTitle.setText(getItem(position).getTitle());
        viewHolder.tvContent.setText(getItem(position).getContent());
        viewHolder.imgHeader.setImageResource(R.drawable.news_image);

        // Set on every bind because a recycled row may still carry the link state of the item it
        // showed before. Content of 499 characters hides the link, while 500 or more keeps it.
        viewHolder.tvMore.setVisibility(View.VISIBLE);
        viewHolder.tvContent.setMaxLines(13);

        if (getItem(position).getContent().length() < 500) {
            viewHolder.tvMore.setVisibility(View.GONE);
        }

        // The new listener captures this bind's position and replaces any listener left on the
        // recycled row.
        viewHolder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    viewData(getItem(position));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        return view;
    }

    /**
     * Inflates news_more into a bottom sheet styled CustomBottomSheetDialog and fills in the
     * item's full title and content; any failure is printed and the sheet stays as it is.
     */
    private void viewData(final NewsDetailsModel newsDetailsModel) {
        try {
            View view_more = appCompatActivity.getLayoutInflater().inflate(R.layout.news_more, null);
            BottomSheetDialog bottomSheet = new BottomSheetDialog(appCompatActivity, R.style.CustomBottomSheetDialog);
            bottomSheet.setContentView(view_more);
            bottomSheet.show();

            // Looked up on the dialog after setContentView, because the inflated layout is now its
            // content.
            MaterialTextView tvContent = bottomSheet.findViewById(R.id.tvContent);
            MaterialTextView tvTitle = bottomSheet.findViewById(R.id.tvTitle);
            tvTitle.setText(newsDetailsModel.getTitle());
            tvContent.setText(newsDetailsModel.getContent());
            bottomSheet.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Caches a card's four child views so that each bind only sets data.
     */
    private static class ViewHolder {


        private MaterialTextView tvTitle;
        private MaterialTextView tvContent;
        private ImageView imgHeader;
        private MaterialTextView tvMore;

        public ViewHolder(View view) {

            imgHeader = view.findViewById(R.id.imgHeader);
            tvContent = view.findViewById(R.id.tvContent);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvMore = view.findViewById(R.id.tvMore);
        }
    }


}
