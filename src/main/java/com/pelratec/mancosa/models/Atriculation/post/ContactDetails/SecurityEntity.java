package com.pelratec.mancosa.models.Atriculation.post.ContactDetails;

/**
 * The "SecurityEntity" member of the request wrapper. The network layer adds the credentials block
 * to each request itself and no caller sets it here, so no key is mapped.
 */
public class SecurityEntity {
}
