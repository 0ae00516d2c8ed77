/*
 * Stores and reads chat messages. Message rows go through ChatDetailsMapper, and
 * saveLocalMediaPaths alone writes through ChatMediaLocalPathDetailsMapper. Reads pick messages in
 * several ways: by sender and receiver, by student, by student and department, by local chat id,
 * or only file messages for a student. Unread reads and counts also take a source argument. Each
 * method gets its mapper with getInstance(context) on that call, forwards its arguments unchanged,
 * and turns any Exception into a log entry plus a null, a 0 or a silent return. No fields are
 * kept, so calls share no state.
 */
package com.pelratec.mancosa.database;

import android.content.Context;

import com.pelratec.mancosa.constants.LogUtils;
import com.pelratec.mancosa.database.mapper.ChatDetailsMapper;
import com.pelratec.mancosa.database.mapper.ChatMediaLocalPathDetailsMapper;
import com.pelratec.mancosa.models.ChatDetailsModel;

import java.util.ArrayList;

public class ChatDetailsDataStore
{
    /**
     * Nothing to set up; each method takes the Context it needs as an argument.
     */
    public ChatDetailsDataStore()
    {
    }

    public void save(Context context, ArrayList<ChatDetailsModel> arrayList)
    {
        try {
            // A failure here is only logged, so the caller cannot tell whether any of the list was
            // stored.
            ChatDetailsMapper.getInstance(context).bulkInsert(arrayList);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    /**
     * Takes the same ChatDetailsModel list type as save but passes it to a separate mapper, so
     * storing message rows and storing their local media paths are two separate calls.
     */
    public void saveLocalMediaPaths(Context context, ArrayList<ChatDetailsModel> arrayList)
    {
        try {
            ChatMediaLocalPathDetailsMapper.getInstance(context).bulkInsert(arrayList);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }
    /**
     * All filtering by sender and receiver happens in the mapper. A thrown query also gives null,
     * so null-check before iterating.
     */
    public ArrayList<ChatDetailsModel> getData(Context context, String senderId, String receiverId)
    {
        try {
            return ChatDetailsMapper.getInstance(context).getData(senderId, receiverId);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        return null;
    }

    /**
     * Selects by student id alone, where getDataFromStudentDepartmentId below narrows by
     * department as well.
     */
    public ArrayList<ChatDetailsModel> getDataFromStudentId(Context context, String studentId)
    {
        try {
            return ChatDetailsMapper.getInstance(context).getDataFromStudentId(studentId);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        return null;
    }

    /**
     * Both ids are passed to the mapper unchanged. Null comes back after a logged failure.
     */
    public ArrayList<ChatDetailsModel> getDataFromStudentDepartmentId(Context context, String studentId, String departmentId)
    {
        try {
            return ChatDetailsMapper.getInstance(context).getDataFromStudentDepartmentId(studentId, departmentId);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        return null;
    }

    /**
     * Like the other catches here, this one covers Exception but not Error, so an Error from the
     * mapper still reaches the caller.
     */
    public ArrayList<ChatDetailsModel> getFileDataByStudentId(Context context, String id)
    {
        try {
            return ChatDetailsMapper.getInstance(context).getFileDataByStudentId(id);
        }catch (Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
        return null;
    }

    /**
     * Takes local chat ids and hands the whole list to the mapper in one call. A failure is logged
     * once, and the caller is not told which ids, if any, were updated.
     */
    public void updateSendStatus(Context context, ArrayList<String> localChatIds)
    {
        try {
            ChatDetailsMapper.getInstance(context).updateSendStatus(localChatIds);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    /**
     * source is a third filter beside sender and receiver. The three-argument getUnreadCount below
     * takes the same filters, so the list and its count match the same way.
     */
    public ArrayList<ChatDetailsModel> getUnreadData(Context context, String senderId, String receiverId, String source)
    {
        try {
            return ChatDetailsMapper.getInstance(context).getUnreadData(senderId, receiverId, source);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        return null;
    }

    /**
     * Shares its name with the two-party getData. Java picks this one because it has a single
     * String argument, and it returns one message keyed by localChatId instead of a list.
     */
    public ChatDetailsModel getData(Context context, String localChatId)
    {
        try {
            return ChatDetailsMapper.getInstance(context).getData(localChatId);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        return null;
    }

    /**
     * Returns 0 both when nothing is unread and when the count threw, so a 0 does not prove the
     * result is empty.
     */
    public int getUnreadCount(Context context, String senderId, String receiverId, String source)
    {
        try {
            return ChatDetailsMapper.getInstance(context).getUnreadCount(senderId, receiverId, source);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        return 0;
    }

    /**
     * Counts unread messages for a source without narrowing to one sender and receiver pair.
     */
    public int getUnreadCount(Context context, String source)
    {
        try {
            return ChatDetailsMapper.getInstance(context).getUnreadCount(source);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        return 0;
    }

    public void delete(Context context, String localChatId)
    {
        try {
            // Deletes by local chat id. A failure is logged only, so the caller has no way to
            // confirm the row is gone.
            ChatDetailsMapper.getInstance(context).delete(localChatId);
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    public void deleteAllData(Context context)
    {
        try {
            // Clears the chat table through ChatDetailsMapper only. Nothing here calls
            // ChatMediaLocalPathDetailsMapper.
            ChatDetailsMapper.getInstance(context).deleteAll();
        }catch(Exception e)
        {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }
}
