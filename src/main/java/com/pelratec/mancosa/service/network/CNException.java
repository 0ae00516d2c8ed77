/*
 * Checked exception that carries a CNError, built either from an existing error or from a response
 * code with optional details.
 */
package com.pelratec.mancosa.service.network;

import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.service.codes.ResponseCodes;

public class CNException extends Exception {
	private static final long serialVersionUID = 1L;
	private CNError error;

	public CNException(final CNError error) {
		this.error = error;
	}

	public CNException(final ResponseCodes responseCode) {
		// Details are null when only a code is given.
		this(responseCode, null);
	}

	public CNException(final ResponseCodes responseCode, final String details) {
		this.error = new CNError(responseCode, details);
	}

	public CNError getError() {
		return error;
	}

}
