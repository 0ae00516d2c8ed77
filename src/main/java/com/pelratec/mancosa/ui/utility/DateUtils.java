/*
 * Converts dates between server-style strings (year first, with optional time), display-style
 * strings and Date or epoch-millisecond values, and attaches Android date picker dialogs to
 * EditText fields. Parsing paths pick one of the per-thread cached formatters by comparing the
 * format argument with the pattern constants; any other value falls back to the date-only parser.
 * Formatting paths build a fresh SimpleDateFormat on each call. Most formatters use Locale.US and
 * the zone from getTimeZone(). Failures are printed and replaced by a fallback, such as the input
 * string, an empty string, null, 0 or the current time, depending on the method.
 */
package com.pelratec.mancosa.ui.utility;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.EditText;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils
{
    /**
     * The three server patterns are 10, 16 and 19 characters long, matching their suffixes; the
     * 19-character one is the default wherever a server pattern is blank or not given.
     */
    public static final String DATE_SERVER_FORMAT_OFFSET_10 = "yyyy-MM-dd";
    public static final String DATE_SERVER_FORMAT_OFFSET_16 = "yyyy-MM-dd HH:mm";
    public static final String DATE_SERVER_FORMAT_OFFSET_19 = "yyyy-MM-dd HH:mm:ss";

    /**
     * Display patterns put the day first and use the abbreviated English month name, because every
     * formatter built from them is given Locale.US.
     */
    public static final String DATE_DISPLAY_FORMAT_OFFSET_10 = "dd-MMM-yyyy";
    public static final String DATE_DISPLAY_FORMAT_OFFSET_16 = "dd-MMM-yyyy HH:mm";
    public static final String DATE_DISPLAY_FORMAT_OFFSET_19 = "dd-MMM-yyyy HH:mm:ss";

    /**
     * Lowercase hh is the 1-12 hour, and "a" adds the AM/PM marker, so midnight prints as 12:00
     * AM.
     */
    public static final String DATE_DISPLAY_FORMAT_12_HRS = "dd-MMM-yyyy hh:mm a";

    /**
     * EEE prints the abbreviated weekday name before the date; used when a caller asks for a
     * week-style label.
     */
    public static final String DATE_DISPLAY_FORMAT_WEEK = "EEE, dd MMM yyyy";

    /**
     * Replaces the ISO 'T' between date and time in getServerDate(String), which turns
     * "yyyy-MM-ddTHH:mm:ss" text into the 19-character server pattern.
     */
    private final static String serverTimeDateSaparator = " ";
    private final static String displayTimeDateSaparator = " ";

    /**
     * SimpleDateFormat keeps parse state in the instance and is not thread-safe, so each thread
     * gets its own copy, built lazily on that thread's first get(); on a construction failure
     * initialValue returns null.
     */
    private static final ThreadLocal<DateFormat> timestampDisplayFormatter_OFFSET_10 = new ThreadLocal<DateFormat>()
    {
        @Override
        protected DateFormat initialValue()
        {
            DateFormat dateFormat = null;
            try
            {
                dateFormat = new SimpleDateFormat(DATE_DISPLAY_FORMAT_OFFSET_10, Locale.US);
                // The zone is read once, when the thread first calls get(), so a later change of
                // the default zone is not seen by formatters that thread already built.
                dateFormat.setTimeZone(getTimeZone());
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            return dateFormat;
        }
    };

    /**
     * Display parser for date plus hours and minutes, chosen when the format argument equals
     * DATE_DISPLAY_FORMAT_OFFSET_16.
     */
    private static final ThreadLocal<DateFormat> timestampDisplayFormatter_OFFSET_16 = new ThreadLocal<DateFormat>()
    {
        @Override
        protected DateFormat initialValue()
        {
            DateFormat dateFormat = null;
            try
            {
                dateFormat = new SimpleDateFormat(DATE_DISPLAY_FORMAT_OFFSET_16, Locale.US);
                dateFormat.setTimeZone(getTimeZone());
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }

            return dateFormat;
        }
    };

    /**
     * Display parser for the weekday pattern; only getServerDate(String, String, String, boolean)
     * selects it.
     */
    private static final ThreadLocal<DateFormat> timestampDisplayFormatter_WEEK = new ThreadLocal<DateFormat>()
    {
        @Override
        protected DateFormat initialValue()
        {
            DateFormat dateFormat = null;
            try
            {
                dateFormat = new SimpleDateFormat(DATE_DISPLAY_FORMAT_WEEK, Locale.US);
                dateFormat.setTimeZone(getTimeZone());
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }

            return dateFormat;
        }
    };

    /**
     * Display parser for date with seconds, chosen for DATE_DISPLAY_FORMAT_OFFSET_19.
     */
    private static final ThreadLocal<DateFormat> timestampDisplayFormatter_OFFSET_19 = new ThreadLocal<DateFormat>()
    {
        @Override
        protected DateFormat initialValue()
        {
            DateFormat dateFormat = null;
            try
            {
                dateFormat = new SimpleDateFormat(DATE_DISPLAY_FORMAT_OFFSET_19, Locale.US);
                dateFormat.setTimeZone(getTimeZone());
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            return dateFormat;
        }
    };

    /**
     * Fallback server parser: every parse path uses it when the format is null or matches neither
     * the 16 nor the 19-character pattern. DateFormat.parse(String) need not read the whole text,
     * so a 19-character value parsed here keeps its day and loses its time, which becomes
     * midnight.
     */
    private static final ThreadLocal<DateFormat> timestampServerFormatter_OFFSET_10 = new ThreadLocal<DateFormat>()
    {
        @Override
        protected DateFormat initialValue()
        {
            DateFormat dateFormat = null;
            try
            {
                dateFormat = new SimpleDateFormat(DATE_SERVER_FORMAT_OFFSET_10, Locale.US);
                dateFormat.setTimeZone(getTimeZone());
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }

            return dateFormat;
        }
    };

    /**
     * Server parser for "yyyy-MM-dd HH:mm"; a value that also carries seconds still parses, with
     * the seconds ignored.
     */
    private static final ThreadLocal<DateFormat> timestampServerFormatter_OFFSET_16 = new ThreadLocal<DateFormat>()
    {
        @Override
        protected DateFormat initialValue()
        {
            DateFormat dateFormat = null;
            try
            {
                dateFormat = new SimpleDateFormat(DATE_SERVER_FORMAT_OFFSET_16, Locale.US);
                dateFormat.setTimeZone(getTimeZone());
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }

            return dateFormat;
        }
    };

    /**
     * Server parser for the full 19-character timestamp; a value with only 10 or 16 characters
     * fails to parse here.
     */
    private static final ThreadLocal<DateFormat> timestampServerFormatter_OFFSET_19 = new ThreadLocal<DateFormat>()
    {
        @Override
        protected DateFormat initialValue()
        {
            DateFormat dateFormat = null;
            try
            {
                dateFormat = new SimpleDateFormat(DATE_SERVER_FORMAT_OFFSET_19, Locale.US);
                dateFormat.setTimeZone(getTimeZone());
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }

            return dateFormat;
        }
    };

    /**
     * Same pattern as the 16-character server parser, but pinned to Africa/Harare (a fixed UTC+2
     * zone) instead of the device default.
     */
    private static final ThreadLocal<DateFormat> timestampServerFormatter_OFFSET_16_SOUTH_AFRICA = new ThreadLocal<DateFormat>()
    {
        @Override
        protected DateFormat initialValue()
        {
            DateFormat dateFormat = null;
            try
            {
                dateFormat = new SimpleDateFormat(DATE_SERVER_FORMAT_OFFSET_16, Locale.US);
                dateFormat.setTimeZone(TimeZone.getTimeZone("Africa/Harare"));
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            return dateFormat;
        }
    };

    /**
     * This method return date without hrs, mins, secs and milli-secs
     *
     * @param date
     * @param timeZone
     * @return
     */
    private static Date dateTrim(Date date, TimeZone timeZone)
    {
        // Midnight is taken in the given zone, so the same instant trimmed in two different zones
        // can yield two different Date values.
        return getCalendar(date, timeZone).getTime();
    }

    /**
     * Returns a Calendar for the start of the date's day in timeZone, or null if setting it up
     * throws. HOUR_OF_DAY is cleared rather than HOUR so that afternoon times also drop to 0; for
     * example, 14:35:20.500 becomes 00:00:00.000 of the same day.
     */
    private static Calendar getCalendar(Date date, TimeZone timeZone)
    {
        Calendar cal = null;
        try
        {
            cal = Calendar.getInstance(timeZone);
            cal.setTime(date);
            cal.set(Calendar.MILLISECOND, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.HOUR_OF_DAY, 0);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        return cal;
    }

    /**
     * Truncates the date to midnight in the default zone, then moves forward by days; zero or
     * negative days leave the truncated day unchanged, for example days = -1 still returns today's
     * midnight.
     */
    private static Calendar addDays(Date date, int days)
    {
        Calendar cal = null;
        try
        {
            cal = getCalendar(date, TimeZone.getDefault());
            if(days > 0)
            {
                cal.add(Calendar.DATE , days);
            }

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        return cal;
    }

    /**
     * Parses a display string and re-emits it with a server pattern: format picks the display
     * parser, and the serverTime argument is used as the output pattern. If displayTime is null,
     * empty or cannot be parsed, it is returned unchanged.
     */
    public static String getServerDate(String displayTime, String serverTime, String format,
                                        boolean trimTime)
    {
        try
        {
            if(!TextUtils.isEmpty(displayTime))
            {
                try
                {
                    ThreadLocal<DateFormat> displayFormat = timestampDisplayFormatter_OFFSET_10;
                    // Only an exact match on one of the three display constants switches parser;
                    // any other format, including the 12-hour display pattern, uses the date-only
                    // parser.
                    if(format != null && TextUtils.equals(format, DATE_DISPLAY_FORMAT_OFFSET_19))
                    {
                        displayFormat = timestampDisplayFormatter_OFFSET_19;
                    }
                    else if(format != null && TextUtils.equals(format, DATE_DISPLAY_FORMAT_OFFSET_16))
                    {
                        displayFormat = timestampDisplayFormatter_OFFSET_16;
                    }
                    else if(format != null && TextUtils.equals(format, DATE_DISPLAY_FORMAT_WEEK))
                    {
                        displayFormat = timestampDisplayFormatter_WEEK;
                    }
                    Date date = displayFormat.get().parse(displayTime);
                    // A null or blank serverTime means the output uses the 19-character server
                    // pattern.
                    if(serverTime != null && serverTime.trim().length() > 0)
                    {
                        return getServerDate(date, serverTime, trimTime);
                    }
                    else
                    {
                        return getServerDate(date, DATE_SERVER_FORMAT_OFFSET_19, trimTime);
                    }
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        return displayTime;
    }

    /**
     * This method will return server format date with hrs, mins and secs,
     * or with the time set to midnight when trimTime is set
     *
     * @param date
     * @param trimTime
     * @return
     */
    public static String getServerDate(Date date, boolean trimTime)
    {
        // Formats in the default zone with the 19-character pattern; when trimTime is set, the
        // result always ends in 00:00:00. A null date gives an empty string.
        if(date != null)
        {
            try
            {
                TimeZone timeZone = getTimeZone();
                DateFormat timestampFormat = new SimpleDateFormat(
                    DATE_SERVER_FORMAT_OFFSET_19, Locale.US);
                timestampFormat.setTimeZone(timeZone);

                if(trimTime)
                {
                    return timestampFormat.format(dateTrim(date, timeZone));
                }
                else
                {
                    return timestampFormat.format(date);
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }

        return "";
    }

    /**
     * Works like getServerDate(Date, boolean) with a caller-chosen pattern. A pattern
     * SimpleDateFormat rejects throws IllegalArgumentException, which is caught, and the method
     * returns "".
     */
    public static String getServerDate(Date date, String serverFormat, boolean trimTime)
    {
        if(serverFormat == null || serverFormat.trim().length() == 0)
        {
            serverFormat = DATE_SERVER_FORMAT_OFFSET_19;
        }

        if(date != null)
        {
            try
            {
                TimeZone timeZone = getTimeZone();
                DateFormat timestampFormat = new SimpleDateFormat(serverFormat, Locale.US);
                timestampFormat.setTimeZone(timeZone);

                if(trimTime)
                {
                    return timestampFormat.format(dateTrim(date, timeZone));
                }
                else
                {
                    return timestampFormat.format(date);
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }

        return "";
    }

    /**
     * Parses the server string, then steps back two hours on a default-zone Calendar, so the day
     * rolls back when needed: "… 01:30" gives 23:30 of the previous day. A null or unparseable
     * input returns 0.
     */
    public static long getTimeStampTwoHoursBack(String serverTime, String format)
    {
        Date date;
        try
        {
            ThreadLocal<DateFormat> serverFormat = timestampServerFormatter_OFFSET_10;
            if(format != null && TextUtils.equals(format, DATE_SERVER_FORMAT_OFFSET_19))
            {
                serverFormat = timestampServerFormatter_OFFSET_19;
            }
            else if(format != null && TextUtils.equals(format, DATE_SERVER_FORMAT_OFFSET_16))
            {
                serverFormat = timestampServerFormatter_OFFSET_16;
            }
            date = serverFormat.get().parse(serverTime);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.HOUR, -2);
            Date date1 = calendar.getTime();
            return date1.getTime();
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Epoch milliseconds for a server string read in the default zone; parse failures and null
     * input return 0.
     */
    public static long getTimeStamp(String serverTime, String format)
    {
        Date date;
        try
        {
            ThreadLocal<DateFormat> serverFormat = timestampServerFormatter_OFFSET_10;
            if(format != null && TextUtils.equals(format, DATE_SERVER_FORMAT_OFFSET_19))
            {
                serverFormat = timestampServerFormatter_OFFSET_19;
            }
            else if(format != null && TextUtils.equals(format, DATE_SERVER_FORMAT_OFFSET_16))
            {
                serverFormat = timestampServerFormatter_OFFSET_16;
            }
            date = serverFormat.get().parse(serverTime);
            return date.getTime();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Same parser selection as getTimeStamp, but returns the Date, or null when parsing fails.
     */
    public static Date getDate(String serverTime, String format)
    {
        try
        {
            ThreadLocal<DateFormat> serverFormat = timestampServerFormatter_OFFSET_10;
            if(format != null && TextUtils.equals(format, DATE_SERVER_FORMAT_OFFSET_19))
            {
                serverFormat = timestampServerFormatter_OFFSET_19;
            }
            else if(format != null && TextUtils.equals(format, DATE_SERVER_FORMAT_OFFSET_16))
            {
                serverFormat = timestampServerFormatter_OFFSET_16;
            }
            return serverFormat.get().parse(serverTime);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Single place where the default zone is read; the cached thread-local formatters call it only
     * when first built, while every other method calls it each time.
     */
    private static TimeZone getTimeZone()
    {
        return TimeZone.getDefault();
    }

    /**
     * Formats with any caller-given pattern in the default zone; a null date or an invalid pattern
     * returns "".
     */
    public static String getLabelDate(Date date, String format)
    {
        if(date != null)
        {
            try
            {
                DateFormat timestampFormat = new SimpleDateFormat(format, Locale.US);

                timestampFormat.setTimeZone(getTimeZone());

                return timestampFormat.format(date);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }

        return "";
    }

    /**
     * Prints the current Harare wall-clock time to the minute, then reparses that text in the
     * device zone. The result is an instant whose local reading equals Harare's clock. For
     * example, with the device on UTC and Harare at 14:05, it returns the millis for 14:05 UTC,
     * two hours after the real instant. Seconds are dropped.
     */
    public static long getSouthAfricaTime()
    {
        try
        {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                DATE_SERVER_FORMAT_OFFSET_16, Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Africa/Harare"));
            return getTimeStamp(simpleDateFormat.format(new Date()),
                DATE_SERVER_FORMAT_OFFSET_16);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return new Date().getTime();
    }

    /**
     * Same Harare wall-clock round trip as getSouthAfricaTime, returned as a Date. If getDate
     * yields null, the method falls back to the current device time.
     */
    public static Date getSouthAfricaDate()
    {
        try
        {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                DATE_SERVER_FORMAT_OFFSET_16, Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Africa/Harare"));
            Date date = getDate(simpleDateFormat.format(new Date()),
                DATE_SERVER_FORMAT_OFFSET_16);
            if(date != null)
            {
                return date;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        return new Date();
    }

    /**
     * Parses a server string with the parser chosen by serverFormat, then builds the label through
     * getLabelDate(Date, boolean, boolean). An empty or unparseable input is returned as is.
     */
    public static String getLabelDate(String serverTime, boolean isWeekDate, String serverFormat,
                                      boolean dateOnly)
    {
        try
        {
            if(!TextUtils.isEmpty(serverTime))
            {
                try
                {
                    ThreadLocal<DateFormat> serverParser = timestampServerFormatter_OFFSET_10;
                    if(serverFormat != null && TextUtils.equals(serverFormat,
                        DATE_SERVER_FORMAT_OFFSET_19))
                    {
                        serverParser = timestampServerFormatter_OFFSET_19;
                    }
                    else if(serverFormat != null && TextUtils.equals(serverFormat,
                        DATE_SERVER_FORMAT_OFFSET_16))
                    {
                        serverParser = timestampServerFormatter_OFFSET_16;
                    }
                    Date date = serverParser.get().parse(serverTime);
                    return getLabelDate(date, isWeekDate, dateOnly);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        return serverTime;
    }

    /**
     * Chooses the pattern in three steps: the 12-hour date-time pattern by default, the date-only
     * pattern when dateOnly is set, and the weekday pattern whenever isWeekDate is set. The
     * weekday pattern applies whatever dateOnly is, so (true, false) and (true, true) print the
     * same text.
     */
    public static String getLabelDate(Date date, boolean isWeekDate, boolean dateOnly)
    {
        if(date != null)
        {
            try
            {
                TimeZone timeZone = getTimeZone();
                DateFormat displayTimeFormat = new SimpleDateFormat(DATE_DISPLAY_FORMAT_12_HRS,
                    Locale.US);
                if(dateOnly)
                {
                    displayTimeFormat = new SimpleDateFormat(DATE_DISPLAY_FORMAT_OFFSET_10,
                        Locale.US);
                }
                if(isWeekDate)
                {
                    displayTimeFormat = new SimpleDateFormat(DATE_DISPLAY_FORMAT_WEEK, Locale.US);
                    if(dateOnly)
                    {
                        displayTimeFormat = new SimpleDateFormat(DATE_DISPLAY_FORMAT_WEEK,
                            Locale.US);
                    }
                }

                displayTimeFormat.setTimeZone(timeZone);
                return displayTimeFormat.format(date);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Parses with the chosen server parser and returns only the time part. If serverFormat matches
     * neither longer pattern, the date-only parser sets the time to midnight, so a 12-hour label
     * reads 12:00 AM.
     */
    public static String getLabelTime(String serverTime, String serverFormat, boolean show12Hrs)
    {
        try
        {
            if(!TextUtils.isEmpty(serverTime))
            {
                try
                {
                    ThreadLocal<DateFormat> serverParser = timestampServerFormatter_OFFSET_10;
                    if(serverFormat != null && TextUtils.equals(serverFormat,
                        DATE_SERVER_FORMAT_OFFSET_19))
                    {
                        serverParser = timestampServerFormatter_OFFSET_19;
                    }
                    else if(serverFormat != null && TextUtils.equals(serverFormat,
                        DATE_SERVER_FORMAT_OFFSET_16))
                    {
                        serverParser = timestampServerFormatter_OFFSET_16;
                    }
                    Date date = serverParser.get().parse(serverTime);
                    return getLabelTime(date, show12Hrs);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return serverTime;
    }

    /**
     * "HH:mm:ss" gives the 24-hour time with seconds; show12Hrs switches to "hh:mm a", which drops
     * seconds and adds the marker.
     */
    public static String getLabelTime(Date date, boolean show12Hrs)
    {
        if(date != null)
        {
            try
            {
                TimeZone timeZone = getTimeZone();
                DateFormat displayTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
                if(show12Hrs)
                {
                    displayTimeFormat = new SimpleDateFormat("hh:mm a", Locale.US);
                }

                displayTimeFormat.setTimeZone(timeZone);
                return displayTimeFormat.format(date);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        return "";
    }


    /**
     * Strips a literal ".0000000" fraction, parses the leading HH:mm and prints it on the 12-hour
     * clock. For example, "13:45:00.0000000" becomes "13:45:00", is read as 13:45 and gives "01:45
     * PM" in an English default locale. Only ParseException is caught; on it the stripped text is
     * returned.
     */
    public static String getLabelTime24HourSDF(String time)
    {
        try
        {
            time = time.replace(".0000000", "");
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            SimpleDateFormat sdfs = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            Date dt = sdf.parse(time);
            System.out.println(dt);
            return sdfs.format(dt);
        }
        catch(final ParseException e)
        {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Both times are parsed onto the same base day, so only hour and minute are compared: "09:30"
     * against "09:15" is true, and equal times are false. Any parse failure returns true.
     */
    public static boolean isAfter(String time1, String time2)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

        try
        {
            Date d1 = sdf.parse(time1);
            Date d2 = sdf.parse(time2);

            return d1.after(d2);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Compares to the minute, because parse reads only the HH:mm prefix: "10:15:59" equals
     * "10:15". Like isAfter, it returns true when either string cannot be parsed.
     */
    public static boolean equals(String time1, String time2)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

        try
        {
            Date d1 = sdf.parse(time1);
            Date d2 = sdf.parse(time2);

            return d1.equals(d2);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Expects the 19-character server pattern and returns the date with 12-hour time, or the
     * weekday label when isWeekDate is set.
     */
    public static String getLabelDateAndTime(String serverTime, boolean isWeekDate)
    {
        try
        {
            return getLabelDate(serverTime, isWeekDate, DATE_SERVER_FORMAT_OFFSET_19, false);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return serverTime;
    }

    /**
     * Date-only variant of the same path; the input is still parsed with the 19-character pattern,
     * so a value without seconds is returned unchanged.
     */
    public static String getLabelDate(String serverTime, boolean isWeekDate)
    {
        return getLabelDate(serverTime, isWeekDate, DATE_SERVER_FORMAT_OFFSET_19, true);
    }

    /**
     * Shortcut for a 12-hour time label from a 19-character server string.
     */
    public static String getLabelTime(String serverTime)
    {
        return getLabelTime(serverTime, DATE_SERVER_FORMAT_OFFSET_19, true);
    }

    /**
     * Opens a picker on today's date and writes the chosen day into et as a "dd-MMM-yyyy" label.
     * The Calendar is shared with the listener, so the day fields change while the time of day
     * stays at the moment the dialog opened.
     */
    public static void showDatePickerDialog(Context context, final EditText et)
    {

        try
        {
            final Calendar myCalendar = Calendar.getInstance();

            DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener()
            {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth)
                {
                    // DatePicker reports zero-based months, the same convention as Calendar.MONTH,
                    // so the value is set without conversion.
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    String myFormat = DATE_DISPLAY_FORMAT_OFFSET_10;

                    Date d = myCalendar.getTime();
                    String datee = DateUtils.getLabelDate(d, myFormat);

                    // The label contains no 'T' or '/', so getServerDate(String) leaves it as it
                    // is.
                    String g = DateUtils.getServerDate(datee + "");

                    // The text does not fit the date-only server parser that this unmatched
                    // pattern selects, so getLabelDate returns it unchanged and the field shows
                    // the dd-MMM-yyyy label.
                    String k = DateUtils.getLabelDate(g, false, "dd-MMM-yyyy", true);

                    et.setText(k);
                }

            };

            new DatePickerDialog(context, date, myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Same picker flow as showDatePickerDialog, but it formats the chosen day directly and stops
     * the user from picking any day after today.
     */
    public static void showDatePickerDialogWithMaxDate(Context context, final EditText et)
    {

        try
        {
            final Calendar myCalendar = Calendar.getInstance();

            DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener()
            {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth)
                {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    Date d = myCalendar.getTime();
                    String k = DateUtils.getLabelDate(d, "dd-MMM-yyyy");

                    et.setText(k);
                }

            };

            DatePickerDialog datePickerDialog = new DatePickerDialog(context, date, myCalendar.get(Calendar.YEAR),
                    myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
            // The limit is one second before now, which still falls on today except in the first
            // second after midnight, so today stays selectable and later days do not.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
            datePickerDialog.show();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Normalises separators by textual replacement only: every 'T' becomes a space and every '/'
     * becomes '-'. For example, "yyyy-MM-ddTHH:mm:ss" text turns into the 19-character server
     * form, and "dd/MM/yyyy" into "dd-MM-yyyy". Null input throws inside the try, is caught, and
     * null is returned.
     */
    public static String getServerDate(String date)
    {
        try
        {
            if(date.contains("T"))
            {
                date = date.replace("T", serverTimeDateSaparator);
            }

            if(date.contains("/"))
            {
                date = date.replace("/", "-");
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        return date;
    }
}
