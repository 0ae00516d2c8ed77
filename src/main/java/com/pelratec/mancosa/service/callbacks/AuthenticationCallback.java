/*
 * Callback for an authentication request: success delivers a CNSucess result string, failure a
 * CNError.
 */
package com.pelratec.mancosa.service.callbacks;

import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.service.codes.CNSucess;

public interface AuthenticationCallback extends BaseCallback {

    void onAuthenticationSuccess(CNSucess user);
    void onAuthenticationError(CNError error);

}
