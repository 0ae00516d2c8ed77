/*
 * Keeps AuthorisationTypesModel records through AuthorisationTypesMapper: saving a list, reading
 * one or all, counting, and deleting one or all. Each method looks up the mapper with
 * getInstance(context) on that call and passes its arguments on unchanged. Any Exception is logged
 * under the "database" tag with this class name rather than thrown. The class has no fields, so
 * instances are interchangeable and the calls need no set order.
 */
package com.pelratec.mancosa.database;

import android.content.Context;

import com.pelratec.mancosa.constants.LogUtils;
import com.pelratec.mancosa.database.mapper.AuthorisationTypesMapper;
import com.pelratec.mancosa.models.OSAModels.AuthorisationTypesModel;

import java.util.ArrayList;

public class AuthorisationTypesDataStore
{
    /**
     * Nothing to set up, because every method gets its Context as an argument.
     */
    public AuthorisationTypesDataStore()
    {
    }

    public void save(Context context, ArrayList<AuthorisationTypesModel> arrayList)
    {
        try {
            AuthorisationTypesMapper.getInstance(context).bulkInsert(arrayList);
        }catch(Exception e)
        {
            // The exception is swallowed, so a failed bulk insert returns to the caller just like
            // a successful one; only the log records it.
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    public AuthorisationTypesModel getData(Context context, String id)
    {
        try {
            return AuthorisationTypesMapper.getInstance(context).getData(id);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        // This is reached only when the mapper call threw, so callers must null-check the result.
        return null;
    }

    public ArrayList<AuthorisationTypesModel> getData(Context context)
    {
        try {
            return AuthorisationTypesMapper.getInstance(context).getData();
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        return null;
    }

    public int getTotalRecords(Context context)
    {
        try {
            return AuthorisationTypesMapper.getInstance(context).getCountRecords();
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        // A 0 after a failure looks the same as an empty table.
        return 0;
    }

    public void delete(Context context, String id)
    {
        try {
            AuthorisationTypesMapper.getInstance(context).delete(id);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    public void deleteAllData(Context context)
    {
        try {
            // Clears every record through the mapper; if this fails, the rows stay and only the
            // log shows it.
            AuthorisationTypesMapper.getInstance(context).deleteAll();
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }
}
