/*
 * Stores one user's login profile in the UserProfile table of the SMISDB database, encrypting
 * Password, Status and StudentId on write and decrypting them on read, while UserName stays plain
 * so it can be used as the update key. A single lazily created instance opens writable and
 * readable handles in its constructor, and insert, updatePassword, getData and deleteAll all share
 * them.
 */
package com.pelratec.mancosa.database.mapper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.pelratec.mancosa.crypto.Crypto;
import com.pelratec.mancosa.database.helper.SQLiteAssetHelper;
import com.pelratec.mancosa.models.UserProfileModel;

public class UserProfileMapper extends SQLiteAssetHelper {

    private static UserProfileMapper instance = null;
    SQLiteDatabase wdb = null;
    SQLiteDatabase rdb = null;

    private UserProfileMapper(Context context) {

        super(context, "SMISDB", null, 1);

        wdb = this.getWritableDatabase();
        rdb = this.getReadableDatabase();
    }

    /**
     * Creation is lazy and unsynchronized; if the constructor throws, the error is printed, null
     * is returned, and the next call tries again.
     */
    public static UserProfileMapper getInstance(Context context) {
        if (instance == null) {
            try {
                instance = new UserProfileMapper(context);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return instance;
    }

    public long insert(UserProfileModel userData) {

        long userProfile = -1;

        ContentValues initialValues = new ContentValues();
        initialValues.put("UserName", userData.getUserName());
        initialValues.put("Password", encrypt(userData.getPassword()));
        initialValues.put("Status", encrypt(userData.getStatus()));
        initialValues.put("StudentId", encrypt(userData.getStudentId()));


        try {
            // SQLiteDatabase.insert returns the new row ID or -1 on failure, and -1 also stays if
            // the call throws.
            userProfile = wdb.insert("UserProfile", null, initialValues);
        } catch (Exception e) {
            Log.e("DbMessageMapper", "Error while saving data");
        }
        return userProfile;
    }


    public long updatePassword(String userName, String password) {

        long userProfile = -1;

        ContentValues initialValues = new ContentValues();
        initialValues.put("Password", encrypt(password));

        try {
            // Returns how many rows have this UserName; the name is stored unencrypted, which is
            // what lets this equality match find the row.
            userProfile = wdb.update("UserProfile", initialValues, "UserName = ?", new String[]{userName});//key words using to update the row

        } catch (Exception e) {
            Log.e("userProfile Data", "Error while updating data");
        }
        return userProfile;
    }

    public UserProfileModel getData() {

        UserProfileModel userData = null;

        String query = "SELECT  * FROM  UserProfile";
        // Cursor points to a location in your results
        Cursor cursor = rdb.rawQuery(query, null);

        try {


            // Every row is visited, but each pass replaces userData, so the last row is returned;
            // an empty table leaves null.
            if (cursor.moveToFirst()) {

                do {

                    userData = new UserProfileModel();

                    // Indexes 0 to 3 depend on SELECT * returning the columns in the order
                    // UserName, Password, Status, StudentId.
                    userData.setUserName(cursor.getString(0));
                    userData.setPassword(decrypt(cursor.getString(1)));
                    userData.setStatus(decrypt(cursor.getString(2)));
                    userData.setStudentId(decrypt(cursor.getString(3)));


                } while (cursor.moveToNext());
            }

            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return userData;
    }


    public int deleteAll() {
        // A null where clause removes every row, and the return value is the number of rows
        // deleted.
        return wdb.delete("UserProfile", null, null);
    }


    private String encrypt(String value) {
        try {
            // encrypt with database key
            String TempString = "" + value;
            // The plain text becomes bytes in the platform default charset, and the cipher output
            // is wrapped directly in a String, which decrypt turns back into bytes with getBytes.
            value = new String(Crypto.getDataCrypter().encryptData(TempString.getBytes(), this.getKey1(), this.getKey2()));

        } catch (Exception sfg) {

        }
        return value;
    }

    private String decrypt(String value) {
        String tempString;
        try {
            // decrypt with database key
            tempString = new String(Crypto.getDataCrypter().decryptData(value.getBytes(), this.getKey1(), this.getKey2()));

        } catch (Exception sfg) {
            // A value that fails to decrypt is returned exactly as stored.
            tempString = value;
        }
        return tempString;
    }
}
