/*
 * Stores and looks up OTP type records through the OTPTypesMapper instance for the given context,
 * offering bulk save, lookup by id, full read, count and deletion. Each method wraps the mapper
 * call, including getInstance, in a try that logs any exception under the "database" tag. On
 * failure it falls back to null, 0 or a silent return, so a failed getTotalRecords reads as 0, the
 * same as an empty table.
 */
package com.pelratec.mancosa.database;

import android.content.Context;

import com.pelratec.mancosa.constants.LogUtils;
import com.pelratec.mancosa.database.mapper.OTPTypesMapper;
import com.pelratec.mancosa.models.OSAModels.OTPTypesModel;

import java.util.ArrayList;

public class OTPTypesDataStore {

    public void save(Context context, ArrayList<OTPTypesModel> OTPTypesModelList) {
        try {
            OTPTypesMapper.getInstance(context).bulkInsert(OTPTypesModelList);
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    /**
     * A null result may come from the mapper itself or from a caught exception, and this method
     * does not tell the two apart.
     */
    public OTPTypesModel getData(Context context, String id) {
        try {
            return OTPTypesMapper.getInstance(context).getData(id);
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
        return null;
    }

    public ArrayList<OTPTypesModel> getData(Context context) {
        try {
            return OTPTypesMapper.getInstance(context).getData();
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
        return null;
    }

    /**
     * Delegates to the mapper's getCountRecords; any caught failure is reported as 0 records.
     */
    public int getTotalRecords(Context context) {
        try {
            return OTPTypesMapper.getInstance(context).getCountRecords();
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
        return 0;
    }

    public void delete(Context context, String id) {
        try {
            OTPTypesMapper.getInstance(context).delete(id);
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    /**
     * Clears the records through the mapper; errors are only logged, so the data may remain after
     * a failed call.
     */
    public void deleteAllData(Context context) {
        try {
            OTPTypesMapper.getInstance(context).deleteAll();
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }
}
