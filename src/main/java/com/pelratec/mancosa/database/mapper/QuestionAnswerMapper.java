/*
 * Saves and reads quiz answers in the questionAnswer table of SMISDB through one shared instance
 * whose constructor opens the write and read handles reused by every method. Batches go through
 * bulkInsert, which binds eleven columns by position in one transaction, and single rows through
 * insert, which names columns via getContentValues. getData reads every row back through
 * getQuestionAnswerModel and keys the results by StudentQuestionID, so callers look an answer up
 * by that id instead of walking a list.
 */
package com.pelratec.mancosa.database.mapper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import androidx.collection.SimpleArrayMap;

import com.pelratec.mancosa.database.helper.SQLiteAssetHelper;
import com.pelratec.mancosa.models.QuestionAnswerModel;

import java.util.ArrayList;

public class QuestionAnswerMapper extends SQLiteAssetHelper
{
    /**
     * Shared instance; stays null until a construction succeeds.
     */
    private static QuestionAnswerMapper instance;
    /**
     * Opened once in the constructor and reused by every read and write.
     */
    SQLiteDatabase wdb = null;
    SQLiteDatabase rdb = null;

    private QuestionAnswerMapper( Context context )
    {
        // Same database name and version as the other mappers in this package.
        super( context, DATABASE_NAME, null, DATABASE_VERSION );
        wdb = this.getWritableDatabase();
        rdb = this.getReadableDatabase();
    }

