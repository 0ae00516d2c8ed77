/*
 * Lists departments in a RecyclerView, putting those the signed-in student already chats with
 * first. onCreate calls setUI, which finds the RecyclerView and runs updateUI; updateUI calls
 * bindData. bindData loads every department, sorts it by name, merges it with the departments from
 * the student's chats, and attaches a fresh DepartmentsAdapter. updateUI runs again whenever a
 * REQUEST_CODE_CHAT result comes back, so the order follows new chats. The up button returns
 * RESULT_OK to the caller.
 */
package com.pelratec.mancosa.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.SPKeyConstants;
import com.pelratec.mancosa.database.ChatDetailsDataStore;
import com.pelratec.mancosa.database.DepartmentsDataStore;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.models.ChatDetailsModel;
import com.pelratec.mancosa.models.DepartmentsModel;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.ui.adapters.DepartmentsAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class DepartmentsActivity extends AppCompatActivity {

    private Context context;
    private RecyclerView rvDepartments;
    private ArrayList<DepartmentsModel> departmentsList;
    private DepartmentsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_departments);
        try {
            context = this;
            setTitle("Departments");
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            setUI();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setUI() {
        try {
            departmentsList = new ArrayList<>();
            rvDepartments = findViewById(R.id.rvDepartments);
            updateUI();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Public so that the adapter, which is handed this activity, can trigger a reload as well.
     */
    public void updateUI() {
        try {
            bindData();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void bindData() {
        try {
            // Replaces the empty list made in setUI; a null or empty result skips binding and
            // leaves any earlier adapter in place.
            departmentsList = new DepartmentsDataStore().getData(context);
            if (departmentsList != null) {
                if (departmentsList.size() > 0) {
                    // The sort runs before the merge, so departments without chats are appended in
                    // name order. If any getDepartment value is null, compareTo throws, the catch
                    // below is reached and nothing is bound.
                    Collections.sort(departmentsList, new CustomComparator());

                    List<DepartmentsModel> departmentsModelList = new ArrayList<>();
                    departmentsModelList.clear();

                    UserProfileModel userData = new UserProfileDataStore().getProfileData(context);
                    // Without a profile both loops are skipped and the adapter gets an empty list
                    // even when departments exist.
                    if(userData!=null) {
                        // Departments the student already has chats with come first
                        List<ChatDetailsModel> chatsList = new ChatDetailsDataStore().getDataFromStudentId(context, userData.getStudentId());
                        // Chat departments keep the chat list's order. With chats in B then A and
                        // sorted departments [A, B, C], the result is [B, A, C].
                        for(int i=0;i<chatsList.size();i++) {
                            DepartmentsModel department = new DepartmentsDataStore().getDataById(context, chatsList.get(i).getDepartmentId());
                            if(department!=null) {
                                // contains relies on DepartmentsModel.equals, so a department
                                // loaded by id is dropped as a duplicate only when that equality
                                // matches it.
                                if(!departmentsModelList.contains(department))
                                    departmentsModelList.add(department);
                            }
                        }
                        for(int i=0;i<departmentsList.size();i++) {
                            if(departmentsList.get(i)!=null) {
                                if (!departmentsModelList.contains(departmentsList.get(i)))
                                    departmentsModelList.add(departmentsList.get(i));
                            }
                        }
                    }

                    // Each bind builds a new adapter and layout manager, replacing whatever the
                    // RecyclerView showed before.
                    adapter = new DepartmentsAdapter(context, this, departmentsModelList);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    rvDepartments.setLayoutManager(linearLayoutManager);
                    rvDepartments.setAdapter(adapter);

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for REQUEST_CODE_CHAT reloads the list, whatever resultCode is.
        if (requestCode == SPKeyConstants.REQUEST_CODE_CHAT) {
            updateUI();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            try {
                // RESULT_OK tells the caller to refresh after the list closes.
                setResult(RESULT_OK);
                finish();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // The superclass still handles the item, even after finish for the home button.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Orders departments by the natural compareTo of their getDepartment values.
     */
    public static class CustomComparator implements Comparator<DepartmentsModel> {
        @Override
        public int compare(DepartmentsModel a, DepartmentsModel b) {
            return a.getDepartment().compareTo(b.getDepartment());
        }
    }
}
