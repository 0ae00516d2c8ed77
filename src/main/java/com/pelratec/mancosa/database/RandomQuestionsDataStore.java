/*
 * Keeps random question records through RandomQuestionsMapper, with bulk and single saves, lookup
 * by id and a full clear. Every method catches any exception, including one from getting the
 * mapper, logs it under the "database" tag with this class name, and returns normally.
 */
package com.pelratec.mancosa.database;

import android.content.Context;

import com.pelratec.mancosa.constants.LogUtils;
import com.pelratec.mancosa.database.mapper.RandomQuestionsMapper;
import com.pelratec.mancosa.models.OSAModels.RandomQuestionsModel;

import java.util.ArrayList;

public class RandomQuestionsDataStore {

    /**
     * The whole list reaches the mapper in a single bulkInsert call.
     */
    public void save(Context context, ArrayList<RandomQuestionsModel> randomQuestionsModels) {
        try {
            RandomQuestionsMapper.getInstance(context).bulkInsert(randomQuestionsModels);
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    public void save(Context context, RandomQuestionsModel randomQuestionsModel) {
        try {
            RandomQuestionsMapper.getInstance(context).insert(randomQuestionsModel);
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    /**
     * Returns null when an exception is caught. A null can also come straight from the mapper, and
     * the caller sees the two cases the same way.
     */
    public RandomQuestionsModel getData(Context context, String id) {
        try {
            return RandomQuestionsMapper.getInstance(context).getData(id);
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }

        return null;
    }

    /**
     * A failed clear is only logged and leaves existing rows in place.
     */
    public void deleteAllData(Context context) {
        try {
            RandomQuestionsMapper.getInstance(context).deleteAll();
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }
}
