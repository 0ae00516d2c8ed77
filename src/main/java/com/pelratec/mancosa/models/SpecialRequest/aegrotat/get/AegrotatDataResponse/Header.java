package com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatDataResponse;

/**
 * Header entry of the reply; no field of it is read.
 */
public class Header {
}
