package com.pelratec.mancosa.models.DBA.get.DBA;

/**
 * One row of the reply's "YearDDL" list. No caller reads a field of it, so no key is mapped.
 */
public class YearDDL {
}
