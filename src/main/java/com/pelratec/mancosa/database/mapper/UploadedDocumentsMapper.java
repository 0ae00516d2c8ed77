/*
 * Stores document records in the UploadedDocuments table of SMISDB and reads them back as
 * UploadedDocumentsModel objects, using the same 24-column layout as the exam-authorisation
 * document mapper. A lazily built singleton opens a write handle and a read handle once, and all
 * methods share them. bulkInsert writes positional text values in one transaction, and
 * getUploadedDocumentsModel maps each queried row back by the same positions. Callers can list
 * rows by authorisation id or in full, fetch one by LocalMessageId, count rows, and delete one or
 * all.
 */
package com.pelratec.mancosa.database.mapper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.pelratec.mancosa.database.helper.SQLiteAssetHelper;
import com.pelratec.mancosa.models.OSAModels.UploadedDocumentsModel;

import java.util.ArrayList;

public class UploadedDocumentsMapper extends SQLiteAssetHelper{

	/**
	 * Built on the first successful getInstance call and reused by every later caller.
	 */
	private static UploadedDocumentsMapper instance = null;
	/**
	 * Both handles are opened once in the constructor: writes go through wdb and reads through
	 * rdb.
	 */
	SQLiteDatabase wdb = null;
	SQLiteDatabase rdb = null;

	/**
	 * Only getInstance calls this. Opening the database here means failures appear at construction
	 * time.
	 */
	private UploadedDocumentsMapper(Context context){
		super(context, "SMISDB", null, 1);

		wdb = this.getWritableDatabase();
		rdb = this.getReadableDatabase();
	}

	/**
	 * Lazily creates the shared mapper. If the constructor throws, the exception is printed and
	 * null is returned until a later call succeeds.
	 */
	public static UploadedDocumentsMapper getInstance(Context context) {
		if (instance == null) {
			try {
				instance = new UploadedDocumentsMapper(context);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return instance;
	}

	/**
	 * Inserts or replaces one row per model inside one transaction. A null or empty list leaves
	 * the database untouched.
	 */
	public void bulkInsert(ArrayList<UploadedDocumentsModel> arrayList){
		if(arrayList!=null&&arrayList.size()>0) {
			// Create a SQLiteStatement
			String sql = "INSERT OR REPLACE INTO UploadedDocuments VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			// Without a column list, the 24 placeholders must line up with every column of
			// UploadedDocuments in table order. The statement is compiled once for the whole
			// batch.
			SQLiteStatement sqLiteStatement = this.wdb.compileStatement(sql);
			// Start a transaction
			this.wdb.beginTransaction();
			// An exception in any row skips setTransactionSuccessful, so endTransaction discards
			// the whole batch.
			try {

			for (int i = 0; i < arrayList.size(); i++) {
				UploadedDocumentsModel uploadedDocumentsModel = arrayList.get(i);
				// Bind the values comming from the Object they must be in the same order of the insert query columns
				sqLiteStatement.clearBindings();
				// Every value is bound as text by appending an empty string, which stores a null
				// getter as the text "null".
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
				// Released in finally, after the transaction ends, whether or not the inserts
				// succeeded.
				sqLiteStatement.close();
			}
		}
	}

	/**
	 * Returns one authorisation's documents with the largest DocumentId first, or an empty list
	 * when none match.
	 */
	public ArrayList<UploadedDocumentsModel> getDataByAuthorizationInfoId(String AuthorizationInfoId){
		ArrayList<UploadedDocumentsModel> list = new ArrayList<>();
		// The cast sorts the text ids numerically, so "7", "11" and "1" come back as 11, 7, 1
		// instead of the text order 7, 11, 1.
		String selectQuery = "SELECT  * FROM  UploadedDocuments where AuthorisationInfoId = ? ORDER BY CAST(DocumentId AS INTEGER) DESC";
		Cursor cursor = this.rdb.rawQuery(selectQuery, new String[] { String.valueOf(AuthorizationInfoId) });

		// With no matching rows, moveToFirst is false and the list stays empty.
		if (cursor != null && cursor.moveToFirst()) {
			do {
				UploadedDocumentsModel tranExamAuthUploadedDocumentsModel = getUploadedDocumentsModel(cursor);
				list.add(tranExamAuthUploadedDocumentsModel);
			} while (cursor.moveToNext());
		}
		// The cursor can be closed before returning because each model already holds its own
		// strings.
		if (cursor != null) cursor.close();
		return list;
	}

	/**
	 * Returns all rows with no ordering guarantee, since the query has no ORDER BY.
	 */
	public ArrayList<UploadedDocumentsModel> getData(){
		ArrayList<UploadedDocumentsModel> list = new ArrayList<>();
		String selectQuery = "SELECT  * FROM  UploadedDocuments";
		Cursor cursor = this.rdb.rawQuery(selectQuery, null);

		if (cursor != null && cursor.moveToFirst()) {
			do {
				UploadedDocumentsModel tranExamAuthUploadedDocumentsModel = getUploadedDocumentsModel(cursor);
				list.add(tranExamAuthUploadedDocumentsModel);
			} while (cursor.moveToNext());
		}
		if (cursor != null) cursor.close();
		return list;
	}

	/**
	 * Looks up one document by LocalMessageId and returns null when nothing matches.
	 */
	public UploadedDocumentsModel getData(String localMessageId) {
		UploadedDocumentsModel tranExamAuthUploadedDocumentsModel = null;
		String selectQuery = "SELECT  * FROM  UploadedDocuments where LocalMessageId = ?";
		Cursor cursor = this.rdb.rawQuery(selectQuery, new String[] { String.valueOf(localMessageId) });
		if (cursor != null && cursor.moveToFirst()) {
			do {
				// Later rows overwrite earlier ones, so the last matching row is the one returned.
				tranExamAuthUploadedDocumentsModel = getUploadedDocumentsModel(cursor);
			} while (cursor.moveToNext());
		}
		if (cursor != null) cursor.close();
		return tranExamAuthUploadedDocumentsModel;
	}

	/**
	 * Reads the current cursor row into a model by positions 0 to 23, mirroring the 24 bind
	 * positions in bulkInsert. It leaves cursor movement to the caller.
	 */
	private UploadedDocumentsModel getUploadedDocumentsModel(Cursor cursor){
		UploadedDocumentsModel model = new UploadedDocumentsModel();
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
	 * Counts rows by fetching all of them and reading the cursor's size. Returns 0 if the cursor
	 * is null.
	 */
	public int getCountRecords() {
		int count = 0;
		String countQuery = "SELECT  * FROM UploadedDocuments";
		Cursor cursor = rdb.rawQuery(countQuery, null);
		if(cursor != null)
		{
			count = cursor.getCount();
			cursor.close();
		}
		return count;
	}

	/**
	 * Deletes the rows with the given LocalMessageId and returns the number removed. A null id is
	 * matched as the text "null".
	 */
	public int delete(String localMessageId) {
		// delete uploaded document record by local message id
		return this.wdb.delete("UploadedDocuments", "LocalMessageId = ?",
				new String[] { String.valueOf(localMessageId) });
	}

	/**
	 * Removes every row from UploadedDocuments.
	 */
	public int deleteAll(){
		return this.wdb.delete("UploadedDocuments", null, null);
	}

}
