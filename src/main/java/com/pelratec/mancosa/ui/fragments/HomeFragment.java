package com.pelratec.mancosa.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.database.StudentDetailsDataStore;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.models.HomePageModel;
import com.pelratec.mancosa.models.StudentDetailsModel;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.ui.UiUtility;
import com.pelratec.mancosa.ui.activity.DepartmentsActivity;
import com.pelratec.mancosa.ui.adapters.HomeViewAdapter;
import com.pelratec.mancosa.ui.adapters.PrefManager;
import com.pelratec.mancosa.ui.notifications.NotificationCategoriesActivity;
import com.pelratec.mancosa.ui.utility.DateUtils;
import com.pelratec.mancosa.ui.utility.Utils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public class HomeFragment extends Fragment {

    private View rootView;
    private Context context;
    private ImageView ivChat, ivNotifications, imageProfile;
    private RecyclerView rvListItem;

    private MaterialTextView tvUserName, tvRegistrationNumber;

    public static final String NOTIFICATIONS = "Notifications";
    public static final String DOCUMENTS = "Documents";
    public static final String PAYMENT = "Payment";
    public static final String NEWS = "News &\nAnnouncements";
    public static final String SPECIAL_REQUEST = "Special Request";
    public static final String RAISED_QUERIES = "Queries";
    public static final String RAISE_A_QUERY = "Raise a Query";
    public static final String RESULTS = "Assessment Results";
    public static final String ONLINE_SUMMATIVE_ASSESSMENTS = "Online Summative Assessments (OSA)";
    public static final String GRADUATION = "Graduation RSVP";
    public static final String GRADUATION_CERMONY = "Graduation Cermony";
    public static final String PRE_REGISTRATION_APPROVAL_FORM = "Registration Application Form";
    public static final String REREGISTRATION_FORM = "Registration Form";

    /**
     * Both image arrays are indexed by menu position and must stay at least as long as the longest
     * menu list built in setUI.
     */
    private int[] gridImages = {R.drawable.ic_icon1,R.drawable.ic_icon5,
            R.drawable.ic_icon2,R.drawable.ic_icon3,R.drawable.ic_notification,R.drawable.ic_icon4,
            R.drawable.ic_icon5,R.drawable.ic_icon6, R.drawable.ic_icon3,R.drawable.ic_payment,R.drawable.ic_icon6 };

    private int[] tileImages = {R.drawable.ic_tile1,R.drawable.ic_tile3,
            R.drawable.ic_tile2,R.drawable.ic_tile5,R.drawable.ic_tile6,R.drawable.ic_tile1, R.drawable.ic_tile3,
            R.drawable.ic_tile2,R.drawable.ic_tile5,R.drawable.ic_tile6,R.drawable.ic_tile1 };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Failures during setup are only logged, so a partly populated layout is still returned.
        try {
            context = getActivity();
            setUI();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    private void setUI() {
        try {
            ivChat = rootView.findViewById(R.id.ivChat);
            ivNotifications = rootView.findViewById(R.id.ivNotifications);
            rvListItem = rootView.findViewById(R.id.rvListItem);
            imageProfile = rootView.findViewById(R.id.imageProfile);
            tvUserName = rootView.findViewById(R.id.tvUserName);
            tvRegistrationNumber = rootView.findViewById(R.id.tvRegistrationNumber);

            // Order here is display order. There are 9 fixed entries plus up to 2 optional ones,
            // 11 at most, matching the lengths of gridImages and tileImages.
            ArrayList<String> menuList=new ArrayList<>();

            // Add the dashboard menus, some of them only when their condition holds
            if(isViewOSADetails()){
                // add OSA details
                menuList.add(ONLINE_SUMMATIVE_ASSESSMENTS);
            }

            // Registration form is always shown
            menuList.add(REREGISTRATION_FORM);

            if(isShowResultsOnApp()){
                menuList.add(RESULTS);
            }
            menuList.add(RAISED_QUERIES);
            menuList.add(NOTIFICATIONS);
            menuList.add(NEWS);
            menuList.add(DOCUMENTS);
            menuList.add(GRADUATION);
            menuList.add(GRADUATION_CERMONY);
            menuList.add(SPECIAL_REQUEST);
            menuList.add(PAYMENT);

            ArrayList<HomePageModel> homePageMenuModel=new ArrayList<>();
            if(menuList.size()>0){
                for(int i=0;i< menuList.size();i++){
                    HomePageModel model=new HomePageModel();
                    // Menu ids are 1-based strings in list order, so they shift when an optional
                    // entry is absent.
                    model.setMenuId(""+(i+1));
                    model.setMenuTitle(menuList.get(i)); // set menu title
                    // Only the third entry (index 2) skips the zero count. Which title lands there
                    // depends on the optional menus: with both added it is Assessment Results,
                    // with neither it is Notifications, with just one it is Queries.
                    if(i!=2){
                        model.setNotificationsCount(0);
                    }
                    // Icons and tiles are picked by position, not by title, so at most 11 menu
                    // entries fit these arrays; a twelfth entry would throw here and the outer
                    // catch would leave the grid and profile unset.
                    int menuImg = gridImages[i];
                    model.setMenuImage(menuImg); // set menu image from static array
                    int menuImg2 = tileImages[i];
                    model.setTileImage(menuImg2); // set tile image from static array
                    homePageMenuModel.add(model);
                }
            }

            HomeViewAdapter listAdapter = new HomeViewAdapter(context, homePageMenuModel);
            // Two columns, so a full menu of 11 entries fills 6 rows.
            GridLayoutManager gridManager = new GridLayoutManager(context, 2);
            gridManager.setOrientation(RecyclerView.VERTICAL);
            rvListItem.setLayoutManager(gridManager);
            rvListItem.setAdapter(listAdapter);

            // Runs after the findViewById calls above, because it writes into tvUserName,
            // tvRegistrationNumber and imageProfile.
            setProfileDetails();

            ivNotifications.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Activities are started from the hosting activity captured in onCreateView.
                    Intent i = new Intent(context, NotificationCategoriesActivity.class);
                    context.startActivity(i);
                }
            });
            ivChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, DepartmentsActivity.class);
                    context.startActivity(i);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the student's name, registration number and profile photo on the dashboard
     */
    public void setProfileDetails() {
        try {
            UserProfileModel profileModel = new UserProfileDataStore().getProfileData(context);
            // Nothing is shown unless both a stored profile and the matching student details
            // exist.
            if (profileModel != null) {
                StudentDetailsModel model = new StudentDetailsDataStore().getData(context, profileModel.getUserName());
                if (model != null) {
                    // Make first letter capital of Name and surname
                    String firstName = model.getFirstName().trim();
                    String strName= firstName.toLowerCase();
                    // Lowercases the name, then uppercases the first occurrence of its first
                    // character, which is position 0. For example, "  jOHN " becomes "John". An
                    // empty name after trim is left empty.
                    if (!strName.isEmpty()) strName = strName.replaceFirst(Character.toString(strName.charAt(0)),Character.toString(Character.toUpperCase(strName.charAt(0))));

                    String surName = model.getSurname().trim();
                    String strSurName= surName.toLowerCase();
                    if (!strSurName.isEmpty()) strSurName = strSurName.replaceFirst(Character.toString(strSurName.charAt(0)),Character.toString(Character.toUpperCase(strSurName.charAt(0))));
                    String username=strName+" "+strSurName;
                    tvUserName.setText(username);
                    tvRegistrationNumber.setText(model.getRegistrationNumber().trim());
                    // With no profile picture, the same gender rule picks a placeholder image.
                    if (model.getProfilePic() != null && !model.getProfilePic().equalsIgnoreCase("")) {
                        File extsdDir = UiUtility.getRootProfileDirectory(context);
                        // The photo file is looked up by the untrimmed first name plus ".png". The
                        // profilePic value only decides whether to look at all.
                        String currentProfilePhotoName = model.getFirstName() + ".png";
                        File mypath = new File(extsdDir, currentProfilePhotoName);
                        boolean profile_photo_exist = mypath.exists();
                        if (profile_photo_exist) {
                            Picasso.get()
                                    .load(mypath)
                                    .placeholder(R.drawable.news_media_progress)
                                    .into(imageProfile);
                        } else {
                            // A missing gender, or any value other than "Female"
                            // (case-insensitive), falls back to the male placeholder.
                            if (model.getGender() != null && !model.getGender().equalsIgnoreCase("")) {
                                if (model.getGender().equalsIgnoreCase("Female")) {
                                    imageProfile.setImageResource(R.drawable.user_female);
                                } else {
                                    imageProfile.setImageResource(R.drawable.user_male);
                                }
                            } else {
                                imageProfile.setImageResource(R.drawable.user_male);
                            }
                        }
                    } else {
                        if (model.getGender() != null && !model.getGender().equalsIgnoreCase("")) {
                            if (model.getGender().equalsIgnoreCase("Female")) {
                                imageProfile.setImageResource(R.drawable.user_female);
                            } else {
                                imageProfile.setImageResource(R.drawable.user_male);
                            }
                        } else {
                            imageProfile.setImageResource(R.drawable.user_male);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This function will check whether user is eligible for view osa details or not
     *
     * @return true if the user is eligible and the exam authentication date has been reached
     */
    private boolean isViewOSADetails() {
        try {
            PrefManager prefManager = new PrefManager(context);
            String isEligibleForOSA = prefManager.isEligibleForOSA();
            String examAuthenticateFrom = prefManager.getExamAuthFromDate();

            if (isEligibleForOSA != null) {
                // Eligibility accepts "yes" or "y" in any case. Every other value, including null,
                // hides the OSA menu.
                if (isEligibleForOSA.equalsIgnoreCase("yes") || isEligibleForOSA.equalsIgnoreCase("y")) {
                    // Eligible, now check the exam authentication date against the current date
                    boolean isValidDate = isExamAuthenticateDate(examAuthenticateFrom);
                    if (isValidDate) {
                        // Yes, Allowed for view OSA details
                        return true;
                    } else {
                        // No not allowed for view OSA details
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * @param fromDate date in yyyy-MM-dd format
     * @return true if the date is set and is not after the current time
     */
    public boolean isExamAuthenticateDate(String fromDate) {
        boolean isValidDate = false;
        try {
            // An unset date, as judged by Utils.isaNull, means OSA stays hidden.
            if (Utils.isaNull(fromDate)) {
                // no date set
                isValidDate = false;
                return isValidDate;
            } else {
                // check dates
                isValidDate = (DateUtils.getTimeStamp(fromDate, "yyyy-MM-dd") <= new Date().getTime());
                if (isValidDate) {
                    // date has been reached
                    return isValidDate;
                } else {
                    // date is still in the future
                    return isValidDate;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isValidDate;
    }

    /**
     * @return true if the assessment results menu should be shown on the app
     */
    private boolean isShowResultsOnApp() {
        try {
            PrefManager prefManager = new PrefManager(context);
            String showResultsOnApp = prefManager.getShowResultsOnApp();

            // The literal string "null" is treated the same as no value.
            if (showResultsOnApp != null && !showResultsOnApp.equalsIgnoreCase("null")) {
                // Only "yes" or "y", in any case, shows the Assessment Results menu.
                if(showResultsOnApp.equalsIgnoreCase("yes") || showResultsOnApp.equalsIgnoreCase("y")) {
                    // Yes condition it will display assessment result menu on app
                    return true;
                }else {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
