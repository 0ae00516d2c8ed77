/*
 * Keeps a local copy of the AuthorisationTypes table in the SMISDB database and converts its rows
 * to and from AuthorisationTypesModel objects. One shared instance opens a writable and a readable
 * handle once, and every query or write goes through those handles. bulkInsert writes each model's
 * eight fields as text in table column order. getAuthorisationTypesModel reads them back by the
 * same positions 0 to 7, so both depend on the table's column layout.
 */
package com.pelratec.mancosa.database.mapper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.pelratec.mancosa.database.helper.SQLiteAssetHelper;
import com.pelratec.mancosa.models.OSAModels.AuthorisationTypesModel;

import java.util.ArrayList;

public class AuthorisationTypesMapper extends SQLiteAssetHelper {

    /**
     * Shared instance, created on first request; it stays null until a construction succeeds.
     */
    private static AuthorisationTypesMapper instance = null;
    SQLiteDatabase wdb = null;
    SQLiteDatabase rdb = null;

    private AuthorisationTypesMapper(Context context) {
        super(context, "SMISDB", null, 1);
        // Both handles are opened once here and kept for the object's life, so the other methods
        // never reopen the database.
        wdb = this.getWritableDatabase();
        rdb = this.getReadableDatabase();
    }

    public static AuthorisationTypesMapper getInstance(Context context) {
        // If the constructor throws, the stack trace is printed and null is returned, and the next
        // call tries to build the instance again.
        if (instance == null) {
            try {
                instance = new AuthorisationTypesMapper(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    public void bulkInsert(ArrayList<AuthorisationTypesModel> data) {
        // Null or empty input does nothing, and no statement or transaction is started.
        if (data != null && data.size() > 0) {

            // No column list is given, so the eight placeholders bind to the table's columns by
            // position. INSERT OR REPLACE makes a row whose key already exists overwrite the old
            // row instead of failing.
            SQLiteStatement statement = wdb.compileStatement("INSERT OR REPLACE INTO AuthorisationTypes VALUES (?,?,?,?,?,?,?,?)");
            // All rows run in one transaction. If any execute throws, setTransactionSuccessful is
            // skipped and endTransaction rolls back the whole batch, while the finally block still
            // closes the compiled statement.
            wdb.beginTransaction();
            try {
            for (int i = 0; i < data.size(); i++) {
                AuthorisationTypesModel model = data.get(i);

                statement.clearBindings();
                // Each value is concatenated onto an empty string, so numbers become their text
                // form and a null field is stored as the text null.
                statement.bindString(1, "" + model.getAuthorisationTypeId());
                statement.bindString(2, "" + model.getAuthorisationTypeCode());
                statement.bindString(3, "" + model.getAuthorisationTypeName());
                statement.bindString(4, "" + model.getIsActive());
                statement.bindString(5, "" + model.getCreatedBy());
                statement.bindString(6, "" + model.getCreatedOn());
                statement.bindString(7, "" + model.getUpdatedBy());
                statement.bindString(8, "" + model.getUpdatedOn());
                statement.execute();
            }
            wdb.setTransactionSuccessful();
            } finally {
                wdb.endTransaction();
                statement.close();
            }
        }
    }

    public ArrayList<AuthorisationTypesModel> getData() {
        ArrayList<AuthorisationTypesModel> list = new ArrayList<AuthorisationTypesModel>();
        Cursor cursor = rdb.rawQuery("SELECT  * FROM  AuthorisationTypes", null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                list.add(getAuthorisationTypesModel(cursor));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * If several rows share the id, the loop leaves the last one in model; no match returns null.
     */
    public AuthorisationTypesModel getData(String authorisationTypeId) {
        String query = "SELECT  * FROM  AuthorisationTypes where AuthorisationTypeId = ?";
        AuthorisationTypesModel model = null;
        Cursor cursor = rdb.rawQuery(query, new String[]{String.valueOf(authorisationTypeId)});
        if (cursor != null && cursor.moveToFirst()) {

            do {
                model = getAuthorisationTypesModel(cursor);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return model;
    }

    private AuthorisationTypesModel getAuthorisationTypesModel(Cursor cursor) {
        AuthorisationTypesModel model = new AuthorisationTypesModel();
        model.setAuthorisationTypeId(cursor.getString(0));
        model.setAuthorisationTypeCode(cursor.getString(1));
        model.setAuthorisationTypeName(cursor.getString(2));
        model.setIsActive(cursor.getString(3));
        model.setCreatedBy(cursor.getString(4));
        model.setCreatedOn(cursor.getString(5));
        model.setUpdatedBy(cursor.getString(6));
        model.setUpdatedOn(cursor.getString(7));
        return model;
    }

    /**
     * Counts by running the full select and reading the cursor's row count, and returns 0 if no
     * cursor came back.
     */
    public int getCountRecords() {
        int count = 0;
        Cursor cursor = rdb.rawQuery("SELECT  * FROM AuthorisationTypes", null);
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }
        return count;
    }

    //delete
    public int delete(String authorisationTypeId) {
        return wdb.delete("AuthorisationTypes", "AuthorisationTypeId = ?",
                new String[]{String.valueOf(authorisationTypeId)});
    }

    //delete all
    public int deleteAll() {
        return wdb.delete("AuthorisationTypes", null, null);
    }
}
