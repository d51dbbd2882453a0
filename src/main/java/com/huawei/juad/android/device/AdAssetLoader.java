package com.huawei.juad.android.device;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Loads a nine-patch image (.9.png, one-pixel border of black stretch marks) from the assets.
 */
public final class AdAssetLoader {

    public static NinePatchDrawable loadDrawable(Context context, String path) {
        try {
            InputStream in = context.getAssets().open(path);
            Bitmap raw = BitmapFactory.decodeStream(in);
            in.close();
            int w = raw.getWidth() - 2;
            int h = raw.getHeight() - 2;
            int[] xDivs = stretch(raw, w, true);
            int[] yDivs = stretch(raw, h, false);
            Bitmap bitmap = Bitmap.createBitmap(raw, 1, 1, w, h);
            ByteBuffer chunk = ByteBuffer.allocate(32 + 4 * (xDivs.length + yDivs.length + 1)).order(ByteOrder.nativeOrder());
            chunk.put((byte) 0).put((byte) xDivs.length).put((byte) yDivs.length).put((byte) 1);
            chunk.putInt(32).putInt(32 + 4 * xDivs.length).putInt(0).putInt(0).putInt(0).putInt(0);
            chunk.putInt(32 + 4 * (xDivs.length + yDivs.length));
            for (int x : xDivs) {
                chunk.putInt(x);
            }
            for (int y : yDivs) {
                chunk.putInt(y);
            }
            chunk.putInt(1);
            return new NinePatchDrawable(context.getResources(), bitmap, chunk.array(), new Rect(), path);
        } catch (Exception e) {
            DebugLog.error("AdAssetLoader", path + " " + e);
            return null;
        }
    }

    // start and end of the black marks on the top row (x) or left column (y); all of it when unmarked
    private static int[] stretch(Bitmap raw, int length, boolean x) {
        int start = -1;
        int end = length;
        for (int i = 0; i < length; i++) {
            boolean black = (x ? raw.getPixel(i + 1, 0) : raw.getPixel(0, i + 1)) == 0xff000000;
            if (black && start < 0) {
                start = i;
            } else if (!black && start >= 0 && end == length) {
                end = i;
            }
        }
        return start < 0 ? new int[] {0, length} : new int[] {start, end};
    }
}
