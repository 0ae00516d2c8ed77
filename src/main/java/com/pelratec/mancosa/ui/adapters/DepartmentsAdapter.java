/*
 * Feeds a RecyclerView with one row per department, showing the department name and a badge that
 * counts the chat records stored locally for the signed-in student and that department. The user
 * profile is read once in the constructor and shared by every bind and every click. Tapping a row
 * looks up the student's registration number at that moment. It then starts the chat screen for
 * that department through the host activity, so the result goes back to that activity.
 */
package com.pelratec.mancosa.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.SPKeyConstants;
import com.pelratec.mancosa.database.ChatDetailsDataStore;
import com.pelratec.mancosa.database.StudentDetailsDataStore;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.models.DepartmentsModel;
import com.pelratec.mancosa.models.StudentDetailsModel;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.ui.chat.ChattingActivity;

import java.util.ArrayList;
import java.util.List;

public class DepartmentsAdapter extends RecyclerView.Adapter<DepartmentsAdapter.ViewHolder> {
    private Context context;
    private Activity activity;
    private List<DepartmentsModel> departmentsList;
    private UserProfileModel userProfileModel;
    /**
     * Written only inside click handlers and shared by all rows; if a click finds no student
     * details, the intent carries whatever an earlier click stored, or null.
     */
    private String registrationId;

    public DepartmentsAdapter(Context context, Activity activity, List<DepartmentsModel> departmentsList) {
        this.context = context;
        this.activity = activity;
        this.departmentsList = departmentsList;
        // May be null, in which case binds skip the count lookup and clicks skip the registration
        // lookup.
        this.userProfileModel = new UserProfileDataStore().getProfileData(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_departments_list_item,
                parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            DepartmentsModel departmentsModel = departmentsList.get(position);

            holder.tvDepartmentName.setText(departmentsModel.getDepartment());

            // Reset because holders are recycled; without a profile the badge keeps "0" and
            // whatever visibility the previous bind left.
            holder.tvCount.setText("0");

            if (userProfileModel != null) {
                ArrayList dataFromStudentList = new ChatDetailsDataStore().getDataFromStudentDepartmentId(context,
                        userProfileModel.getStudentId(),
                        departmentsModel.getDepartmentId());
                // Three stored records show "3"; an empty or null list hides the badge instead of
                // showing zero.
                if (dataFromStudentList != null && dataFromStudentList.size() > 0) {
                    holder.tvCount.setVisibility(View.VISIBLE);
                    holder.tvCount.setText("" + dataFromStudentList.size());
                } else {
                    holder.tvCount.setVisibility(View.GONE);
                }
            }

            // The listener captures this row's model, so a click sends the department that was
            // bound at that time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userProfileModel != null) {
                        // The student is looked up by user name on each click, not at bind time,
                        // and the registration number is trimmed before it becomes the studentId
                        // extra.
                        StudentDetailsModel studentDetailsModel = new StudentDetailsDataStore().getData(context, userProfileModel.getUserName());
                        if (studentDetailsModel != null) {
                            registrationId = studentDetailsModel.getRegistrationNumber().trim();
                        }
                    }

                    Intent intent = new Intent(context, ChattingActivity.class);
                    intent.putExtra("studentId", registrationId);
                    intent.putExtra("misUserId", "0");
                    intent.putExtra("toDepartmentId", departmentsModel.getDepartmentId());
                    // The result returns to the host activity under REQUEST_CODE_CHAT, so its
                    // onActivityResult has to check that same code.
                    activity.startActivityForResult(intent, SPKeyConstants.REQUEST_CODE_CHAT);
                }
            });


        } catch (Exception exception) {
            // A failure while binding is only logged, so the row can keep partly bound or stale
            // data from the recycled holder.
            exception.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Reads the list given to the constructor directly, so a caller that changes that list
        // must notify the adapter itself.
        return departmentsList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        MaterialTextView tvDepartmentName, tvCount;

        ViewHolder(View itemView) {
            super(itemView);

            tvDepartmentName = itemView.findViewById(R.id.tvDepartmentName);
            tvCount = itemView.findViewById(R.id.tvCount);
        }
    }
}
