/*
 * Builds one row per notification for a list view. Each row shows the short message as the title,
 * the full message as the description and a formatted creation date, and all three are set in bold
 * when the read status is "1". Every getView call inflates a new row and a new Holder; convertView
 * is not reused and the holder is not kept in a tag. Any exception while building a row is
 * printed, and the row is returned as far as it got.
 */
package com.pelratec.mancosa.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelratec.mancosa.R;
import com.pelratec.mancosa.models.Notifications.get.GetNotificationsResponse.Notification;
import com.pelratec.mancosa.ui.utility.DateUtils;

import java.util.List;

public class NotificationsAdapter extends BaseAdapter {
    Context context;
    List<Notification> notifications;
    /**
     * Held per instance and set by the constructor.
     */
    private LayoutInflater inflater = null;


    public NotificationsAdapter(Context context, List<Notification> notificationList) {
        try {
            this.notifications = notificationList;
            this.context = context;
            inflater = (LayoutInflater) context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public int getCount() {
        return notifications.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the Notification.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class Holder {

        TextView tvTitle;
        TextView tvDate;
        TextView tvDesc;
        ImageView imgImportant;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = new Holder();
        View rowView = null;

        try {
            // Inflated with no parent on every call, including when scrolling back over a row
            // already shown.
            rowView = inflater.inflate(R.layout.notifications_list_item, null);

            holder.tvTitle = rowView.findViewById(R.id.tv_heading);
            holder.tvDesc = rowView.findViewById(R.id.tv_description);
            holder.tvDate = rowView.findViewById(R.id.tv_date);
            holder.imgImportant = rowView.findViewById(R.id.imgImportant);

            Notification notification = notifications.get(position);
            // A null entry returns the inflated row with only its layout's default text.
            if (notification != null ) {
                // The date text is whatever DateUtils.getLabelDateAndTime returns for the
                // created-on value with its flag set to true.
                String date = DateUtils.getLabelDateAndTime(notification.getCreatedOn(),true);

                SpannableString spannableStringTitle = new SpannableString(notification.getShortMessage());
                SpannableString spannableStringDesc = new SpannableString(notification.getMessage());
                SpannableString spannableStringDate = new SpannableString(date);

                // A null read status throws on this equals call, and the catch then returns the
                // row with none of its text set. For a status of "1", each span covers its whole
                // string, from 0 to length, with no flags.
                if (notification.getReadStatus().equals("1")){
                    spannableStringTitle.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringTitle.length(), 0);
                    spannableStringDesc.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringDesc.length(), 0);
                    spannableStringDate.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringDate.length(), 0);
                }

                holder.tvTitle.setText(spannableStringTitle);
                holder.tvDesc.setText(spannableStringDesc);
                holder.tvDate.setText(spannableStringDate);

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return rowView;
    }
}
