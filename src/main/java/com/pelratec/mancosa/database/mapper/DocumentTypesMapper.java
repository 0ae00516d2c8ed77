/*
 * Reads and writes rows of the DocumentTypes table in the SMISDB database as
 * ExamAuthDocumentTypesModel objects. One shared instance, created lazily by getInstance, opens a
 * writable and a readable handle in its constructor, and every query and write goes through those
 * handles. bulkInsert writes all nine columns by position in one transaction, and
 * getDocumentTypesModel reads them back by the same positions, so both depend on the table's
 * column order. Reads return the active rows, one row by id, or a count of all rows; deletes
 * remove one id or everything.
 */
package com.pelratec.mancosa.database.mapper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.pelratec.mancosa.database.helper.SQLiteAssetHelper;
import com.pelratec.mancosa.models.OSAModels.ExamAuthDocumentTypesModel;

import java.util.ArrayList;

public class DocumentTypesMapper extends SQLiteAssetHelper {

    /**
     * Shared instance; it stays null if construction fails, so the next getInstance call tries
     * again.
     */
    private static DocumentTypesMapper instance = null;
    SQLiteDatabase wdb = null;
    SQLiteDatabase rdb = null;
    private DocumentTypesMapper(Context context) {

        super(context, "SMISDB", null, 1);

        // Both handles are opened once here and reused for the life of the instance; every other
        // method depends on them being set.
        wdb = getWritableDatabase();
        rdb = getReadableDatabase();
    }

    public static DocumentTypesMapper getInstance(Context context){
        if (instance == null){
            try {
                instance = new DocumentTypesMapper(context);
            }catch (Exception ex) {
                // A constructor failure is only printed, and the caller then receives null instead
                // of an exception.
                ex.printStackTrace();
            }
        }
        return instance;
    }

    public void bulkInsert(ArrayList<ExamAuthDocumentTypesModel> DocumentTypesList){

        if (DocumentTypesList != null && DocumentTypesList.size() > 0) {

            // Values bind by position, so the nine placeholders must match the table's column
            // order; a row that conflicts on a unique key replaces the stored one.
            String sql = "INSERT OR REPLACE INTO DocumentTypes VALUES (?,?,?,?,?,?,?,?,?)";//9

            // Compiled once and rebound for every element, so the SQL is not parsed again for each
            // row.
            SQLiteStatement statement = wdb.compileStatement(sql);
            wdb.beginTransaction();
            try {

            for (int i = 0; i < DocumentTypesList.size(); i++) {

                ExamAuthDocumentTypesModel obj = DocumentTypesList.get(i);

                // Each value is turned into text with + "", so a null getter result is stored as
                // the text null rather than as SQL NULL.
                statement.clearBindings();
                int j = 1;
                statement.bindString(j++, obj.getDocumentTypeId() + "");
                statement.bindString(j++, obj.getDocumentCode() + "");
                statement.bindString(j++, obj.getDocumentName() + "");
                statement.bindString(j++, obj.getIsMandatory() + "");
                statement.bindString(j++, obj.getIsActive() + "");
                statement.bindString(j++, obj.getCreatedBy() + "");
                statement.bindString(j++, obj.getCreatedOn() + "");
                statement.bindString(j++, obj.getUpdatedBy() + "");
                statement.bindString(j++, obj.getUpdatedOn() + "");



                statement.execute();
            }
            // Only reached when every execute succeeded; if one throws, endTransaction in the
            // finally block rolls back all rows of this call, and the statement is closed either
            // way.
            wdb.setTransactionSuccessful();
            } finally {
                wdb.endTransaction();
                statement.close();
            }
        }

    }

    public ArrayList<ExamAuthDocumentTypesModel> getData(){
        ArrayList<ExamAuthDocumentTypesModel> DTDataList = new ArrayList<>();
        // Only rows whose IsActive holds exactly Y are returned; an empty table gives an empty
        // list, never null.
        Cursor c = rdb.rawQuery("SELECT  * FROM  DocumentTypes where IsActive = 'Y'",null);
        if (c != null && c.moveToFirst()) {
            do {
                DTDataList.add(getDocumentTypesModel(c));
            } while (c.moveToNext());
        }
        if (c != null) {
            c.close();
        }
        return DTDataList;
    }

    public ExamAuthDocumentTypesModel getData(String DocumentTypeId){
        ExamAuthDocumentTypesModel DTData = null;

        Cursor c = rdb.rawQuery("SELECT  * FROM  DocumentTypes where DocumentTypeID = ?",new String[] {String.valueOf(DocumentTypeId)});
        if (c != null && c.moveToFirst()) {
            // If several rows share the id, the loop keeps the last one; with no match the method
            // returns null.
            do {
                DTData = getDocumentTypesModel(c);
            } while (c.moveToNext());
        }
        if (c != null) {
            c.close();
        }
        return DTData;
    }

    /**
     * Reads columns 0 to 8 by position in the order bulkInsert binds them; for example column 3
     * goes to IsMandatory, which is the fourth value bound.
     */
    private ExamAuthDocumentTypesModel getDocumentTypesModel(Cursor c) {

        ExamAuthDocumentTypesModel DTData = new ExamAuthDocumentTypesModel();
        DTData.setDocumentTypeId(c.getString(0));
        DTData.setDocumentCode(c.getString(1));
        DTData.setDocumentName(c.getString(2));
        DTData.setIsMandatory(c.getString(3));
        DTData.setIsActive(c.getString(4));
        DTData.setCreatedBy(c.getString(5));
        DTData.setCreatedOn(c.getString(6));
        DTData.setUpdatedBy(c.getString(7));
        DTData.setUpdatedOn(c.getString(8));

        return DTData;
    }

    public int getCountRecords(){
        int recordCount = 0;
        Cursor c = rdb.rawQuery("SELECT  * FROM DocumentTypes",null);
        if (c != null) {
            // Counts every row, active or not, by running the full query and asking the cursor for
            // its size.
            recordCount = c.getCount();
            c.close();
        }
        return recordCount;
    }

    public int delete(String DocumentTypeId){
        // Returns how many rows were removed, 0 when the id is absent.
        return wdb.delete("DocumentTypes","DocumentTypeID = ?",new String[] {String.valueOf(DocumentTypeId)});
    }

    public int deleteAll(){

        // A null where clause removes every row, and the return value is the number deleted.
        return wdb.delete("DocumentTypes",null,null);
    }

}
