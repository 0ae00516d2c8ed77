// Stand-in for com.google.mlkit:face-detection (FaceDetection), which no reachable registry serves.
package com.google.mlkit.vision.face;

public class FaceDetection {

    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector();
    }
}
