/*
 * Saves question-and-answer models, singly or in bulk, and reads them back as a SimpleArrayMap
 * keyed by String, all through the QuestionAnswerMapper instance for the given context. Any
 * exception is logged under the "database" tag with this class name and swallowed, and reads then
 * return null.
 */
package com.pelratec.mancosa.database;

import android.content.Context;

import androidx.collection.SimpleArrayMap;

import com.pelratec.mancosa.constants.LogUtils;
import com.pelratec.mancosa.database.mapper.QuestionAnswerMapper;
import com.pelratec.mancosa.models.QuestionAnswerModel;

import java.util.ArrayList;

public class QuestionAnswerDataStore {

    /**
     * The whole list goes to the mapper's bulkInsert in one call.
     */
    public void save(Context context, ArrayList<QuestionAnswerModel> questionAnswerModels) {
        try {
            QuestionAnswerMapper.getInstance(context).bulkInsert(questionAnswerModels);
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    public void save(Context context, QuestionAnswerModel questionAnswerModel) {
        try {
            QuestionAnswerMapper.getInstance(context).insert(questionAnswerModel);
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    /**
     * Returns the map the mapper builds, whose keys are decided there; on failure this is null
     * rather than an empty map.
     */
    public SimpleArrayMap<String, QuestionAnswerModel> getData(Context context) {
        try {
            return QuestionAnswerMapper.getInstance(context).getData();
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        return null;
    }

    /**
     * Errors are only logged, so stored answers may survive a failed clear.
     */
    public void deleteAllData(Context context) {
        try {
            QuestionAnswerMapper.getInstance(context).deleteAll();
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }
}
