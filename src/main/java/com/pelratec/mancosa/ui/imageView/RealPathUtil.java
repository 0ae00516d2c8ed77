package com.pelratec.mancosa.ui.imageView;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.pelratec.mancosa.constants.ContentType;
import com.pelratec.mancosa.ui.UiUtility;

import java.io.File;

/**
 * Turns a document the student picked (any provider) into a file the app can read and upload.
 */
public class RealPathUtil {

    /**
     * A file uri gives its own path. Any other uri is copied, under the name the provider shows,
     * into the app's storage: into filesDir/folderName when a folder is given, otherwise images
     * into filesDir/&lt;app_name&gt;Pics and other files into filesDir, where the screens look
     * them up by name. Returns the copy's path, or null when the document can't be read.
     */
    public static String getDocumentFilePath(Context context, Uri uri, String folderName) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        try {
            String fileName = getFileName(context, uri);
            File target;
            if (folderName != null && folderName.trim().length() > 0) {
                File folder = new File(context.getFilesDir(), folderName.trim());
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                target = new File(folder, fileName);
            } else if (ContentType.isImageType(ContentType.getContentType(fileName))) {
                target = UiUtility.createInternalFile(context, fileName);
            } else {
                target = new File(context.getFilesDir(), fileName);
            }
            if (MediaGalleryUtils.copyUriToFile(context, uri, target)) {
                return target.getPath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The provider's display name, without any folder part; a time-stamped name when it has none.
     */
    private static String getFileName(Context context, Uri uri) {
        String name = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    name = cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (name == null || name.trim().length() == 0) {
            name = uri.getLastPathSegment();
        }
        if (name == null || name.trim().length() == 0) {
            name = "document_" + System.currentTimeMillis();
        }
        return new File(name).getName();
    }
}
