/*
 * Stores geolocation records for exam authorisation in the ExamAuthGeoLocation table of the SMISDB
 * database, through one lazily created instance. bulkInsert writes thirteen values per model by
 * position inside one transaction, including the registration, authorisation and suspect-type ids
 * and the two coordinates. The private mapper reads those columns back by index for both the list
 * query and the lookup by GeoLocationId. The count and delete methods work on the same table.
 */
package com.pelratec.mancosa.database.mapper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.pelratec.mancosa.database.helper.SQLiteAssetHelper;
import com.pelratec.mancosa.models.OSAModels.TranExamAuthGeoLocationModel;

import java.util.ArrayList;

public class TranExamAuthGeoLocationMapper extends SQLiteAssetHelper {

    /**
     * The single instance returned by getInstance; it is null until the first construction
     * succeeds.
     */
    private static TranExamAuthGeoLocationMapper instance;
    /**
     * Both handles are opened once in the constructor and used by every read and write here.
     */
    SQLiteDatabase wdb = null, rdb = null;

    private TranExamAuthGeoLocationMapper(Context context) {
        // Opens SMISDB at version 1, the same database every mapper shown here uses.
        super(context, "SMISDB", null, 1);
        this.wdb = this.getWritableDatabase();
        this.rdb = this.getReadableDatabase();
    }

    /**
     * Creates the instance on first use; an exception is printed and leaves it null, so this call
     * returns null and the next call retries.
     */
    public static TranExamAuthGeoLocationMapper getInstance(Context context) {
        if (instance == null) {
            try {
                instance = new TranExamAuthGeoLocationMapper(context);
            } catch (Exception ioe) {
                ioe.printStackTrace();
            }
        }
        return instance;
    }


    /**
     * Inserts or replaces one row per model inside a single transaction; a null or empty list is
     * ignored.
     */
    public void bulkInsert(ArrayList<TranExamAuthGeoLocationModel> entry) {
        if(entry != null && entry.size() > 0)
        {
            // Thirteen placeholders without column names, so the bind order below is tied to the
            // table's column order.
            String sql = "INSERT OR REPLACE INTO ExamAuthGeoLocation VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";

            SQLiteStatement statement = this.wdb.compileStatement(sql);
            // The transaction lets all the rows commit together and rolls every one of them back
            // if any execute throws.
            wdb.beginTransaction();
            try {
            for (int i = 0; i < entry.size(); i++)
            {
                TranExamAuthGeoLocationModel tranExamAuthGeoLocationModel = entry.get(i);

                // Clears the bindings from the previous model so each row starts empty.
                statement.clearBindings();
                // The "" suffix stores each field as text, including the coordinates in whatever
                // form their getters return, and a null field becomes the string null.
                statement.bindString(1, tranExamAuthGeoLocationModel.getGeoLocationId()+ "");
                statement.bindString(2, tranExamAuthGeoLocationModel.getStudentRegistrationId() + "");
                statement.bindString(3, tranExamAuthGeoLocationModel.getRegistrationNumber() + "");
                statement.bindString(4, tranExamAuthGeoLocationModel.getAuthorisationInfoId() + "");
                statement.bindString(5, tranExamAuthGeoLocationModel.getSuspectTypeId()+ "");
                statement.bindString(6, tranExamAuthGeoLocationModel.getLattittude() + "");
                statement.bindString(7, tranExamAuthGeoLocationModel.getLongittude() + "");
                statement.bindString(8, tranExamAuthGeoLocationModel.getIsApproved() + "");
                statement.bindString(9, tranExamAuthGeoLocationModel.getIsActive()+ "");
                statement.bindString(10, tranExamAuthGeoLocationModel.getCreatedBy() + "");
                statement.bindString(11, tranExamAuthGeoLocationModel.getCreatedOn() + "");
                statement.bindString(12, tranExamAuthGeoLocationModel.getUpdatedBy()+ "");
                statement.bindString(13, tranExamAuthGeoLocationModel.getUpdatedOn() + "");

                statement.execute();
            }
            // Reached only after the last row has executed, which is what allows the commit.
            this.wdb.setTransactionSuccessful();
            } finally {
            // Ends the transaction on both paths, rolling back if the success flag was never set,
            // then closes the statement.
            this.wdb.endTransaction();
            statement.close();
            }
        }
    }

