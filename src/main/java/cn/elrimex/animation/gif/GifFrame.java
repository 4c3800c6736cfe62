/*
 * A decoded bitmap, the milliseconds DecodeThread sleeps after showing it, and a link to chain
 * frames.
 */
package cn.elrimex.animation.gif;

import android.graphics.Bitmap;

public class GifFrame {
    public Bitmap bitmap;
    public int delay;
    public GifFrame next = null;

    public GifFrame(Bitmap im, int del) {
        bitmap = im;
        delay = del;
    }

}
