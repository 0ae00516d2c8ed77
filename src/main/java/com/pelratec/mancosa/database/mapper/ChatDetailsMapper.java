package com.pelratec.mancosa.database.mapper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.pelratec.mancosa.database.helper.SQLiteAssetHelper;
import com.pelratec.mancosa.models.ChatDetailsModel;

import java.util.ArrayList;

/**
 * Reads and writes chat messages in chat_details2, joined on LocalMessageId to per-message local
 * file paths in chat_local_media_path_details.
 */
public class ChatDetailsMapper extends SQLiteAssetHelper {

    private static ChatDetailsMapper instance = null;
    SQLiteDatabase wdb = null;
    SQLiteDatabase rdb = null;

    private static final String MLP = "chat_local_media_path_details";
    private static final String CHD = "chat_details2";

    private ChatDetailsMapper(Context context) {
        super(context, "SMISDB", null, 1);
        wdb = this.getWritableDatabase();
        rdb = this.getReadableDatabase();
    }

    /**
     * Returns null if construction throws. The error is only printed, and a later call retries.
     */
    public static ChatDetailsMapper getInstance(Context context) {
        if (instance == null) {
            try {
                instance = new ChatDetailsMapper(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    public void bulkInsert(ArrayList<ChatDetailsModel> data) {
        if (data != null && data.size() > 0) {
            // There are 34 positional values. The bindings below and the indexes in
            // getChatDetailsModel must both follow the table's column order. The first column is
            // the local id, which is the join key.
            SQLiteStatement statement = wdb.compileStatement("INSERT OR REPLACE INTO " + CHD + " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
            wdb.beginTransaction();
            try {
            for (int i = 0; i < data.size(); i++) {
                ChatDetailsModel model = data.get(i);
                // Local id: token and sub token when a real token is set, else message id and student id
                String id = model.getToken() != null && model.getToken().trim().length() >= 1 &&
                        !model.getToken().trim().contains("null") ? model.getToken() + "_" + model.getSubToken() : model.getChatMessageId() + "_" + model.getStudentId();

                // Example of the id built above: token "abc" with sub token "2" gives "abc_2". A
                // token that is null, blank or contains "null" falls back to message and student,
                // so message 15 of student 300 gets "15_300". A null sub token gives "abc_null".
                // ChatMediaLocalPathDetailsMapper builds the id the same way, which is what lets
                // the join match.
                statement.clearBindings();
                // A null field is stored as the text "null", which the unread filters and the
                // LocalFilePath check look for.
                statement.bindString(1, "" + id);
                statement.bindString(2, "" + model.getChatMessageId());
                statement.bindString(3, "" + model.getFromUserId());
                statement.bindString(4, "" + model.getToUserId());
                statement.bindString(5, "" + model.getMessaeSourceFrom());
                statement.bindString(6, "" + model.getStudentId());
                statement.bindString(7, "" + model.getExaminationScheduleID());
                statement.bindString(8, "" + model.getMessageContentType());
                statement.bindString(9, "" + model.getReportType());
                statement.bindString(10, "" + model.getMessage());
                statement.bindString(11, "" + model.getServerFileUrl());
                statement.bindString(12, "" + model.getFileType());
                statement.bindString(13, "" + model.getFromUserDevicePlatForm());
                statement.bindString(14, "" + model.getIsMessageDeleteFromUser());
                statement.bindString(15, "" + model.getFromUserDeleteMessageOn());
                statement.bindString(16, "" + model.getToUserDevicePlatForm());
                statement.bindString(17, "" + model.getToUserMessageStatus());
                statement.bindString(18, "" + model.getIsMessageDeleteToUser());
                statement.bindString(19, "" + model.getToUserDeleteMessageOn());
                statement.bindString(20, "" + model.getCreatedOn());
                statement.bindString(21, "" + model.getViewedOn());
                statement.bindString(22, "" + model.getUpdatedOn());
                statement.bindString(23, "" + model.getMisUserId());
                statement.bindString(24, "" + model.getToken());
                statement.bindString(25, "" + model.getSubToken());
                statement.bindString(26, "" + model.getChatGroupId());
                statement.bindString(27, "" + model.getFileOriginalName());
                statement.bindString(28, "" + model.getRecordStatus());
                statement.bindString(29, "" + model.getLastUpdatedTime());
                statement.bindString(30, "" + model.getRowNumber());
                statement.bindString(31, "" + model.getIsSharedFile());
                statement.bindString(32, "" + model.getRegistrationNumber());
                statement.bindString(33, "" + model.getDepartmentId());
                statement.bindString(34, "" + model.getDepartmentName());
                statement.execute();
            }
            wdb.setTransactionSuccessful();
            } finally {
                wdb.endTransaction();
                statement.close();
            }
        }
    }

    /**
     * Messages of one student for one MIS user, oldest first by CreatedOn, with ties ordered by
     * UpdatedOn. Returns an empty list when there are none.
     */
    public ArrayList<ChatDetailsModel> getData(String studentId, String userId) {
        ArrayList<ChatDetailsModel> list = new ArrayList<ChatDetailsModel>();
        String query = selectTable("") + " where " + CHD + ".StudentId = ? AND " + CHD + ".MISUserId = ? ORDER BY " + CHD + ".CreatedOn ASC , " + CHD + ".UpdatedOn ASC";
        Cursor cursor = rdb.rawQuery(query, new String[]{String.valueOf(studentId), String.valueOf(userId)});
        if (cursor != null && cursor.moveToFirst()) {
            do {
                list.add(getChatDetailsModel(cursor));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * All of one student's messages, newest first.
     */
    public ArrayList<ChatDetailsModel> getDataFromStudentId(String studentId) {
        ArrayList<ChatDetailsModel> list = new ArrayList<ChatDetailsModel>();
        String query = selectTable("") + " where " + CHD + ".StudentId = ? ORDER BY " + CHD + ".CreatedOn DESC , " + CHD + ".UpdatedOn DESC";
        Cursor cursor = rdb.rawQuery(query, new String[]{String.valueOf(studentId)});
        if (cursor != null && cursor.moveToFirst()) {
            do {
                list.add(getChatDetailsModel(cursor));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * One student's messages within one department, oldest first.
     */
    public ArrayList<ChatDetailsModel> getDataFromStudentDepartmentId(String studentId, String departmentId) {
        ArrayList<ChatDetailsModel> list = new ArrayList<ChatDetailsModel>();
        String query = selectTable("") + " where " + CHD + ".StudentId = ? AND " + CHD + ".DepartmentId = ?  ORDER BY " + CHD + ".CreatedOn ASC , " + CHD + ".UpdatedOn ASC";
        Cursor cursor = rdb.rawQuery(query, new String[]{String.valueOf(studentId), String.valueOf(departmentId)});
        if (cursor != null && cursor.moveToFirst()) {

            do {
                list.add(getChatDetailsModel(cursor));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * Only rows whose MessageContentType is exactly 'File', 'image' or 'file' are returned; any
     * other spelling is left out.
     */
    public ArrayList<ChatDetailsModel> getFileDataByStudentId(String studentId) {
        ArrayList<ChatDetailsModel> list = new ArrayList<ChatDetailsModel>();
        String query = selectTable("") + " where " + CHD + ".StudentId = ? AND (" + CHD + ".MessageContentType = 'File' OR " + CHD + ".MessageContentType = 'image' OR " + CHD + ".MessageContentType = 'file')  ORDER BY " + CHD + ".CreatedOn ASC , " + CHD + ".UpdatedOn ASC";
        Cursor cursor = rdb.rawQuery(query, new String[]{String.valueOf(studentId)});
        if (cursor != null && cursor.moveToFirst()) {
            do {
                list.add(getChatDetailsModel(cursor));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }


    public ArrayList<ChatDetailsModel> getUnreadData(String studentId, String userId, String source) {
        ArrayList<ChatDetailsModel> list = new ArrayList<ChatDetailsModel>();
        // A message counts as unread when ToUserMessageStatus is NULL, empty, 'no', 'false', or
        // the text 'null' that "" + null leaves behind on insert.
        String query = selectTable("") + " where " + CHD + ".StudentId = ? AND " + CHD + ".MessaeSourceFrom = ? AND (" + CHD + ".ToUserMessageStatus IS NULL  OR " + CHD + ".ToUserMessageStatus = '' OR " + CHD + ".ToUserMessageStatus = 'no' OR " + CHD + ".ToUserMessageStatus = 'null' OR " + CHD + ".ToUserMessageStatus = 'false') ORDER BY " + CHD + ".CreatedOn ASC , " + CHD + ".UpdatedOn ASC";
        Cursor cursor = rdb.rawQuery(query, new String[]{String.valueOf(studentId), String.valueOf(source)});
        if (cursor != null && cursor.moveToFirst()) {
            do {
                list.add(getChatDetailsModel(cursor));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * Marks each message as read by setting ToUserMessageStatus to "true", a value none of the
     * unread filters match. An update that throws is logged and the loop moves on to the next id.
     * An empty list does nothing.
     */
    public void updateSendStatus(ArrayList<String> ids) {
        for (String chatId : ids) {

            String primaryKey = chatId;
            ContentValues contentValues = new ContentValues();
            // Writes back the same ChatMessageId, so the key the WHERE clause matched stays
            // unchanged.
            contentValues.put("ChatMessageId", primaryKey);
            contentValues.put("ToUserMessageStatus", "true");
            try {
                // Updates every row that shares this ChatMessageId.
                wdb.update(CHD, contentValues, "ChatMessageId = ?", new String[]{primaryKey});
            } catch (Exception e) {
                Log.e("ChatDataMapper", "Error while updating data");
            }
        }
    }


    /**
     * Returns the last row with that ChatMessageId, or null when none match.
     */
    public ChatDetailsModel getData(String id) {
        String query = selectTable("") + " where " + CHD + ".ChatMessageId = ?";
        ChatDetailsModel model = null;
        Cursor cursor = rdb.rawQuery(query, new String[]{String.valueOf(id)});
        if (cursor != null && cursor.moveToFirst()) {
            do {
                model = getChatDetailsModel(cursor);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return model;
    }

    // "1" gives an inner join with the local media paths, anything else a left join
    private String selectTable(String joinType) {

        String tableQuery = "";

        // With the left join that every caller here gets, a message without a stored path still
        // comes back, with LocalFilePath null.
        String lJoin = joinType.equalsIgnoreCase("1")
                ? "JOIN"
                : "LEFT JOIN";

        tableQuery += CHD + " "
                + lJoin + " " + MLP + " ON " + CHD + ".LocalMessageId" +
                " = " + MLP + ".LocalMessageId";

        // Selects every chat_details2 column and then LocalFilePath. The 34 message columns take
        // indexes 0 to 33, so the path lands at index 34.
        String query = "SELECT "
                + CHD + ".*, "
                + MLP + ".LocalFilePath"
                + " FROM  " + tableQuery;

        return query;
    }

    /**
     * Same unread rule as getUnreadData, narrowed to one MIS user. Returns the row count, or 0 if
     * no cursor comes back.
     */
    public int getUnreadCount(String studentId, String userId, String source) {
        ArrayList<ChatDetailsModel> list = new ArrayList<ChatDetailsModel>();
        String query = selectTable("") + " where " + CHD + ".StudentId = ? AND " + CHD + ".MISUserId = ? AND " + CHD + ".MessaeSourceFrom = ? AND (" + CHD + ".ToUserMessageStatus IS NULL  OR " + CHD + ".ToUserMessageStatus = '' OR " + CHD + ".ToUserMessageStatus = 'no' OR " + CHD + ".ToUserMessageStatus = 'null' OR " + CHD + ".ToUserMessageStatus = 'false') ORDER BY " + CHD + ".CreatedOn ASC , " + CHD + ".UpdatedOn ASC";
        Cursor cursor = rdb.rawQuery(query, new String[]{String.valueOf(studentId), String.valueOf(userId), String.valueOf(source)});
        int count = 0;
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }
        return count;
    }

    /**
     * Unread count for one source across all students and users.
     */
    public int getUnreadCount(String source) {
        String query = selectTable("") + " where " + CHD + ".MessaeSourceFrom = ? AND (" + CHD + ".ToUserMessageStatus IS NULL  OR " + CHD + ".ToUserMessageStatus = '' OR " + CHD + ".ToUserMessageStatus = 'no' OR " + CHD + ".ToUserMessageStatus = 'null' OR " + CHD + ".ToUserMessageStatus = 'false') ORDER BY " + CHD + ".CreatedOn ASC , " + CHD + ".UpdatedOn ASC";
        Cursor cursor = rdb.rawQuery(query, new String[]{String.valueOf(source)});
        int count = 0;
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }
        return count;
    }

    /**
     * Reads columns by index in table order, 0 to 33, matching the bindings in bulkInsert. Index 0
     * is the local id.
     */
    private ChatDetailsModel getChatDetailsModel(Cursor cursor) {
        ChatDetailsModel model = new ChatDetailsModel();
        model.setLocalMessageId(cursor.getString(0));
        model.setChatMessageId(cursor.getString(1));
        model.setFromUserId(cursor.getString(2));
        model.setToUserId(cursor.getString(3));
        model.setMessaeSourceFrom(cursor.getString(4));
        model.setStudentId(cursor.getString(5));
        model.setExaminationScheduleID(cursor.getString(6));
        model.setMessageContentType(cursor.getString(7));
        model.setReportType(cursor.getString(8));
        model.setMessage(cursor.getString(9));
        model.setServerFileUrl(cursor.getString(10));
        model.setFileType(cursor.getString(11));
        model.setFromUserDevicePlatForm(cursor.getString(12));
        model.setIsMessageDeleteFromUser(cursor.getString(13));
        model.setFromUserDeleteMessageOn(cursor.getString(14));
        model.setToUserDevicePlatForm(cursor.getString(15));
        model.setToUserMessageStatus(cursor.getString(16));
        model.setIsMessageDeleteToUser(cursor.getString(17));
        model.setToUserDeleteMessageOn(cursor.getString(18));
        model.setCreatedOn(cursor.getString(19));
        model.setViewedOn(cursor.getString(20));
        model.setUpdatedOn(cursor.getString(21));
        model.setMisUserId(cursor.getString(22));
        model.setToken(cursor.getString(23));
        model.setSubToken(cursor.getString(24));
        model.setChatGroupId(cursor.getString(25));
        model.setFileOriginalName(cursor.getString(26));
        // RecordStatus is the only column read as an int.
        model.setRecordStatus(cursor.getInt(27));
        model.setLastUpdatedTime(cursor.getString(28));
        model.setRowNumber(cursor.getString(29));
        model.setIsSharedFile(cursor.getString(30));
        model.setRegistrationNumber(cursor.getString(31));
        model.setDepartmentId(cursor.getString(32));
        model.setDepartmentName(cursor.getString(33));
        // Joined LocalFilePath column, present only when the query selected it
        if (cursor.getColumnNames().length > 34) {
            String filePath = cursor.getString(34);
            // Skips null, blank and the literal "null", which is what a null path becomes when
            // ChatMediaLocalPathDetailsMapper stores it. In those cases the model's path stays
            // unset.
            if (filePath != null && !filePath.trim().equalsIgnoreCase("null") && !filePath.trim().equals(""))
                model.setLocalFilePath(cursor.getString(34));
        }

        return model;
    }

    //delete
    public int delete(String chatMessageId) {
        // Removes every row with that ChatMessageId and returns how many were removed.
        return wdb.delete(CHD, "ChatMessageId = ?",
                new String[]{String.valueOf(chatMessageId)});
    }

    //delete all
    public int deleteAll() {
        // Clears only chat_details2; stored local media paths stay.
        return wdb.delete(CHD, null, null);
    }

}
