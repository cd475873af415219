package com.mimefen.resize;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class DecodeUtils {

    /**
     * Decodes the image at uri so that it fits maxWidth x maxHeight, turned upright by its EXIF
     * orientation. The file is subsampled while decoding (a power of two that keeps both sides at
     * least the bounds), then scaled down to fit. Returns null when the data is not an image.
     */
    public static Bitmap decode(Context context, Uri uri, int maxWidth, int maxHeight) throws IOException {
        ContentResolver resolver = context.getContentResolver();

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }

        int orientation = getOrientation(resolver, uri);
        // For a quarter turn the decoded width becomes the shown height.
        int boundW = (orientation == 90 || orientation == 270) ? maxHeight : maxWidth;
        int boundH = (orientation == 90 || orientation == 270) ? maxWidth : maxHeight;

        int sampleSize = 1;
        if (options.outWidth > 0 && options.outHeight > 0) {
            while (options.outWidth / (sampleSize * 2) >= boundW
                    && options.outHeight / (sampleSize * 2) >= boundH) {
                sampleSize *= 2;
            }
        }

        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap sampled;
        try (InputStream in = resolver.openInputStream(uri)) {
            sampled = BitmapFactory.decodeStream(in, null, options);
        }
        if (sampled == null) {
            return null;
        }

        Bitmap result = BitmapUtils.resizeBitmap(sampled, maxWidth, maxHeight, orientation);
        if (result != sampled) {
            sampled.recycle();
        }
        return result;
    }

    /**
     * Rotation in degrees (0, 90, 180 or 270) from the EXIF data; 0 when there is none.
     */
    private static int getOrientation(ContentResolver resolver, Uri uri) {
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) return 0;
            ExifInterface exif = new ExifInterface(in);
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
