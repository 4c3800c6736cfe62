/*
 * GifView treats code 1 as a new frame and -1 as decoding finished.
 */
package cn.elrimex.animation.gif;

public interface FrameCallback {
	void onFrameReady(boolean success, int code);
}
