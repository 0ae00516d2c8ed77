/*
 * Stores and queries exam schedule rows in the ExamModuleInfo table of the SMISDB database,
 * mapping each row to an ExamModuleInfoModel. A single lazily built instance opens a writable and
 * a readable handle in its constructor, and all methods use them. bulkInsert writes the sixteen
 * columns by position inside one transaction, and getExamModuleInfoModel reads them back by the
 * same positions, so both depend on the table's column order. The query methods differ only in
 * their filter: all rows, rows on a given ExaminationDate, rows after it, or one row by
 * ExamScheduleId.
 */
package com.pelratec.mancosa.database.mapper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.pelratec.mancosa.database.helper.SQLiteAssetHelper;
import com.pelratec.mancosa.models.OSAModels.ExamModuleInfoModel;

import java.util.ArrayList;

public class ExamModuleInfoMapper extends SQLiteAssetHelper {

    /**
     * Stays null after a failed construction, so the next getInstance call tries again.
     */
    private static ExamModuleInfoMapper instance = null;
    SQLiteDatabase wdb = null;
    SQLiteDatabase rdb = null;
    private ExamModuleInfoMapper(Context context) {

        super(context, "SMISDB", null, 1);

        wdb = getWritableDatabase();
        rdb = getReadableDatabase();
    }

    public static ExamModuleInfoMapper getInstance(Context context){
        if (instance == null){
            try {
                instance = new ExamModuleInfoMapper(context);
            }catch (Exception ex) {
                // The constructor's exception is only printed; callers then receive null.
                ex.printStackTrace();
            }
        }
        return instance;
    }

    public void bulkInsert(ArrayList<ExamModuleInfoModel> examModuleInfoList){

        if (examModuleInfoList != null && examModuleInfoList.size() > 0) {

          // Sixteen positional placeholders, filled as j runs from 1 to 16; a row conflicting on a
          // unique key is replaced rather than rejected.
          String sql = "INSERT OR REPLACE INTO ExamModuleInfo VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";//16

            SQLiteStatement statement = wdb.compileStatement(sql);
            wdb.beginTransaction();
            try {

            for (int i = 0; i < examModuleInfoList.size(); i++) {

                ExamModuleInfoModel emiObj = examModuleInfoList.get(i);

                // Clears the previous element's values before the reused statement is bound again.
                statement.clearBindings();
                int j = 1;
                // Every value is converted with + "", so a null field becomes the text null in the
                // table.
                statement.bindString(j++, emiObj.getExamScheduleId() + "");
                statement.bindString(j++, emiObj.getRegistrationNumber() + "");
                statement.bindString(j++, emiObj.getAssessmentIntake() + "");
                statement.bindString(j++, emiObj.getProgrammeId() + "");
                statement.bindString(j++, emiObj.getProgrammeName() + "");
                statement.bindString(j++, emiObj.getModuleId() + "");
                statement.bindString(j++, emiObj.getModuleName() + "");
                statement.bindString(j++, emiObj.getExaminationTypeId() + "");
                statement.bindString(j++, emiObj.getExaminationDate() + "");
                statement.bindString(j++, emiObj.getExaminationStartTime() + "");
                statement.bindString(j++, emiObj.getExaminationEndTime() + "");
                statement.bindString(j++, emiObj.getExDate() + "");
                statement.bindString(j++, emiObj.getCellNumber() + "");
                statement.bindString(j++, emiObj.getEmail() + "");
                statement.bindString(j++, emiObj.getIsAuthorised() + "");
                statement.bindString(j++, emiObj.getMoodleIntake() + "");


                statement.execute();
            }
            // Marks success only after all rows executed; an exception skips this line, so
            // endTransaction rolls back the whole batch, and the statement is closed in either
            // case.
            wdb.setTransactionSuccessful();
            } finally {
                wdb.endTransaction();
                statement.close();
            }
        }

    }

    public ArrayList<ExamModuleInfoModel> getData(){

        ArrayList<ExamModuleInfoModel> emiList = new ArrayList<>();
        // Returns every row with no filter or order; an empty table yields an empty list.
        Cursor c = rdb.rawQuery("SELECT  * FROM  ExamModuleInfo",null);

        if (c != null && c.moveToFirst()) {

            do {

                emiList.add(getExamModuleInfoModel(c));

            } while (c.moveToNext());
        }
        if (c != null) {
            c.close();
        }
        return emiList;
    }

