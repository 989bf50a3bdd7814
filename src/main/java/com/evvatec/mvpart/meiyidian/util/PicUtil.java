package com.evvatec.mvpart.meiyidian.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evvatec.mvpart.meiyidian.app.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a picture before upload: scaled down to at most 1280 px on its longer side and written
 * as a JPEG (quality 80) into the app's cache directory.
 */
public class PicUtil {
    private static final int MAX_SIDE = 1280;

    /**
     * A path that cannot be decoded throws NullPointerException; the callers then retry with
     * "file://" before the path, which is taken off here.
     */
    public static File zipImage(String path) {
        if (path.startsWith("file://")) {
            path = path.substring("file://".length());
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longer = Math.max(width, height);
        if (longer > MAX_SIDE) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width * MAX_SIDE / longer, height * MAX_SIDE / longer, true);
            bitmap.recycle();
            bitmap = scaled;
        }
        File file = new File(MyApplication.getInstance().getCacheDir(), "zip_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            e.printStackTrace();
            // The partly written copy goes; the original picture is sent as it is.
            file.delete();
            file = new File(path);
        }
        bitmap.recycle();
        return file;
    }
}
