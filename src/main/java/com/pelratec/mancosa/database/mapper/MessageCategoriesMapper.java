/*
 * Keeps message categories in the get_message_category table of SMISDB, mapping each row to a
 * Category with an id, a name and a code. One lazily built instance opens both database handles at
 * construction, and every method reuses them. Categories arrive either as a batch through
 * bulkInsert, which replaces conflicting rows inside one transaction, or one at a time through
 * insert, which uses the named columns from getContentValues. getData reads rows back by column
 * position.
 */
package com.pelratec.mancosa.database.mapper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.pelratec.mancosa.database.helper.SQLiteAssetHelper;
import com.pelratec.mancosa.models.Notifications.get.MessageCategoriesResponse.Category;

import java.util.ArrayList;
import java.util.List;

public class MessageCategoriesMapper extends SQLiteAssetHelper {

    /**
     * Null until a construction succeeds; a failure leaves it null, so later calls retry.
     */
    private static MessageCategoriesMapper instance = null;
    SQLiteDatabase wdb = null;
    SQLiteDatabase rdb = null;

    private MessageCategoriesMapper(Context context) {

        super(context, "SMISDB", null, 1);

        wdb = getWritableDatabase();
        rdb = getReadableDatabase();
    }

    public static MessageCategoriesMapper getInstance(Context context) {
        if (instance == null) {
            try {
                instance = new MessageCategoriesMapper(context);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return instance;
    }

    public void bulkInsert(List<Category> categoryList) {

        if (categoryList != null && categoryList.size() > 0) {

            // Three positional values, so the table's columns must be id, category and code in
            // that order.
            String sql = "INSERT OR REPLACE INTO get_message_category VALUES (?,?,?);";//3

            SQLiteStatement statement = wdb.compileStatement(sql);
            wdb.beginTransaction();
            try {

            for (int i = 0; i < categoryList.size(); i++) {

                Category category = categoryList.get(i);

                statement.clearBindings();
                int j = 1;
                // The + "" turns a null field into the text null, unlike insert, where
                // ContentValues keeps a null as SQL NULL.
                statement.bindString(j++, category.getMessageCategoryId() + "");
                statement.bindString(j++, category.getCategory() + "");
                statement.bindString(j++, category.getCategoryCode() + "");

                statement.execute();
            }
            // Skipped when any execute throws, so the finally block rolls back the whole batch
            // before closing the statement.
            wdb.setTransactionSuccessful();
            } finally {
                wdb.endTransaction();
                statement.close();
            }
        }
    }

    public long insert(Category obj) {
        ContentValues Values = getContentValues(obj);
        try {
            // A plain insert, not a replace: a row that breaks a unique constraint is not stored
            // and -1 comes back; any other exception also maps to -1, otherwise the new row id is
            // returned.
            return wdb.insert("get_message_category", null, Values);

        } catch (Exception ex) {
            return -1;
        }
    }

    private ContentValues getContentValues(Category obj) {
        ContentValues values = new ContentValues();
        values.put("MessageCategoryId", obj.getMessageCategoryId());
        values.put("category", obj.getCategory());
        values.put("CategoryCode", obj.getCategoryCode());

        return values;
    }

    public ArrayList<Category> getData() {
        ArrayList<Category> categoryDataList = new ArrayList<>();

        String sql = "SELECT  * FROM  get_message_category";
        Cursor c = rdb.rawQuery(sql, null);

        if (c != null && c.moveToFirst()) {
            do {
                categoryDataList.add(getCategoryModel(c));
            } while (c.moveToNext());
        }
        if (c != null) {
            c.close();
        }
        return categoryDataList;
    }

    private Category getCategoryModel(Cursor c) {

        Category obj = new Category();
        // Reads by position, matching bulkInsert's order rather than the column names used by
        // getContentValues.
        obj.setMessageCategoryId(c.getString(0));
        obj.setCategory(c.getString(1));
        obj.setCategoryCode(c.getString(2));

        return obj;
    }

    public int delete(String MessageCategoryId) {
        // Returns the count of rows removed, 0 if the id is not present.
        return wdb.delete("get_message_category", "MessageCategoryId = ?", new String[]{String.valueOf(MessageCategoryId)});
    }

    public int deleteAll() {
        return wdb.delete("get_message_category", null, null);
    }


}
