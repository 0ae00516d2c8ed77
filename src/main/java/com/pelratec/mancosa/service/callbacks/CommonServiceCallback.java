/*
 * Success-or-error callback for general service calls: a CNSucess result or a CNError.
 */
package com.pelratec.mancosa.service.callbacks;

import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.service.codes.CNSucess;

public interface CommonServiceCallback extends BaseCallback {

    void onCommonServiceSuccess(CNSucess result);
    void onCommonServiceError(CNError error);


}
