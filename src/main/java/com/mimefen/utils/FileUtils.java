package com.mimefen.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * Names, types and paths of files picked by the user (file or content uris).
 */
public class FileUtils {

    /**
     * Where an upload comes from; the name is sent to the server as the upload "source".
     */
    public enum FileSource {
        CHAT, CONSULT, PROFILE, REPOSITORY
    }

    /**
     * The content resolver's type for content uris, otherwise the type of the name's extension.
     * Returns null when neither is known.
     */
    public static String getMimeType(Context context, Uri uri) {
        if (uri == null) return null;
        String mimeType = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            mimeType = context.getContentResolver().getType(uri);
        }
        if (TextUtils.isEmpty(mimeType)) {
            String ext = extensionOfName(getDisplayName(context, uri));
            if (!TextUtils.isEmpty(ext)) {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            }
        }
        return mimeType;
    }

    /**
     * The extension without the dot, in lower case, e.g. "jpg" or "pdf". Taken from the MIME type
     * when known, otherwise from the name. Returns "" when neither gives one.
     */
    public static String getFileExtension(Context context, Uri uri) {
        if (uri == null) return "";
        String ext = null;
        String mimeType = ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                ? context.getContentResolver().getType(uri) : null;
        if (!TextUtils.isEmpty(mimeType)) {
            ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        }
        if (TextUtils.isEmpty(ext)) {
            ext = extensionOfName(getDisplayName(context, uri));
        }
        return ext == null ? "" : ext;
    }

    public static String getFileExtension(Context context, String uriString) {
        if (TextUtils.isEmpty(uriString)) return "";
        return getFileExtension(context, Uri.parse(uriString));
    }

    /**
     * The display name with an extension. A name without one gets the extension of its MIME type,
     * e.g. "IMG_1" of type image/jpeg gives "IMG_1.jpg".
     */
    public static String getFileNameWithExt(Context context, Uri uri) {
        if (uri == null) return null;
        String name = getDisplayName(context, uri);
        if (TextUtils.isEmpty(name)) {
            name = "file";
        }
        if (TextUtils.isEmpty(extensionOfName(name))) {
            String ext = getFileExtension(context, uri);
            if (!TextUtils.isEmpty(ext)) {
                name = name + "." + ext;
            }
        }
        return name;
    }

    /**
     * A filesystem path for file uris, or the "_data" column of a content uri when the provider
     * has one. Returns null otherwise, and the caller then reads the bytes through the content
     * resolver.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(projection[0]);
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * The provider's display name for content uris, otherwise the last path segment.
     */
    private static String getDisplayName(Context context, Uri uri) {
        String name = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index >= 0) {
                        name = cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        return name;
    }

    private static String extensionOfName(String name) {
        if (TextUtils.isEmpty(name)) return null;
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) return null;
        return name.substring(dot + 1).toLowerCase(Locale.US);
    }
}
