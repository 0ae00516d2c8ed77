/*
 * Stores and reads ExamAuthStudentFinalAuthModel records through StudentFinalAuthMapper. A caller
 * can read one record by id, all records, or every record for a student number, and can also
 * count, delete one or clear all. Every method gets the mapper with getInstance(context) on that
 * call and catches any Exception. The exception is logged under "database" with this class name,
 * and the method returns null, 0 or nothing. No fields are kept between calls.
 */
package com.pelratec.mancosa.database;

import android.content.Context;

import com.pelratec.mancosa.constants.LogUtils;
import com.pelratec.mancosa.database.mapper.StudentFinalAuthMapper;
import com.pelratec.mancosa.models.OSAModels.ExamAuthStudentFinalAuthModel;

import java.util.ArrayList;

public class ExamAuthStudentFinalAuthDataStore
{
    /**
     * Nothing to initialise; each method gets its Context as an argument.
     */
    public ExamAuthStudentFinalAuthDataStore()
    {
    }

    public void save (Context context, ArrayList<ExamAuthStudentFinalAuthModel> arrayList)
    {
        try {
            // Bulk insert of the given list. After a failure the method still returns normally,
            // and only the log shows the error.
            StudentFinalAuthMapper.getInstance(context).bulkInsert(arrayList);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    /**
     * Lookup of one record by id; null after a logged failure.
     */
    public ExamAuthStudentFinalAuthModel getData(Context context, String id)
    {
        try {
            return StudentFinalAuthMapper.getInstance(context).getData(id);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        return null;
    }

    /**
     * The id argument is passed to the mapper's student-number query, and the result is a list
     * because several records can match one student number.
     */
    public ArrayList<ExamAuthStudentFinalAuthModel> getDataByStudentNumber(Context context, String id)
    {
        try {
            return StudentFinalAuthMapper.getInstance(context).getDataByStudentNumber(id);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        return null;
    }

    public ArrayList<ExamAuthStudentFinalAuthModel> getData(Context context)
    {
        try {
            return StudentFinalAuthMapper.getInstance(context).getData();
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        return null;
    }

    /**
     * A 0 can mean either no rows or a logged failure.
     */
    public int getTotalRecords(Context context)
    {
        try {
            return StudentFinalAuthMapper.getInstance(context).getCountRecords();
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        return 0;
    }

    public void delete(Context context, String id)
    {
        try {
            // Deletes by id without confirming the result to the caller.
            StudentFinalAuthMapper.getInstance(context).delete(id);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    public void deleteAllData(Context context)
    {
        try {
            // Removes all final-authorisation records; a failure is only logged.
            StudentFinalAuthMapper.getInstance(context).deleteAll();
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }
}
