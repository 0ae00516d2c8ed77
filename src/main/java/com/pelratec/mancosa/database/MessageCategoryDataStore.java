/*
 * Stores the Category entries of a message-categories response through MessageCategoriesMapper.
 * Categories can be saved as a list or one at a time, read in full, deleted by a category string,
 * or cleared. Each method gets the mapper with getInstance(context) and catches any Exception. The
 * exception is logged under "database" with this class name, and the method returns null or
 * nothing. The class keeps no fields.
 */
package com.pelratec.mancosa.database;

import android.content.Context;

import com.pelratec.mancosa.constants.LogUtils;
import com.pelratec.mancosa.database.mapper.MessageCategoriesMapper;
import com.pelratec.mancosa.models.Notifications.get.MessageCategoriesResponse.Category;

import java.util.ArrayList;
import java.util.List;

public class MessageCategoryDataStore
{
    public MessageCategoryDataStore()
    {
    }

    /**
     * Takes a List rather than an ArrayList and hands the whole list to the mapper's bulk insert;
     * a failure is only logged.
     */
    public void save(Context context, List<Category> arrayList)
    {
        try {
            MessageCategoriesMapper.getInstance(context).bulkInsert(arrayList);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    /**
     * Single-item overload that uses the mapper's insert instead of bulkInsert.
     */
    public void save(Context context, Category category)
    {
        try {
            MessageCategoriesMapper.getInstance(context).insert(category);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    /**
     * Returns null after a logged failure, so null-check before iterating.
     */
    public ArrayList<Category> getData(Context context)
    {
        try {
            return MessageCategoriesMapper.getInstance(context).getData();
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        return null;
    }

    public void delete(Context context, String category)
    {
        try {
            // The key here is a category string passed straight to the mapper; a failed delete is
            // not reported.
            MessageCategoriesMapper.getInstance(context).delete(category);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    public void deleteAllData(Context context)
    {
        try {
            // Clears all stored categories; errors reach only the log.
            MessageCategoriesMapper.getInstance(context).deleteAll();
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }
}
