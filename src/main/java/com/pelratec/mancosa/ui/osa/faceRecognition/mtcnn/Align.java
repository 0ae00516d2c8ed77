package com.pelratec.mancosa.ui.osa.faceRecognition.mtcnn;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;

/**
 * Face alignment on the eye landmarks.
 */
public class Align {

    /**
     * Rotates the whole bitmap about the midpoint of the eyes so that the line from the left eye
     * (landmark 0) to the right eye (landmark 1) becomes horizontal. The result is the bounding
     * bitmap of the rotated image, so it can be larger than the input; an input whose eyes are
     * already level comes back with the same size.
     */
    public static Bitmap face_align(Bitmap bitmap, Point[] landmarks) {
        float diffEyeX = landmarks[1].x - landmarks[0].x;
        float diffEyeY = landmarks[1].y - landmarks[0].y;

        float fAngle;
        if (Math.abs(diffEyeY) < 1e-7) {
            fAngle = 0.f;
        } else {
            fAngle = (float) (Math.atan(diffEyeY / diffEyeX) * 180.0f / Math.PI);
        }
        if (fAngle == 0.f) {
            return bitmap.copy(bitmap.getConfig(), false);
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(-fAngle, (landmarks[0].x + landmarks[1].x) / 2f, (landmarks[0].y + landmarks[1].y) / 2f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
