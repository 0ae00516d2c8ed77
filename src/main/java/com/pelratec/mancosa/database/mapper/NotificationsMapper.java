/*
 * Stores and reads notification records in the get_notifications table of the SMISDB database
 * through one shared instance. getInstance builds the mapper once, and its constructor opens the
 * write and read handles that every other method then reuses. Rows go in either as a batch through
 * bulkInsert, which binds all 21 columns by position, or one at a time through insert, which names
 * the columns through getContentValues. Reads turn each cursor row back into a Notification with
 * getNotification, whose column indices must follow the same order as the bulkInsert binds, and
 * the count methods return only the number of matching rows.
 */
package com.pelratec.mancosa.database.mapper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import androidx.collection.SimpleArrayMap;

import com.pelratec.mancosa.database.helper.SQLiteAssetHelper;
import com.pelratec.mancosa.models.Notifications.get.GetNotificationsResponse.Notification;

import java.util.ArrayList;
import java.util.List;

public class NotificationsMapper extends SQLiteAssetHelper
{
    /**
     * Single instance handed out by getInstance; it stays null until a construction succeeds.
     */
    private static NotificationsMapper instance;
    /**
     * Both handles are opened once in the constructor and shared by every query and write for the
     * life of the instance.
     */
    SQLiteDatabase wdb = null;
    SQLiteDatabase rdb = null;

    private NotificationsMapper( Context context )
    {
        // Passes the shared database name and version to the helper; the other mappers pass the
        // identical pair.
        super( context, DATABASE_NAME, null, DATABASE_VERSION );
        // Opening both handles here means a failure to open the database surfaces during
        // construction, where getInstance catches it.
        wdb = this.getWritableDatabase();
        rdb = this.getReadableDatabase();
    }

    public static NotificationsMapper getInstance(Context context )
    {
        // The context given on the first successful call builds the instance; contexts passed on
        // later calls are ignored.
        if (instance == null)
        {
            try
            {
                instance = new NotificationsMapper( context );
            }
            catch ( Exception ex )
            {
                // On failure the exception is only printed, so this call returns null and the next
                // call tries to construct again.
                ex.printStackTrace();
            }
        }
        return instance;
    }

    /**
     * Bulk insert using Compile Statement
     */
    public void bulkInsert( List<Notification> mNotificationsArrayList )
    {
        // A null or empty list does nothing: no statement is compiled and no transaction is
        // opened.
        if( mNotificationsArrayList != null && mNotificationsArrayList.size() > 0 )
        {
            // VALUES names no columns, so the 21 placeholders fill the table's columns in declared
            // order; a row that clashes with an existing one on a unique key replaces it instead
            // of being rejected.
            SQLiteStatement stmt = wdb.compileStatement( "INSERT OR REPLACE INTO get_notifications VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);" );
            // One transaction around the whole loop makes the batch all or nothing: if any execute
            // throws, setTransactionSuccessful is skipped and endTransaction rolls every row back.
            wdb.beginTransaction();
            try
            {
            for( int i = 0; i < mNotificationsArrayList.size(); i++ )
            {
                Notification mNotification = mNotificationsArrayList.get( i );
                // Clears the previous row's values before binding the next, so the one compiled
                // statement serves every row.
                stmt.clearBindings();

                // Each value is concatenated with an empty string, so every column is stored as
                // text and a null getter result becomes the four-letter text null rather than SQL
                // NULL; for example a missing file URL is saved as 'null'.
                stmt.bindString ( 1, "" + mNotification.getPushNotificationId());
                stmt.bindString ( 2, "" + mNotification.getRegistrationNumber());
                stmt.bindString ( 3, "" + mNotification.getProgramId());
                stmt.bindString ( 4, "" + mNotification.getModuleId());
                stmt.bindString ( 5, "" + mNotification.getMessageCategoryId());
                stmt.bindString ( 6, "" + mNotification.getMessageSubCategoryId());
                stmt.bindString ( 7, "" + mNotification.getShortMessage());
                stmt.bindString ( 8, "" + mNotification.getMessage());
                stmt.bindString ( 9, "" + mNotification.getFileName());
                stmt.bindString ( 10, "" + mNotification.getFileType());
                stmt.bindString ( 11, "" + mNotification.getFileUrl());
                stmt.bindString ( 12, "" + mNotification.getPostedOn());
                stmt.bindString ( 13, "" + mNotification.getExpiredOn());
                stmt.bindString ( 14, "" + mNotification.getSentOn());
                stmt.bindString ( 15, "" + mNotification.getIsPushNoficationInitiated());
                stmt.bindString ( 16, "" + mNotification.getReadStatus());
                stmt.bindString ( 17, "" + mNotification.getIsActive());
                stmt.bindString ( 18, "" + mNotification.getCreatedBy());
                stmt.bindString ( 19, "" + mNotification.getCreatedOn());
                stmt.bindString ( 20, "" + mNotification.getUpdatedBy());
                stmt.bindString ( 21, "" + mNotification.getUpdatedOn());
                stmt.execute();
            }
            // Marks the batch for commit only after every row has executed.
            wdb.setTransactionSuccessful();
            }
            finally
            {
                // Runs on success and failure alike, ending the transaction before the statement
                // it used is released.
                wdb.endTransaction();
                stmt.close();
            }
        }
    }

