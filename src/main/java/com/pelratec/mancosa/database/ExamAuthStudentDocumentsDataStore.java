/*
 * Stores and queries ExamAuthStudentDocumentsModel records through StudentDocumentsMapper. A
 * caller can fetch records by id, by student document id, all at once, or as a list filtered by
 * nId together with documentId. Each call gets the mapper with getInstance(context) and catches
 * any Exception. The exception is logged under the "database" tag with this class name, and the
 * method returns null, 0 or nothing. No fields hold state between calls.
 */
package com.pelratec.mancosa.database;

import android.content.Context;

import com.pelratec.mancosa.constants.LogUtils;
import com.pelratec.mancosa.database.mapper.StudentDocumentsMapper;
import com.pelratec.mancosa.models.OSAModels.ExamAuthStudentDocumentsModel;

import java.util.ArrayList;

public class ExamAuthStudentDocumentsDataStore
{
    /**
     * Stateless, so any instance works for any call.
     */
    public ExamAuthStudentDocumentsDataStore()
    {
    }

    public void save(Context context, ArrayList<ExamAuthStudentDocumentsModel> arrayList)
    {
        try {
            // The list goes to the mapper in one bulk call. A failure is logged and not reported
            // to the caller.
            StudentDocumentsMapper.getInstance(context).bulkInsert(arrayList);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    /**
     * Uses its own mapper query, separate from the one behind getData(id); choose by which kind of
     * id the caller holds.
     */
    public ExamAuthStudentDocumentsModel getDataByStudentDocumentId(Context context, String id)
    {
        try {
            return StudentDocumentsMapper.getInstance(context).getDataByStudentDocumentId(id);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        return null;
    }

    /**
     * Single-record overload of getData. It returns null after a logged failure, so null-check the
     * result.
     */
    public ExamAuthStudentDocumentsModel getData(Context context, String id)
    {
        try {
            return StudentDocumentsMapper.getInstance(context).getData(id);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        return null;
    }

    public ArrayList<ExamAuthStudentDocumentsModel> getData(Context context)
    {
        try {
            return StudentDocumentsMapper.getInstance(context).getData();
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        return null;
    }

    /**
     * Returns a list, so more than one row can match the nId and documentId pair; both keys go to
     * the mapper unchanged.
     */
    public ArrayList<ExamAuthStudentDocumentsModel> getDataByStudentDocumentDetails(Context context, String nId, String documentId)
    {
        try {
            return StudentDocumentsMapper.getInstance(context).getDataByStudentDocumentDetails(nId, documentId);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        return null;
    }

    /**
     * Gives 0 both for an empty table and after a logged failure.
     */
    public int getTotalRecords(Context context)
    {
        try {
            return StudentDocumentsMapper.getInstance(context).getCountRecords();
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
            StudentDocumentsMapper.getInstance(context).delete(id);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    public void deleteAllData(Context context)
    {
        try {
            // Clears all student document records; any failure is only logged.
            StudentDocumentsMapper.getInstance(context).deleteAll();
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }
}
