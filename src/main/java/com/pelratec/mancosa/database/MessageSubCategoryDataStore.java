/*
 * Stores the SubCategory entries of a message-categories response through
 * MessageSubCategoriesMapper. Subcategories can be saved as a list or one at a time, read in full,
 * deleted by a string key, or cleared. Each method gets the mapper with getInstance(context) and
 * catches any Exception. The exception is logged under "database" with this class name, and the
 * method returns null or nothing. The class keeps no fields.
 */
package com.pelratec.mancosa.database;

import android.content.Context;

import com.pelratec.mancosa.constants.LogUtils;
import com.pelratec.mancosa.database.mapper.MessageSubCategoriesMapper;
import com.pelratec.mancosa.models.Notifications.get.MessageCategoriesResponse.SubCategory;

import java.util.ArrayList;
import java.util.List;

public class MessageSubCategoryDataStore
{
    public MessageSubCategoryDataStore()
    {
    }

    /**
     * Accepts any List and passes it whole to the mapper's bulk insert; a failure is logged, not
     * thrown.
     */
    public void save(Context context, List<SubCategory> arrayList)
    {
        try {
            MessageSubCategoriesMapper.getInstance(context).bulkInsert(arrayList);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    /**
     * Single-item overload that uses the mapper's insert rather than bulkInsert.
     */
    public void save(Context context, SubCategory category)
    {
        try {
            MessageSubCategoriesMapper.getInstance(context).insert(category);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    /**
     * Returns null after a logged failure, so callers must null-check.
     */
    public ArrayList<SubCategory> getData(Context context)
    {
        try {
            return MessageSubCategoriesMapper.getInstance(context).getData();
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        return null;
    }

    public void delete(Context context, String category)
    {
        try {
            // The string argument goes to the mapper unchanged as the delete key; the caller is
            // not told whether it worked.
            MessageSubCategoriesMapper.getInstance(context).delete(category);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    public void deleteAllData(Context context)
    {
        try {
            // Clears all stored subcategories; errors reach only the log.
            MessageSubCategoriesMapper.getInstance(context).deleteAll();
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }
}
