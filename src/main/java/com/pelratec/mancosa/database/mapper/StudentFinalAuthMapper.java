/*
 * Keeps a local copy of final authorisation records in the StudentFinalAuth table of the SMISDB
 * database, reached through one lazily created instance. bulkInsert writes a list of models inside
 * one transaction. The read methods turn each row back into a model through one column-index
 * mapper, so the bind order in bulkInsert and the read order in that mapper must both follow the
 * table's column order. The remaining methods count rows, or delete them by InfoAuthID or all at
 * once.
 */
package com.pelratec.mancosa.database.mapper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.pelratec.mancosa.database.helper.SQLiteAssetHelper;
import com.pelratec.mancosa.models.OSAModels.ExamAuthStudentFinalAuthModel;

import java.util.ArrayList;

public class StudentFinalAuthMapper extends SQLiteAssetHelper {

    /**
     * The one shared instance, created on the first getInstance call and reused after that.
     */
    private static StudentFinalAuthMapper instance;
    /**
     * Opened once in the constructor and kept for the life of the instance; every write in this
     * class goes through wdb and every read through rdb.
     */
    SQLiteDatabase wdb = null, rdb = null;

    private StudentFinalAuthMapper(Context context) {
        // Opens the SMISDB database at version 1, the same name and version the other mapper
        // classes in this package use.
        super(context, "SMISDB", null, 1);
        this.wdb = this.getWritableDatabase();
        this.rdb = this.getReadableDatabase();
    }

    /**
     * Returns the cached instance and builds it on first use; if the constructor throws, the trace
     * is printed, null is returned and the next call tries again.
     */
    public static StudentFinalAuthMapper getInstance(Context context) {
        if (instance == null) {
            try {
                instance = new StudentFinalAuthMapper(context);
            } catch (Exception ioe) {
                ioe.printStackTrace();
            }
        }
        return instance;
    }


    /**
     * Writes each model as one row and does nothing for a null or empty list; because of INSERT OR
     * REPLACE, a row whose key clashes with a stored row takes its place.
     */
    public void bulkInsert(ArrayList<ExamAuthStudentFinalAuthModel> entry) {
        if(entry != null && entry.size() > 0)
        {
            // Twelve placeholders and no column list, so each value lands in a column purely by
            // its position in the table definition.
            String sql = "INSERT OR REPLACE INTO StudentFinalAuth VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";

            SQLiteStatement statement = this.wdb.compileStatement(sql);
            // The statement is compiled once and rebound for each row inside a single transaction,
            // so the whole batch is committed together or, if any execute throws, rolled back
            // together.
            wdb.beginTransaction();
            try {
            for (int i = 0; i < entry.size(); i++)
            {
                ExamAuthStudentFinalAuthModel examAuthStudentFinalAuthModel = entry.get(i);

                // Clears the previous row's values so none of them carry over to this row.
                statement.clearBindings();
                // Appending "" turns each getter result into text, so a null field is stored as
                // the four-letter string null instead of making bindString throw.
                statement.bindString(1, examAuthStudentFinalAuthModel.getInfoAuthID()+ "");
                statement.bindString(2, examAuthStudentFinalAuthModel.getStudentUpdateID() + "");
                statement.bindString(3, examAuthStudentFinalAuthModel.getStudentNumber() + "");
                statement.bindString(4, examAuthStudentFinalAuthModel.getIsAuthorised() + "");
                statement.bindString(5, examAuthStudentFinalAuthModel.getComments() + "");
                statement.bindString(6, examAuthStudentFinalAuthModel.getRejectedDocuments() + "");
                statement.bindString(7, examAuthStudentFinalAuthModel.getAuthorizedBy() + "");
                statement.bindString(8, examAuthStudentFinalAuthModel.getAuthorizedOn() + "");
                statement.bindString(9, examAuthStudentFinalAuthModel.getCreatedBy() + "");
                statement.bindString(10, examAuthStudentFinalAuthModel.getCreatedOn() + "");
                statement.bindString(11, examAuthStudentFinalAuthModel.getUpdatedBy() + "");
                statement.bindString(12, examAuthStudentFinalAuthModel.getUpdatedOn() + "");

                statement.execute();
            }
            // Marks the batch for commit; this line is reached only after every row has executed.
            this.wdb.setTransactionSuccessful();
            } finally {
                // Runs on success and on failure alike: it commits or rolls back, then releases
                // the compiled statement.
                this.wdb.endTransaction();
                statement.close();
            }
        }
    }

