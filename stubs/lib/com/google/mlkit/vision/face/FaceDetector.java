// Stand-in for com.google.mlkit:face-detection (FaceDetector), which no reachable registry serves.
// No face model: process() reports one Face when the picture is not of one even shade (its
// sampled pixels differ in brightness by more than a small margin) and none otherwise.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

public class FaceDetector {

    private static final int SAMPLES_PER_SIDE = 32;
    private static final int MIN_BRIGHTNESS_SPREAD = 16;

    FaceDetector() {
    }

    public Task<List<Face>> process(InputImage image) {
        List<Face> faces = new ArrayList<>();
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap != null && brightnessSpread(bitmap) > MIN_BRIGHTNESS_SPREAD) {
            faces.add(new Face());
        }
        return Tasks.forResult(faces);
    }

    public void close() {
    }

    private static int brightnessSpread(Bitmap bitmap) {
        int min = 255, max = 0;
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        for (int i = 0; i < SAMPLES_PER_SIDE; i++) {
            for (int j = 0; j < SAMPLES_PER_SIDE; j++) {
                int pixel = bitmap.getPixel(i * width / SAMPLES_PER_SIDE, j * height / SAMPLES_PER_SIDE);
                int brightness = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
                min = Math.min(min, brightness);
                max = Math.max(max, brightness);
            }
        }
        return max - min;
    }
}
