/*
 * Stores document records linked to an exam authorisation in the ExamAuthUploadedDocuments table
 * of SMISDB and reads them back as TranExamAuthUploadedDocumentsModel objects. It opens the same
 * database file as the other mappers, through its own lazily built singleton that holds one write
 * handle and one read handle. bulkInsert writes 24 positional text values in one transaction.
 * getTranExamAuthUploadedDocumentsModel turns any row from the queries back into a model by the
 * same 24 positions. Rows are looked up by authorisation id or LocalMessageId, counted, and
 * deleted by LocalMessageId or all together.
 */
package com.pelratec.mancosa.database.mapper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.pelratec.mancosa.database.helper.SQLiteAssetHelper;
import com.pelratec.mancosa.models.OSAModels.TranExamAuthUploadedDocumentsModel;

import java.util.ArrayList;

public class TranExamAuthUploadedDocumentsMapper extends SQLiteAssetHelper{

	/**
	 * Filled on the first successful getInstance call and shared afterwards.
	 */
	private static TranExamAuthUploadedDocumentsMapper instance = null;
	/**
	 * Opened once in the constructor. Every insert and delete uses wdb, and every query uses rdb.
	 */
	SQLiteDatabase wdb = null;
	SQLiteDatabase rdb = null;

	/**
	 * Private, so instances come only from getInstance. Opening the handles here makes a database
	 * failure surface during construction.
	 */
	private TranExamAuthUploadedDocumentsMapper(Context context){
		super(context, "SMISDB", null, 1);

		wdb = this.getWritableDatabase();
		rdb = this.getReadableDatabase();
	}

