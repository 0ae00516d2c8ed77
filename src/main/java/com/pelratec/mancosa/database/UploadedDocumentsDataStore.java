package com.pelratec.mancosa.database;

import android.content.Context;

import com.pelratec.mancosa.constants.LogUtils;
import com.pelratec.mancosa.database.mapper.UploadedDocumentsMapper;
import com.pelratec.mancosa.models.OSAModels.UploadedDocumentsModel;

import java.util.ArrayList;

/**
 * Wraps UploadedDocumentsMapper. A failure is logged under "database" and never rethrown.
 */
public class UploadedDocumentsDataStore {

    public void save(Context context, ArrayList<UploadedDocumentsModel> uploadedDocumentsModels) {
        try {
            UploadedDocumentsMapper.getInstance(context).bulkInsert(uploadedDocumentsModels);
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }
}
