// Stand-in for RxFile's Constants: the top-level MIME type names the app matches file types against.
package com.pavlospt.rxfile;

public final class Constants {

    public static final String IMAGE_TYPE = "image";
    public static final String AUDIO_TYPE = "audio";
    public static final String VIDEO_TYPE = "video";
    public static final String TEXT_TYPE = "text";
    public static final String APPLICATION_TYPE = "application";

    private Constants() {
    }
}