    public static QuestionAnswerMapper getInstance(Context context )
    {
        if (instance == null)
        {
            try
            {
                instance = new QuestionAnswerMapper( context );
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

    public void bulkInsert( ArrayList<QuestionAnswerModel> questionAnswerModels )
    {
        // Null or empty input is a no-op: nothing is compiled and no transaction starts.
        if( questionAnswerModels != null && questionAnswerModels.size() > 0 )
        {
            // The eleven placeholders map to columns in the table's declared order; a row clashing
            // on a unique key replaces the old one.
            SQLiteStatement stmt = wdb.compileStatement( "INSERT OR REPLACE INTO questionAnswer VALUES (?,?,?,?,?,?,?,?,?,?,?);" );
            // Wrapping the loop makes the batch atomic: an exception in any execute skips
            // setTransactionSuccessful, and endTransaction then rolls back every row.
            wdb.beginTransaction();
            try
            {
            for( int i = 0; i < questionAnswerModels.size(); i++ )
            {
                QuestionAnswerModel mQuestionAnswerModel = questionAnswerModels.get( i );
                // Clears the last row's bindings so the compiled statement can be reused for the
                // next one.
                stmt.clearBindings();

                // Each value gains an empty-string prefix, so all are stored as text and null
                // getters become the text null.
                stmt.bindString ( 1, "" + mQuestionAnswerModel.getStudentQuestionID() );// StudentQuestionID
                stmt.bindString ( 2, "" + mQuestionAnswerModel.getRandomQusetionID() );// RandomQusetionID
                stmt.bindString ( 3, "" + mQuestionAnswerModel.getStudentNumber() );// StudentNumber
                stmt.bindString ( 4, "" + mQuestionAnswerModel.getAnswer() );// Answer
                stmt.bindString ( 5, "" + mQuestionAnswerModel.getIsCorrect() );// IsCorrect
                stmt.bindString ( 6, "" + mQuestionAnswerModel.getAnswerdeTime() );// AnswerdeTime
                stmt.bindString ( 7, "" + mQuestionAnswerModel.getIsActive() );// IsActive
                stmt.bindString ( 8, "" + mQuestionAnswerModel.getCreatedBy() );// CreatedBy
                stmt.bindString ( 9, "" + mQuestionAnswerModel.getCreatedOn() );// CreatedOn
                stmt.bindString ( 10, "" + mQuestionAnswerModel.getUpdatedBy() );// UpdatedBy
                stmt.bindString ( 11, "" + mQuestionAnswerModel.getUpdatedOn() );// UpdatedOn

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

    public long insert( QuestionAnswerModel questionAnswerModel )
    {
        // Named columns mean this path does not depend on the table's column order.
        ContentValues values = getContentValues( questionAnswerModel );
        long isInserted = -1;
        try
        {
            // Plain insert returns the new row id, or -1 when the database rejects the row or an
            // exception is caught here.
            isInserted = wdb.insert( _TABLE, null, values );
        }
        catch ( Exception ex )
        {

        }
        return isInserted;
    }

    /**
     * Unlike bulkInsert, values go in as the getters return them, with no string prefix, so a null
     * getter result is stored as SQL NULL here but as the text null through bulkInsert.
     */
    private ContentValues getContentValues( QuestionAnswerModel questionAnswerModel )
    {
        ContentValues values = new ContentValues();
        values.put( StudentQuestionID, questionAnswerModel.getStudentQuestionID() ); // StudentQuestionID
        values.put( RandomQusetionID, questionAnswerModel.getRandomQusetionID() ); // RandomQusetionID
        values.put( StudentNumber, questionAnswerModel.getStudentNumber() ); // StudentNumber
        values.put( Answer, questionAnswerModel.getAnswer() ); // Answer
        values.put( IsCorrect, questionAnswerModel.getIsCorrect() ); // IsCorrect
        values.put( AnswerdeTime, questionAnswerModel.getAnswerdeTime() ); // AnswerdeTime
        values.put( IsActive, questionAnswerModel.getIsActive() ); // IsActive
        values.put( CreatedBy, questionAnswerModel.getCreatedBy() ); // CreatedBy
        values.put( CreatedOn, questionAnswerModel.getCreatedOn() ); // CreatedOn
        values.put( UpdatedBy, questionAnswerModel.getUpdatedBy() ); // UpdatedBy
        values.put( UpdatedOn, questionAnswerModel.getUpdatedOn() ); // UpdatedOn

        return values;
    }

    //***********************GET DATA******************
    public SimpleArrayMap<String, QuestionAnswerModel> getData()
    {
        SimpleArrayMap<String, QuestionAnswerModel> questionAnswerModel = new SimpleArrayMap<String, QuestionAnswerModel>();
        // Rows are read sorted by StudentQuestionID before being keyed into the map.
        String selectQuery = "SELECT  * FROM  " + _TABLE + " ORDER BY StudentQuestionID" ;
        Cursor cursor = rdb.rawQuery( selectQuery, null );
        // An empty table leaves moveToFirst false and the map empty.
        if ( cursor != null && cursor.moveToFirst())
        {
            do
            {
                QuestionAnswerModel mQuestionAnswerModel = getQuestionAnswerModel( cursor );
                // Keys by the id turned into text; if two rows share an id the later put replaces
                // the earlier, so each id keeps exactly one entry.
                questionAnswerModel.put( mQuestionAnswerModel.getStudentQuestionID() + "", mQuestionAnswerModel );
            }
            while ( cursor.moveToNext() );
        }
        if ( cursor != null )
        {
            // Closing here releases the cursor once all rows have been copied into models.
            cursor.close();
        }
        return questionAnswerModel;
    }

    /**
     * Positions 0 to 10 follow the bind order in bulkInsert, so any change to the table's columns
     * must be mirrored here.
     */
    private QuestionAnswerModel getQuestionAnswerModel( Cursor cursor )
    {
        QuestionAnswerModel mQuestionAnswerModel = new QuestionAnswerModel();

        mQuestionAnswerModel.setStudentQuestionID( cursor.getString( 0 ) ); // StudentQuestionID
        mQuestionAnswerModel.setRandomQusetionID( cursor.getString( 1 ) ); // RandomQusetionID
        mQuestionAnswerModel.setStudentNumber( cursor.getString( 2 ) ); // StudentNumber
        mQuestionAnswerModel.setAnswer( cursor.getString( 3 ) ); // Answer
        mQuestionAnswerModel.setIsCorrect( cursor.getString( 4 ) ); // IsCorrect
        mQuestionAnswerModel.setAnswerdeTime( cursor.getString( 5 ) ); // AnswerdeTime
        mQuestionAnswerModel.setIsActive( cursor.getString( 6 ) ); // IsActive
        mQuestionAnswerModel.setCreatedBy( cursor.getString( 7 ) ); // CreatedBy
        mQuestionAnswerModel.setCreatedOn( cursor.getString( 8 ) ); // CreatedOn
        mQuestionAnswerModel.setUpdatedBy( cursor.getString( 9 ) ); // UpdatedBy
        mQuestionAnswerModel.setUpdatedOn( cursor.getString( 10 ) ); // UpdatedOn

        return mQuestionAnswerModel;
    }

    // delete all rows in questionAnswer table
    public int deleteAll()
    {
        // A null where clause deletes every row; the result is how many were removed.
        return wdb.delete( _TABLE, null, null );
    }

    // Table Name
    private static final String _TABLE = "questionAnswer";
    // Field Names
    private static final String StudentQuestionID = "StudentQuestionID";
    private static final String RandomQusetionID = "RandomQusetionID";
    private static final String StudentNumber = "StudentNumber";
    private static final String Answer = "Answer";
    private static final String IsCorrect = "IsCorrect";
    private static final String AnswerdeTime = "AnswerdeTime";
    private static final String IsActive = "IsActive";
    private static final String CreatedBy = "CreatedBy";
    private static final String CreatedOn = "CreatedOn";
    private static final String UpdatedBy = "UpdatedBy";
    private static final String UpdatedOn = "UpdatedOn";


    // Database Name
    private static final String DATABASE_NAME = "SMISDB";
    // Database Version
    private static final int DATABASE_VERSION = 1;
}
