/*
 * Keeps the randomQuestions table of the SMISDB database in step with RandomQuestionsModel
 * objects: rows go in one at a time through insert or as a batch through bulkInsert, are looked up
 * by id through getData, and are cleared with deleteAll. getInstance hands out a single shared
 * instance whose constructor opens the writable and readable handles that every other method uses.
 */
package com.pelratec.mancosa.database.mapper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.pelratec.mancosa.database.helper.SQLiteAssetHelper;
import com.pelratec.mancosa.models.OSAModels.RandomQuestionsModel;

import java.util.ArrayList;

public class RandomQuestionsMapper extends SQLiteAssetHelper {

	SQLiteDatabase wdb = null, rdb = null;
	private static RandomQuestionsMapper instance;

	private RandomQuestionsMapper(Context context) {
		super(context, "SMISDB", null, 1);
		wdb = this.getWritableDatabase();
		rdb = this.getReadableDatabase();
	}

	public static RandomQuestionsMapper getInstance(Context context) {
		// If the constructor throws, the error is printed, instance stays null and null is
		// returned; the next call tries again.
		if (instance == null) {
			try {
				instance = new RandomQuestionsMapper(context);

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return instance;
	}

	public void bulkInsert(ArrayList<RandomQuestionsModel> list){
		// A null or empty list returns at once, before any statement is compiled or transaction
		// begun.
		if(list!=null&&list.size()>0){
		SQLiteStatement stmt = wdb
				.compileStatement("INSERT OR REPLACE INTO randomQuestions VALUES (?,?,?,?,?,?);");
		// The whole batch is one transaction: if any execute throws, setTransactionSuccessful is
		// skipped, so endTransaction in finally rolls back every row and the exception reaches the
		// caller.
		wdb.beginTransaction();
		try {

		for (int i = 0; i < list.size(); i++) {
                RandomQuestionsModel model = list.get(i);
                stmt.clearBindings();
                // Concatenating with "" turns a null getter result into the text null; a row
                // clashing on a unique key replaces the stored one.
                stmt.bindString(1, model.getRandomQusetionID() + "");
				stmt.bindString(2, model.getQuestion() + "");
				stmt.bindString(3, model.getQuestionType() + "");
                stmt.bindString(4, model.getIsActive() + "");
                stmt.bindString(5, model.getLastUpdateTime() + "");
                stmt.bindString(6, model.getRecordStatus() + "");
                stmt.execute();

            }

		wdb.setTransactionSuccessful();
		} finally {
		wdb.endTransaction();
		stmt.close();
		}


		}

	}
	public long insert(RandomQuestionsModel model) {
		ContentValues values = getContentValues(model);
		
		try {
			// Returns the new row id, or -1 when insert fails or throws.
			return wdb.insert("randomQuestions", null, values);
		} catch (Exception ex) {
			return -1;
		}
	}


	private ContentValues getContentValues(RandomQuestionsModel model) {
		ContentValues values = new ContentValues();
		values.put("RandomQusetionID", model.getRandomQusetionID());
		values.put("Question", model.getQuestion());
        values.put("QuestionType", model.getQuestionType());
        values.put("IsActive", model.getIsActive());
        values.put("LastUpdateTime", model.getLastUpdateTime());
        values.put("Status", model.getRecordStatus());
		return values;
	}

	
	public RandomQuestionsModel getData(String randomQuestionId) {
		RandomQuestionsModel model = null;
		String selectQuery = "SELECT  * FROM  randomQuestions where RandomQusetionID = ?";
		Cursor cursor = rdb.rawQuery(selectQuery, new String[] { String.valueOf(randomQuestionId) });

		// With several matching rows the loop keeps only the last; with none, model stays null.
		if (cursor != null && cursor.moveToFirst()) {
			do {
				model = getRandomQuestionsModel(cursor);
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}

		return model;
	}


	/**
	 * Columns are read by position, so the table must hold id, question, type, active flag, update
	 * time and an integer status in that order.
	 */
	private RandomQuestionsModel getRandomQuestionsModel(Cursor cursor) {

		RandomQuestionsModel model = new RandomQuestionsModel();
        model.setRandomQusetionID(cursor.getString(0));

		model.setQuestion(cursor.getString(1));
        model.setQuestionType(cursor.getString(2));
        model.setIsActive(cursor.getString(3));
        model.setLastUpdateTime(cursor.getString(4));
        model.setRecordStatus(cursor.getInt(5));

		return model;
	}

	public int deleteAll() {
		// A null where clause removes every row; the count removed is returned.
		int count = wdb.delete("randomQuestions", null, null);
		return count;
	}

}
