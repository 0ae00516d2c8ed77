/*
 * STAND-IN. The face matcher of this app is a neural network (MobileFaceNet) whose model weights,
 * read from the app's assets, can't be had. This plain stand-in keeps its calls and computes the
 * similarity from the pixels it is given, without a model: both faces are sampled into a 32 x 32
 * grey grid and the result is the correlation of the two grids (0 when negative), so the same
 * picture gives 1 and unrelated pictures give values near 0. It is not a real face matcher.
 */
package com.pelratec.mancosa.ui.osa.faceRecognition.mobilefacenet;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

public class MobileFaceNet {
    private static final int SIZE = 32;

    public MobileFaceNet(AssetManager assetManager) {
    }

    /**
     * Similarity of the two faces in [0, 1].
     */
    public float compare(Bitmap bitmap1, Bitmap bitmap2) {
        float[] a = greyGrid(bitmap1);
        float[] b = greyGrid(bitmap2);
        double dot = 0, na = 0, nb = 0;
        for (int i = 0; i < a.length; i++) {
            dot += a[i] * b[i];
            na += a[i] * a[i];
            nb += b[i] * b[i];
        }
        if (na == 0 || nb == 0) {
            // A flat picture carries no face to compare.
            return 0f;
        }
        double r = dot / Math.sqrt(na * nb);
        return (float) Math.max(0, Math.min(1, r));
    }

    /**
     * Mean grey value of each of SIZE x SIZE equal cells of the bitmap, minus the mean of all
     * cells.
     */
    private float[] greyGrid(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        float[] sums = new float[SIZE * SIZE];
        int[] counts = new int[SIZE * SIZE];
        for (int y = 0; y < height; y++) {
            int cy = y * SIZE / height;
            for (int x = 0; x < width; x++) {
                int c = pixels[y * width + x];
                int cell = cy * SIZE + x * SIZE / width;
                sums[cell] += 0.299f * ((c >> 16) & 0xff) + 0.587f * ((c >> 8) & 0xff) + 0.114f * (c & 0xff);
                counts[cell]++;
            }
        }
        float mean = 0;
        int filled = 0;
        for (int i = 0; i < sums.length; i++) {
            if (counts[i] > 0) {
                sums[i] /= counts[i];
                mean += sums[i];
                filled++;
            }
        }
        mean = filled > 0 ? mean / filled : 0;
        for (int i = 0; i < sums.length; i++) {
            sums[i] = counts[i] > 0 ? sums[i] - mean : 0;
        }
        return sums;
    }
}
