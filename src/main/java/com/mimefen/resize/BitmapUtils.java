/*
 * Scales a bitmap down to fit inside a bounding box while keeping its aspect ratio, and can rotate
 * it by a quarter-turn angle in the same pass.
 */
package com.mimefen.resize;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapUtils {
    /**
     * Passes a rotation of 0, so the result is only scaled.
     */
    public static Bitmap resizeBitmap(Bitmap source, int maxWidth, int maxHeight) throws OutOfMemoryError {
        return resizeBitmap(source, maxWidth, maxHeight, 0);
    }

    public static Bitmap resizeBitmap(Bitmap source, int maxWidth, int maxHeight, int fixOrietation) throws OutOfMemoryError {
        int width = source.getWidth();
        int height = source.getHeight();
        boolean changed = false;


        // A 90 or 270 degree turn swaps the output's width and height, so the bounds are swapped
        // to limit the rotated result.
        if (fixOrietation == 90 || fixOrietation == 270) {
            int temp = maxHeight;
            maxHeight = maxWidth;
            maxWidth = temp;
        }

        if ((width > maxWidth || height > maxHeight)) {
            // The larger overshoot ratio decides which side is limiting: for 4000x3000 into
            // 1000x1000, 4 is greater than 3, so the height becomes 750 and the width 1000.
            if (width / (float) maxWidth > height / (float) maxHeight) {
                height = (int) (height * (maxWidth / (float) width));
                width = maxWidth;
            } else {
                width = (int) (width * (maxHeight / (float) height));
                height = maxHeight;
            }
            changed = true;
        }

        // When nothing changes, the caller gets back the very same source object.
        if (!changed && fixOrietation == 0) {
            return source;
        }
        Bitmap dest;
        if (fixOrietation == 0)
             dest = Bitmap.createScaledBitmap(source, width, height, true);
        else {
            Matrix matrix = new Matrix();
            // Both scale factors are 1 when no downscaling was needed, so this path can rotate
            // without resizing.
            matrix.postScale((float) width / source.getWidth(), (float) height / source.getHeight());
            matrix.postRotate(fixOrietation);
            dest = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        }

        return dest;

    }
}
