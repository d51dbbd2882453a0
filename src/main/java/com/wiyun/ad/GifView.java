package com.wiyun.ad;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.view.View;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Plays a GIF in a loop. */
final class GifView extends View {
	private Decoder decoder;
	private Movie movie;
	private long start;

	GifView(Activity activity) {
		super(activity);
	}

	void setGifData(byte[] data) throws IOException {
		decoder = new Decoder(data);
		movie = Movie.decodeByteArray(data, 0, data.length);
		requestLayout();
	}

	Decoder getDecoder() {
		return decoder;
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(decoder == null ? 0 : decoder.width, decoder == null ? 0 : decoder.height);
	}

	protected void onDraw(Canvas canvas) {
		if (movie != null && movie.duration() > 0) {
			long now = SystemClock.uptimeMillis();
			if (start == 0)
				start = now;
			movie.setTime((int) ((now - start) % movie.duration()));
			movie.draw(canvas, 0, 0);
			invalidate();
		}
	}

	/** Reads a GIF's size and its length, the sum of its frames' delays. */
	static final class Decoder {
		final int width;
		final int height;
		private int duration;

		Decoder(byte[] data) throws IOException {
			ByteBuffer in = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
			if (data.length < 13 || data[0] != 'G' || data[1] != 'I' || data[2] != 'F')
				throw new IOException("not a GIF");
			in.position(6);
			width = in.getShort() & 0xffff;
			height = in.getShort() & 0xffff;
			int flags = in.get() & 0xff;
			in.position(13 + colorTableSize(flags));
			for (int block; (block = in.get() & 0xff) != 0x3b;) {
				if (block == 0x21) {
					if ((in.get() & 0xff) == 0xf9) {
						// graphic control: size, flags, delay in 1/100 s, transparent index
						in.get();
						in.get();
						duration += (in.getShort() & 0xffff) * 10;
						in.get();
					}
				} else if (block == 0x2c) {
					in.position(in.position() + 8);
					flags = in.get() & 0xff;
					in.position(in.position() + colorTableSize(flags) + 1);
				} else {
					throw new IOException("bad GIF block " + block);
				}
				for (int size; (size = in.get() & 0xff) != 0;)
					in.position(in.position() + size);
			}
		}

		private static int colorTableSize(int flags) {
			return (flags & 0x80) == 0 ? 0 : 3 << ((flags & 7) + 1);
		}

		int getDuration() {
			return duration;
		}
	}
}
