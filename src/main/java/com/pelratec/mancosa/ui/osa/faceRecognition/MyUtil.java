package com.pelratec.mancosa.ui.osa.faceRecognition;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class MyUtil {

    /**
     * Copies the part of the bitmap inside rect (right and bottom exclusive). The rect is first
     * clipped to the bitmap, so a rect reaching past an edge gives the part that lies inside; a
     * rect with nothing inside gives null.
     */
    public static Bitmap crop(Bitmap bitmap, Rect rect) {
        int left = Math.max(0, rect.left);
        int top = Math.max(0, rect.top);
        int right = Math.min(bitmap.getWidth(), rect.right);
        int bottom = Math.min(bitmap.getHeight(), rect.bottom);
        if (right <= left || bottom <= top) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }
}
