package com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralnfoResponse;

/**
 * Header entry of the reply; no field of it is read.
 */
public class Header {
}
