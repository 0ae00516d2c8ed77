/*
 * STAND-IN. The face detector of this app is a neural network (MTCNN) whose model weights, read
 * from the app's assets, can't be had. This plain stand-in keeps its calls and its result type and
 * computes the result from the pixels it is given, without a model: it marks skin-coloured pixels
 * (YCbCr rule), takes the largest connected skin region as the face when it is big enough, and
 * places the eye landmarks on the darkest spots of the upper half of that region (the other
 * landmarks at fixed proportions of the box). It is not a real face detector.
 */
package com.pelratec.mancosa.ui.osa.faceRecognition.mtcnn;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Point;

import java.util.ArrayDeque;
import java.util.Vector;

public class MTCNN {
    /**
     * Longest side of the grid the pixels are sampled into.
     */
    private static final int GRID = 160;

    public MTCNN(AssetManager assetManager) {
    }

    /**
     * Returns the faces found, at most one here, whose box is at least minFaceSize pixels wide; an
     * empty Vector when there is none.
     */
    public Vector<Box> detectFaces(Bitmap bitmap, int minFaceSize) {
        Vector<Box> boxes = new Vector<>();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= 0 || height <= 0) {
            return boxes;
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        // Sample every step-th pixel into a grid of at most GRID x GRID cells.
        int step = Math.max(1, (Math.max(width, height) + GRID - 1) / GRID);
        int gw = (width + step - 1) / step;
        int gh = (height + step - 1) / step;
        boolean[] skin = new boolean[gw * gh];
        int[] luma = new int[gw * gh];
        for (int gy = 0; gy < gh; gy++) {
            for (int gx = 0; gx < gw; gx++) {
                int c = pixels[(gy * step) * width + gx * step];
                int r = (c >> 16) & 0xff;
                int g = (c >> 8) & 0xff;
                int b = c & 0xff;
                double y = 0.299 * r + 0.587 * g + 0.114 * b;
                double cb = 128 - 0.168736 * r - 0.331264 * g + 0.5 * b;
                double cr = 128 + 0.5 * r - 0.418688 * g - 0.081312 * b;
                luma[gy * gw + gx] = (int) y;
                skin[gy * gw + gx] = cb >= 77 && cb <= 127 && cr >= 133 && cr <= 173 && y > 40;
            }
        }

        // Largest 4-connected skin region.
        int[] label = new int[gw * gh];
        int bestLabel = 0, bestCount = 0, next = 0;
        int[] bestBounds = null;
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int i = 0; i < skin.length; i++) {
            if (!skin[i] || label[i] != 0) {
                continue;
            }
            next++;
            int count = 0;
            int minX = gw, minY = gh, maxX = -1, maxY = -1;
            label[i] = next;
            queue.add(i);
            while (!queue.isEmpty()) {
                int p = queue.poll();
                int px = p % gw, py = p / gw;
                count++;
                minX = Math.min(minX, px);
                maxX = Math.max(maxX, px);
                minY = Math.min(minY, py);
                maxY = Math.max(maxY, py);
                int[] around = {px > 0 ? p - 1 : -1, px < gw - 1 ? p + 1 : -1, py > 0 ? p - gw : -1, py < gh - 1 ? p + gw : -1};
                for (int q : around) {
                    if (q >= 0 && skin[q] && label[q] == 0) {
                        label[q] = next;
                        queue.add(q);
                    }
                }
            }
            if (count > bestCount) {
                bestCount = count;
                bestLabel = next;
                bestBounds = new int[]{minX, minY, maxX, maxY};
            }
        }
        if (bestBounds == null) {
            return boxes;
        }

        int bw = bestBounds[2] - bestBounds[0] + 1;
        int bh = bestBounds[3] - bestBounds[1] + 1;
        // A face region fills a fair part of its box and is neither a strip nor a sliver.
        float fill = bestCount / (float) (bw * bh);
        float ratio = bh / (float) bw;
        if (bw * step < minFaceSize || bw < 4 || bh < 4 || fill < 0.4f || ratio < 0.6f || ratio > 2.5f) {
            return boxes;
        }

        Box face = new Box();
        face.box[0] = bestBounds[0] * step;
        face.box[1] = bestBounds[1] * step;
        face.box[2] = Math.min(width - 1, (bestBounds[2] + 1) * step - 1);
        face.box[3] = Math.min(height - 1, (bestBounds[3] + 1) * step - 1);

        // Eyes: centroid of the darkest non-skin cells in each upper quarter of the region.
        int eyeTop = bestBounds[1] + bh / 5;
        int eyeBottom = bestBounds[1] + bh * 11 / 20;
        int midX = bestBounds[0] + bw / 2;
        Point leftEye = darkestSpot(skin, luma, label, bestLabel, gw, bestBounds[0], eyeTop, midX, eyeBottom, step);
        Point rightEye = darkestSpot(skin, luma, label, bestLabel, gw, midX, eyeTop, bestBounds[2] + 1, eyeBottom, step);
        int fx = face.box[0], fy = face.box[1], fw = face.width(), fh = face.height();
        face.landmark[0] = leftEye != null ? leftEye : new Point(fx + fw * 3 / 10, fy + fh * 2 / 5);
        face.landmark[1] = rightEye != null ? rightEye : new Point(fx + fw * 7 / 10, fy + fh * 2 / 5);
        face.landmark[2] = new Point(fx + fw / 2, fy + fh * 3 / 5);
        face.landmark[3] = new Point(fx + fw * 7 / 20, fy + fh * 4 / 5);
        face.landmark[4] = new Point(fx + fw * 13 / 20, fy + fh * 4 / 5);
        boxes.add(face);
        return boxes;
    }

    /**
     * Darkness-weighted centroid (in bitmap pixels) of the non-skin cells inside the region's
     * bounds between x0..x1 and y0..y1 (grid cells, end exclusive) that lie between skin cells of
     * the region on the same row; null when there is none.
     */
    private Point darkestSpot(boolean[] skin, int[] luma, int[] label, int regionLabel, int gw,
                              int x0, int y0, int x1, int y1, int step) {
        double sum = 0, sx = 0, sy = 0;
        for (int y = y0; y < y1; y++) {
            int first = -1, last = -1;
            for (int x = x0; x < x1; x++) {
                if (label[y * gw + x] == regionLabel) {
                    if (first < 0) first = x;
                    last = x;
                }
            }
            for (int x = first + 1; first >= 0 && x < last; x++) {
                int i = y * gw + x;
                if (!skin[i]) {
                    double weight = 255 - luma[i];
                    sum += weight;
                    sx += weight * x;
                    sy += weight * y;
                }
            }
        }
        if (sum <= 0) {
            return null;
        }
        return new Point((int) (sx / sum * step + step / 2), (int) (sy / sum * step + step / 2));
    }
}
