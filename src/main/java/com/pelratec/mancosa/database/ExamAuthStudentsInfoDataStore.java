/*
 * Stores and reads ExamAuthStudentsInfoModel records through StudentsInfoMapper: saving a list,
 * reading one or all, counting, and deleting one or all. Each method gets the mapper with
 * getInstance(context), forwards its arguments unchanged, and catches any Exception. The exception
 * is logged under "database" with this class name, and the method returns null, 0 or nothing. The
 * class has no fields, so its calls share no state.
 */
package com.pelratec.mancosa.database;

import android.content.Context;

import com.pelratec.mancosa.constants.LogUtils;
import com.pelratec.mancosa.database.mapper.StudentsInfoMapper;
import com.pelratec.mancosa.models.OSAModels.ExamAuthStudentsInfoModel;

import java.util.ArrayList;

public class ExamAuthStudentsInfoDataStore
{
    public ExamAuthStudentsInfoDataStore()
    {
    }

    public void save(Context context, ArrayList<ExamAuthStudentsInfoModel> arrayList)
    {
        try {
            // A failed bulk insert is logged and then returns like a successful one.
            StudentsInfoMapper.getInstance(context).bulkInsert(arrayList);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    /**
     * Returns null after a logged failure, so callers should null-check.
     */
    public ExamAuthStudentsInfoModel getData(Context context, String id)
    {
        try {
            return StudentsInfoMapper.getInstance(context).getData(id);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        return null;
    }

    public ArrayList<ExamAuthStudentsInfoModel> getData(Context context)
    {
        try {
            return StudentsInfoMapper.getInstance(context).getData();
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        return null;
    }

    /**
     * Zero is also what a failure returns, so it does not prove the table is empty.
     */
    public int getTotalRecords(Context context)
    {
        try {
            return StudentsInfoMapper.getInstance(context).getCountRecords();
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        return 0;
    }

    public void delete(Context context, String id)
    {
        try {
            // Deletes by id. If this fails, the caller is not told.
            StudentsInfoMapper.getInstance(context).delete(id);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    public void deleteAllData(Context context)
    {
        try {
            // Clears every student info record; errors only reach the log.
            StudentsInfoMapper.getInstance(context).deleteAll();
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }
}
