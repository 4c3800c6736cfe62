/*
 * Plays decoded frames on a background thread: while the view is running and not paused, it takes
 * the decoder's next frame, stores its bitmap, posts a redraw and sleeps for that frame's delay.
 * The loop ends when the handler is null.
 */
package cn.elrimex.animation.gif;

import android.os.Message;
import android.os.SystemClock;

class DecodeThread extends Thread {
    final GifView view;

    DecodeThread(GifView v){
        super();
        view = v;
    }
    @Override
    public void run() {
        if(view.decoder != null){
            while (view.running) {
                if(!view.paused){
                    GifFrame frame = view.decoder.getNextFrame();
                    view.currentFrame = frame.bitmap;
                    if(view.redrawHandler != null){
                        Message msg = view.redrawHandler.obtainMessage();
                        view.redrawHandler.sendMessage(msg);
                        SystemClock.sleep(frame.delay);
                    }else{
                        break;
                    }
                }else{
                    // While paused it polls every 10 ms instead of exiting.
                    SystemClock.sleep(10);
                }
            }
        }
    }
}
