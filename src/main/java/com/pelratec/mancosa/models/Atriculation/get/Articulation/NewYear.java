package com.pelratec.mancosa.models.Atriculation.get.Articulation;

/**
 * One row of the reply's "NewYear" list. No caller reads a field of it, so no key is mapped.
 */
public class NewYear {
}
