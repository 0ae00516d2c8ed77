/*
 * Keeps the OTP event types in the OTPTypes table of SMISDB, using one shared instance whose
 * constructor opens the write and read handles reused by every method. bulkInsert writes five
 * columns by position inside a single transaction, and getOTPTypesModel reads them back by the
 * same positions for both getData variants. getCountRecords and the delete methods work on the
 * same handles, so no method opens or closes the database itself.
 */
package com.pelratec.mancosa.database.mapper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.pelratec.mancosa.database.helper.SQLiteAssetHelper;
import com.pelratec.mancosa.models.OSAModels.OTPTypesModel;

import java.util.ArrayList;

public class OTPTypesMapper extends SQLiteAssetHelper
{
    /**
     * Shared instance; stays null until a construction succeeds.
     */
    private static OTPTypesMapper instance;
    SQLiteDatabase wdb = null;
    SQLiteDatabase rdb = null;

    private OTPTypesMapper( Context context )
    {
        super( context, DATABASE_NAME, null, DATABASE_VERSION );
        wdb = this.getWritableDatabase();
        rdb = this.getReadableDatabase();
    }

    public static OTPTypesMapper getInstance(Context context )
    {
        if (instance == null)
        {
            try
            {
                // If construction throws, the trace is printed and null is returned; a later call
                // tries again.
                instance = new OTPTypesMapper( context );
            }
            catch ( Exception ex )
            {
                ex.printStackTrace();
            }
        }
        return instance;
    }

    /**
     * Bulk insert using Compile Statement
     */
    public void bulkInsert( ArrayList<OTPTypesModel> rdata )
    {
        // Null or empty input returns without compiling a statement or opening a transaction.
        if( rdata != null && rdata.size() > 0 )
        {
            // The five placeholders fill the columns in table order; a row that clashes on a
            // unique key replaces the old one.
            SQLiteStatement stmt = wdb.compileStatement( "INSERT OR REPLACE INTO OTPTypes VALUES (?,?,?,?,?)" );
            // All rows commit together or, if any execute throws, none do, since endTransaction
            // without the success mark rolls back.
            wdb.beginTransaction();
            try
            {
            for( int i = 0; i < rdata.size(); i++ )
            {
                OTPTypesModel otpTypesModel = rdata.get( i );
                stmt.clearBindings();

                // The empty-string prefix stores every value as text and turns a null getter
                // result into the text null.
                stmt.bindString ( 1, "" + otpTypesModel.getOtpEventId() );// OTPEventId
                stmt.bindString ( 2, "" + otpTypesModel.getOtpEventCode() );// OTPEventCode
                stmt.bindString ( 3, "" + otpTypesModel.getOtpEvent() );// OTPEvent
                stmt.bindString ( 4, "" + otpTypesModel.getOtpValidityInMinutes() );// OTPValidityInMinutes
                stmt.bindString ( 5, "" + otpTypesModel.getIsActive());// IsActive
                stmt.execute();
            }
            wdb.setTransactionSuccessful();
            }
            finally
            {
                wdb.endTransaction();
                stmt.close();
            }
        }
    }

    //***********************GET DATA******************
    public ArrayList<OTPTypesModel> getData()
    {
        ArrayList<OTPTypesModel> otpTypes = new ArrayList<OTPTypesModel>();
        String selectQuery = "SELECT  * FROM  " + _TABLE ;
        Cursor cursor = rdb.rawQuery( selectQuery, null );
        if ( cursor != null && cursor.moveToFirst())
        {
            do
            {
                otpTypes.add( getOTPTypesModel( cursor ) );
            }
            while ( cursor.moveToNext() );
        }
        if ( cursor != null )
        {
            cursor.close();
        }
        return otpTypes;
    }

    public OTPTypesModel getData( String otpEventId )
    {
        OTPTypesModel otpType = null;
        String selectQuery = "SELECT  * FROM  " + _TABLE + " where OTPEventId = ?";
        // A null id is passed as the text null, matching rows stored from a null getter by
        // bulkInsert.
        Cursor cursor = rdb.rawQuery( selectQuery, new String[] { String.valueOf( otpEventId ) } );
        // The loop keeps overwriting otpType, so with several matches the last row visited is
        // returned, and with none the result stays null.
        if ( cursor != null && cursor.moveToFirst())
        {
            do
            {
                otpType = getOTPTypesModel( cursor );
            }
            while ( cursor.moveToNext() );
        }
        if ( cursor != null )
        {
            cursor.close();
        }
        return otpType;
    }

    /**
     * Column positions must match the bind order in bulkInsert.
     */
    private OTPTypesModel getOTPTypesModel( Cursor cursor )
    {
        OTPTypesModel otpTypesModel = new OTPTypesModel();
        otpTypesModel.setOtpEventId( cursor.getString( 0 ) ); // OTPEventId
        otpTypesModel.setOtpEventCode( cursor.getString( 1 ) ); // OTPEventCode
        otpTypesModel.setOtpEvent( cursor.getString( 2 ) ); // OTPEvent
        otpTypesModel.setOtpValidityInMinutes( cursor.getString( 3 ) ); // OTPValidityInMinutes
        otpTypesModel.setIsActive( cursor.getString( 4 ) ); // IsActive
        return otpTypesModel;
    }

    public int getCountRecords(){
        // Counts by loading every row and taking getCount; a null cursor leaves the count at 0.
        String countQuery = "SELECT  * FROM "+_TABLE;
        Cursor cursor = rdb.rawQuery(countQuery, null);
        int cnt = 0;
        if(cursor != null ){
            cnt = cursor.getCount();
            cursor.close();
        }

        return cnt;
    }

    // delete a row in OTPTypes table by OTPEventId
    public int delete( String otpEventId )
    {
        // Returns the number of rows deleted for that OTPEventId, 0 when none match.
        return wdb.delete( _TABLE, OTPEventId + " = ?", new String[] {
                String.valueOf( otpEventId ) } );
    }

    // delete all rows in OTPTypes table
    public int deleteAll()
    {
        // A null where clause deletes every row and returns how many went.
        return wdb.delete( _TABLE, null, null );
    }

    // Table Name
    private static final String _TABLE = "OTPTypes";
    // Field Names
    private static final String OTPEventId = "OTPEventId";


    // Database Name
    private static final String DATABASE_NAME = "SMISDB";
    // Database Version
    private static final int DATABASE_VERSION = 1;
}
