/*
 * Stores department records in the Departments table of SMISDB and reads them back as
 * DepartmentsModel objects. A shared instance, created on first request, opens a writable and a
 * readable handle once in its constructor, and all methods reuse them. bulkInsert writes the four
 * fields as text by column position, and getDepartmentsDataModel reads indexes 0 to 3 in the same
 * order, so both follow the table's column layout. Departments can be listed, looked up by id,
 * name or code, and deleted one at a time or all at once.
 */
package com.pelratec.mancosa.database.mapper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.pelratec.mancosa.database.helper.SQLiteAssetHelper;
import com.pelratec.mancosa.models.DepartmentsModel;

import java.util.ArrayList;

public class DepartmentsMapper extends SQLiteAssetHelper {

    private static DepartmentsMapper instance = null;
    SQLiteDatabase wdb = null;
    SQLiteDatabase rdb = null;

    private DepartmentsMapper(Context context) {

        super(context, "SMISDB", null, 1);
        wdb = this.getWritableDatabase();
        rdb = this.getReadableDatabase();
    }

    /**
     * If construction throws, the trace is printed and null is returned; a later call retries.
     */
    public static DepartmentsMapper getInstance(Context context) {
        if (instance == null) {
            try {
                instance = new DepartmentsMapper(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    public void bulkInsert(ArrayList<DepartmentsModel> data) {
        // Nothing happens for a null or empty list.
        if (data != null && data.size() > 0) {
            // INSERT OR REPLACE overwrites a row whose key already exists instead of failing on
            // the duplicate.
            SQLiteStatement statement = wdb.compileStatement("INSERT OR REPLACE INTO Departments VALUES (?,?,?,?)");
            // All rows share one transaction. An exception before setTransactionSuccessful makes
            // endTransaction roll back the whole batch, and the finally block still releases the
            // compiled statement.
            wdb.beginTransaction();
            try {
            for (int i = 0; i < data.size(); i++) {
                DepartmentsModel model = data.get(i);
                statement.clearBindings();
                // Concatenating onto an empty string turns each value into text, and a null getter
                // result is stored as the text null.
                statement.bindString(1, "" + model.getDepartmentId());
                statement.bindString(2, "" + model.getDepartmentCode());
                statement.bindString(3, "" + model.getDepartment());
                statement.bindString(4, "" + model.getDepartmentEmail());
                statement.execute();
            }
            wdb.setTransactionSuccessful();
            } finally {
                wdb.endTransaction();
                statement.close();
            }
        }
    }

    private ContentValues getContentValues(DepartmentsModel model) {
        ContentValues values = new ContentValues();
        values.put("DepartmentId", "" + model.getDepartmentId());
        values.put("DepartmentCode", "" + model.getDepartmentCode());
        values.put("Department", "" + model.getDepartment());
        values.put("DepartmentEmail", "" + model.getDepartmentEmail());
        return values;
    }

    public ArrayList<DepartmentsModel> getData() {
        ArrayList<DepartmentsModel> list = new ArrayList<DepartmentsModel>();

        // Rows are returned in descending DepartmentId order, and an empty table gives an empty
        // list rather than null.
        Cursor cursor = rdb.rawQuery("SELECT  * FROM  Departments ORDER BY DepartmentId DESC ", null);

        if (cursor != null && cursor.moveToFirst()) {

            do {
                list.add(getDepartmentsDataModel(cursor));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * Returns null when no row matches; if several match, the loop keeps the last row read.
     */
    public DepartmentsModel getDataById(String id) {
        String query = "SELECT  * FROM  Departments where DepartmentId = ?";
        DepartmentsModel model = null;
        Cursor cursor = rdb.rawQuery(query, new String[]{String.valueOf(id)});

        if (cursor != null && cursor.moveToFirst()) {

            do {
                model = getDepartmentsDataModel(cursor);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return model;
    }

    /**
     * Matches the Department column exactly, with the same rule as getDataById: null on a miss and
     * the last row on several matches.
     */
    public DepartmentsModel getDataByName(String name) {
        String query = "SELECT  * FROM  Departments where Department = ?";
        DepartmentsModel model = null;
        Cursor cursor = rdb.rawQuery(query, new String[]{String.valueOf(name)});

        if (cursor != null && cursor.moveToFirst()) {

            do {
                model = getDepartmentsDataModel(cursor);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return model;
    }

    /**
     * Looks up by DepartmentCode and returns null on a miss or the last row read when several rows
     * match.
     */
    public DepartmentsModel getDataByCode(String departmentCode) {
        String query = "SELECT  * FROM  Departments where DepartmentCode = ?";
        DepartmentsModel model = null;
        Cursor cursor = rdb.rawQuery(query, new String[]{String.valueOf(departmentCode)});

        if (cursor != null && cursor.moveToFirst()) {

            do {
                model = getDepartmentsDataModel(cursor);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return model;
    }

    /**
     * Reads columns by index, so it relies on SELECT * returning DepartmentId, DepartmentCode,
     * Department and DepartmentEmail in that order, matching the bind order in bulkInsert.
     */
    private DepartmentsModel getDepartmentsDataModel(Cursor cursor) {

        DepartmentsModel model = new DepartmentsModel();
        model.setDepartmentId(cursor.getString(0));
        model.setDepartmentCode(cursor.getString(1));
        model.setDepartment(cursor.getString(2));
        model.setDepartmentEmail(cursor.getString(3));
        return model;
    }

    //delete
    public int delete(String id) {
        // The id is passed as a bound argument rather than built into the clause, and the return
        // value is the number of rows removed.
        return wdb.delete("Departments", "DepartmentId = ?",
                new String[]{String.valueOf(id)});
    }

    //delete all
    public int deleteAll() {
        // A null where clause removes every row in Departments.
        return wdb.delete("Departments", null, null);

    }
}