    // Getting All
    public ArrayList<TranExamAuthGeoLocationModel> getData() {
        // Lists every stored location in the table's own order; an empty table gives an empty
        // list.
        ArrayList<TranExamAuthGeoLocationModel> mdata = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM  ExamAuthGeoLocation";

        Cursor cursor = this.rdb.rawQuery(selectQuery, null);

        // moveToFirst returns false for no rows, so the do-while body is skipped rather than
        // reading an empty cursor.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                TranExamAuthGeoLocationModel data = getTranExamAuthGeoLocationModel(cursor);
                mdata.add(data);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return mdata;
    }

    public TranExamAuthGeoLocationModel getData(String Id) {
        TranExamAuthGeoLocationModel data = null;
        String selectQuery = "SELECT  * FROM  ExamAuthGeoLocation where GeoLocationId = ?";
        // String.valueOf turns a null Id into the text null, so the query then matches only a row
        // stored with that key.
        Cursor cursor = this.rdb.rawQuery(selectQuery, new String[]{String.valueOf(Id)});
        // Keeps the last matching row and returns null if no GeoLocationId matches.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                data = getTranExamAuthGeoLocationModel(cursor);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return data;
    }


    /**
     * Indexes 0 to 12 follow the bind positions 1 to 13 in bulkInsert; for example, the latitude
     * is bound at 6 and read at 5.
     */
    private TranExamAuthGeoLocationModel getTranExamAuthGeoLocationModel(Cursor cursor){
        TranExamAuthGeoLocationModel tranExamAuthGeoLocationModel = new TranExamAuthGeoLocationModel();

        tranExamAuthGeoLocationModel.setGeoLocationId(cursor.getString(0));
        tranExamAuthGeoLocationModel.setStudentRegistrationId(cursor.getString(1));
        tranExamAuthGeoLocationModel.setRegistrationNumber(cursor.getString(2));
        tranExamAuthGeoLocationModel.setAuthorisationInfoId(cursor.getString(3));
        tranExamAuthGeoLocationModel.setSuspectTypeId(cursor.getString(4));
        tranExamAuthGeoLocationModel.setLattittude(cursor.getString(5));
        tranExamAuthGeoLocationModel.setLongittude(cursor.getString(6));
        tranExamAuthGeoLocationModel.setIsApproved(cursor.getString(7));
        tranExamAuthGeoLocationModel.setIsActive(cursor.getString(8));
        tranExamAuthGeoLocationModel.setCreatedBy(cursor.getString(9));
        tranExamAuthGeoLocationModel.setCreatedOn(cursor.getString(10));
        tranExamAuthGeoLocationModel.setUpdatedBy(cursor.getString(11));
        tranExamAuthGeoLocationModel.setUpdatedOn(cursor.getString(12));


        return tranExamAuthGeoLocationModel;
    }

    //Records Count
    public int getCountRecords() {

        // The total comes from the cursor's row count over a full select, so all rows are fetched.
        String countQuery = "SELECT  * FROM ExamAuthGeoLocation";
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
        // Removes the rows whose GeoLocationId equals Id and returns how many went, 0 if none
        // matched.
        return this.wdb.delete("ExamAuthGeoLocation", "GeoLocationId = ?", new String[]{String.valueOf(Id)});
    }

    // Deleting All

    public int deleteAll() {
        // A null where clause clears the table and returns the number of rows removed.
        return this.wdb.delete("ExamAuthGeoLocation", null, null);
    }

}
