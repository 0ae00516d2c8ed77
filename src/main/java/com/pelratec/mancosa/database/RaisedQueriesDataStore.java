/*
 * Wraps RaisedQueriesMapper for raised query records, offering bulk save, full read, delete by id
 * and delete all. Each call gets the mapper from the context inside a try, and any exception is
 * logged under the "database" tag and swallowed.
 */
package com.pelratec.mancosa.database;

import android.content.Context;

import com.pelratec.mancosa.constants.LogUtils;
import com.pelratec.mancosa.database.mapper.RaisedQueriesMapper;
import com.pelratec.mancosa.models.Queries.RaiseQuery.RaisedQueriesModel;

import java.util.ArrayList;

public class RaisedQueriesDataStore {

    /**
     * There is no single-item save here; one query has to be passed inside a list.
     */
    public void save(Context context, ArrayList<RaisedQueriesModel> raisedQueriesModel) {
        try {
            RaisedQueriesMapper.getInstance(context).bulkInsert(raisedQueriesModel);
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    /**
     * Yields null on a caught failure, so callers must null-check before iterating.
     */
    public ArrayList<RaisedQueriesModel> getData(Context context) {
        try {
            return RaisedQueriesMapper.getInstance(context).getData();
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
        return null;
    }

    /**
     * The id is passed unchanged, and a failure leaves the record in place, visible only in the
     * log.
     */
    public void delete(Context context, String id) {
        try {
            RaisedQueriesMapper.getInstance(context).delete(id);
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    public void deleteAllData(Context context) {
        try {
            RaisedQueriesMapper.getInstance(context).deleteAll();
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }
}
