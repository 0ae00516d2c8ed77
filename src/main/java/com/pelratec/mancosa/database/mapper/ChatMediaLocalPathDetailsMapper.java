/*
 * Records the local file path of chat media in the chat_local_media_path_details table of SMISDB,
 * keyed by the chat message's local id. A single shared instance holds a writable and a readable
 * handle opened in its constructor. bulkInsert writes every row of a list in one transaction,
 * which is rolled back as a whole if any insert throws.
 */
package com.pelratec.mancosa.database.mapper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.pelratec.mancosa.database.helper.SQLiteAssetHelper;
import com.pelratec.mancosa.models.ChatDetailsModel;

import java.util.ArrayList;

public class ChatMediaLocalPathDetailsMapper extends SQLiteAssetHelper {

    private static ChatMediaLocalPathDetailsMapper instance = null;
    SQLiteDatabase wdb = null;
    SQLiteDatabase rdb = null;

    private ChatMediaLocalPathDetailsMapper(Context context) {
        super(context, "SMISDB", null, 1);
        wdb = this.getWritableDatabase();
        rdb = this.getReadableDatabase();
    }

    public static ChatMediaLocalPathDetailsMapper getInstance(Context context) {
        if (instance == null) {
            try {
                instance = new ChatMediaLocalPathDetailsMapper(context);
            } catch (Exception e) {
                // A failed construction prints the trace and leaves instance null, so null is
                // returned and the next call retries.
                e.printStackTrace();
            }
        }
        return instance;
    }


    public void bulkInsert(ArrayList<ChatDetailsModel> data) {
        if (data != null && data.size() > 0) {
            // The table has two positional columns, the local id and the file path. INSERT OR
            // REPLACE lets a new path overwrite the one already stored for the same id.
            SQLiteStatement statement = wdb.compileStatement("INSERT OR REPLACE INTO chat_local_media_path_details VALUES (?,?)");
            wdb.beginTransaction();
            try {
            for (int i = 0; i < data.size(); i++) {
                ChatDetailsModel model = data.get(i);
                // Same local id as used for the chat message row
                String id = model.getToken() != null && model.getToken().trim().length() >= 1 &&
                        !model.getToken().trim().contains("null") ? model.getToken() + "_" + model.getSubToken() : model.getChatMessageId() + "_" + model.getStudentId();

                statement.clearBindings();
                statement.bindString(1, "" + id);
                statement.bindString(2, "" + model.getLocalFilePath());
                statement.execute();
            }
            wdb.setTransactionSuccessful();
            } finally {
                wdb.endTransaction();
                statement.close();
            }
        }
    }


}
