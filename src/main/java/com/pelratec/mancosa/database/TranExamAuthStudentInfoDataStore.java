/*
 * Stores and queries exam authorisation student info records through
 * TranExamAuthStudentInfoMapper. Besides bulk save, lookup by id, full read, count and deletes, it
 * offers a read filtered by module, programme, exam schedule and examination type. Every method
 * catches any exception, logs it under the "database" tag with this class name, and returns null,
 * 0 or nothing in its place.
 */
package com.pelratec.mancosa.database;

import android.content.Context;

import com.pelratec.mancosa.constants.LogUtils;
import com.pelratec.mancosa.database.mapper.TranExamAuthStudentInfoMapper;
import com.pelratec.mancosa.models.OSAModels.TranExamAuthStudentInfoModel;

import java.util.ArrayList;

public class TranExamAuthStudentInfoDataStore {

    public void save(Context context, ArrayList<TranExamAuthStudentInfoModel> TranExamAuthStudentInfoModelList) {
        try {
            TranExamAuthStudentInfoMapper.getInstance(context).bulkInsert(TranExamAuthStudentInfoModelList);
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    /**
     * Returns null when the lookup throws, and possibly also when the mapper finds nothing.
     */
    public TranExamAuthStudentInfoModel getData(Context context, String id) {
        try {
            return TranExamAuthStudentInfoMapper.getInstance(context).getData(id);
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
        return null;
    }

    /**
     * Passes the four ids to the mapper in the order they arrive, and the mapper decides how they
     * are matched and what a null argument does. Null is returned when any exception is caught.
     */
    public ArrayList<TranExamAuthStudentInfoModel> getData(Context context, String moduleId, String programmeId, String examScheduleId, String examinationTypeId) {
        try {
            return TranExamAuthStudentInfoMapper.getInstance(context).getData(moduleId, programmeId, examScheduleId, examinationTypeId);
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
        return null;
    }

    /**
     * This unfiltered read also gives null on failure, not an empty list.
     */
    public ArrayList<TranExamAuthStudentInfoModel> getData(Context context) {
        try {
            return TranExamAuthStudentInfoMapper.getInstance(context).getData();
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
        return null;
    }

    /**
     * A caught failure reads as 0, the same as an empty table.
     */
    public int getTotalRecords(Context context) {
        try {
            return TranExamAuthStudentInfoMapper.getInstance(context).getCountRecords();
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
        return 0;
    }

    public void delete(Context context, String id) {
        try {
            TranExamAuthStudentInfoMapper.getInstance(context).delete(id);
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    /**
     * Errors are only logged, so the records may remain after a failed clear.
     */
    public void deleteAllData(Context context) {
        try {
            TranExamAuthStudentInfoMapper.getInstance(context).deleteAll();
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }
}
