package cn.elrimex.animation.gif;

import android.graphics.Bitmap;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a GIF (87a or 89a) from a stream on a thread of its own. After the n-th frame it calls
 * onFrameReady(true, n), at the end of the stream onFrameReady(true, -1), and onFrameReady(false,
 * frames so far) when the stream is not a GIF it can read. Every frame is a full picture of
 * width x height, built over the previous one as its disposal says.
 */
public class FrameSource extends Thread {
	public int width;
	public int height;

	private final InputStream in;
	private final FrameCallback callback;

	private int[] globalTable;
	private int[] canvas;
	private int[] saved;
	// Graphic control of the next image.
	private int delay;
	private int transIndex = -1;
	private int dispose;
	// Disposal and area of the last image.
	private int lastDispose;
	private int lastX, lastY, lastW, lastH;

	private GifFrame first;
	private GifFrame last;
	private GifFrame current;
	private int frameCount;

	public FrameSource(InputStream in, FrameCallback callback) {
		this.in = new BufferedInputStream(in);
		this.callback = callback;
	}

	public synchronized int getFrameCount() {
		return frameCount;
	}

	/**
	 * The current frame's picture: the first frame until getNextFrame moves on; null before any.
	 */
	public synchronized Bitmap getBitmap() {
		GifFrame frame = current != null ? current : first;
		return frame == null ? null : frame.bitmap;
	}

	/**
	 * Moves to the next frame, back to the first after the last, and returns it.
	 */
	public synchronized GifFrame getNextFrame() {
		current = (current == null || current.next == null) ? first : current.next;
		return current;
	}

	@Override
	public void run() {
		try {
			if (!readHeader()) {
				callback.onFrameReady(false, 0);
				return;
			}
			for (int block = read(); block != 0x3B && block != -1; block = read()) {
				if (block == 0x2C) {
					readImage();
					callback.onFrameReady(true, getFrameCount());
				} else if (block == 0x21) {
					readExtension();
				} else {
					throw new IOException("unknown block " + block);
				}
			}
			callback.onFrameReady(true, -1);
		} catch (IOException e) {
			callback.onFrameReady(false, getFrameCount());
		}
	}

	private int read() throws IOException {
		return in.read();
	}

	private int readShort() throws IOException {
		return readByte() | (readByte() << 8);
	}

	private int readByte() throws IOException {
		int b = in.read();
		if (b == -1) {
			throw new IOException("stream ends inside a block");
		}
		return b;
	}

	private void readFully(byte[] buffer, int length) throws IOException {
		for (int done = 0; done < length; ) {
			int n = in.read(buffer, done, length - done);
			if (n == -1) {
				throw new IOException("stream ends inside a block");
			}
			done += n;
		}
	}

	/** One data sub-block into buffer; 0 at the terminator. */
	private int readBlock(byte[] buffer) throws IOException {
		int length = readByte();
		readFully(buffer, length);
		return length;
	}

	private int[] readTable(int size) throws IOException {
		byte[] rgb = new byte[size * 3];
		readFully(rgb, rgb.length);
		int[] table = new int[size];
		for (int i = 0; i < size; i++) {
			table[i] = 0xFF000000 | ((rgb[i * 3] & 0xFF) << 16) | ((rgb[i * 3 + 1] & 0xFF) << 8) | (rgb[i * 3 + 2] & 0xFF);
		}
		return table;
	}

	private boolean readHeader() throws IOException {
		byte[] signature = new byte[6];
		for (int i = 0; i < signature.length; i++) {
			int b = in.read();
			if (b == -1) {
				return false;
			}
			signature[i] = (byte) b;
		}
		String id = new String(signature, "US-ASCII");
		if (!id.equals("GIF87a") && !id.equals("GIF89a")) {
			return false;
		}
		width = readShort();
		height = readShort();
		int packed = readByte();
		readByte(); // background colour index: disposed areas become transparent instead
		readByte(); // pixel aspect ratio
		if ((packed & 0x80) != 0) {
			globalTable = readTable(2 << (packed & 7));
		}
		canvas = new int[width * height];
		return true;
	}

	private void readExtension() throws IOException {
		int label = readByte();
		byte[] block = new byte[256];
		if (label == 0xF9) {
			readBlock(block);
			int packed = block[0] & 0xFF;
			dispose = (packed >> 2) & 7;
			delay = ((block[1] & 0xFF) | ((block[2] & 0xFF) << 8)) * 10;
			transIndex = (packed & 1) != 0 ? block[3] & 0xFF : -1;
		}
		while (readBlock(block) > 0) {
			// skips the rest of the extension
		}
	}

