/*
 * Appends separator-framed text entries to hourly log files in app storage. printException renders
 * an exception's stack trace as text and writes it only when MainApplication.PRINT_LOG is set.
 * printLog puts a start/end timing line before the title and writes to a file named after the
 * app_name resource. Both go through generateLogOnSD, which picks internal or external storage by
 * API level, creates the folder and file when absent, and appends one entry. Failures are caught
 * and printed, so logging does not throw to its callers.
 */
package com.pelratec.mancosa.constants;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.pelratec.mancosa.R;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.utility.DateUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class LogUtils {
    public static void printException(Context ctx, String logFileName, String title, Exception ex) {
        try {
            if(MainApplication.PRINT_LOG) {
                StringWriter errors = new StringWriter();
                // The stack trace is printed into a StringWriter so it can be written as one
                // string. It is appended directly after "Exception" with no separator.
                ex.printStackTrace(new PrintWriter(errors));
                generateLogOnSD(ctx, title, "Exception" + errors.toString(), logFileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void printLog(Context context, Date stDate, Date etDate, String title, String strContent) {
        try{
            long diffInMs = etDate.getTime() - stDate.getTime();
            // Both values are totals rather than a minutes-and-seconds split. For a 125000 ms gap,
            // minutes is 2 and seconds is 125. If etDate precedes stDate, both come out negative.
            long minutes = TimeUnit.MILLISECONDS.toMinutes(diffInMs);
            long seconds = TimeUnit.MILLISECONDS.toSeconds(diffInMs);
            String diffTime = "Start Time: " + DateUtils.getLabelDate(stDate, "dd-MMM-yyyy HH:mm:ss") + " - End Time: " + DateUtils.getLabelDate(etDate, "dd-MMM-yyyy HH:mm:ss") + " - minutes: " + minutes + " - seconds: " + seconds + "\r\n";
            String logFileName = context.getResources().getString(R.string.app_name);
            generateLogOnSD(context, diffTime+title, strContent, logFileName);
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    static void generateLogOnSD(Context context, String sTag, String sBody, String logFileName) {
        Date cureentDate = new Date();
        // The pattern stops at the hour, so every entry within one clock hour appends to the same
        // file, named "<logFileName>_log_<yyyy_MM_dd HH>.txt" with a space before the hour. It
        // uses the default locale and time zone.
        String DATE_FORMAT = "yyyy_MM_dd HH";
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
        String currentHour = dateFormat.format(cureentDate);

        FileWriter fw = null;
        BufferedWriter bw = null;
        try {
            File file;
            String fileName = logFileName+"_log_"+currentHour +".txt";
            // From API 29 the log goes under the app's private files directory. Below that it goes
            // to shared external storage, which on those releases depends on the storage
            // permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                File folder = new File(context.getFilesDir()+ File.separator+ Constants.INTERNAL_STORAGE_LOGS);
                if (!folder.exists()) {
                    // mkdir creates only the last level, which is enough here because the files
                    // directory itself already exists.
                    folder.mkdir();
                }

                 file = new File(context.getFilesDir()+ File.separator + Constants.INTERNAL_STORAGE_LOGS+File.separator + fileName);
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        // On failure this only logs. FileWriter below then tries to create the
                        // file, and if that also fails the outer catch takes it.
                        Log.e("File:", "File Creation failed");
                    }
                }
            } else {
                // The leading "." hides the folder from listings that skip dot-files. mkdirs
                // creates every missing level.
                File logDir = new File(Environment.getExternalStorageDirectory() + "/." + context.getResources().getString(R.string.app_name)+"/"+Constants.INTERNAL_STORAGE_LOGS);
                if (!logDir.exists()) {
                    logDir.mkdirs();
                }

                file = new File(logDir, fileName);
                if (!file.exists()) {
                    // In this branch an IOException goes straight to the outer catch, and nothing
                    // is written.
                    file.createNewFile();
                }
            }

            // Passing true opens the file in append mode, so earlier entries in the same hourly
            // file are kept.
            fw = new FileWriter(file.getAbsoluteFile(), true);
            bw = new BufferedWriter(fw);
            bw.write("\r\n");
            bw.write("=================================================================");
            bw.write("\r\n");
            bw.write(sTag);
            bw.write("\r\n");
            bw.write(sBody);
            bw.write("\r\n");
            bw.write("=================================================================");
            bw.write("\r\n");
        }

        catch (Exception e) {
            e.printStackTrace();
        }

        finally {
            try {
                if (bw != null) {
                    // Closing the BufferedWriter flushes its buffered text and closes the wrapped
                    // FileWriter. The separate fw.close covers the case where building bw failed.
                    bw.close();
                }

                if (fw != null) {
                    fw.close();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
