/*
 * Caches exam-authorisation student records in the ExamAuthStudentInfo table of the local SMISDB
 * database and reads them back as TranExamAuthStudentInfoModel objects. One shared instance opens
 * a write handle and a read handle once, and every method reuses them. bulkInsert stores each
 * field as text by column position, and getTranExamAuthStudentInfoModel reads the same 28
 * positions back, so both depend on the table's column order. The query methods filter, sort or
 * count those rows, and the delete methods remove rows by authorisation id or clear the table.
 */
package com.pelratec.mancosa.database.mapper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.pelratec.mancosa.database.helper.SQLiteAssetHelper;
import com.pelratec.mancosa.models.OSAModels.TranExamAuthStudentInfoModel;

import java.util.ArrayList;

public class TranExamAuthStudentInfoMapper extends SQLiteAssetHelper{

	/**
	 * Created lazily by getInstance and then handed to every caller for the life of the process.
	 */
	private static TranExamAuthStudentInfoMapper instance = null;
	/**
	 * Both handles are opened in the constructor and never reopened, so every method assumes they
	 * stay usable after construction.
	 */
	SQLiteDatabase wdb = null;
	SQLiteDatabase rdb = null;

	/**
	 * Private, so getInstance is the only way to build the mapper. Opening both handles here means
	 * a failure to open SMISDB shows up during construction rather than in a later query.
	 */
	private TranExamAuthStudentInfoMapper(Context context){
		super(context, "SMISDB", null, 1);

		wdb = this.getWritableDatabase();
		rdb = this.getReadableDatabase();
	}

