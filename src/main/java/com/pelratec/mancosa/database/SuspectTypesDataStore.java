/*
 * Manages suspect type records through SuspectTypesMapper, with bulk save, lookup by id, full
 * read, count and deletion. Every method gets the mapper from the context inside a try. On any
 * exception it logs under the "database" tag and falls back to null, 0 or a plain return, so
 * callers learn of failures only from those fallback values or the log.
 */
package com.pelratec.mancosa.database;

import android.content.Context;

import com.pelratec.mancosa.constants.LogUtils;
import com.pelratec.mancosa.database.mapper.SuspectTypesMapper;
import com.pelratec.mancosa.models.OSAModels.SuspectTypesModel;

import java.util.ArrayList;

public class SuspectTypesDataStore {

    /**
     * Only a bulk save exists here, so a single model has to be wrapped in a list.
     */
    public void save(Context context, ArrayList<SuspectTypesModel> SuspectTypesModelList) {
        try {
            SuspectTypesMapper.getInstance(context).bulkInsert(SuspectTypesModelList);
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    /**
     * A null result covers both a missing record, if the mapper returns null for one, and a caught
     * exception.
     */
    public SuspectTypesModel getData(Context context, String id) {
        try {
            return SuspectTypesMapper.getInstance(context).getData(id);
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
        return null;
    }

    public ArrayList<SuspectTypesModel> getData(Context context) {
        try {
            return SuspectTypesMapper.getInstance(context).getData();
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
        return null;
    }

    /**
     * Returns 0 both for an empty table and for a caught exception.
     */
    public int getTotalRecords(Context context) {
        try {
            return SuspectTypesMapper.getInstance(context).getCountRecords();
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
        return 0;
    }

    public void delete(Context context, String id) {
        try {
            SuspectTypesMapper.getInstance(context).delete(id);
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    /**
     * A failed clear is only logged, so the records may remain.
     */
    public void deleteAllData(Context context) {
        try {
            SuspectTypesMapper.getInstance(context).deleteAll();
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }
}
