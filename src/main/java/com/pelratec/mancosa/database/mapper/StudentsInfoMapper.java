/*
 * Stores student registration and contact details in the StudentInfo table of the SMISDB database,
 * through one lazily created instance. bulkInsert binds twenty-three values per model by position
 * inside one transaction, and the private row mapper reads them back by column index. A new field
 * must therefore go into the table, the bind list and the mapper at matching positions. The read
 * methods return all rows, newest RegistrationID first, or the one row for a given RegistrationID,
 * and the rest count rows or delete them.
 */
package com.pelratec.mancosa.database.mapper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.pelratec.mancosa.database.helper.SQLiteAssetHelper;
import com.pelratec.mancosa.models.OSAModels.ExamAuthStudentsInfoModel;

import java.util.ArrayList;

public class StudentsInfoMapper extends SQLiteAssetHelper {

    /**
     * The one shared instance, created on the first getInstance call.
     */
    private static StudentsInfoMapper instance;
    /**
     * Opened once in the constructor and used for the life of the instance: wdb for inserts and
     * deletes, rdb for queries.
     */
    SQLiteDatabase wdb = null, rdb = null;

    private StudentsInfoMapper(Context context) {
        // Opens the same SMISDB database, version 1, as the other mapper classes here, so they all
        // work on one file.
        super(context, "SMISDB", null, 1);
        this.wdb = this.getWritableDatabase();
        this.rdb = this.getReadableDatabase();
    }

    /**
     * Builds the instance on first use; if construction throws, the trace is printed and null is
     * returned, and a later call tries again.
     */
    public static StudentsInfoMapper getInstance(Context context) {
        if (instance == null) {
            try {
                instance = new StudentsInfoMapper(context);
            } catch (Exception ioe) {
                ioe.printStackTrace();
            }
        }
        return instance;
    }


    /**
     * Inserts or replaces one row per model; a null or empty list leaves the table unchanged.
     */
    public void bulkInsert(ArrayList<ExamAuthStudentsInfoModel> entry) {
        if(entry != null && entry.size() > 0)
        {
            // Twenty-three placeholders with no column names, so the binding order below must
            // follow the table's column order exactly.
            String sql = "INSERT OR REPLACE INTO StudentInfo VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

            SQLiteStatement statement = this.wdb.compileStatement(sql);
            // One transaction around the whole loop: either every row is stored or, if an execute
            // throws, none are.
            wdb.beginTransaction();
            try {
            for (int i = 0; i < entry.size(); i++)
            {
                ExamAuthStudentsInfoModel examAuthStudentsInfoModel = entry.get(i);

                // Resets the bindings left over from the previous model before the new values are
                // bound.
                statement.clearBindings();
                // The "" suffix makes each value a string, so a null getter stores the text null
                // and numbers are stored as their decimal digits.
                statement.bindString(1, examAuthStudentsInfoModel.getRegistrationID()+ "");
                statement.bindString(2, examAuthStudentsInfoModel.getRegistrationNumber() + "");
                statement.bindString(3, examAuthStudentsInfoModel.getIntake() + "");
                statement.bindString(4, examAuthStudentsInfoModel.getIntakeProgrammeId() + "");
                statement.bindString(5, examAuthStudentsInfoModel.getProgrammeId() + "");
                statement.bindString(6, examAuthStudentsInfoModel.getYearOfProgramme()+ "");
                statement.bindString(7, examAuthStudentsInfoModel.getCellNumber() + "");
                statement.bindString(8, examAuthStudentsInfoModel.getIsCellNumberUpdated() + "");
                statement.bindString(9, examAuthStudentsInfoModel.getExamCentreId() + "");
                statement.bindString(10, examAuthStudentsInfoModel.getIsAuthorised()+ "");
                statement.bindString(11, examAuthStudentsInfoModel.getCreatedBy() + "");
                statement.bindString(12, examAuthStudentsInfoModel.getCreatedOn() + "");
                statement.bindString(13, examAuthStudentsInfoModel.getUpdatedBy()+ "");
                statement.bindString(14, examAuthStudentsInfoModel.getUpdatedOn() + "");
                statement.bindString(15, examAuthStudentsInfoModel.getProgram() + "");
                statement.bindString(16, examAuthStudentsInfoModel.getEmail()+ "");
                statement.bindString(17, examAuthStudentsInfoModel.getExamVenueCountryCode() + "");
                statement.bindString(18, examAuthStudentsInfoModel.getExamVenueCountry() + "");
                statement.bindString(19, examAuthStudentsInfoModel.getExamAuthConsultantId() + "");
                statement.bindString(20, examAuthStudentsInfoModel.getIdNumber()+ "");
                statement.bindString(21, examAuthStudentsInfoModel.getSurname()+ "");
                statement.bindString(22, examAuthStudentsInfoModel.getFirstName()+ "");
                statement.bindString(23, examAuthStudentsInfoModel.getDob()+ "");

                statement.execute();
            }
            // Reached only when every row has executed, and it is what lets endTransaction commit
            // instead of roll back.
            this.wdb.setTransactionSuccessful();
            } finally {
                // Always ends the transaction and closes the statement, even when an insert failed
                // part way through the list.
                this.wdb.endTransaction();
                statement.close();
            }
        }
    }

