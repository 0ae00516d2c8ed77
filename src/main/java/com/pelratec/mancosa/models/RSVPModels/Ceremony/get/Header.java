package com.pelratec.mancosa.models.RSVPModels.Ceremony.get;

/**
 * Header entry of the ceremony details reply; no field of it is read.
 */
public class Header {
}
