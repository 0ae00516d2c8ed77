package com.pelratec.mancosa.database;

import android.content.Context;

import com.pelratec.mancosa.constants.LogUtils;
import com.pelratec.mancosa.database.mapper.UserProfileMapper;
import com.pelratec.mancosa.models.UserProfileModel;

/**
 * Wraps UserProfileMapper. Exceptions are logged under "database" and never rethrown. The mapper
 * encrypts the password, status and student id on the way in and decrypts them on the way out.
 */
public class UserProfileDataStore {

    public void saveProfileData(Context context, UserProfileModel userProfileModel) {
        try {
            UserProfileMapper.getInstance(context).insert(userProfileModel);
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    /**
     * Null when no profile is stored or the query fails.
     */
    public UserProfileModel getProfileData(Context context) {
        try {
            return UserProfileMapper.getInstance(context).getData();
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
        return null;
    }

    public void updatePassword(Context context, String userName, String password) {
        try {
            UserProfileMapper.getInstance(context).updatePassword(userName, password);
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    public void deleteAllProfileData(Context context) {
        try {
            UserProfileMapper.getInstance(context).deleteAll();
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }
}
