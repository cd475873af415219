// Stand-in for RxFile's RxFile: getThumbnail decodes a small bitmap from a Uri's content (a frame for a video, a subsampled decode otherwise).
package com.pavlospt.rxfile;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

import rx.Observable;

public final class RxFile {

    /** Longest side of a thumbnail, in pixels. */
    private static final int THUMBNAIL_SIZE = 512;

    private RxFile() {
    }

    /** Decodes when subscribed; emits the bitmap, or an IOException when the content cannot be decoded. */
    public static Observable<Bitmap> getThumbnail(final Context context, final Uri uri) {
        return Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                Bitmap bitmap = mimeType(context, uri).startsWith(Constants.VIDEO_TYPE)
                        ? videoFrame(context, uri)
                        : decodeSampled(context.getContentResolver(), uri);
                if (bitmap == null) {
                    throw new IOException("Cannot decode a thumbnail from " + uri);
                }
                return bitmap;
            }
        });
    }

    private static String mimeType(Context context, Uri uri) {
        String type = context.getContentResolver().getType(uri);
        if (type == null) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        }
        return type == null ? "" : type;
    }

    private static Bitmap videoFrame(Context context, Uri uri) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            Bitmap frame = retriever.getFrameAtTime();
            if (frame == null) {
                return null;
            }
            float scale = Math.min(1f, (float) THUMBNAIL_SIZE / Math.max(frame.getWidth(), frame.getHeight()));
            if (scale == 1f) {
                return frame;
            }
            return Bitmap.createScaledBitmap(frame, Math.max(1, Math.round(frame.getWidth() * scale)),
                    Math.max(1, Math.round(frame.getHeight() * scale)), true);
        } catch (IllegalArgumentException | IllegalStateException e) {
            return null;
        } finally {
            retriever.release();
        }
    }

    private static Bitmap decodeSampled(ContentResolver resolver, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= THUMBNAIL_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
