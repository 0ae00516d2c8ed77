/*
 * Resolves the signed-in user's identity from local storage: the profile record supplies the user
 * name, and that name is the key for the student details record. The profile is loaded once and
 * cached in this instance, while student details are read fresh from their store on each call.
 * Every public lookup catches its exceptions and returns null, or an empty string for the display
 * name.
 */
package com.pelratec.mancosa.ui;

import android.content.Context;

import com.pelratec.mancosa.database.StudentDetailsDataStore;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.models.StudentDetailsModel;
import com.pelratec.mancosa.models.UserProfileModel;

public class MancosaUserDetails {

    Context context;
    /**
     * Cached profile; it stays null until a load returns a record, so a null result is retried on
     * the next call.
     */
    private UserProfileModel loginProfileModel = null;

    public MancosaUserDetails(Context context) {
       this.context = context;
    }

    public UserProfileModel getProfileData() {
        try {
            if (this.loginProfileModel == null) {
               this.loginProfileModel = new UserProfileDataStore().getProfileData(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.loginProfileModel;
    }

    public StudentDetailsModel getUserDetails() {
        StudentDetailsModel studentDetailsModel = null;
        try {
            String userName = getUserName();
            // A missing or blank user name skips the store lookup and yields null.
            if (userName != null && !userName.trim().equals("")) {
                studentDetailsModel = getUserDetails(userName.trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return studentDetailsModel;
    }

    public String getUserName() {
        try {
            if (getProfileData() != null) {
                return getProfileData().getUserName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getName() {
        try {
            // Passes the untrimmed user name, unlike getUserDetails(), which trims it first.
            StudentDetailsModel studentDetails = new StudentDetailsDataStore().getData(context,getUserName());
            if(studentDetails !=null) {
                // Each part is lowercased and its first letter capitalised, e.g. "JOHN" and
                // "SMITH" become "John Smith"; an empty part makes charAt(0) throw, which lands in
                // the catch and returns "".
                String firstName = studentDetails.getFirstName().trim().toLowerCase();
                firstName = firstName.replaceFirst(Character.toString(firstName.charAt(0)), Character.toString(Character.toUpperCase(firstName.charAt(0))));
                String lastName = studentDetails.getSurname().trim().toLowerCase();
                lastName = lastName.replaceFirst(Character.toString(lastName.charAt(0)), Character.toString(Character.toUpperCase(lastName.charAt(0))));
                return firstName + " " + lastName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getRegistrationNumber() {
        try {
            StudentDetailsModel studentDetails=getUserDetails();
            if(studentDetails!=null) {
                return studentDetails.getRegistrationNumber().trim();
            }
            else {
                // With no student record, the profile's trimmed user name stands in as the
                // registration number; this reads the store directly rather than the cached
                // profile.
                UserProfileModel profileModel = new UserProfileDataStore().getProfileData(context);
                if(profileModel!=null && profileModel.getUserName()!=null && profileModel.getUserName().trim().length()>0) {
                    return profileModel.getUserName().trim();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public StudentDetailsModel getUserDetails(String userName) {
        return new StudentDetailsDataStore().getData(context,userName);
    }
}