    // Getting All
    public ArrayList<ExamAuthStudentsInfoModel> getData() {
        // Returns every row as a model, or an empty list when the table is empty.
        ArrayList<ExamAuthStudentsInfoModel> mdata = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM  StudentInfo ORDER BY CAST(RegistrationID AS INTEGER) DESC";

        Cursor cursor = this.rdb.rawQuery(selectQuery, null);

        // Guards against a null cursor and against an empty result, where moveToFirst is false and
        // the loop must not run.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                ExamAuthStudentsInfoModel data = getExamAuthStudentsInfoModel(cursor);
                mdata.add(data);
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        return mdata;
    }

    public ExamAuthStudentsInfoModel getData(String Id) {
        ExamAuthStudentsInfoModel data = null;
        String selectQuery = "SELECT  * FROM  StudentInfo where RegistrationID = ?";
        // A null Id becomes the text null through String.valueOf, so it matches only a row whose
        // key was stored as that text.
        Cursor cursor = this.rdb.rawQuery(selectQuery, new String[]{String.valueOf(Id)});
        // If more than one row matches, each one is mapped and the last one wins; no match leaves
        // the result null.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                data = getExamAuthStudentsInfoModel(cursor);
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        return data;
    }


    /**
     * Column indexes run from 0 to 22, one below each bind position in bulkInsert; for example,
     * Email is bound at 16 and read at 15.
     */
    private ExamAuthStudentsInfoModel getExamAuthStudentsInfoModel(Cursor cursor){
        ExamAuthStudentsInfoModel examAuthStudentsInfoModel = new ExamAuthStudentsInfoModel();

        examAuthStudentsInfoModel.setRegistrationID(cursor.getString(0));
        examAuthStudentsInfoModel.setRegistrationNumber(cursor.getString(1));
        examAuthStudentsInfoModel.setIntake(cursor.getString(2));
        examAuthStudentsInfoModel.setIntakeProgrammeId(cursor.getString(3));
        examAuthStudentsInfoModel.setProgrammeId(cursor.getString(4));
        examAuthStudentsInfoModel.setYearOfProgramme(cursor.getString(5));
        examAuthStudentsInfoModel.setCellNumber(cursor.getString(6));
        examAuthStudentsInfoModel.setIsCellNumberUpdated(cursor.getString(7));
        examAuthStudentsInfoModel.setExamCentreId(cursor.getString(8));
        examAuthStudentsInfoModel.setIsAuthorised(cursor.getString(9));
        examAuthStudentsInfoModel.setCreatedBy(cursor.getString(10));
        examAuthStudentsInfoModel.setCreatedOn(cursor.getString(11));
        examAuthStudentsInfoModel.setUpdatedBy(cursor.getString(12));
        examAuthStudentsInfoModel.setUpdatedOn(cursor.getString(13));
        examAuthStudentsInfoModel.setProgram(cursor.getString(14));
        examAuthStudentsInfoModel.setEmail(cursor.getString(15));
        examAuthStudentsInfoModel.setExamVenueCountryCode(cursor.getString(16));
        examAuthStudentsInfoModel.setExamVenueCountry(cursor.getString(17));
        examAuthStudentsInfoModel.setExamAuthConsultantId(cursor.getString(18));
        examAuthStudentsInfoModel.setIdNumber(cursor.getString(19));
        examAuthStudentsInfoModel.setSurname(cursor.getString(20));
        examAuthStudentsInfoModel.setFirstName(cursor.getString(21));
        examAuthStudentsInfoModel.setDob(cursor.getString(22));

        return examAuthStudentsInfoModel;
    }

    //Records Count
    public int getCountRecords() {

        // The count comes from the cursor's row total after selecting all rows, not from a COUNT
        // query.
        String countQuery = "SELECT  * FROM StudentInfo";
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
        // Deletes the rows whose RegistrationID equals Id and returns how many were removed, 0 if
        // none.
        return this.wdb.delete("StudentInfo", "RegistrationID = ?", new String[]{String.valueOf(Id)});
    }

    // Deleting All

    public int deleteAll() {
        // Passing a null where clause deletes every row; the return value is the number deleted.
        return this.wdb.delete("StudentInfo", null, null);
    }

}
