package com.pelratec.mancosa.models.Atriculation.get.Articulation;

/**
 * One row of the reply's "Message" list. No caller reads a field of it, so no key is mapped.
 */
public class Message {
}