    public ArrayList<ExamModuleInfoModel> getTodaysModules(String date){

        ArrayList<ExamModuleInfoModel> emiList = new ArrayList<>();
        // Matches rows whose ExaminationDate equals the argument exactly as stored, so the caller
        // must pass the same text format; since every match shares one date, the start time
        // decides the order.
        String todaySQLite = "SELECT  * FROM  ExamModuleInfo where ExaminationDate = ? ORDER BY ExaminationDate, ExaminationStartTime";
        Cursor c = rdb.rawQuery(todaySQLite,new String[] {String.valueOf(date)});

        if (c != null && c.moveToFirst()) {

            do {

                emiList.add(getExamModuleInfoModel(c));

            } while (c.moveToNext());
        }
        if (c != null) {
            c.close();
        }
        return emiList;
    }

    public ArrayList<ExamModuleInfoModel> getAllUpcomingModules(String date){

        ArrayList<ExamModuleInfoModel> emiList = new ArrayList<>();
        // The > comparison follows SQLite's ordering of the stored values; for text that is
        // character by character, so later dates are found correctly only when the stored format
        // sorts that way.
        String upcomingSQLite = "SELECT  * FROM  ExamModuleInfo where ExaminationDate > ? ORDER BY ExaminationDate, ExaminationStartTime";
        Cursor c = rdb.rawQuery(upcomingSQLite,new String[] {String.valueOf(date)});

        if (c != null && c.moveToFirst()) {

            do {

                emiList.add(getExamModuleInfoModel(c));

            } while (c.moveToNext());
        }
        if (c != null) {
            c.close();
        }
        return emiList;
    }



    public ExamModuleInfoModel getData(String ExamScheduleId){

        ExamModuleInfoModel emiData = null;

        Cursor c = rdb.rawQuery("SELECT  * FROM  ExamModuleInfo where ExamScheduleId = ?",new String[] {String.valueOf(ExamScheduleId)});
        if (c != null && c.moveToFirst()) {
            do {
                // With duplicate ids the last row wins; with none, null is returned.
                emiData = getExamModuleInfoModel(c);
            } while (c.moveToNext());
        }
        if (c != null) {
            c.close();
        }
        return emiData;
    }

    /**
     * Maps cursor columns 0 to 15 in bulkInsert's bind order; for example column 9, the start
     * time, is the tenth value bound.
     */
    private ExamModuleInfoModel getExamModuleInfoModel(Cursor c) {

        ExamModuleInfoModel emiData = new ExamModuleInfoModel();
        emiData.setExamScheduleId(c.getString(0));
        emiData.setRegistrationNumber(c.getString(1));
        emiData.setAssessmentIntake(c.getString(2));
        emiData.setProgrammeId(c.getString(3));
        emiData.setProgrammeName(c.getString(4));
        emiData.setModuleId(c.getString(5));
        emiData.setModuleName(c.getString(6));
        emiData.setExaminationTypeId(c.getString(7));
        emiData.setExaminationDate(c.getString(8));
        emiData.setExaminationStartTime(c.getString(9));
        emiData.setExaminationEndTime(c.getString(10));
        emiData.setExDate(c.getString(11));
        emiData.setCellNumber(c.getString(12));
        emiData.setEmail(c.getString(13));
        emiData.setIsAuthorised(c.getString(14));
        emiData.setMoodleIntake(c.getString(15));

        return emiData;
    }

    public int getCountRecords(){

        int recordCount = 0;
        Cursor c = rdb.rawQuery("SELECT  * FROM ExamModuleInfo",null);

        if (c != null) {
            // Runs the full query and returns the cursor's row count, or 0 if no cursor came back.
            recordCount = c.getCount();
            c.close();
        }

        return recordCount;
    }

    public int delete(String ExamScheduleId){

        // Returns the number of rows removed for that schedule id.
        return wdb.delete("ExamModuleInfo","ExamScheduleId = ?",new String[] {String.valueOf(ExamScheduleId)});
    }

    public int deleteAll(){

        // Removes every row; the returned count is how many existed.
        return wdb.delete("ExamModuleInfo",null,null);
    }

}
