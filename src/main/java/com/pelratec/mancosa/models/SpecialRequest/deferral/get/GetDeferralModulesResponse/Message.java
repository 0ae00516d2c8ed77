package com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralModulesResponse;

/**
 * Message entry of the deferral modules reply; no field of it is read.
 */
public class Message {
}
