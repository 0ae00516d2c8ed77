package com.pelratec.mancosa.models.Atriculation.get.Articulation;

/**
 * One row of the reply's "Header" list. No caller reads a field of it, so no key is mapped and Gson
 * skips the row's contents.
 */
public class Header {
}
