/*
 * Supplies list rows for aegrotat requests from a list of Aegrotat models. getView inflates a
 * fresh row on every call and fills the registration, intake, date and exam fields. It maps the
 * one-letter approval code to a status word and fills module counts when present. The
 * authorization details get real values for decided requests and dashes otherwise. The list is
 * read directly and must be non-null when the list view asks for its size or items.
 */
package com.pelratec.mancosa.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatListResponse.Aegrotat;
import com.pelratec.mancosa.ui.utility.Utils;

import java.util.List;

public class AegrotatListAdapter extends BaseAdapter {

    /**
     * Per instance, taken from the context passed to this adapter.
     */
    private LayoutInflater inflater = null;
    Context context;
    /**
     * Stored as the caller's own list reference; getCount and getItem read it directly.
     */
    List<Aegrotat> aegrotatListModel;

    public AegrotatListAdapter(Context context, List<Aegrotat> aegrotatListModel) {
        try {
            this.context = context;
            this.aegrotatListModel = aegrotatListModel;
            // If this throws, inflater stays null, and each later getView prints the error and
            // returns null.
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getCount() {
        return aegrotatListModel.size();
    }

    public Object getItem(int position) {
        return aegrotatListModel.get(position);
    }

    /**
     * The position doubles as the id, so an item's id changes whenever items before it are added
     * or removed.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * convertView is ignored and a new Holder is built on each call, so no row is reused; the
     * Holder only groups views for this one fill. An exception leaves the row partly filled, or
     * null if inflation failed.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        try {
            final Holder holder = new Holder();

            view = inflater.inflate(R.layout.activity_aegrotat_list_item, null);

            Aegrotat model = aegrotatListModel.get(position);

            holder.tvRegistrationNumber = (MaterialTextView) view.findViewById(R.id.tvRegistrationNumber);
            holder.tvRequestIntake = (MaterialTextView) view.findViewById(R.id.tvRequestIntake);
            holder.tvRequestDate = (MaterialTextView) view.findViewById(R.id.tvRequestDate);
            holder.tvSupplyExam = (MaterialTextView) view.findViewById(R.id.tvSupplyExam);
            holder.tvFinalExam = (MaterialTextView) view.findViewById(R.id.tvFinalExam);
            holder.tvRequestStatus = (MaterialTextView) view.findViewById(R.id.tvRequestStatus);

            holder.tvModulesRequestCount = (MaterialTextView) view.findViewById(R.id.tvModulesRequestCount);
            holder.tvTotalApproved = (MaterialTextView) view.findViewById(R.id.tvTotalApproved);
            holder.tvTotalRejected = (MaterialTextView) view.findViewById(R.id.tvTotalRejected);

            holder.linearAuthorizationDetails = (LinearLayout) view.findViewById(R.id.linearAuthorizationDetails);
            holder.tvAuthorizedOn = (MaterialTextView) view.findViewById(R.id.tvAuthorizedOn);
            holder.tvVerifierComments = (MaterialTextView) view.findViewById(R.id.tvVerifierComments);


            holder.tvRegistrationNumber.setText(model.getRegistrationNumber());
            holder.tvRequestIntake.setText(model.getIntake());
            holder.tvRequestDate.setText(model.getDateOfApplication());
            holder.tvSupplyExam.setText(model.getSupplyExam());
            holder.tvFinalExam.setText(model.getFinalExam());

            // A null status is treated as blank, which the mapping below shows as Waiting.
            String aegrotatStatus = model.getIsRequestApproved() == null ? "" : "" + model.getIsRequestApproved();
            holder.tvRequestStatus.setText("" + aegrotatStatus);

            // The three checks run in order and each can overwrite the text. Matching is
            // case-insensitive, so "y" shows Approved and "n" shows Rejected. An unknown code such
            // as "P" keeps the raw letter set above.
            if (aegrotatStatus.equalsIgnoreCase("W") || aegrotatStatus.trim().length() < 1) {
                holder.tvRequestStatus.setText("Waiting");
            }
            if (aegrotatStatus.equalsIgnoreCase("A") || aegrotatStatus.equalsIgnoreCase("Y")) {
                holder.tvRequestStatus.setText("Approved");
            }
            if (aegrotatStatus.equalsIgnoreCase("R") || aegrotatStatus.equalsIgnoreCase("N")) {
                holder.tvRequestStatus.setText("Rejected");
            }

            // Each count is set only when Utils.isaNull returns false for it; otherwise the row
            // keeps the layout's own text.
            if (!Utils.isaNull(model.getModulesRequestCount()))
                holder.tvModulesRequestCount.setText(model.getModulesRequestCount());

            if (!Utils.isaNull(model.getModulesApprovedCount()))
                holder.tvTotalApproved.setText(model.getModulesApprovedCount());

            if (!Utils.isaNull(model.getModulesRejectedCount()))
                holder.tvTotalRejected.setText(model.getModulesRejectedCount());

            // Only the decided codes A, R, Y and N show the authorization date and verifier
            // comments. Waiting or unknown codes show " - " in both fields, and the details block
            // is visible in both cases.
            if (aegrotatStatus.equalsIgnoreCase("A")
                    || aegrotatStatus.equalsIgnoreCase("R")
                    || aegrotatStatus.equalsIgnoreCase("Y")
                    || aegrotatStatus.equalsIgnoreCase("N")) {
                holder.linearAuthorizationDetails.setVisibility(View.VISIBLE);
                holder.tvAuthorizedOn.setText(model.getAuthorizedOn());
                holder.tvVerifierComments.setText(model.getVerifierComments());
            } else {
                holder.linearAuthorizationDetails.setVisibility(View.VISIBLE);
                holder.tvAuthorizedOn.setText(" - ");
                holder.tvVerifierComments.setText(" - ");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Groups the row's looked-up views; it is never stored as a tag.
     */
    public class Holder {
        MaterialTextView tvRegistrationNumber, tvRequestIntake, tvRequestDate, tvSupplyExam, tvFinalExam, tvRequestStatus;
        MaterialTextView tvModulesRequestCount, tvTotalApproved, tvTotalRejected;

        MaterialTextView tvAuthorizedOn, tvVerifierComments;
        LinearLayout linearAuthorizationDetails;
    }
}