    public long insert( Notification mNotification )
    {
        // Builds the row by column name, so unlike bulkInsert this path does not depend on the
        // table's column order.
        ContentValues values = getContentValues( mNotification );
        long isInserted = -1;
        try
        {
            // Plain insert, not insert-or-replace: the result is the new row id, or -1 when the
            // row clashes with an existing key, the database rejects it, or an exception is
            // swallowed below.
            isInserted = wdb.insert( _TABLE, null, values );
        }
        catch ( Exception ex )
        {

        }
        return isInserted;
    }

    /**
     * Maps each getter to its named column and converts every value to text the same way
     * bulkInsert does, so null still becomes the text null.
     */
    private ContentValues getContentValues(Notification mNotification )
    {
        ContentValues values = new ContentValues();

        values.put( PUSH_NOTIFICATION_ID, "" + mNotification.getPushNotificationId() );
        values.put( REGISTRATION_NUMBER, "" + mNotification.getRegistrationNumber() );
        values.put( PROGRAM_ID, "" + mNotification.getProgramId() );
        values.put( MODULE_ID, "" + mNotification.getModuleId() );
        values.put( MESSASE_CATEGORT_ID, "" + mNotification.getMessageCategoryId() );
        values.put( MESSASE_SUB_CATEGORT_ID, "" + mNotification.getMessageSubCategoryId() );
        values.put( SHORT_MESSAGE, "" + mNotification.getShortMessage() );
        values.put( MESSAGE, "" + mNotification.getMessage() );
        values.put( FILE_NAME, "" + mNotification.getFileName() );
        values.put( FILE_TYPE, "" + mNotification.getFileType() );
        values.put( FILE_URL, "" + mNotification.getFileUrl() );
        values.put( POSTED_ON, "" + mNotification.getPostedOn() );
        values.put( EXPIRYED_ON, "" + mNotification.getExpiredOn() );
        values.put( SENT_ON, "" + mNotification.getSentOn() );
        values.put( IS_PUSN_NOTIFICATION_INITIATED, "" + mNotification.getIsPushNoficationInitiated() );
        values.put( READ_STATUS, "" + mNotification.getReadStatus() );
        values.put( IS_ACTIVE, "" + mNotification.getIsActive() );
        values.put( CREATED_BY, "" + mNotification.getCreatedBy() );
        values.put( CREATED_ON, "" + mNotification.getCreatedOn() );
        values.put( UPDATED_BY, "" + mNotification.getUpdatedBy() );
        values.put( UPDATED_ON, "" + mNotification.getUpdatedOn() );

        return values;
    }

