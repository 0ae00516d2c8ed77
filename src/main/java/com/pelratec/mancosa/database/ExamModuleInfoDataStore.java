/*
 * Stores and queries ExamModuleInfoModel records through ExamModuleInfoMapper. Besides saving,
 * reading by id or in full, counting and deleting, it offers two date-based reads, upcoming
 * modules and today's modules. All filtering for those is done in the mapper. Each method gets the
 * mapper with getInstance(context) on that call and catches any Exception. The exception is logged
 * under the "database" tag with this class name, and the method returns null, 0 or nothing. No
 * fields carry state between calls.
 */
package com.pelratec.mancosa.database;

import android.content.Context;

import com.pelratec.mancosa.constants.LogUtils;
import com.pelratec.mancosa.database.mapper.ExamModuleInfoMapper;
import com.pelratec.mancosa.models.OSAModels.ExamModuleInfoModel;

import java.util.ArrayList;

public class ExamModuleInfoDataStore
{
    /**
     * Stateless, so any instance serves any call.
     */
    public ExamModuleInfoDataStore()
    {
    }

    public void save(Context context, ArrayList<ExamModuleInfoModel> arrayList)
    {
        try {
            // The list goes to the mapper in one bulk call. A failure is logged and not reported.
            ExamModuleInfoMapper.getInstance(context).bulkInsert(arrayList);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    /**
     * Single-record overload of getData; null after a logged failure.
     */
    public ExamModuleInfoModel getData(Context context, String id)
    {
        try {
            return ExamModuleInfoMapper.getInstance(context).getData(id);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        return null;
    }

    /**
     * All-records overload. It returns null, not an empty list, when the query threw.
     */
    public ArrayList<ExamModuleInfoModel> getData(Context context)
    {
        try {
            return ExamModuleInfoMapper.getInstance(context).getData();
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        return null;
    }

    /**
     * The date is passed to the mapper unchanged, and all filtering happens there. Null here
     * means the query threw, so null-check before iterating.
     */
    public ArrayList<ExamModuleInfoModel> getAllUpcomingModules(Context context, String date)
    {
        try {
            // The catch covers Exception only, so an Error raised by the mapper still reaches the
            // caller.
            return ExamModuleInfoMapper.getInstance(context).getAllUpcomingModules(date);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        return null;
    }

    /**
     * value is passed straight to the mapper's today's-modules query. Its required form is set by
     * that query, and a null result needs the same check as for the upcoming-modules read.
     */
    public ArrayList<ExamModuleInfoModel> getTodaysModules(Context context, String value)
    {
        try {
            return ExamModuleInfoMapper.getInstance(context).getTodaysModules(value);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        return null;
    }

    /**
     * Returns 0 both for an empty table and after a logged failure.
     */
    public int getTotalRecords(Context context)
    {
        try {
            return ExamModuleInfoMapper.getInstance(context).getCountRecords();
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        return 0;
    }

    public void delete(Context context, String id)
    {
        try {
            // Deletes by id without telling the caller whether it worked.
            ExamModuleInfoMapper.getInstance(context).delete(id);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    public void deleteAllData(Context context)
    {
        try {
            // Clears all module records; a failure only reaches the log.
            ExamModuleInfoMapper.getInstance(context).deleteAll();
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }
}
