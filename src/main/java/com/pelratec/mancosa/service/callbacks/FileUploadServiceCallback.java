/*
 * Upload callback with success and error outcomes, plus publishProgress, which reports progress
 * wrapped in a CNSucess rather than as a number.
 */
package com.pelratec.mancosa.service.callbacks;

import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.service.codes.CNSucess;

public interface FileUploadServiceCallback extends BaseCallback {
    void onFileUploadServiceSuccess(CNSucess result);
    void onFileUploadServiceError(CNError error);
    void publishProgress(CNSucess progress);
}