    /**
     * get all data
     */

    public ArrayList<Notification> getData()
    {
        ArrayList<Notification> mNotification = new ArrayList<Notification>();
        // Reads every row with no filter or ordering, so the list follows whatever order SQLite
        // returns.
        String selectQuery = "SELECT  * FROM  " + _TABLE;
        Cursor cursor = rdb.rawQuery( selectQuery, null );
        // An empty table leaves moveToFirst false and gives an empty list; otherwise the do-while
        // visits each row exactly once.
        if ( cursor != null && cursor.moveToFirst())
        {
            do
            {
                mNotification.add( getNotification( cursor ) );
            }
            while ( cursor.moveToNext() );
        }
        if ( cursor != null )
            cursor.close();
        return mNotification;
    }

    /**
     * get all data by messageCategaryID
     */

    public ArrayList<Notification> getData( String messageCategaryID )
    {
        ArrayList<Notification> mNotification = new ArrayList<Notification>();
        // The category id is passed as a bound parameter, so it is never spliced into the SQL
        // text.
        String selectQuery = "SELECT  * FROM  " + _TABLE + " where MessageCategoryId = ?";
        // String.valueOf turns a null id into the text null, which matches rows that bulkInsert
        // stored from a null category getter.
        Cursor cursor = rdb.rawQuery( selectQuery, new String[] { String.valueOf( messageCategaryID ) } );
        if ( cursor != null && cursor.moveToFirst())
        {
            do
            {
                mNotification.add( getNotification( cursor ) );
            }
            while ( cursor.moveToNext() );
        }
        if ( cursor != null )
            cursor.close();
        return mNotification;
    }

   public int getTotalMessagesCount( String  messageCategaryID )
    {
        SimpleArrayMap<String, Notification> mNotification = new SimpleArrayMap<String, Notification>();
        // Selects the full rows but only counts them with getCount; no row values are read.
        String selectQuery = "SELECT  * FROM  " + _TABLE + " where MessageCategoryId = ?";
        Cursor cursor = rdb.rawQuery( selectQuery, new String[] { String.valueOf( messageCategaryID ) } );

        int count = cursor.getCount();
        cursor.close();
        return count;
    }


    public int getTotalUnreadMessagesCount( )
    {
        SimpleArrayMap<String, Notification> mNotification = new SimpleArrayMap<String, Notification>();
        // Counts rows whose ReadStatus equals '1' across all categories; no parameter is bound.
        String selectQuery = "SELECT  * FROM  " + _TABLE + " where ReadStatus = '1'";
        Cursor cursor = rdb.rawQuery( selectQuery, null );

        int count = cursor.getCount();
        cursor.close();
        return count;
    }
    public int getUnreadMessagesCount( String  messageCategaryID )
    {
        SimpleArrayMap<String, Notification> mNotification = new SimpleArrayMap<String, Notification>();
        // The same ReadStatus test as getTotalUnreadMessagesCount narrowed to one category; both
        // conditions must hold for a row to count.
        String selectQuery = "SELECT  * FROM  " + _TABLE + " where MessageCategoryId = ? AND ReadStatus = '1'";
        Cursor cursor = rdb.rawQuery( selectQuery, new String[] { String.valueOf( messageCategaryID ) } );
        int count = cursor.getCount();
        cursor.close();
        return count;
    }