	/**
	 * Builds the mapper on first use. A constructor exception is printed and swallowed, so this
	 * can return null, and the next call retries.
	 */
	public static TranExamAuthUploadedDocumentsMapper getInstance(Context context) {
		if (instance == null) {
			try {
				instance = new TranExamAuthUploadedDocumentsMapper(context);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return instance;
	}

	/**
	 * Inserts or replaces one row per model in a single transaction. It does nothing for a null or
	 * empty list.
	 */
	public void bulkInsert(ArrayList<TranExamAuthUploadedDocumentsModel> arrayList){
		if(arrayList!=null&&arrayList.size()>0) {
			// Create a SQLiteStatement
			String sql = "INSERT OR REPLACE INTO ExamAuthUploadedDocuments VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			// The statement has no column list, so its 24 placeholders must equal the table's
			// column count and order. It is compiled once, reused for each row and closed in
			// finally.
			SQLiteStatement sqLiteStatement = this.wdb.compileStatement(sql);
			// Start a transaction
			this.wdb.beginTransaction();
			// Any exception inside the loop skips setTransactionSuccessful, so endTransaction
			// rolls back every row of the batch.
			try {

			for (int i = 0; i < arrayList.size(); i++) {
				TranExamAuthUploadedDocumentsModel uploadedDocumentsModel = arrayList.get(i);
				// Bind the values comming from the Object they must be in the same order of the insert query columns
				sqLiteStatement.clearBindings();
				// Values are bound by position as text. Concatenating an empty string turns a null
				// getter into the text "null" rather than SQL NULL.
				sqLiteStatement.bindString(1, uploadedDocumentsModel.getToken()+"");
				sqLiteStatement.bindString(2, uploadedDocumentsModel.getDocumentId()+"");
				sqLiteStatement.bindString(3, uploadedDocumentsModel.getStudentRegistrationId()+"");
				sqLiteStatement.bindString(4, uploadedDocumentsModel.getRegistrationNumber()+"");
				sqLiteStatement.bindString(5, uploadedDocumentsModel.getAuthorisationInfoId()+"");
				sqLiteStatement.bindString(6, uploadedDocumentsModel.getSuspectTypeId()+"");
				sqLiteStatement.bindString(7, uploadedDocumentsModel.getDocumentName()+"");
				sqLiteStatement.bindString(8, uploadedDocumentsModel.getDocumentOriginalName()+"");
				sqLiteStatement.bindString(9, uploadedDocumentsModel.getDocumentFilePath()+"");
				sqLiteStatement.bindString(10, uploadedDocumentsModel.getDocumentContentType()+"");
				sqLiteStatement.bindString(11, uploadedDocumentsModel.getSaveInSharedLocation()+"");
				sqLiteStatement.bindString(12, uploadedDocumentsModel.getToken()+"");
				sqLiteStatement.bindString(13, uploadedDocumentsModel.getStudentDevicePlatform()+"");
				sqLiteStatement.bindString(14, uploadedDocumentsModel.getStudentDeviceId()+"");
				sqLiteStatement.bindString(15, uploadedDocumentsModel.getComparedDocumentId()+"");
				sqLiteStatement.bindString(16, uploadedDocumentsModel.getComment()+"");
				sqLiteStatement.bindString(17, uploadedDocumentsModel.getIsApproved()+"");
				sqLiteStatement.bindString(18, uploadedDocumentsModel.getIsActive()+"");
				sqLiteStatement.bindString(19, uploadedDocumentsModel.getCreatedBy()+"");
				sqLiteStatement.bindString(20, uploadedDocumentsModel.getCreatedOn()+"");
				sqLiteStatement.bindString(21, uploadedDocumentsModel.getUpdatedBy()+"");
				sqLiteStatement.bindString(22, uploadedDocumentsModel.getUpdatedOn()+"");
				sqLiteStatement.bindString(23, uploadedDocumentsModel.getLocalFilePath()+"");
				sqLiteStatement.bindString(24, uploadedDocumentsModel.getAuthorisationTypeId()+"");
				sqLiteStatement.execute();
			}

			// Set the transaction successfully finished
			this.wdb.setTransactionSuccessful();
			} finally {
				// End the transaction
				this.wdb.endTransaction();
				// Closed after the transaction ends, so it is released on both success and
				// failure.
				sqLiteStatement.close();
			}
		}
	}

	/**
	 * Returns the documents for one authorisation with the highest DocumentId first, or an empty
	 * list when none exist.
	 */
	public ArrayList<TranExamAuthUploadedDocumentsModel> getDataByAuthorizationInfoId(String AuthorizationInfoId){
		ArrayList<TranExamAuthUploadedDocumentsModel> list = new ArrayList<>();
		// DocumentId is text, so it is cast for a numeric order. Ids "8", "12" and "3" come back
		// as 12, 8, 3, not the text order 8, 3, 12.
		String selectQuery = "SELECT  * FROM  ExamAuthUploadedDocuments where AuthorisationInfoId = ? ORDER BY CAST(DocumentId AS INTEGER) DESC";
		// String.valueOf turns a null id into the text "null", so a null argument matches rows
		// stored with that text.
		Cursor cursor = this.rdb.rawQuery(selectQuery, new String[] { String.valueOf(AuthorizationInfoId) });

		// moveToFirst returns false for an empty result, which skips the do-while.
		if (cursor != null && cursor.moveToFirst()) {
			do {
				TranExamAuthUploadedDocumentsModel tranExamAuthUploadedDocumentsModel = getTranExamAuthUploadedDocumentsModel(cursor);
				list.add(tranExamAuthUploadedDocumentsModel);
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return list;
	}

	/**
	 * Returns every stored document row, unordered, since the query has no ORDER BY.
	 */
	public ArrayList<TranExamAuthUploadedDocumentsModel> getData(){
		ArrayList<TranExamAuthUploadedDocumentsModel> list = new ArrayList<>();
		String selectQuery = "SELECT  * FROM  ExamAuthUploadedDocuments";
		Cursor cursor = this.rdb.rawQuery(selectQuery, null);

		if (cursor != null && cursor.moveToFirst()) {
			do {
				TranExamAuthUploadedDocumentsModel tranExamAuthUploadedDocumentsModel = getTranExamAuthUploadedDocumentsModel(cursor);
				list.add(tranExamAuthUploadedDocumentsModel);
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return list;
	}

	/**
	 * Finds a document by LocalMessageId and returns null when no row matches.
	 */
	public TranExamAuthUploadedDocumentsModel getData(String localMessageId) {
		TranExamAuthUploadedDocumentsModel tranExamAuthUploadedDocumentsModel = null;
		String selectQuery = "SELECT  * FROM  ExamAuthUploadedDocuments where LocalMessageId = ?";
		Cursor cursor = this.rdb.rawQuery(selectQuery, new String[] { String.valueOf(localMessageId) });
		if (cursor != null && cursor.moveToFirst()) {
			do {
				// Each matching row replaces the previous result, so with duplicate ids the last
				// row read wins.
				tranExamAuthUploadedDocumentsModel = getTranExamAuthUploadedDocumentsModel(cursor);
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return tranExamAuthUploadedDocumentsModel;
	}

	/**
	 * Maps the cursor's current row to a model by positions 0 to 23, with position 0 read as
	 * LocalMessageId. The caller positions the cursor, and this method never advances it.
	 */
	private TranExamAuthUploadedDocumentsModel getTranExamAuthUploadedDocumentsModel(Cursor cursor){
		TranExamAuthUploadedDocumentsModel model = new TranExamAuthUploadedDocumentsModel();
		model.setLocalMessageId(cursor.getString(0));
		model.setDocumentId(cursor.getString(1));
		model.setStudentRegistrationId(cursor.getString(2));
		model.setRegistrationNumber(cursor.getString(3));
		model.setAuthorisationInfoId(cursor.getString(4));
		model.setSuspectTypeId(cursor.getString(5));
		model.setDocumentName(cursor.getString(6));
		model.setDocumentOriginalName(cursor.getString(7));
		model.setDocumentFilePath(cursor.getString(8));
		model.setDocumentContentType(cursor.getString(9));
		model.setSaveInSharedLocation(cursor.getString(10));
		model.setToken(cursor.getString(11));
		model.setStudentDevicePlatform(cursor.getString(12));
		model.setStudentDeviceId(cursor.getString(13));
		model.setComparedDocumentId(cursor.getString(14));
		model.setComment(cursor.getString(15));
		model.setIsApproved(cursor.getString(16));
		model.setIsActive(cursor.getString(17));
		model.setCreatedBy(cursor.getString(18));
		model.setCreatedOn(cursor.getString(19));
		model.setUpdatedBy(cursor.getString(20));
		model.setUpdatedOn(cursor.getString(21));
		model.setLocalFilePath(cursor.getString(22));
		model.setAuthorisationTypeId(cursor.getString(23));
		return model;
	}


	/**
	 * Counts by running SELECT * and reading the cursor's size. Returns 0 when the cursor is null.
	 */
	public int getCountRecords() {
		int count = 0;
		String countQuery = "SELECT  * FROM ExamAuthUploadedDocuments";
		Cursor cursor = rdb.rawQuery(countQuery, null);
		if(cursor != null)
		{
			count = cursor.getCount();
			cursor.close();
		}
		return count;
	}

	/**
	 * Deletes the rows whose LocalMessageId equals the argument and returns how many were removed.
	 */
	public int delete(String localMessageId) {
		// delete uploaded document record by local message id
		return this.wdb.delete("ExamAuthUploadedDocuments", "LocalMessageId = ?",
				new String[] { String.valueOf(localMessageId) });
	}

	/**
	 * Empties the ExamAuthUploadedDocuments table.
	 */
	public int deleteAll(){
		return this.wdb.delete("ExamAuthUploadedDocuments", null, null);
	}

}
