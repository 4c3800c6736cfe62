/*
 * Shows an animated GIF in a custom View. setGifImage hands the stream to a FrameSource with this
 * view as the callback; onFrameReady then, depending on mode, either copies the newest decoded
 * bitmap or starts a DecodeThread that cycles frames. Redraws go through RedrawHandler, whose
 * invalidate leads to onDraw painting currentFrame inside the padding. DecodeThread shares the
 * package-private fields: it reads decoder, running and paused and writes currentFrame.
 */
package cn.elrimex.animation.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.io.InputStream;

/**
 * Displays animated GIF images
 */
public class GifView extends View implements FrameCallback {
    private Paint paint;

    // Gif 文件解析器
    FrameSource decoder = null;
    // 当前显示的帧
    Bitmap currentFrame = null;
    // 动画播放开关
    boolean running = true;
    // 动画暂停开关
    boolean paused = false;
    /**
     * While this is -1, onDraw draws the frame at natural size; any other value stretches it into
     * clipRect.
     */
    private int clipFlag = -1;
    private int loopCount = -1;
    private Rect clipRect = null;
    private DecodeThread decodeThread = null;

    private DecodeMode mode = DecodeMode.SYNC_DECODER;

    /**
     * Handler() binds to the Looper of the thread that constructs the view, so invalidate runs
     * there even when DecodeThread posts the message.
     */
    Handler redrawHandler = new RedrawHandler(this);

    /**
     * Creates a new GifView
     *
     * @param context the context
     * @param attrs   a set of attributes
     */
    public GifView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Creates a new GifView
     *
     * @param context  the context
     * @param attrs    a set of attributes
     * @param defStyle the default style
     */
    public GifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Initializes the view
     */
    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * Decodes the GIF in the stream, drawing its frames as they come.
     */
    public void setGifImage(InputStream is) {
        decoder = new FrameSource(is, this);
        decoder.start();
    }

    /**
     * 请求重绘UI
     */
    private void requestRedraw() {
        if (redrawHandler != null) {
            Message msg = redrawHandler.obtainMessage();
            redrawHandler.sendMessage(msg);
        }
    }

    @Override
    public void onFrameReady(boolean success, int code) {

        // A false success is dropped silently; the parse-error log fires only when success is true
        // but no decoder exists.
        if (success) {
            // 成功
            if (decoder != null) {
                // code 为 1 时有新帧可取，为 -1 时解析结束
                switch (mode) {
                    case WAIT_FINISH:
                        // 等待解析完成
                        if (code == -1) {
                            // A multi-frame GIF gets a looping DecodeThread once decoding ends; a
                            // single frame needs only one redraw, since onDraw fetches the bitmap
                            // itself.
                            if (decoder.getFrameCount() > 1) {
                                DecodeThread decodeThread = new DecodeThread(this);
                                decodeThread.start();
                            } else {
                                requestRedraw();
                            }
                        }
                        break;
                    case SYNC_DECODER:
                        //同步解析
                        if (code == 1) {
                            currentFrame = decoder.getBitmap();
                            requestRedraw();
                        } else if (code == -1) {
                            requestRedraw();
                        } else {
                            if (decodeThread == null) {
                                decodeThread = new DecodeThread(this);
                                decodeThread.start();
                            }
                        }
                        break;
                    case COVER:
                        // 渐进显示
                        if (code == 1) {
                            currentFrame = decoder.getBitmap();
                            requestRedraw();

                        } else if (code == -1) {
                            // Unlike SYNC_DECODER, playback through DecodeThread starts only after
                            // decoding ends, and only for more than one frame.
                            if (decoder.getFrameCount() > 1) {
                                if (decodeThread == null) {
                                    decodeThread = new DecodeThread(this);
                                    decodeThread.start();
                                }
                            } else {
                                requestRedraw();
                            }

                        }
                        break;
                    default:
                        break;
                }

            } else {
                Log.e("gif", "parse error");
            }
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        if (decoder != null) {
            // Falls back to the decoder's current bitmap before any frame has been handed over.
            if (currentFrame == null) {
                currentFrame = decoder.getBitmap();
            }
            if (currentFrame != null) {
                // Restoring to the saved count keeps the padding translation from affecting later
                // drawing on this canvas.
                int sc = canvas.getSaveCount();
                canvas.save();
                canvas.translate(getPaddingLeft(), getPaddingTop());
                if (clipFlag == -1) {
                    canvas.drawBitmap(currentFrame, 0, 0, null);
                } else {
                    canvas.drawBitmap(currentFrame, null, clipRect, null);
                }
                canvas.restoreToCount(sc);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int pleft = getPaddingLeft();
        int pright = getPaddingRight();
        int ptop = getPaddingTop();
        int pbottom = getPaddingBottom();

        int widthSize;
        int heightSize;

        int w;
        int h;

        // Without a decoder, the content counts as 1x1 so that padding and minimums still apply.
        // Example: a 100x80 GIF with padding 10 on each side asks for 120x100; an AT_MOST 90 width
        // spec then yields 90.
        if (decoder == null) {
            w = 1;
            h = 1;
        } else {
            w = decoder.width;
            h = decoder.height;
        }
        w += pleft + pright;
        h += ptop + pbottom;

        w = Math.max(w, getSuggestedMinimumWidth());
        h = Math.max(h, getSuggestedMinimumHeight());

        widthSize = resolveSize(w, widthMeasureSpec);
        heightSize = resolveSize(h, heightMeasureSpec);

        setMeasuredDimension(widthSize, heightSize);

    }

}
