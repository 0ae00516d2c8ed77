package com.pelratec.mancosa.constants;

/**
 * Number parsing that never throws: surrounding blanks are ignored, and null, empty or unparsable
 * text gives the default.
 */
public class NumberUtil {

    public static int convertToint(String value, int defaultValue) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static long convertTolong(String value, long defaultValue) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static float convertTofloat(String value, float defaultValue) {
        try {
            return Float.parseFloat(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
