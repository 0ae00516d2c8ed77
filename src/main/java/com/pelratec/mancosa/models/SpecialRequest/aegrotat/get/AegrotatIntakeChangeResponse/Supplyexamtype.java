package com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatIntakeChangeResponse;

/**
 * Supply exam type entry of the intake change reply; no field of it is read (the fragment takes
 * supply exam types from FinalExamTypeChangeResponse).
 */
public class Supplyexamtype {
}
