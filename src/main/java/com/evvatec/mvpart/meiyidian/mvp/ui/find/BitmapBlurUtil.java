package com.evvatec.mvpart.meiyidian.mvp.ui.find;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;

import com.evvatec.mvpart.meiyidian.app.MyApplication;

/**
 * Blurs a bitmap off the main thread and hands the result to the handler as a Drawable in
 * Message.obj.
 */
public class BitmapBlurUtil {
    private static final int RADIUS = 8;

    public static void addTask(final Bitmap bitmap, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                msg.obj = new BitmapDrawable(MyApplication.getInstance().getResources(), blur(bitmap));
                handler.sendMessage(msg);
            }
        }).start();
    }

    /** A box blur over a scaled-down copy, run across rows and then columns. */
    private static Bitmap blur(Bitmap source) {
        int w = Math.max(1, source.getWidth() / 4);
        int h = Math.max(1, source.getHeight() / 4);
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        boxPass(pixels, out, w, h, 1, w);
        boxPass(out, pixels, h, w, w, 1);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /** Averages each pixel with its RADIUS neighbours along lines of the given length and step. */
    private static void boxPass(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++) {
                    int c = in[base + k * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
