/*
 * Keeps the list of suspect types in the SuspectTypes table of the SMISDB database, through one
 * lazily created instance. bulkInsert stores eight values per model by position inside one
 * transaction, and a single private mapper reads them back by column index for both the list query
 * and the lookup by SuspectTypeId. The count and delete methods work on the same table.
 */
package com.pelratec.mancosa.database.mapper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.pelratec.mancosa.database.helper.SQLiteAssetHelper;
import com.pelratec.mancosa.models.OSAModels.SuspectTypesModel;

import java.util.ArrayList;

public class SuspectTypesMapper extends SQLiteAssetHelper {

    /**
     * The shared instance; it stays null until getInstance first succeeds.
     */
    private static SuspectTypesMapper instance;
    /**
     * Opened in the constructor and reused by every query and write in this class.
     */
    SQLiteDatabase wdb = null, rdb = null;

    private SuspectTypesMapper(Context context) {
        // Same database name and version as the other mappers, so these tables live in one SMISDB
        // file.
        super(context, "SMISDB", null, 1);
        this.wdb = this.getWritableDatabase();
        this.rdb = this.getReadableDatabase();
    }

    /**
     * Lazily creates the instance; a failure in the constructor is printed, and null is returned
     * for this call.
     */
    public static SuspectTypesMapper getInstance(Context context) {
        if (instance == null) {
            try {
                instance = new SuspectTypesMapper(context);
            } catch (Exception ioe) {
                ioe.printStackTrace();
            }
        }
        return instance;
    }


    /**
     * Writes the whole list in one transaction and does nothing for a null or empty list; a row
     * whose key clashes with a stored one replaces it.
     */
    public void bulkInsert(ArrayList<SuspectTypesModel> entry) {
        if(entry != null && entry.size() > 0)
        {
            // Eight positional placeholders, so the values must be bound in the table's column
            // order.
            String sql = "INSERT OR REPLACE INTO SuspectTypes VALUES (?,?,?,?,?,?,?,?)";

            SQLiteStatement statement = this.wdb.compileStatement(sql);
            wdb.beginTransaction();
            try {
            for (int i = 0; i < entry.size(); i++)
            {
                SuspectTypesModel suspectTypesModel = entry.get(i);

                // Drops the previous model's bindings before binding this one.
                statement.clearBindings();
                // Concatenating "" stores each field as text and turns a null field into the
                // string null, which avoids a bindString exception.
                statement.bindString(1, suspectTypesModel.getSuspectTypeId()+ "");
                statement.bindString(2, suspectTypesModel.getSuspectTypeCode() + "");
                statement.bindString(3, suspectTypesModel.getSuspectTypeName() + "");
                statement.bindString(4, suspectTypesModel.getIsActive() + "");
                statement.bindString(5, suspectTypesModel.getCreatedBy()+ "");
                statement.bindString(6, suspectTypesModel.getCreatedOn() + "");
                statement.bindString(7, suspectTypesModel.getUpdatedBy()+ "");
                statement.bindString(8, suspectTypesModel.getUpdatedOn() + "");

                statement.execute();
            }
            // Only a run with no exception marks the batch successful, so a failure part way rolls
            // back every row already inserted.
            this.wdb.setTransactionSuccessful();
            } finally {
                // Commits or rolls back, then frees the compiled statement, whatever happened in
                // the loop.
                this.wdb.endTransaction();
                statement.close();
            }
        }
    }

    // Getting All
    public ArrayList<SuspectTypesModel> getData() {
        // Returns every suspect type in the table's own order, or an empty list.
        ArrayList<SuspectTypesModel> mdata = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM  SuspectTypes";

        Cursor cursor = this.rdb.rawQuery(selectQuery, null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                SuspectTypesModel data = getSuspectTypesModel(cursor);
                mdata.add(data);
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        return mdata;
    }

    public SuspectTypesModel getData(String Id) {
        SuspectTypesModel data = null;
        String selectQuery = "SELECT  * FROM  SuspectTypes where SuspectTypeId = ?";
        Cursor cursor = this.rdb.rawQuery(selectQuery, new String[]{String.valueOf(Id)});
        // Each match is mapped, but only the last survives; the method returns null if
        // SuspectTypeId matches no row.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                data = getSuspectTypesModel(cursor);
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        return data;
    }


    /**
     * Reads indexes 0 to 7, one below the bind positions used in bulkInsert.
     */
    private SuspectTypesModel getSuspectTypesModel(Cursor cursor){
        SuspectTypesModel suspectTypesModel = new SuspectTypesModel();

        suspectTypesModel.setSuspectTypeId(cursor.getString(0));
        suspectTypesModel.setSuspectTypeCode(cursor.getString(1));
        suspectTypesModel.setSuspectTypeName(cursor.getString(2));
        suspectTypesModel.setIsActive(cursor.getString(3));
        suspectTypesModel.setCreatedBy(cursor.getString(4));
        suspectTypesModel.setCreatedOn(cursor.getString(5));
        suspectTypesModel.setUpdatedBy(cursor.getString(6));
        suspectTypesModel.setUpdatedOn(cursor.getString(7));


        return suspectTypesModel;
    }

    //Records Count
    public int getCountRecords() {

        // Selects every row and uses the cursor's size as the count.
        String countQuery = "SELECT  * FROM SuspectTypes";
        int count = 0;

        Cursor cursor = rdb.rawQuery(countQuery, null);

        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }

        return count;
    }

    // Deleting single record
    public int delete(String Id) {
        // Returns the number of rows whose SuspectTypeId equals Id that were removed.
        return this.wdb.delete("SuspectTypes", "SuspectTypeId = ?", new String[]{String.valueOf(Id)});
    }

    // Deleting All

    public int deleteAll() {
        // With no where clause every row goes; the number removed is returned.
        return this.wdb.delete("SuspectTypes", null, null);
    }

}
