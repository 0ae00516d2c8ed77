package com.pelratec.mancosa.database;

import android.content.Context;

import com.pelratec.mancosa.constants.LogUtils;
import com.pelratec.mancosa.database.mapper.TranExamAuthUploadedDocumentsMapper;
import com.pelratec.mancosa.models.OSAModels.TranExamAuthUploadedDocumentsModel;

import java.util.ArrayList;

/**
 * Wraps TranExamAuthUploadedDocumentsMapper. Exceptions are logged under "database" and never
 * rethrown.
 */
public class TranExamAuthUploadedDocumentsDataStore {

    public void save(Context context, ArrayList<TranExamAuthUploadedDocumentsModel> uploadedDocumentsModels) {
        try {
            TranExamAuthUploadedDocumentsMapper.getInstance(context).bulkInsert(uploadedDocumentsModels);
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    /**
     * Newest document first. Null when the query fails, an empty list when nothing matches.
     */
    public ArrayList<TranExamAuthUploadedDocumentsModel> getDataByAuthorizationInfoId(Context context, String authorizationInfoId) {
        try {
            return TranExamAuthUploadedDocumentsMapper.getInstance(context).getDataByAuthorizationInfoId(authorizationInfoId);
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
        return null;
    }
}
