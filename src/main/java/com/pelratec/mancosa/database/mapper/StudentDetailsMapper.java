/*
 * Stores student profiles in the StudentProfile table of SMISDB and reads them back as
 * StudentDetailsModel objects. insert runs every field except RegistrationNumber through encrypt
 * before writing, and getData runs the same fields through decrypt when reading. bulkInsert writes
 * a list in one transaction with INSERT OR REPLACE, binding each value as text. Every method works
 * through the single instance from getInstance and the two database handles its constructor opens.
 */
package com.pelratec.mancosa.database.mapper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.pelratec.mancosa.crypto.Crypto;
import com.pelratec.mancosa.database.helper.SQLiteAssetHelper;
import com.pelratec.mancosa.models.StudentDetailsModel;

import java.util.ArrayList;

public class StudentDetailsMapper extends SQLiteAssetHelper {

	SQLiteDatabase wdb = null, rdb = null;
	private static StudentDetailsMapper instance;

	private StudentDetailsMapper(Context context) {
		super(context, "SMISDB", null, 1);
		wdb = this.getWritableDatabase();
		rdb = this.getReadableDatabase();
	}

	public static StudentDetailsMapper getInstance(Context context) {
		// On a constructor failure the stack trace is printed and null is returned; a later call
		// tries again.
		if (instance == null) {
			try {
				instance = new StudentDetailsMapper(context);

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return instance;
	}

	public long insert(StudentDetailsModel model) {
		ContentValues values = getContentValues(model);
		
		try {
			return wdb.insert("StudentProfile", null, values);
		} catch (Exception ex) {
			return -1;
		}
	}

	public void bulkInsert(ArrayList<StudentDetailsModel> list){
		// A null or empty list does nothing and opens no transaction.
		if(list!=null&&list.size()>0){
			SQLiteStatement stmt = wdb
					.compileStatement("INSERT OR REPLACE INTO StudentProfile VALUES (?,?,?,?,?,?,?,?,?)");
			// One transaction covers the batch: any failing execute skips
			// setTransactionSuccessful, so the finally block rolls back all rows and rethrows to
			// the caller.
			wdb.beginTransaction();
			try {

			for (int i = 0; i < list.size(); i++) {
                StudentDetailsModel model = list.get(i);
                stmt.clearBindings();
                // Nine values fill the nine columns in table order; a null field becomes the text
                // null through the concatenation.
                stmt.bindString(1, model.getRegistrationNumber() + "");
                stmt.bindString(2, model.getFirstName() + "");
                stmt.bindString(3, model.getSurname() + "");
                stmt.bindString(4, model.getGender() + "");
                stmt.bindString(5, model.getEmail() + "");
                stmt.bindString(6, model.getCell() + "");
                stmt.bindString(7, model.getProfilePic() + "");
                stmt.bindString(8, model.getYearOfProgram() + "");
                stmt.bindString(9, model.getProgram() + "");
                stmt.execute();
            }

			wdb.setTransactionSuccessful();
			} finally {
				wdb.endTransaction();
				stmt.close();
			}
		}
	}

	private ContentValues getContentValues(StudentDetailsModel model) {
		ContentValues values = new ContentValues();
		// The registration number stays plain, which lets delete match it with RegistrationNumber
		// = ?; the other fields pass through encrypt after "" turns a null into the text null.
		values.put("RegistrationNumber", model.getRegistrationNumber()+"");
		values.put("FirstName", encrypt(model.getFirstName()+""));
		values.put("SurName",encrypt( model.getSurname()+""));
		values.put("Gender", encrypt(model.getGender()+""));
		values.put("Email", encrypt(model.getEmail()+""));
		values.put("Cell", encrypt(model.getCell()+""));
		values.put("ProfilePic",  encrypt(model.getProfilePic()+""));
		values.put("YearOfProgram",  encrypt(model.getYearOfProgram()+""));
		values.put("Program", encrypt(model.getProgram()+""));
		return values;
	}

	
	public StudentDetailsModel getData(String registrationNumber) {
		// No filter is applied: every row is read and the model for the last one is returned, or
		// null when the table is empty.
		String selectQuery = "SELECT  * FROM  StudentProfile";
		Cursor cursor = rdb.rawQuery(selectQuery, null);
		StudentDetailsModel model = null;
		if (cursor != null && cursor.moveToFirst()) {
			do {
				model = getStudentDetailsModel(cursor);
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}

		return model;
	}


	/**
	 * Column 0 is read as stored, columns 1 to 8 go through decrypt, in the same order
	 * getContentValues writes them.
	 */
	private StudentDetailsModel getStudentDetailsModel(Cursor cursor) {

		StudentDetailsModel model = new StudentDetailsModel();
		model.setRegistrationNumber(cursor.getString(0));
		model.setFirstName(decrypt(cursor.getString(1)));
		model.setSurname(decrypt(cursor.getString(2)));
		model.setGender(decrypt(cursor.getString(3)));
		model.setEmail(decrypt(cursor.getString(4)));
		model.setCell(decrypt(cursor.getString(5)));
		model.setProfilePic(decrypt(cursor.getString(6)));
		model.setYearOfProgram(decrypt(cursor.getString(7)));
		model.setProgram(decrypt(cursor.getString(8)));

		return model;
	}
	/**
	 * Delete single record
	 * 
	 * @param registrationNumber registration number of the record to delete
	 * @return number of records deleted
	 */
	public int delete(String registrationNumber) {
		// Returns how many rows matched, 0 when none did.
		return wdb.delete("StudentProfile",
				"RegistrationNumber = ?",
				new String[] { String.valueOf(registrationNumber) });
	}

	public int deleteAll() {
		int count = wdb.delete("StudentProfile", null, null);
		return count;
	}

	private String encrypt(String data) {
		byte[] encryptedData;
		try {
			// Bytes and the resulting String both use the platform default charset; on any
			// exception the input text is returned unchanged and stored as it is.
			encryptedData = Crypto.getDataCrypter().encryptData(
					(data + "").getBytes(), getKey1(), getKey2());

			return new String(encryptedData);
		} catch (Exception e) {

			return  data;
		}
	}
	private String decrypt(String data) {
		byte[] decryptedData;
		try {
			// On any failure, including a null input whose getBytes throws, the stored text is
			// returned as it is, so null stays null.
			decryptedData = Crypto.getDataCrypter().decryptData(
					data.getBytes(), getKey1(), getKey2());

			return new String(decryptedData);
		} catch (Exception e) {

			return  data;
		}
	}
}
