/*
 * Keeps raised queries in the RaisedQueries table of SMISDB through one shared instance whose
 * constructor opens the write and read handles that every method reuses. bulkInsert writes twelve
 * columns by position inside one transaction, and getData reads them back through
 * getRaisedQueriesDataModel using the same positions, highest id first. getContentValues builds
 * the same twelve values by column name, and delete and deleteAll remove rows by LogaQueryId or
 * all at once.
 */
package com.pelratec.mancosa.database.mapper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.pelratec.mancosa.database.helper.SQLiteAssetHelper;
import com.pelratec.mancosa.models.Queries.RaiseQuery.RaisedQueriesModel;

import java.util.ArrayList;

public class RaisedQueriesMapper extends SQLiteAssetHelper
{
    /**
     * Shared instance; stays null until a construction succeeds.
     */
    private static RaisedQueriesMapper instance;
    /**
     * Opened once in the constructor and reused by every read and write.
     */
    SQLiteDatabase wdb = null;
    SQLiteDatabase rdb = null;

    private RaisedQueriesMapper( Context context )
    {
        // Same database name and version as the other mappers in this package.
        super( context, DATABASE_NAME, null, DATABASE_VERSION );
        wdb = this.getWritableDatabase();
        rdb = this.getReadableDatabase();
    }

    public static RaisedQueriesMapper getInstance(Context context )
    {
        if (instance == null)
        {
            try
            {
                instance = new RaisedQueriesMapper( context );
            }
            catch ( Exception ex )
            {
                // A construction failure is only printed, so null is returned and the next call
                // tries again.
                ex.printStackTrace();
            }
        }
        return instance;
    }

    /**
     * Bulk insert using Compile Statement
     */
    public void bulkInsert( ArrayList<RaisedQueriesModel> rRaisedQueriesModels )
    {
        // Null or empty input is a no-op: nothing is compiled and no transaction starts.
        if( rRaisedQueriesModels != null && rRaisedQueriesModels.size() > 0 )
        {
            // Twelve placeholders fill the columns in the table's declared order; a row clashing
            // on a unique key replaces the existing one.
            SQLiteStatement stmt = wdb.compileStatement( "INSERT OR REPLACE INTO RaisedQueries VALUES (?,?,?,?,?,?,?,?,?,?,?,?)" );
            // The whole loop commits together; if any execute throws, setTransactionSuccessful is
            // skipped and endTransaction rolls back every row.
            wdb.beginTransaction();
            try
            {
            for( int i = 0; i < rRaisedQueriesModels.size(); i++ )
            {
                RaisedQueriesModel mRaisedQueriesDataModel = rRaisedQueriesModels.get( i );
                // Clears the previous row's values so the one compiled statement serves each row.
                stmt.clearBindings();

                // Every value is prefixed with an empty string, so all columns are stored as text
                // and a null getter result becomes the text null.
                stmt.bindString ( 1, "" + mRaisedQueriesDataModel.getLogaQueryId() );//LogaQueryId
                stmt.bindString ( 2, "" + mRaisedQueriesDataModel.getDepartmentId() );//DepartmentId
                stmt.bindString ( 3, "" + mRaisedQueriesDataModel.getDepartment() );//Department
                stmt.bindString ( 4, "" + mRaisedQueriesDataModel.getSubject() );//Subject
                stmt.bindString ( 5, "" + mRaisedQueriesDataModel.getQueryComments() );//QueryComments
                stmt.bindString ( 6, "" + mRaisedQueriesDataModel.getStatus() );//Status
                stmt.bindString ( 7, "" + mRaisedQueriesDataModel.getQueryStatus() );//QueryStatus
                stmt.bindString ( 8, "" + mRaisedQueriesDataModel.getCriteria() );//Criteria
                stmt.bindString ( 9, "" + mRaisedQueriesDataModel.getComments() );//Comments
                stmt.bindString ( 10, "" + mRaisedQueriesDataModel.getRepliedBy() );//RepliedBy
                stmt.bindString ( 11, "" + mRaisedQueriesDataModel.getRepliedOn() );//RepliedOn
                stmt.bindString ( 12, "" + mRaisedQueriesDataModel.getRaisedDate() );// RaisedDate

                stmt.execute();
            }
            // Reached only after all rows executed, marking the batch for commit.
            wdb.setTransactionSuccessful();
            }
            finally
            {
                // Runs whether the loop finished or threw, so the transaction is always ended and
                // the statement released.
                wdb.endTransaction();
                stmt.close();
            }
        }
    }

