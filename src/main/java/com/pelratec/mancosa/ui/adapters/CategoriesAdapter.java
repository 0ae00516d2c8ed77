/*
 * Builds the tiles of a notification category list. For each Category, getView reuses or inflates
 * a row and asks NotificationsDataStore for the category's unread and total message counts. It
 * then shows either an unread badge or the total. It styles the tile by category code through
 * three lookups that pick the icon, title alignment and background color. Use getSelectedObject to
 * reach a row's Category, since getItem returns only the position.
 */
package com.pelratec.mancosa.ui.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelratec.mancosa.R;
import com.pelratec.mancosa.database.NotificationsDataStore;
import com.pelratec.mancosa.models.Notifications.get.MessageCategoriesResponse.Category;

import java.util.ArrayList;

public class CategoriesAdapter extends BaseAdapter {
    private final Context context;
    private LayoutInflater inflater = null;
    /**
     * The caller's list, read directly by getCount and getSelectedObject; it must be non-null.
     */
    private ArrayList<Category> arrayList;
    /**
     * These codes are matched case-insensitively against getCategoryCode in getView and in the
     * three lookup methods.
     */
    private final String EXAMS_CATEGORY_CODE = "EXAMS";
    private final String ASGNT_CATEGORY_CODE = "ASGNT";
    private final String FINCE_CATEGORY_CODE = "FINCE";
    private final String WRKSP_CATEGORY_CODE = "WRKSP";
    private final String GNRAL_CATEGORY_CODE = "GNRAL";
    private final String REGIS_CATEGORY_CODE = "REGIS";