	/**
	 * Returns the shared mapper and builds it on first use. If construction throws, the trace is
	 * printed and null is returned, so callers can receive null. The next call tries to build it
	 * again.
	 */
	public static TranExamAuthStudentInfoMapper getInstance(Context context) {
		if (instance == null) {
			try {
				instance = new TranExamAuthStudentInfoMapper(context);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return instance;
	}

	/**
	 * Writes every model as one row, replacing any existing row that conflicts on a unique key,
	 * all inside one transaction. A null or empty list returns at once without touching the
	 * database.
	 */
	public void bulkInsert(ArrayList<TranExamAuthStudentInfoModel> arrayList){
		if(arrayList!=null&&arrayList.size()>0) {
			// Create a SQLiteStatement
			String sql = "INSERT OR REPLACE INTO ExamAuthStudentInfo VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			// The statement names no columns, so its 28 placeholders must match the table's column
			// count and order exactly. It is compiled once, reused for every row and closed in the
			// finally block.
			SQLiteStatement sqLiteStatement = this.wdb.compileStatement(sql);
			// Start a transaction
			this.wdb.beginTransaction();
			// If any row throws, setTransactionSuccessful is skipped and endTransaction rolls back
			// the whole batch, so a list is stored entirely or not at all.
			try {

			for (int i = 0; i < arrayList.size(); i++) {
				TranExamAuthStudentInfoModel tranExamAuthStudentInfoModel = arrayList.get(i);
				// Bind the values comming from the Object they must be in the same order of the insert query columns
				sqLiteStatement.clearBindings();
				// Each value becomes text by concatenating an empty string, so a null getter is
				// stored as the four-character text "null", not SQL NULL. Position 1 is the
				// AuthorisationInfoId that getData(String) and delete match on.
				sqLiteStatement.bindString(1, tranExamAuthStudentInfoModel.getAuthorisationInfoId()+"");
				sqLiteStatement.bindString(2, tranExamAuthStudentInfoModel.getRegistrationNumber()+"");
				sqLiteStatement.bindString(3, tranExamAuthStudentInfoModel.getAssessmentIntake()+"");
				sqLiteStatement.bindString(4, tranExamAuthStudentInfoModel.getProgrammeId()+"");
				sqLiteStatement.bindString(5, tranExamAuthStudentInfoModel.getModuleId()+"");
				sqLiteStatement.bindString(6, tranExamAuthStudentInfoModel.getExaminationTypeId()+"");
				sqLiteStatement.bindString(7, tranExamAuthStudentInfoModel.getExaminationDate()+"");
				sqLiteStatement.bindString(8, tranExamAuthStudentInfoModel.getExaminationStartTime()+"");
				sqLiteStatement.bindString(9, tranExamAuthStudentInfoModel.getExaminationEndTime()+"");
				sqLiteStatement.bindString(10, tranExamAuthStudentInfoModel.getLattittude()+"");
				sqLiteStatement.bindString(11, tranExamAuthStudentInfoModel.getLongittude()+"");
				sqLiteStatement.bindString(12, tranExamAuthStudentInfoModel.getStudentDevicePlatform()+"");
				sqLiteStatement.bindString(13, tranExamAuthStudentInfoModel.getStudentDeviceId()+"");
				sqLiteStatement.bindString(14, tranExamAuthStudentInfoModel.getAuthorisationTypeId()+"");
				sqLiteStatement.bindString(15, tranExamAuthStudentInfoModel.getAuthorisationStatus()+"");
				sqLiteStatement.bindString(16, tranExamAuthStudentInfoModel.getAuthorisedBy()+"");
				sqLiteStatement.bindString(17, tranExamAuthStudentInfoModel.getAuthorisedOn()+"");
				sqLiteStatement.bindString(18, tranExamAuthStudentInfoModel.getCreatedBy()+"");
				sqLiteStatement.bindString(19, tranExamAuthStudentInfoModel.getCreatedOn()+"");
				sqLiteStatement.bindString(20, tranExamAuthStudentInfoModel.getUpdatedBy()+"");
				sqLiteStatement.bindString(21, tranExamAuthStudentInfoModel.getUpdatedOn()+"");
				sqLiteStatement.bindString(22, tranExamAuthStudentInfoModel.getProgrammeName()+"");
				sqLiteStatement.bindString(23, tranExamAuthStudentInfoModel.getModuleName()+"");
				sqLiteStatement.bindString(24, tranExamAuthStudentInfoModel.getExDate()+"");
				sqLiteStatement.bindString(25, tranExamAuthStudentInfoModel.getExamScheduleId()+"");
				sqLiteStatement.bindString(26, tranExamAuthStudentInfoModel.getCellNumber()+"");
				sqLiteStatement.bindString(27, tranExamAuthStudentInfoModel.getEmail()+"");
				sqLiteStatement.bindString(28, tranExamAuthStudentInfoModel.getMoodleIntake()+"");
				sqLiteStatement.execute();
			}

			// Set the transaction successfully finished
			this.wdb.setTransactionSuccessful();
			} finally {
				// End the transaction
				this.wdb.endTransaction();
				// Closed after endTransaction, so the compiled statement is released even when an
				// insert throws.
				sqLiteStatement.close();
			}
		}
	}

	/**
	 * Returns the rows that match all four ids, newest authorisation first, or an empty list when
	 * nothing matches.
	 */
	public ArrayList<TranExamAuthStudentInfoModel> getData(String moduleId ,String programmeId ,String examScheduleId ,String examinationTypeId){
		ArrayList<TranExamAuthStudentInfoModel> list = new ArrayList<>();
		// Ids are stored as text, so the cast makes the sort numeric. For ids "9", "10" and "2"
		// this gives 10, 9, 2, whereas text order would give 9, 2, 10.
		String selectQuery = "SELECT  * FROM  ExamAuthStudentInfo where "+
				"ExaminationTypeId = ? and ModuleId = ? and ExamScheduleId = ? and ProgrammeId = ? "+
				"ORDER BY CAST(AuthorisationInfoId AS INTEGER) DESC";
		// The arguments go in the order examinationTypeId, moduleId, examScheduleId, programmeId,
		// which follows the placeholders in the SQL, not the method's parameter order. A null
		// argument becomes the text "null" through String.valueOf, so it matches fields that
		// bulkInsert stored as "null".
		Cursor cursor = this.rdb.rawQuery(selectQuery, new String[] { String.valueOf(examinationTypeId),
				String.valueOf(moduleId), String.valueOf(examScheduleId), String.valueOf(programmeId) });

		// moveToFirst is false for an empty result, so the do-while runs only when at least one
		// row exists.
		if (cursor != null && cursor.moveToFirst()) {
			do {
				TranExamAuthStudentInfoModel tranExamAuthStudentInfoModel = getTranExamAuthStudentInfoModel(cursor);
				list.add(tranExamAuthStudentInfoModel);
			} while (cursor.moveToNext());
		}
		// The cursor can be closed before returning because each model already holds its row's
		// strings.
		if (cursor != null) {
			cursor.close();
		}
		return list;
	}

	/**
	 * Returns every row in the order SQLite yields them, since this query has no ORDER BY.
	 */
	public ArrayList<TranExamAuthStudentInfoModel> getData(){
		ArrayList<TranExamAuthStudentInfoModel> list = new ArrayList<>();
		String selectQuery = "SELECT  * FROM  ExamAuthStudentInfo";
		Cursor cursor = this.rdb.rawQuery(selectQuery, null);

		if (cursor != null && cursor.moveToFirst()) {
			do {
				TranExamAuthStudentInfoModel tranExamAuthStudentInfoModel = getTranExamAuthStudentInfoModel(cursor);
				list.add(tranExamAuthStudentInfoModel);
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return list;
	}

	/**
	 * Looks up one record by authorisation id and returns null when none matches.
	 */
	public TranExamAuthStudentInfoModel getData(String authorisationInfoId) {
		TranExamAuthStudentInfoModel tranExamAuthStudentInfoModel = null;
		String selectQuery = "SELECT  * FROM  ExamAuthStudentInfo where AuthorisationInfoId = ?";
		Cursor cursor = this.rdb.rawQuery(selectQuery, new String[] { String.valueOf(authorisationInfoId) });
		if (cursor != null && cursor.moveToFirst()) {
			// The loop overwrites the result on every row, so if several rows share the id, the
			// last one read is returned.
			do {
				tranExamAuthStudentInfoModel = getTranExamAuthStudentInfoModel(cursor);
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return tranExamAuthStudentInfoModel;
	}

	/**
	 * Builds a model from the cursor's current row using column positions 0 to 27, mirroring the
	 * bind order in bulkInsert. It never moves the cursor, so callers step through the rows
	 * themselves.
	 */
	private TranExamAuthStudentInfoModel getTranExamAuthStudentInfoModel(Cursor cursor){
		TranExamAuthStudentInfoModel tranExamAuthStudentInfoModel = new TranExamAuthStudentInfoModel();
		tranExamAuthStudentInfoModel.setAuthorisationInfoId(cursor.getString(0));
		tranExamAuthStudentInfoModel.setRegistrationNumber(cursor.getString(1));
		tranExamAuthStudentInfoModel.setAssessmentIntake(cursor.getString(2));
		tranExamAuthStudentInfoModel.setProgrammeId(cursor.getString(3));
		tranExamAuthStudentInfoModel.setModuleId(cursor.getString(4));
		tranExamAuthStudentInfoModel.setExaminationTypeId(cursor.getString(5));
		tranExamAuthStudentInfoModel.setExaminationDate(cursor.getString(6));
		tranExamAuthStudentInfoModel.setExaminationStartTime(cursor.getString(7));
		tranExamAuthStudentInfoModel.setExaminationEndTime(cursor.getString(8));
		tranExamAuthStudentInfoModel.setLattittude(cursor.getString(9));
		tranExamAuthStudentInfoModel.setLongittude(cursor.getString(10));
		tranExamAuthStudentInfoModel.setStudentDevicePlatform(cursor.getString(11));
		tranExamAuthStudentInfoModel.setStudentDeviceId(cursor.getString(12));
		tranExamAuthStudentInfoModel.setAuthorisationTypeId(cursor.getString(13));
		tranExamAuthStudentInfoModel.setAuthorisationStatus(cursor.getString(14));
		tranExamAuthStudentInfoModel.setAuthorisedBy(cursor.getString(15));
		tranExamAuthStudentInfoModel.setAuthorisedOn(cursor.getString(16));
		tranExamAuthStudentInfoModel.setCreatedBy(cursor.getString(17));
		tranExamAuthStudentInfoModel.setCreatedOn(cursor.getString(18));
		tranExamAuthStudentInfoModel.setUpdatedBy(cursor.getString(19));
		tranExamAuthStudentInfoModel.setUpdatedOn(cursor.getString(20));
		tranExamAuthStudentInfoModel.setProgrammeName(cursor.getString(21));
		tranExamAuthStudentInfoModel.setModuleName(cursor.getString(22));
		tranExamAuthStudentInfoModel.setExDate(cursor.getString(23));
		tranExamAuthStudentInfoModel.setExamScheduleId(cursor.getString(24));
		tranExamAuthStudentInfoModel.setCellNumber(cursor.getString(25));
		tranExamAuthStudentInfoModel.setEmail(cursor.getString(26));
		tranExamAuthStudentInfoModel.setMoodleIntake(cursor.getString(27));
		return tranExamAuthStudentInfoModel;
	}


	/**
	 * Counts rows by loading the full SELECT * result and asking the cursor for its size. Returns
	 * 0 if the cursor is null.
	 */
	public int getCountRecords() {
		int count = 0;
		String countQuery = "SELECT  * FROM ExamAuthStudentInfo";
		Cursor cursor = rdb.rawQuery(countQuery, null);
		if(cursor != null)
		{
			count = cursor.getCount();
			cursor.close();
		}
		return count;
	}

	/**
	 * Removes every row whose AuthorisationInfoId equals the given text and returns how many rows
	 * were deleted. A null id is matched as the text "null".
	 */
	public int delete(String authorisationInfoId) {
		// delete student info record by authorisation info id
		return this.wdb.delete("ExamAuthStudentInfo", "AuthorisationInfoId = ?",
				new String[] { String.valueOf(authorisationInfoId) });
	}

	/**
	 * Clears the whole ExamAuthStudentInfo table.
	 */
	public int deleteAll(){
		return this.wdb.delete("ExamAuthStudentInfo", null, null);
	}

}
