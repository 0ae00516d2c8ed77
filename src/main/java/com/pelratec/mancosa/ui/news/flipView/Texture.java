package com.pelratec.mancosa.ui.news.flipView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * A picture of one page, taken when a flip starts and drawn while the page turns. destroy() frees
 * the picture; a destroyed texture is no longer drawn (TextureUtils.isValidTexture).
 */
public class Texture {
    private Bitmap bitmap;

    private Texture(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Draws the view, already laid out at width x height, into a new texture.
     */
    public static Texture createTexture(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new Texture(bitmap);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isDestroyed() {
        return bitmap == null;
    }

    public void destroy() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
