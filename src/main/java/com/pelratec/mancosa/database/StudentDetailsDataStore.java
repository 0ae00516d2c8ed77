/*
 * Saves, fetches and deletes single student detail records by delegating to the
 * StudentDetailsMapper instance for the given context, with no bulk save. Any exception, including
 * one from obtaining the mapper, is logged under the "database" tag with this class name and
 * swallowed.
 */
package com.pelratec.mancosa.database;

import android.content.Context;

import com.pelratec.mancosa.constants.LogUtils;
import com.pelratec.mancosa.database.mapper.StudentDetailsMapper;
import com.pelratec.mancosa.models.StudentDetailsModel;

public class StudentDetailsDataStore {

    public void save(Context context, StudentDetailsModel studentDetailsModel) {
        try {
            StudentDetailsMapper.getInstance(context).insert(studentDetailsModel);
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }


    /**
     * Returns null when an exception is caught, so a null result may mean a failure rather than an
     * unknown id.
     */
    public StudentDetailsModel getData(Context context, String id) {
        try {
            return StudentDetailsMapper.getInstance(context).getData(id);
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        return null;
    }

    /**
     * The key is handed to the mapper as is, and whether it matches the id used by getData is
     * decided there.
     */
    public void delete(Context context, String key) {
        try {
            StudentDetailsMapper.getInstance(context).delete(key);
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    public void deleteAllData(Context context) {
        try {
            StudentDetailsMapper.getInstance(context).deleteAll();
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }
}
