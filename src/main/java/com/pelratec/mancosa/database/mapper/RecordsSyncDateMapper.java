package com.pelratec.mancosa.database.mapper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.pelratec.mancosa.database.helper.SQLiteAssetHelper;
import com.pelratec.mancosa.models.ReportsSyncModel;

import java.util.ArrayList;

/**
 * Singleton mapper for ReportsSyncDate, which holds the last sync time and paging progress for
 * each ReportId.
 */
public class RecordsSyncDateMapper extends SQLiteAssetHelper {

	SQLiteDatabase wdb = null, rdb = null;
	private static RecordsSyncDateMapper instance;

	private RecordsSyncDateMapper(Context context) {
		super(context, "SMISDB", null, 1);
		wdb = this.getWritableDatabase();
		rdb = this.getReadableDatabase();
	}

	public static RecordsSyncDateMapper getInstance(Context context) {
		if (instance == null) {
			try {
				instance = new RecordsSyncDateMapper(context);

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return instance;
	}

	/**
	 * Inserts or updates the element.
	 *
	 * @param model the sync record to save
	 * @return the row ID of the newly inserted row, the number of updated rows, or -1 if an error occurred
	 */
	public long insertOrUpdate(ReportsSyncModel model) {
		ContentValues values = new ContentValues();
		values.put("ReportId", model.getSyncId());
		values.put("LastUpdatedTime", model.getLastSyncTime());
		values.put("PageNumber", model.getPageNumber());
		values.put("TotalNumberOfPages", model.getTotalNumberOfPages());
		long id;
		try {
			// An existing row is updated whatever its stored LastSyncTime. Only when no row
			// exists does it fall through to the insert below.
			ReportsSyncModel existing = getLastSyncDate(model.getSyncId());
			// check if record already exists
			if (existing != null) {
					// update returns the count of changed rows, not a row id. For example, it
					// returns 1 when one row has this ReportId.
					id = wdb.update("ReportsSyncDate", values,
							"ReportId = ?", new String[] {
									model.getSyncId() });

					return id;
			}
			// insert if does not exist
			id = wdb.insert("ReportsSyncDate", null, values);
			return id;
		} catch (Exception ex) {
			Log.e("RecordsSyncDateMapper", "Error while saving data");
			return -1;
		}
	}

	/**
	 * Returns the first row for syncId, or null when none exists or reading throws. Columns are
	 * read by index: ReportId, LastUpdatedTime, PageNumber, TotalNumberOfPages.
	 */
	public ReportsSyncModel getLastSyncDate(String syncId){
		ReportsSyncModel model = null;
		String selectQuery = "SELECT  * FROM  ReportsSyncDate where ReportId = ?";
		Cursor cursor = rdb.rawQuery(selectQuery, new String[] { String.valueOf(syncId) });
		try {

			if (cursor.moveToFirst()) {
				model = new ReportsSyncModel();
				model.setSyncId(cursor.getString(0));
				model.setLastSyncTime(cursor.getLong(1));
				model.setPageNumber(cursor.getInt(2));
				model.setTotalNumberOfPages(cursor.getInt(3));
				cursor.close();
				return model;
			}
			cursor.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns every row, or an empty list when the table is empty or reading throws.
	 */
	public ArrayList<ReportsSyncModel> getData() {
		ArrayList<ReportsSyncModel> models = new ArrayList<ReportsSyncModel>();
		// Select All Query
		String selectQuery = "SELECT  * FROM  ReportsSyncDate";
		Cursor cursor = rdb.rawQuery(selectQuery, null);
		try {

			if (cursor.moveToFirst()) {
				do {
					// looping through all rows and adding to list
					ReportsSyncModel model = new ReportsSyncModel();
					model.setSyncId(cursor.getString(0));
					model.setLastSyncTime(cursor.getLong(1));
					model.setPageNumber(cursor.getInt(2));
					model.setTotalNumberOfPages(cursor.getInt(3));
					models.add(model);
				} while (cursor.moveToNext());
			}
			cursor.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return models;
	}

	/**
	 * Delete single record
	 * 
	 * @param syncId id of the record to delete
	 * @return number of records deleted
	 */
	public int delete(String syncId) {
		// String.valueOf turns a null syncId into "null", so it matches only a row holding that
		// literal text.
		return wdb.delete("ReportsSyncDate",
				"ReportId = ?",
				new String[] { String.valueOf(syncId) });
	}
	public int deleteAll() {
		int count = wdb.delete("ReportsSyncDate", null, null);
		return count;
	}

}