    /**
     * Builds the same twelve values by column name with the same text conversion as bulkInsert,
     * null getters included, so it does not depend on column order.
     */
    private ContentValues getContentValues( RaisedQueriesModel mRaisedQueriesModel )
    {
        ContentValues values = new ContentValues();
        values.put( LogaQueryId, "" + mRaisedQueriesModel.getLogaQueryId() ); //LogaQueryId
        values.put( DepartmentId, "" + mRaisedQueriesModel.getDepartmentId() ); //DepartmentId
        values.put( Department, "" + mRaisedQueriesModel.getDepartment() ); //Department
        values.put( Subject, "" + mRaisedQueriesModel.getSubject() ); //Subject
        values.put( QueryComments, "" + mRaisedQueriesModel.getQueryComments() ); //QueryComments
        values.put( Status, "" + mRaisedQueriesModel.getStatus() );//Status
        values.put( QueryStatus, "" + mRaisedQueriesModel.getQueryStatus() );//QueryStatus
        values.put( Criteria, "" + mRaisedQueriesModel.getCriteria() );//Criteria
        values.put( Comments, "" + mRaisedQueriesModel.getComments() );//Comments
        values.put( RepliedBy, "" + mRaisedQueriesModel.getRepliedBy() );//RepliedBy
        values.put( RepliedOn, "" + mRaisedQueriesModel.getRepliedOn() );//RepliedOn
        values.put( RaisedDate, "" + mRaisedQueriesModel.getRaisedDate() );// RaisedDate

        return values;
    }

    //***********************GET DATA******************
    public ArrayList<RaisedQueriesModel> getData()
    {
        ArrayList<RaisedQueriesModel> rraisedQueries = new ArrayList<RaisedQueriesModel>();
        // LogaQueryId is written as text by bulkInsert, so the CAST makes the sort numeric: ids 9
        // and 10 come out as 10 then 9, whereas a descending text sort would give 9 then 10.
        String selectQuery = "SELECT  * FROM  " + _TABLE + " ORDER BY CAST(LogaQueryId AS INTEGER) DESC" ;
        Cursor cursor = rdb.rawQuery( selectQuery, null );
        // The finally closes the cursor even if mapping a row throws.
        try
        {
            // An empty table leaves moveToFirst false and returns an empty list.
            if ( cursor != null && cursor.moveToFirst())
            {
                do
                {
                    rraisedQueries.add( getRaisedQueriesDataModel( cursor ) );
                }
                while ( cursor.moveToNext() );
            }
        }
        finally
        {
            if ( cursor != null )
            {
                cursor.close();
            }
        }
        return rraisedQueries;
    }

    /**
     * Positions 0 to 11 follow the bind order in bulkInsert, so a change to the table's columns
     * must be mirrored here.
     */
    private RaisedQueriesModel getRaisedQueriesDataModel(Cursor cursor )
    {
        RaisedQueriesModel mRaisedQueriesDataModel = new RaisedQueriesModel();

        mRaisedQueriesDataModel.setLogaQueryId(cursor.getString(0)); //LogaQueryId
        mRaisedQueriesDataModel.setDepartmentId(cursor.getString(1)); //DepartmentId
        mRaisedQueriesDataModel.setDepartment(cursor.getString(2)); //Department
        mRaisedQueriesDataModel.setSubject(cursor.getString(3)); //Subject
        mRaisedQueriesDataModel.setQueryComments(cursor.getString(4)); //QueryComments
        mRaisedQueriesDataModel.setStatus(cursor.getString(5));  //Status
        mRaisedQueriesDataModel.setQueryStatus(cursor.getString(6));  //QueryStatus
        mRaisedQueriesDataModel.setCriteria(cursor.getString(7));  //Criteria
        mRaisedQueriesDataModel.setComments(cursor.getString(8));  //Comments
        mRaisedQueriesDataModel.setRepliedBy(cursor.getString(9));  //RepliedBy
        mRaisedQueriesDataModel.setRepliedOn(cursor.getString(10));  //RepliedOn
        mRaisedQueriesDataModel.setRaisedDate(cursor.getString(11)); // RaisedDate

        return mRaisedQueriesDataModel;
    }


    // delete a row in RaisedQueries table by LogaQueryId
    public int delete( String logaQueryId )
    {
        // Returns the number of rows deleted for that LogaQueryId, 0 when none match; a null id is
        // passed as the text null.
        return wdb.delete( _TABLE, LogaQueryId + " = ?", new String[] {
                String.valueOf( logaQueryId ) } );
    }

    // delete all rows in RaisedQueries table
    public int deleteAll()
    {
        // A null where clause deletes every row; the result is how many were removed.
        return wdb.delete( _TABLE, null, null );
    }

    /**
     * Column names used by getContentValues and delete; bulkInsert and the row reader use
     * positions instead.
     */
    private static final String _TABLE = "RaisedQueries";
    private static final String LogaQueryId = "LogaQueryId";
    private static final String DepartmentId = "DepartmentId";
    private static final String Department = "Department";
    private static final String Subject = "Subject";
    private static final String QueryComments = "QueryComments";
    private static final String Status = "Status";
    private static final String QueryStatus = "QueryStatus";
    private static final String Criteria = "Criteria";
    private static final String Comments = "Comments";
    private static final String RepliedBy = "RepliedBy";
    private static final String RepliedOn = "RepliedOn";
    private static final String RaisedDate = "RaisedDate";

    private static final String DATABASE_NAME = "SMISDB";
    private static final int DATABASE_VERSION = 1;
}
