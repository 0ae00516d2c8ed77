/*
 * Caches student document records in the StudentDocuments table of SMISDB. bulkInsert writes a
 * list of ExamAuthStudentDocumentsModel objects in one transaction, and the readers fetch all
 * rows, rows for one student and document type, or a single row by document id or LocalMessageId,
 * each converting rows with getStudentDocumentsModel. Columns are bound and read by position, so
 * the 19 values written and the 19 read must follow the table's column order. One shared instance
 * from getInstance supplies the database handles for all calls.
 */
package com.pelratec.mancosa.database.mapper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.pelratec.mancosa.database.helper.SQLiteAssetHelper;
import com.pelratec.mancosa.models.OSAModels.ExamAuthStudentDocumentsModel;

import java.util.ArrayList;

public class StudentDocumentsMapper extends SQLiteAssetHelper {

	SQLiteDatabase wdb = null, rdb = null;
	private static StudentDocumentsMapper instance;

	private StudentDocumentsMapper(Context context) {
		super(context, "SMISDB", null, 1);
		wdb = this.getWritableDatabase();
		rdb = this.getReadableDatabase();
	}

	/**
	 * When construction throws, the trace is printed and null returned; the next call retries.
	 */
	public static StudentDocumentsMapper getInstance(Context context) {
		if (instance == null) {
			try {
				instance = new StudentDocumentsMapper(context);

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return instance;
	}

	public void bulkInsert(ArrayList<ExamAuthStudentDocumentsModel> list){
		// Nothing happens for a null or empty list.
		if(list!=null&&list.size()>0){
			SQLiteStatement stmt = wdb
					.compileStatement("INSERT OR REPLACE INTO StudentDocuments VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			// All inserts share one transaction; an exception in any execute skips
			// setTransactionSuccessful, so the finally block rolls back the whole batch and the
			// exception propagates.
			wdb.beginTransaction();
			try {

			for (int i = 0; i < list.size(); i++) {
				ExamAuthStudentDocumentsModel model = list.get(i);
				stmt.clearBindings();
				// Each value is bound as text; concatenating with "" stores a null field as the
				// text null.
				stmt.bindString(1, model.getToken() + "");
				stmt.bindString(2, model.getStudentDocumentID() + "");
				stmt.bindString(3, model.getStudentUpdateID() + "");
				stmt.bindString(4, model.getStudentNumber() + "");
				stmt.bindString(5, model.getDocumentTypeID() + "");
				stmt.bindString(6, model.getDocumentName() + "");
				stmt.bindString(7, model.getDocumentOriginalName() + "");
				stmt.bindString(8, model.getDocumentContentType() + "");
				stmt.bindString(9, model.getServerFilePath() + "");
				stmt.bindString(10, model.getLocalFilePath() + "");
				stmt.bindString(11, model.getToken() + "");
				stmt.bindString(12, model.getIsApproved() + "");
				stmt.bindString(13, model.getCreatedBy() + "");
				stmt.bindString(14, model.getCreatedOn() + "");
				stmt.bindString(15, model.getUpdatedBy() + "");
				stmt.bindString(16, model.getUpdatedOn() + "");
				stmt.bindString(17, model.getIsAutoApproved() + "");
				stmt.bindString(18, model.getDocumentDescription() + "");
				stmt.bindString(19, model.getComments() + "");
				stmt.execute();

			}

			wdb.setTransactionSuccessful();
			} finally {
				wdb.endTransaction();
				stmt.close();
			}
		}
	}



	/**
	 * Returns every row in table order; an empty table gives an empty list, never null.
	 */
	public ArrayList<ExamAuthStudentDocumentsModel> getData() {
		ArrayList<ExamAuthStudentDocumentsModel> studentDocumentsModel = new ArrayList<>();
		String selectQuery = "SELECT  * FROM  StudentDocuments";
		Cursor cursor = rdb.rawQuery(selectQuery, null);

		if (cursor != null && cursor.moveToFirst()) {
			do {
				studentDocumentsModel.add(getStudentDocumentsModel(cursor));
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}

		return studentDocumentsModel;
	}
	public ArrayList<ExamAuthStudentDocumentsModel> getDataByStudentDocumentDetails(String studentNumber, String documentTypeId) {
		ArrayList<ExamAuthStudentDocumentsModel> studentDocumentsModel = new ArrayList<>();
        // The cast sorts ids as numbers, newest first: ids 9 and 10 come out as 10 then 9, where
        // text order would give 9 then 10.
        String selectQuery = "SELECT  * FROM  StudentDocuments where StudentNumber = ? AND DocumentTypeID = ?" + " ORDER BY CAST(StudentDocumentID AS INTEGER) DESC";
        // String.valueOf turns a null argument into the text null, which matches rows whose null
        // fields bulkInsert stored as that text.
        Cursor cursor = rdb.rawQuery(selectQuery, new String[] { String.valueOf(studentNumber), String.valueOf(documentTypeId) });

		if (cursor != null && cursor.moveToFirst()) {
			do {
				studentDocumentsModel.add(getStudentDocumentsModel(cursor));
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}

		return studentDocumentsModel;
	}
	/**
	 * If several rows share the id, the last one read is returned; with no match the result is
	 * null.
	 */
	public ExamAuthStudentDocumentsModel getDataByStudentDocumentId(String studentDocumentId) {
		ExamAuthStudentDocumentsModel studentDocumentsModel = null;
		String selectQuery = "SELECT  * FROM  StudentDocuments where StudentDocumentID = ?";
		Cursor cursor = rdb.rawQuery(selectQuery, new String[] { String.valueOf(studentDocumentId) });

		if (cursor != null && cursor.moveToFirst()) {
			do {
				studentDocumentsModel = getStudentDocumentsModel(cursor);
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}

		return studentDocumentsModel;
	}

	public ExamAuthStudentDocumentsModel getData(String messageId) {
		ExamAuthStudentDocumentsModel studentDocumentsModel = null;
		// Matches on the LocalMessageId column, which getStudentDocumentsModel reads from position
		// 0; the last matching row wins, and no match gives null.
		String selectQuery = "SELECT  * FROM  StudentDocuments where LocalMessageId = ?";
		Cursor cursor = rdb.rawQuery(selectQuery, new String[] { String.valueOf(messageId) });

		if (cursor != null && cursor.moveToFirst()) {
			do {
				studentDocumentsModel = getStudentDocumentsModel(cursor);
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}

		return studentDocumentsModel;
	}
	/**
	 * Positions map one to one onto setters, 0 through 18; changing the table's column order
	 * silently shifts every field.
	 */
	private ExamAuthStudentDocumentsModel getStudentDocumentsModel(Cursor cursor) {

		ExamAuthStudentDocumentsModel studentDocumentsModel = new ExamAuthStudentDocumentsModel();
		studentDocumentsModel.setLocalMessageId(cursor.getString(0));
		studentDocumentsModel.setStudentDocumentID(cursor.getString(1));
		studentDocumentsModel.setStudentUpdateID(cursor.getString(2));
		studentDocumentsModel.setStudentNumber(cursor.getString(3));
		studentDocumentsModel.setDocumentTypeID(cursor.getString(4));
		studentDocumentsModel.setDocumentName(cursor.getString(5));
		studentDocumentsModel.setDocumentOriginalName(cursor.getString(6));
		studentDocumentsModel.setDocumentContentType(cursor.getString(7));
		studentDocumentsModel.setServerFilePath(cursor.getString(8));
		studentDocumentsModel.setLocalFilePath(cursor.getString(9));
		studentDocumentsModel.setToken(cursor.getString(10));
		studentDocumentsModel.setIsApproved(cursor.getString(11));
		studentDocumentsModel.setCreatedBy(cursor.getString(12));
		studentDocumentsModel.setCreatedOn(cursor.getString(13));
		studentDocumentsModel.setUpdatedBy(cursor.getString(14));
		studentDocumentsModel.setUpdatedOn(cursor.getString(15));
		studentDocumentsModel.setIsAutoApproved(cursor.getString(16));
		studentDocumentsModel.setDocumentDescription(cursor.getString(17));
		studentDocumentsModel.setComments(cursor.getString(18));
		return studentDocumentsModel;
	}

	public int getCountRecords(){
		
		int count=0;
		// The count comes from loading every row and asking the cursor for its size, so it grows
		// with the table.
		String countQuery = "SELECT  * FROM StudentDocuments";
		Cursor cursor = rdb.rawQuery(countQuery, null);
		
		if(cursor != null ) {
			count = cursor.getCount();
			cursor.close();
		}
		
		return count;
	}
	/**
	 * Delete single record
	 * 
	 * @param localMessageId local message id of the record to delete
	 * @return number of records deleted
	 */
	public int delete(String localMessageId) {
		// Deletes by LocalMessageId and returns how many rows matched, 0 when none did.
		return wdb.delete("StudentDocuments",
				"LocalMessageId = ?",
				new String[] { String.valueOf(localMessageId) });
	}

	public int deleteAll() {
		// A null where clause removes all rows; the number removed is returned.
		int count = wdb.delete("StudentDocuments", null, null);
		return count;
	}
}
