package com.pelratec.mancosa.models.SpecialRequest.programchange.get.ProgramChangeInfoRequest;

/**
 * Type of the envelope's SecurityEntity. The credentials are written by the web service layer
 * (UserCredentialManager), not through this class, so it holds no fields.
 */
public class SecurityEntity {
}
