/*
 * Holds string identifiers for the member chat and notifications data sync entries.
 */
package com.pelratec.mancosa.receiver;

public class SyncDateReportId {

    public static final String GET_MEMBER_CHAT_DATA_SYNC_ID = "GET_MEMBER_CHAT_DATA";
    public static final String GET_NOTIFICATIONS_SYNC_ID = "GET_NOTIFICATIONS_DATA";

}
