/*
 * Stores and reads ExamAuthDocumentTypesModel records through DocumentTypesMapper. Each method
 * gets that mapper with getInstance(context), forwards its arguments, and catches any Exception.
 * The exception is logged under "database" with this class name, and the method returns null, 0 or
 * nothing. With no fields, the class carries no state and its calls need no set order.
 */
package com.pelratec.mancosa.database;

import android.content.Context;

import com.pelratec.mancosa.constants.LogUtils;
import com.pelratec.mancosa.database.mapper.DocumentTypesMapper;
import com.pelratec.mancosa.models.OSAModels.ExamAuthDocumentTypesModel;

import java.util.ArrayList;

public class ExamAuthDocumentTypesDataStore
{
    /**
     * Nothing to set up; the Context comes with every call.
     */
    public ExamAuthDocumentTypesDataStore()
    {
    }

    public void save(Context context, ArrayList<ExamAuthDocumentTypesModel> arrayList)
    {
        try {
            // A failed bulk insert is logged and then returns like a successful one.
            DocumentTypesMapper.getInstance(context).bulkInsert(arrayList);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    /**
     * The id lookup getData(id) and the list getData() are overloads; both return null after a
     * logged failure.
     */
    public ExamAuthDocumentTypesModel getData(Context context, String id)
    {
        try {
            return DocumentTypesMapper.getInstance(context).getData(id);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        return null;
    }

    public ArrayList<ExamAuthDocumentTypesModel> getData(Context context)
    {
        try {
            return DocumentTypesMapper.getInstance(context).getData();
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        return null;
    }

    /**
     * Zero is also what a failure returns, so it cannot confirm the table is empty.
     */
    public int getTotalRecords(Context context)
    {
        try {
            return DocumentTypesMapper.getInstance(context).getCountRecords();
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        return 0;
    }

    public void delete(Context context, String id)
    {
        try {
            // Deletes by id; the caller is not told if this failed.
            DocumentTypesMapper.getInstance(context).delete(id);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    public void deleteAllData(Context context)
    {
        try {
            // Clears all document types; a failure leaves the rows in place, and only the log
            // shows it.
            DocumentTypesMapper.getInstance(context).deleteAll();
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }
}
