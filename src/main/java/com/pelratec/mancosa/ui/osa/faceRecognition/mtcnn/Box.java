package com.pelratec.mancosa.ui.osa.faceRecognition.mtcnn;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * One detected face: its bounding box in pixels (left, top, right, bottom, all inclusive) and five
 * landmarks in the order left eye, right eye, nose, left mouth corner, right mouth corner.
 */
public class Box {
    public int[] box;
    public Point[] landmark;

    public Box() {
        box = new int[4];
        landmark = new Point[5];
    }

    public int width() {
        return box[2] - box[0] + 1;
    }

    public int height() {
        return box[3] - box[1] + 1;
    }

    /**
     * The box as a Rect. Rect's right and bottom are exclusive, so they are one past the box's.
     */
    public Rect transform2Rect() {
        Rect rect = new Rect();
        rect.left = box[0];
        rect.top = box[1];
        rect.right = box[2] + 1;
        rect.bottom = box[3] + 1;
        return rect;
    }

    /**
     * Grows the shorter side to the longer one around the same centre. Example: 100x140 at (10,
     * 0) becomes 140x140 at (-10, 0); the result may reach outside the image, see limitSquare.
     */
    public void toSquareShape() {
        int w = width();
        int h = height();
        if (w > h) {
            box[1] -= (w - h) / 2;
            box[3] += (w - h + 1) / 2;
        } else {
            box[0] -= (h - w) / 2;
            box[2] += (h - w + 1) / 2;
        }
    }

    /**
     * Pulls a square box back inside a w x h image by shrinking it along its diagonal, so it stays
     * square: a part past the top or left is cut from the top-left corner, a part past the right
     * or bottom from the bottom-right corner.
     */
    public void limitSquare(int w, int h) {
        if (box[0] < 0 || box[1] < 0) {
            int len = Math.max(-box[0], -box[1]);
            box[0] += len;
            box[1] += len;
        }
        if (box[2] >= w || box[3] >= h) {
            int len = Math.max(box[2] - w + 1, box[3] - h + 1);
            box[2] -= len;
            box[3] -= len;
        }
    }
}
