/*
 * Integer data-type selectors and string status codes, kept as literal constants.
 */
package com.pelratec.mancosa.constants;

public class Utilits {
    public static final int DATA_TYPE_ALL_RECORDS = 0;
    public static final int DATA_TYPE_UPDATED_RECORDS = 1;


    /**
     * ACCOUNT_STATUS_ACTIVE and NOTIFICATION_STATUS_UN_READ share the value "1".
     */
    public static final String ACCOUNT_STATUS_ACTIVE="1";
    public static final String ACCOUNT_STATUS_INACTIVE="150IU";

    public static final String NOTIFICATION_STATUS_UN_READ="1";
    public static final String NOTIFICATION_STATUS_READ="0";

}