    public CategoriesAdapter(Context mContext, ArrayList<Category> arrayList) {
        this.context = mContext;
        this.arrayList = arrayList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the Category.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public Category getSelectedObject(int position) {
        return arrayList.get(position);
    }

    /**
     * Reuses convertView through its ViewHolder tag, so every field that can differ between rows
     * is set again below. An exception, for instance from a null category code, is printed and the
     * row is returned as filled so far.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        try {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.notification_categories_list_item, null);
                holder = new ViewHolder();
                holder.imgNotificationImage = (ImageView) convertView.findViewById(R.id.imgNotificationType);
                holder.imgFavaourite = (ImageView) convertView.findViewById(R.id.imgFavaourite);
                holder.tvNotificationTitle = (TextView) convertView.findViewById(R.id.tvNotificationTitle);
                holder.tvNotificationCount = (TextView) convertView.findViewById(R.id.tvNotificationCount);
                holder.tvUnreadCount = (TextView) convertView.findViewById(R.id.tvUnreadCount);
                holder.linearTitleCount = (LinearLayout) convertView.findViewById(R.id.linearTitleCount);
                holder.imgArchives = (ImageView) convertView.findViewById(R.id.imgArchives);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Category category = getSelectedObject(position);
            if (category != null) {
                // A new data store is made for each row, and both count queries run every time a
                // row is drawn, so scrolling repeats them.
                NotificationsDataStore dataStore = new NotificationsDataStore();

                int unReadCount = dataStore.getUnreadMessagesCount(context, category.getMessageCategoryId());
                int totalMessagesCount = dataStore.getTotalMessagesCount(context, category.getMessageCategoryId());

                holder.tvNotificationTitle.setText("" + category.getCategory());
                holder.tvNotificationCount.setText("" + totalMessagesCount);
                // Reset first because a recycled row may still show another category's badge. With
                // 3 unread of 10, the badge reads 3 and the total text is blank. With 0 unread,
                // the total 10 shows and the badge stays hidden.
                holder.tvUnreadCount.setVisibility(View.GONE);
                if (unReadCount > 0) {
                    holder.tvUnreadCount.setVisibility(View.VISIBLE);
                    holder.tvNotificationCount.setText("");
                    holder.tvUnreadCount.setText(unReadCount + "");
                }

                // The exams tile gets a fixed two-line title in place of the category name from
                // the model.
                if (category.getCategoryCode().equalsIgnoreCase(EXAMS_CATEGORY_CODE)) {
                    holder.tvNotificationTitle.setText("Summative\nAssessment");
                }
                holder.imgNotificationImage.setImageResource(getImage(category.getCategoryCode()));
                holder.tvNotificationTitle.setGravity(getTitleGravity(category.getCategoryCode()));
                // The lookup returns a color resource id, which is resolved to an actual color
                // here.
                int tileColor = ContextCompat.getColor(context, getTileBackgroundColor(category.getCategoryCode()));
                holder.linearTitleCount.setBackgroundColor(tileColor);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Unknown codes fall back to the general icon.
     */
    private int getImage(String categoryCode) {
        if (categoryCode.equalsIgnoreCase(EXAMS_CATEGORY_CODE)) {
            return R.mipmap.exams;
        } else if (categoryCode.equalsIgnoreCase(ASGNT_CATEGORY_CODE)) {
            return R.mipmap.assignments;
        } else if (categoryCode.equalsIgnoreCase(FINCE_CATEGORY_CODE)) {
            return R.mipmap.finance;
        } else if (categoryCode.equalsIgnoreCase(WRKSP_CATEGORY_CODE)) {
            return R.mipmap.workshops;
        } else if (categoryCode.equalsIgnoreCase(GNRAL_CATEGORY_CODE)) {
            return R.mipmap.general;
        } else if (categoryCode.equalsIgnoreCase(REGIS_CATEGORY_CODE)) {
            return R.mipmap.registrations;
        }
        return R.mipmap.general;
    }

    /**
     * The six known codes alternate between END and START alignment; unknown codes use START.
     */
    private int getTitleGravity(String categoryCode) {
        if (categoryCode.equalsIgnoreCase(EXAMS_CATEGORY_CODE)) {
            return Gravity.END;
        } else if (categoryCode.equalsIgnoreCase(ASGNT_CATEGORY_CODE)) {
            return Gravity.START;
        } else if (categoryCode.equalsIgnoreCase(FINCE_CATEGORY_CODE)) {
            return Gravity.END;
        } else if (categoryCode.equalsIgnoreCase(WRKSP_CATEGORY_CODE)) {
            return Gravity.START;
        } else if (categoryCode.equalsIgnoreCase(GNRAL_CATEGORY_CODE)) {
            return Gravity.END;
        } else if (categoryCode.equalsIgnoreCase(REGIS_CATEGORY_CODE)) {
            return Gravity.START;
        }
        return Gravity.START;
    }

    /**
     * Unknown codes fall back to the summative assessments color, the same as EXAMS.
     */
    private int getTileBackgroundColor(String categoryCode) {
        if (categoryCode.equalsIgnoreCase(EXAMS_CATEGORY_CODE)) {
            return R.color.summative_assessments;
        } else if (categoryCode.equalsIgnoreCase(ASGNT_CATEGORY_CODE)) {
            return R.color.assignments;
        } else if (categoryCode.equalsIgnoreCase(FINCE_CATEGORY_CODE)) {
            return R.color.finance;
        } else if (categoryCode.equalsIgnoreCase(WRKSP_CATEGORY_CODE)) {
            return R.color.work_shop;
        } else if (categoryCode.equalsIgnoreCase(GNRAL_CATEGORY_CODE)) {
            return R.color.general;
        } else if (categoryCode.equalsIgnoreCase(REGIS_CATEGORY_CODE)) {
            return R.color.registration;
        }
        return R.color.summative_assessments;
    }

    /**
     * Set as the row view's tag on first inflation and read back on reuse, which saves repeating
     * the findViewById lookups.
     */
    public static class ViewHolder {
        ImageView imgNotificationImage, imgFavaourite, imgArchives;
        TextView tvNotificationTitle, tvNotificationCount, tvUnreadCount;
        LinearLayout linearTitleCount;
    }
}