    /**
     * Relies on SELECT * returning columns in the order bulkInsert binds them: index 0 is
     * PushNotificationId through index 20 for UpdatedOn.
     */
    private Notification getNotification(Cursor cursor )
    {
       Notification mNotification = new Notification();
        mNotification.setPushNotificationId( cursor.getString( 0 ) );
        mNotification.setRegistrationNumber( cursor.getString( 1 ) );
        mNotification.setProgramId( cursor.getString( 2 ) );
        mNotification.setModuleId( cursor.getString( 3 ) );
        mNotification.setMessageCategoryId( cursor.getString( 4 ) );
        mNotification.setMessageSubCategoryId( cursor.getString( 5 ) );
        mNotification.setShortMessage( cursor.getString( 6 ) );
        mNotification.setMessage( cursor.getString( 7 ) );
        mNotification.setFileName( cursor.getString( 8 ) );
        mNotification.setFileType( cursor.getString( 9) );
        mNotification.setFileUrl( cursor.getString( 10 ) );
        mNotification.setPostedOn( cursor.getString( 11 ) );
        mNotification.setExpiredOn( cursor.getString( 12) );
        mNotification.setSentOn(cursor.getString( 13 ) );
        // Columns 14 and 15 go through getBoolean rather than getString, so the model receives
        // true or false instead of the stored value.
        mNotification.setIsPushNoficationInitiated( getBoolean( cursor, 14 ) );
        mNotification.setReadStatus( getBoolean( cursor, 15 ) );
        mNotification.setIsActive( cursor.getString( 16 ) );
        mNotification.setCreatedBy( cursor.getString( 17 ) );
        mNotification.setCreatedOn( cursor.getString( 18 ) );
        mNotification.setUpdatedBy( cursor.getString( 19 ) );
        mNotification.setUpdatedOn( cursor.getString( 20 ) );

        return mNotification;
    }


    public boolean getBoolean( Cursor cursor, int columnIndex )
    {
        // NULL maps to false; any other value is read as an integer, so 1 or 2 give true and 0 or
        // a negative value give false.
        if( cursor.isNull( columnIndex ) )
            return false;
        return cursor.getInt( columnIndex ) >= 1;
    }

    // delete a row in get_notifications table by push notification id
    public int delete( String pushNotificationId )
    {
        // Deletes by the PushNotificationId column and returns the number of rows removed, 0 when
        // none matched.
        return wdb.delete( _TABLE, PUSH_NOTIFICATION_ID + " = ?", new String[] {
                String.valueOf( pushNotificationId ) } );
    }

    // delete all rows in get_notifications table
    public int deleteAll()
    {
        // A null where clause removes every row; the return value is how many were removed.
        return wdb.delete( _TABLE, null, null );
    }

    /**
     * Column names used by getContentValues and delete; bulkInsert and getNotification work by
     * position instead, so a change in the table's column order affects them but not these names.
     */
    private static final String _TABLE = "get_notifications";
    private static final String PUSH_NOTIFICATION_ID= "PushNotificationId";
    private static final String REGISTRATION_NUMBER= "RegistrationNumber";
    private static final String PROGRAM_ID= "ProgrammeId";
    private static final String MODULE_ID= "ModuleId";
    private static final String MESSASE_CATEGORT_ID= "MessageCategoryId";
    private static final String MESSASE_SUB_CATEGORT_ID= "MessageSubCategoryId";
    private static final String SHORT_MESSAGE= "ShortMessage";
    private static final String MESSAGE= "Message";
    private static final String FILE_NAME= "FileName";
    private static final String FILE_TYPE= "FileType";
    private static final String FILE_URL= "FileUrl";
    private static final String POSTED_ON= "PostedOn";
    private static final String EXPIRYED_ON= "ExpiredOn";
    private static final String SENT_ON= "SentOn";
    private static final String IS_PUSN_NOTIFICATION_INITIATED= "IsPushNoficationInitiated";
    private static final String READ_STATUS = "ReadStatus";
    private static final String IS_ACTIVE = "IsActive";
    private static final String CREATED_BY = "CreatedBy";
    private static final String CREATED_ON = "CreatedOn";
    private static final String UPDATED_BY = "UpdatedBy";
    private static final String UPDATED_ON = "UpdatedOn";


    /**
     * Name and version given to the helper; every mapper in this package uses this same pair.
     */
    private static final String DATABASE_NAME = "SMISDB";
    private static final int DATABASE_VERSION = 1;
}