    // Getting All
    public ArrayList<ExamAuthStudentFinalAuthModel> getData() {
        // Reads every row in whatever order the table returns them, and returns an empty list
        // rather than null when the table has no rows.
        ArrayList<ExamAuthStudentFinalAuthModel> mdata = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM  StudentFinalAuth";

        Cursor cursor = this.rdb.rawQuery(selectQuery, null);

        // moveToFirst is false for an empty result, which skips the do-while so it never reads a
        // row that does not exist.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                ExamAuthStudentFinalAuthModel data = getExamAuthStudentFinalAuthModel(cursor);
                mdata.add(data);
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        return mdata;
    }

    // Returns all records, newest InfoAuthID first; the student number is not used as a filter
    public ArrayList<ExamAuthStudentFinalAuthModel> getDataByStudentNumber(String studentNumber) {
        ArrayList<ExamAuthStudentFinalAuthModel> mdata = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM  StudentFinalAuth ORDER BY CAST(InfoAuthID AS INTEGER) DESC";
        Cursor cursor = this.rdb.rawQuery(selectQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                ExamAuthStudentFinalAuthModel data = getExamAuthStudentFinalAuthModel(cursor);
                mdata.add(data);
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();

        return mdata;
    }

    public ExamAuthStudentFinalAuthModel getData(String Id) {
        ExamAuthStudentFinalAuthModel data = null;
        String selectQuery = "SELECT  * FROM  StudentFinalAuth where InfoAuthID = ?";
        // String.valueOf on a null Id gives the text null, which matches a row whose key
        // bulkInsert stored as that same text.
        Cursor cursor = this.rdb.rawQuery(selectQuery, new String[]{String.valueOf(Id)});
        // Each matching row is mapped but only the last one is kept; null is returned when nothing
        // matches.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                data = getExamAuthStudentFinalAuthModel(cursor);
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        return data;
    }


    /**
     * Reads columns 0 to 11 by position, each one less than its bind index in bulkInsert, so a new
     * column must be added at the same place in both methods.
     */
    private ExamAuthStudentFinalAuthModel getExamAuthStudentFinalAuthModel(Cursor cursor){
        ExamAuthStudentFinalAuthModel examAuthStudentFinalAuthModel = new ExamAuthStudentFinalAuthModel();

        examAuthStudentFinalAuthModel.setInfoAuthID(cursor.getString(0));
        examAuthStudentFinalAuthModel.setStudentUpdateID(cursor.getString(1));
        examAuthStudentFinalAuthModel.setStudentNumber(cursor.getString(2));
        examAuthStudentFinalAuthModel.setIsAuthorised(cursor.getString(3));
        examAuthStudentFinalAuthModel.setComments(cursor.getString(4));
        examAuthStudentFinalAuthModel.setRejectedDocuments(cursor.getString(5));
        examAuthStudentFinalAuthModel.setAuthorizedBy(cursor.getString(6));
        examAuthStudentFinalAuthModel.setAuthorizedOn(cursor.getString(7));
        examAuthStudentFinalAuthModel.setCreatedBy(cursor.getString(8));
        examAuthStudentFinalAuthModel.setCreatedOn(cursor.getString(9));
        examAuthStudentFinalAuthModel.setUpdatedBy(cursor.getString(10));
        examAuthStudentFinalAuthModel.setUpdatedOn(cursor.getString(11));


        return examAuthStudentFinalAuthModel;
    }

    //Records Count
    public int getCountRecords() {

        // Counts by running a full select and taking the cursor's row total, so the query has to
        // read every row to get the number.
        String countQuery = "SELECT  * FROM StudentFinalAuth";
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
        // Returns how many rows were removed, which is 0 when no InfoAuthID matches.
        return this.wdb.delete("StudentFinalAuth", "InfoAuthID = ?", new String[]{String.valueOf(Id)});
    }

    // Deleting All

    public int deleteAll() {
        // A null where clause removes every row; the return value is the number of rows deleted.
        return this.wdb.delete("StudentFinalAuth", null, null);
    }

}
