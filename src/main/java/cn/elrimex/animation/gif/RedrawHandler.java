/*
 * Turns each message into invalidate on the GifView, running on the creating thread's Looper.
 */
package cn.elrimex.animation.gif;

import android.os.Handler;
import android.os.Message;

final class RedrawHandler extends Handler {
    final GifView view;
    RedrawHandler(GifView v) {
        super();
        view = v;
    }
    @Override
    public void handleMessage(Message msg) {
        view.invalidate();
    }
}
