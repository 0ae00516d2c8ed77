package com.pelratec.mancosa.models.SpecialRequest.programchange.get.ProgramChangeInfoResponse;

/**
 * Reply of the program change info request; JsonObjectParser maps it, but nothing reads a field of
 * it.
 */
public class ProgramChangeInfoResponse {
}
