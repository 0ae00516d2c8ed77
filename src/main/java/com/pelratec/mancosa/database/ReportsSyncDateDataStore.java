/*
 * Records and reads last-sync timestamps per sync id through RecordsSyncDateMapper, and can render
 * a stored timestamp as a formatted date string. Writes are filtered here so that only models with
 * a positive time and a non-empty id reach the mapper. Every call catches and logs exceptions
 * under the "database" tag, returning null, an empty string or nothing instead.
 */
package com.pelratec.mancosa.database;

import android.content.Context;
import android.text.TextUtils;

import com.pelratec.mancosa.constants.LogUtils;
import com.pelratec.mancosa.database.mapper.RecordsSyncDateMapper;
import com.pelratec.mancosa.models.ReportsSyncModel;
import com.pelratec.mancosa.ui.utility.DateUtils;

import java.util.ArrayList;
import java.util.Date;

public class ReportsSyncDateDataStore {

    /**
     * Skips the write when lastSyncTime is 0 or negative, or when the sync id equals "", so such
     * models are dropped without notice. A null model or null sync id throws inside the try and is
     * only logged.
     */
    public void insertOrUpdate(Context context, ReportsSyncModel recordsSyncDateModel) {
        try {
            if (recordsSyncDateModel.getLastSyncTime() > 0 && !recordsSyncDateModel.getSyncId().equals("")) {
                RecordsSyncDateMapper.getInstance(context).insertOrUpdate(recordsSyncDateModel);
            }
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }


    /**
     * Returns null on a caught exception, so callers must null-check before reading the time.
     */
    public ReportsSyncModel getLastSyncDate(Context context, String id) {
        try {
            return RecordsSyncDateMapper.getInstance(context).getLastSyncDate(id);
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        return null;
    }

    /**
     * Reads the model for the id, turns its millisecond time into a Date, and formats it through
     * DateUtils.getServerDate with the pattern "yyyy-MM-dd HH:mm:ss" and true as the third
     * argument. The trimmed text is returned when it is non-empty. A missing row, a time of 0, an
     * empty formatted string or any exception all fall through to the "" at the end.
     */
    public String getLastSyncDateStrig(Context context, String id) {
        try {
            ReportsSyncModel model = RecordsSyncDateMapper.getInstance(context).getLastSyncDate(id);
            if(model != null && model.getLastSyncTime() > 0) {
                String lastSync = DateUtils.getServerDate(new Date(model.getLastSyncTime()), "yyyy-MM-dd HH:mm:ss", true);
                if(!TextUtils.isEmpty(lastSync))
                    return lastSync.trim();
            }
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        return "";
    }

    /**
     * A failed read gives null rather than an empty list.
     */
    public ArrayList<ReportsSyncModel> getData(Context context) {
        try {
            return RecordsSyncDateMapper.getInstance(context).getData();
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        return null;
    }

    /**
     * The key goes to the mapper unchanged; a failure is logged and the entry stays.
     */
    public void delete(Context context, String key) {
        try {
            RecordsSyncDateMapper.getInstance(context).delete(key);
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    public void deleteAllData(Context context) {
        try {
            RecordsSyncDateMapper.getInstance(context).deleteAll();
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }
}
