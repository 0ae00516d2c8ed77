/*
 * Saves, lists, looks up and deletes DepartmentsModel records through DepartmentsMapper, without
 * passing exceptions to callers. A single department can be looked up by id, by name or by code;
 * each uses its own mapper query, with the key passed on unchanged. On any Exception a method logs
 * it with the "database" tag and this class name, then returns null or does nothing. The class
 * keeps no fields between calls.
 */
package com.pelratec.mancosa.database;

import android.content.Context;

import com.pelratec.mancosa.constants.LogUtils;
import com.pelratec.mancosa.database.mapper.DepartmentsMapper;
import com.pelratec.mancosa.models.DepartmentsModel;

import java.util.ArrayList;

public class DepartmentsDataStore
{
    /**
     * Stateless, so any instance can be used for any call.
     */
    public DepartmentsDataStore()
    {
    }

    public void save(Context context, ArrayList<DepartmentsModel> arrayList)
    {
        try {
            // The whole list goes to the mapper in one bulk call. A thrown exception is logged and
            // not reported to the caller.
            DepartmentsMapper.getInstance(context).bulkInsert(arrayList);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    public ArrayList<DepartmentsModel> getData(Context context)
    {
        try {
            return DepartmentsMapper.getInstance(context).getData();
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        // This null is returned only after a logged failure, so check for it before iterating.
        return null;
    }

    /**
     * Lookup by department id. Like the name and code lookups below, it returns null after a
     * logged failure, so null-check the result.
     */
    public DepartmentsModel getDataById(Context context, String departmentId)
    {
        try {
            return DepartmentsMapper.getInstance(context).getDataById(departmentId);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        return null;
    }

    /**
     * How exactly the name must match is decided by the mapper's query, not here.
     */
    public DepartmentsModel getDataByName(Context context, String departmentName)
    {
        try {
            return DepartmentsMapper.getInstance(context).getDataByName(departmentName);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        return null;
    }

    /**
     * Lookup by department code; the code is passed through untouched.
     */
    public DepartmentsModel getDataByCode(Context context, String departmentCode)
    {
        try {
            return DepartmentsMapper.getInstance(context).getDataByCode(departmentCode);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        return null;
    }

    public void delete(Context context, String departmentId)
    {
        try {
            // Deletes by department id. A failure is logged only, so the caller cannot confirm the
            // row was removed.
            DepartmentsMapper.getInstance(context).delete(departmentId);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    public void deleteAllData(Context context)
    {
        try {
            // Clears the department table. As everywhere in this class, a failure gives the caller
            // no signal beyond the log.
            DepartmentsMapper.getInstance(context).deleteAll();
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }
}