	private void readImage() throws IOException {
		int ix = readShort();
		int iy = readShort();
		int iw = readShort();
		int ih = readShort();
		int packed = readByte();
		boolean interlaced = (packed & 0x40) != 0;
		int[] table = (packed & 0x80) != 0 ? readTable(2 << (packed & 7)) : globalTable;
		if (table == null) {
			throw new IOException("no colour table");
		}

		// The last image's disposal applies before this one is drawn.
		if (lastDispose == 2) {
			fill(lastX, lastY, lastW, lastH);
		} else if (lastDispose == 3 && saved != null) {
			System.arraycopy(saved, 0, canvas, 0, canvas.length);
		}
		if (dispose == 3) {
			saved = canvas.clone();
		}

		byte[] pixels = decodePixels(iw * ih);
		for (int row = 0; row < ih; row++) {
			int y = iy + (interlaced ? interlacedLine(row, ih) : row);
			if (y >= height) {
				continue;
			}
			for (int x = 0; x < iw && ix + x < width; x++) {
				int index = pixels[row * iw + x] & 0xFF;
				if (index != transIndex && index < table.length) {
					canvas[y * width + ix + x] = table[index];
				}
			}
		}

		Bitmap bitmap = Bitmap.createBitmap(canvas, width, height, Bitmap.Config.ARGB_8888);
		// Like browsers, a delay under 20 ms plays at 100 ms.
		GifFrame frame = new GifFrame(bitmap, delay < 20 ? 100 : delay);
		synchronized (this) {
			if (first == null) {
				first = frame;
			} else {
				last.next = frame;
			}
			last = frame;
			frameCount++;
		}

		lastDispose = dispose;
		lastX = ix;
		lastY = iy;
		lastW = iw;
		lastH = ih;
		dispose = 0;
		delay = 0;
		transIndex = -1;
	}

	private void fill(int x0, int y0, int w, int h) {
		for (int y = y0; y < y0 + h && y < height; y++) {
			for (int x = x0; x < x0 + w && x < width; x++) {
				canvas[y * width + x] = 0;
			}
		}
	}

	/**
	 * The picture line of the row-th stored row: rows 0, 8, 16…, then 4, 12…, then 2, 6…, then 1,
	 * 3….
	 */
	private static int interlacedLine(int row, int height) {
		int[] starts = {0, 4, 2, 1};
		int[] steps = {8, 8, 4, 2};
		for (int pass = 0; pass < 4; pass++) {
			int rows = (height - starts[pass] + steps[pass] - 1) / steps[pass];
			if (row < rows) {
				return starts[pass] + row * steps[pass];
			}
			row -= rows;
		}
		return row;
	}

	/**
	 * The LZW-coded colour indices of one image; missing pixels stay 0.
	 */
	private byte[] decodePixels(int count) throws IOException {
		int minCodeSize = readByte();
		if (minCodeSize > 11) {
			throw new IOException("bad code size " + minCodeSize);
		}
		int clear = 1 << minCodeSize;
		int end = clear + 1;
		int codeSize = minCodeSize + 1;
		int codeMask = (1 << codeSize) - 1;
		int available = clear + 2;
		short[] prefix = new short[4096];
		byte[] suffix = new byte[4096];
		byte[] stack = new byte[4097];
		for (int c = 0; c < clear; c++) {
			suffix[c] = (byte) c;
		}

		byte[] pixels = new byte[count];
		byte[] block = new byte[256];
		int blockLength = 0;
		int blockIndex = 0;
		boolean terminated = false;
		int datum = 0;
		int bits = 0;
		int old = -1;
		int firstByte = 0;
		int done = 0;
		decode:
		while (done < count) {
			while (bits < codeSize) {
				if (blockIndex == blockLength) {
					blockLength = readBlock(block);
					blockIndex = 0;
					if (blockLength == 0) {
						terminated = true;
						break decode;
					}
				}
				datum |= (block[blockIndex++] & 0xFF) << bits;
				bits += 8;
			}
			int code = datum & codeMask;
			datum >>>= codeSize;
			bits -= codeSize;

			if (code == clear) {
				codeSize = minCodeSize + 1;
				codeMask = (1 << codeSize) - 1;
				available = clear + 2;
				old = -1;
				continue;
			}
			if (code == end) {
				break;
			}
			if (old == -1) {
				pixels[done++] = suffix[code];
				old = code;
				firstByte = code;
				continue;
			}
			int incoming = code;
			int top = 0;
			if (code >= available) {
				// The code being defined right now: the last string plus its own first byte.
				stack[top++] = (byte) firstByte;
				code = old;
			}
			while (code >= clear) {
				stack[top++] = suffix[code];
				code = prefix[code];
			}
			firstByte = suffix[code] & 0xFF;
			stack[top++] = (byte) firstByte;
			if (available < 4096) {
				prefix[available] = (short) old;
				suffix[available] = (byte) firstByte;
				available++;
				if ((available & codeMask) == 0 && available < 4096) {
					codeSize++;
					codeMask += available;
				}
			}
			old = incoming;
			while (top > 0 && done < count) {
				pixels[done++] = stack[--top];
			}
		}
		if (!terminated) {
			while (readBlock(block) > 0) {
				// skips what follows the image's end code
			}
		}
		return pixels;
	}
}
