package com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatDataResponse;

/**
 * Supply exam type entry of the aegrotat reply; no field of it is read (the fragment takes supply
 * exam types from FinalExamTypeChangeResponse).
 */
public class Supplyexamtype {
}
