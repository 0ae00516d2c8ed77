/*
 * Keeps message subcategories in the get_message_sub_category table of SMISDB, each with its own
 * id, name and code plus a MessageCategoryId value. A single lazily created instance opens both
 * handles in its constructor, and every method reuses them. Batches go through bulkInsert, which
 * rebinds one compiled statement per element inside a transaction and replaces conflicting rows;
 * single rows go through insert with named columns. getData rebuilds SubCategory objects by column
 * position, so the batch path and the reader both rely on the table's column order.
 */
package com.pelratec.mancosa.database.mapper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.pelratec.mancosa.database.helper.SQLiteAssetHelper;
import com.pelratec.mancosa.models.Notifications.get.MessageCategoriesResponse.SubCategory;

import java.util.ArrayList;
import java.util.List;

public class MessageSubCategoriesMapper extends SQLiteAssetHelper {

    /**
     * Left null when construction throws, so getInstance tries again next time.
     */
    private static MessageSubCategoriesMapper instance = null;
    SQLiteDatabase wdb = null;
    SQLiteDatabase rdb = null;

    private MessageSubCategoriesMapper(Context context) {

        super(context, "SMISDB", null, 1);

        wdb = getWritableDatabase();
        rdb = getReadableDatabase();
    }

    public static MessageSubCategoriesMapper getInstance(Context context) {
        if (instance == null) {
            try {
                instance = new MessageSubCategoriesMapper(context);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return instance;
    }

    public void bulkInsert(List<SubCategory> scatList) {

        if (scatList != null && scatList.size() > 0) {

            // Four positional values; the fourth is the MessageCategoryId, so it must be the
            // table's last column.
            String sql = "INSERT OR REPLACE INTO get_message_sub_category VALUES (?,?,?,?);";//4

            SQLiteStatement statement = wdb.compileStatement(sql);
            wdb.beginTransaction();
            try {

            for (int i = 0; i < scatList.size(); i++) {

                SubCategory scObj = scatList.get(i);

                statement.clearBindings();
                int j = 1;
                // Null fields become the text null through + "", whereas insert stores them as SQL
                // NULL.
                statement.bindString(j++, scObj.getMessageSubCategoryId() + "");
                statement.bindString(j++, scObj.getMessageSubCategory() + "");
                statement.bindString(j++, scObj.getMessageSubCategoryCode() + "");
                statement.bindString(j++, scObj.getMessageCategoryId() + "");

                statement.execute();
            }
            // Only reached after every row executed; otherwise endTransaction in the finally block
            // rolls back all rows of this call, and the statement is still closed.
            wdb.setTransactionSuccessful();
            } finally {
                wdb.endTransaction();
                statement.close();
            }
        }
    }

    public long insert(SubCategory obj) {
        ContentValues SCValues = getContentValues(obj);
        try {
            // Returns -1 on a duplicate key instead of replacing the row, and any exception also
            // yields -1; on success the new row id comes back.
            return wdb.insert("get_message_sub_category", null, SCValues);

        } catch (Exception ex) {
            return -1;
        }
    }

    private ContentValues getContentValues(SubCategory obj) {
        ContentValues values = new ContentValues();
        values.put("MessageSubCategoryId", obj.getMessageSubCategoryId());
        values.put("MessageSubCategory", obj.getMessageSubCategory());
        values.put("MessageSubCategoryCode", obj.getMessageSubCategoryCode());
        values.put("MessageCategoryId", obj.getMessageCategoryId());

        return values;
    }

    public ArrayList<SubCategory> getData() {
        ArrayList<SubCategory> subcatDataList = new ArrayList<>();

        String sql = "SELECT  * FROM  get_message_sub_category";
        Cursor c = rdb.rawQuery(sql, null);

        // An empty table produces an empty list rather than null.
        if (c != null && c.moveToFirst()) {
            do {
                subcatDataList.add(getSubCategoryModel(c));
            } while (c.moveToNext());
        }
        if (c != null) c.close();
        return subcatDataList;
    }

    private SubCategory getSubCategoryModel(Cursor c) {

        SubCategory scObj = new SubCategory();
        // Column positions 0 to 3 follow bulkInsert's bind order, so column 3 is the
        // MessageCategoryId.
        scObj.setMessageSubCategoryId(c.getString(0));
        scObj.setMessageSubCategory(c.getString(1));
        scObj.setMessageSubCategoryCode(c.getString(2));
        scObj.setMessageCategoryId(c.getString(3));

        return scObj;
    }

    public int delete(String MessageSubCategoryId) {
        // Deletes one subcategory by its own id and returns how many rows were removed.
        return wdb.delete("get_message_sub_category", "MessageSubCategoryId = ?", new String[]{String.valueOf(MessageSubCategoryId)});
    }

    public int deleteAll() {
        // Removes all subcategories, whatever their MessageCategoryId.
        return wdb.delete("get_message_sub_category", null, null);
    }

}
