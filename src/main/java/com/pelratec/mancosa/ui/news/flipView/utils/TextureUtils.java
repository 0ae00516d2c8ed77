/*
 * Helper statics for a flip view: a check that a texture is neither null nor destroyed, copying of
 * float and short arrays into direct native-order buffers, and degree-to-radian conversion.
 */
package com.pelratec.mancosa.ui.news.flipView.utils;

import com.pelratec.mancosa.ui.news.flipView.Texture;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class TextureUtils {

    public static boolean isValidTexture(Texture texture) {
        return texture != null && !texture.isDestroyed();
    }

    public static FloatBuffer toFloatBuffer(float[] array) {
        // Each float takes four bytes, and native byte order makes the buffer match the platform's
        // own layout.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(array.length * 4);
        byteBuffer.order(ByteOrder.nativeOrder());
        FloatBuffer buffer = byteBuffer.asFloatBuffer();
        buffer.put(array);
        ((Buffer) buffer).position(0);
        return buffer;
    }

    public static ShortBuffer toShortBuffer(short[] array) {
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(array.length * 2);
        byteBuffer.order(ByteOrder.nativeOrder());
        ShortBuffer buffer = byteBuffer.asShortBuffer();
        buffer.put(array);
        ((Buffer) buffer).position(0);
        return buffer;
    }

    public static float d2r(float d) {
        // For example, 90 degrees gives 90 × π / 180 ≈ 1.5708 radians.
        return d * (float) Math.PI / 180.0f;
    }

}
