package cn.elrimex.animation.gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import testsupport.AppTestCase;

/** GifView with the GIF decoder, on small GIFs made here. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GifViewTest extends AppTestCase {

	/** A GifView that records what the decoder tells it. */
	class RecordingView extends GifView {
		final List<String> calls = new ArrayList<String>();

		RecordingView() {
			super(app, null);
		}

		@Override
		public synchronized void onFrameReady(boolean success, int code) {
			calls.add(success + " " + code);
			super.onFrameReady(success, code);
		}

		synchronized String calls() {
			return calls.toString();
		}
	}

	/** One image: its place, size, delay in 10 ms, transparent index (-1: none) and indices. */
	private static void image(ByteArrayOutputStream gif, int x, int y, int w, int h, int delay, int transparent, int[] pixels) {
		gif.writeBytes(new byte[] {0x21, (byte) 0xF9, 4, (byte) (transparent >= 0 ? 1 : 0), (byte) delay, 0,
				(byte) Math.max(transparent, 0), 0});
		gif.writeBytes(new byte[] {0x2C, (byte) x, 0, (byte) y, 0, (byte) w, 0, (byte) h, 0, 0, 2});
		// 3-bit codes, a clear code (4) before every two pixels so the code size never grows.
		List<Integer> codes = new ArrayList<Integer>();
		for (int i = 0; i < pixels.length; i++) {
			if (i % 2 == 0) {
				codes.add(4);
			}
			codes.add(pixels[i]);
		}
		codes.add(5);
		byte[] data = new byte[(codes.size() * 3 + 7) / 8];
		for (int i = 0; i < codes.size(); i++) {
			for (int b = 0; b < 3; b++) {
				if ((codes.get(i) >> b & 1) != 0) {
					data[(i * 3 + b) / 8] |= 1 << ((i * 3 + b) % 8);
				}
			}
		}
		gif.write(data.length);
		gif.writeBytes(data);
		gif.write(0);
	}

	/** A 4 x 3 GIF whose colours are red (0) and blue (1). */
	private static ByteArrayOutputStream header() {
		ByteArrayOutputStream gif = new ByteArrayOutputStream();
		gif.writeBytes("GIF89a".getBytes());
		gif.writeBytes(new byte[] {4, 0, 3, 0, (byte) 0x80, 0, 0, (byte) 0xFF, 0, 0, 0, 0, (byte) 0xFF});
		return gif;
	}

	private static int[] all(int index) {
		int[] pixels = new int[12];
		Arrays.fill(pixels, index);
		return pixels;
	}

	private final List<GifView> views = new ArrayList<GifView>();

	/** Ends the views' frame threads, which would otherwise run the clock on. */
	@After
	public void stopViews() {
		for (GifView view : views) {
			view.running = false;
		}
	}

	private RecordingView play(byte[] gif) throws Exception {
		RecordingView view = new RecordingView();
		views.add(view);
		view.paused = true;
		view.setGifImage(new ByteArrayInputStream(gif));
		view.decoder.join(5000);
		await(() -> true);
		return view;
	}

	private static Bitmap draw(View view) {
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		Bitmap bitmap = Bitmap.createBitmap(Math.max(4, view.getWidth()), Math.max(3, view.getHeight()), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	@Test
	public void playsATwoFrameGifFrameByFrame() throws Exception {
		ByteArrayOutputStream gif = header();
		image(gif, 0, 0, 4, 3, 10, -1, all(0));
		image(gif, 0, 0, 4, 3, 20, -1, all(1));
		gif.write(0x3B);
		RecordingView view = play(gif.toByteArray());
		assertEquals("[true 1, true 2, true -1]", view.calls());
		Bitmap first = draw(view);
		assertEquals(4, view.getMeasuredWidth());
		assertEquals(3, view.getMeasuredHeight());
		assertEquals(Color.RED, first.getPixel(3, 2));

		long start = SystemClock.uptimeMillis();
		view.paused = false;
		long deadline = System.currentTimeMillis() + 5000;
		int shown;
		do {
			shown = view.currentFrame.getPixel(0, 0);
		} while (shown != Color.BLUE && System.currentTimeMillis() < deadline);
		long elapsed = SystemClock.uptimeMillis() - start;
		view.running = false;
		assertEquals(Color.BLUE, shown);
		assertTrue(elapsed >= 100);
		Thread.sleep(50);
		GifFrame a = view.decoder.getNextFrame();
		GifFrame b = view.decoder.getNextFrame();
		assertEquals(a.delay == 100 ? Color.RED : Color.BLUE, a.bitmap.getPixel(0, 0));
		assertEquals(300, a.delay + b.delay);
	}

	@Test
	public void laterFramesBuildOnTheLastWithTransparency() throws Exception {
		ByteArrayOutputStream gif = header();
		image(gif, 0, 0, 4, 3, 10, -1, all(0));
		image(gif, 1, 1, 2, 1, 10, 0, new int[] {1, 0});
		gif.write(0x3B);
		FrameSource decoder = play(gif.toByteArray()).decoder;
		decoder.getNextFrame();
		Bitmap second = decoder.getNextFrame().bitmap;
		assertEquals(Color.BLUE, second.getPixel(1, 1));
		assertEquals(Color.RED, second.getPixel(2, 1));
		assertEquals(Color.RED, second.getPixel(0, 0));
	}

	@Test
	public void aStreamThatIsNotAGifOrEndsEarlyIsReported() throws Exception {
		RecordingView view = play("not a gif".getBytes());
		assertEquals("[false 0]", view.calls());
		assertNull(view.decoder.getBitmap());
		assertEquals(0, draw(view).getPixel(0, 0));

		ByteArrayOutputStream gif = header();
		image(gif, 0, 0, 4, 3, 10, -1, all(0));
		image(gif, 0, 0, 4, 3, 10, -1, all(1));
		byte[] cut = Arrays.copyOf(gif.toByteArray(), gif.size() - 5);
		assertEquals("[true 1, false 1]", play(cut).calls());
	}
}
