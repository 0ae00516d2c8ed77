// Stand-in for com.google.mlkit:face-detection (Face), which no reachable registry serves.
// IdProof1Activity and IdProof2Activity only count the faces found, so a Face carries nothing.
package com.google.mlkit.vision.face;

public class Face {

    Face() {
    }
}
