/*
 * Persists exam authorisation geolocation records through TranExamAuthGeoLocationMapper, offering
 * bulk save, lookup by examAuthGeoLocId, full read, record count and deletion. Each call obtains
 * the mapper from the context inside a try block. Any exception is logged under the "database" tag
 * with this class name and replaced by null, 0 or a silent return.
 */
package com.pelratec.mancosa.database;

import android.content.Context;

import com.pelratec.mancosa.constants.LogUtils;
import com.pelratec.mancosa.database.mapper.TranExamAuthGeoLocationMapper;
import com.pelratec.mancosa.models.OSAModels.TranExamAuthGeoLocationModel;

import java.util.ArrayList;

public class TranExamAuthGeoLocationDataStore {

    /**
     * The whole list goes to the mapper's bulkInsert in one call.
     */
    public void save(Context context, ArrayList<TranExamAuthGeoLocationModel> TranExamAuthGeoLocationModelList) {
        try {
            TranExamAuthGeoLocationMapper.getInstance(context).bulkInsert(TranExamAuthGeoLocationModelList);
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    /**
     * The id is passed unchanged to the mapper, and null comes back when the lookup throws.
     */
    public TranExamAuthGeoLocationModel getData(Context context, String examAuthGeoLocId) {
        try {
            return TranExamAuthGeoLocationMapper.getInstance(context).getData(examAuthGeoLocId);
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
        return null;
    }

    /**
     * A failed read returns null rather than an empty list.
     */
    public ArrayList<TranExamAuthGeoLocationModel> getData(Context context) {
        try {
            return TranExamAuthGeoLocationMapper.getInstance(context).getData();
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
        return null;
    }

    /**
     * Counts through getCountRecords, and 0 is also what a caught failure returns.
     */
    public int getTotalRecords(Context context) {
        try {
            return TranExamAuthGeoLocationMapper.getInstance(context).getCountRecords();
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
        return 0;
    }

    /**
     * A failed delete is logged and leaves the record in place.
     */
    public void delete(Context context, String id) {
        try {
            TranExamAuthGeoLocationMapper.getInstance(context).delete(id);
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    public void deleteAllData(Context context) {
        try {
            TranExamAuthGeoLocationMapper.getInstance(context).deleteAll();
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }
}
