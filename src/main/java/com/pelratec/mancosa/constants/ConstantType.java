/*
 * String labels for message kinds, file content kinds and several status codes, all held as
 * literal constants.
 */
package com.pelratec.mancosa.constants;

public class ConstantType {
    public static final String MESSAGE_TYPE_TEXT ="Text";
    public static final String MESSAGE_TYPE_FILE ="File";
    /**
     * The content kind values are lowercase words, and String.equals is case-sensitive, so "Image"
     * would not match CONTENT_TYPE_IMAGE.
     */
    public static final String CONTENT_TYPE_IMAGE ="image";
    public static final String CONTENT_TYPE_AUDIO ="audio";
    public static final String CONTENT_TYPE_VIDEO ="video";
    public static final String CONTENT_TYPE_PDF ="pdf";
    public static final String CONTENT_TYPE_TEXT ="txt";
    public static final String CONTENT_TYPE_DOC ="doc";
    public static final String CONTENT_TYPE_XLS ="xls";
    public static final String CONTENT_TYPE_PPT ="ppt";

    public static final String CONTENT_TYPE_SIGNATURE ="sign";

    /**
     * ERROR_DATA and CONFIRMED_DECLINED both hold "2", and MAIN_DATA and ONLINE_PAYMENT_APPROVED
     * both hold "1", so a string comparison cannot tell either pair apart.
     */
    public static final String ERROR_DATA ="2";
    public static final String MAIN_DATA ="1";
    public static final String CLIENT_ID ="client_id";
    public static final String WAITING_FOR_AUTHORISATION="Waiting for authorisation";
    public static final String CONFIRMED_DECLINED="2";
    public static final String AUTHORISED = "AUTHORISED";

    public static final String ONLINE_PAYMENT_APPROVED = "1";
    public static final String ONLINE_PAYMENT_CANCELLED = "3";
}
