/*
 * Wraps a multipart HTTP entity so that upload progress can be observed. writeTo sends the body
 * through CountingOutputStream, which passes every byte to the real stream and reports the running
 * byte total to a ProgressListener after each write. The constructors only hand their other
 * arguments to MultipartEntity and keep the listener.
 */
package com.mimefen.consultation;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

public class MMultipartEntity extends MultipartEntity {

    private final ProgressListener listener;

    public MMultipartEntity(final ProgressListener listener) {
        super();
        this.listener = listener;
    }

    public MMultipartEntity(final HttpMultipartMode mode, final ProgressListener listener) {
        super(mode);
        this.listener = listener;
    }

    public MMultipartEntity(final HttpMultipartMode mode, final String boundary,
                            final Charset charset, final ProgressListener listener) {
        super(mode, boundary, charset);
        this.listener = listener;
    }


    @Override
    public void writeTo(final OutputStream outstream) throws IOException {
        // The parent writes boundaries, part headers and content into the counting wrapper, so the
        // reported total covers the whole encoded body.
        super.writeTo(new CountingOutputStream(outstream, this.listener));
    }


    public interface ProgressListener {
        void transferred(long num);
    }

    public static class CountingOutputStream extends FilterOutputStream {

        private final ProgressListener listener;
        private long transferred;


        public CountingOutputStream(final OutputStream out, final ProgressListener listener) {
            super(out);
            this.listener = listener;
            this.transferred = 0;
        }

        /**
         * The whole range goes to the wrapped stream in one call, instead of FilterOutputStream's
         * byte-by-byte default. write(byte[]) also arrives here through the inherited method.
         */
        public void write(byte[] b, int off, int len) throws IOException {
            out.write(b, off, len);
            this.transferred += len;
            // The listener gets the cumulative count, not the change: writes of 100 and then 50
            // bytes report 100 and then 150. If the delegate write throws, nothing is added or
            // reported.
            this.listener.transferred(this.transferred);
        }

        public void write(int b) throws IOException {
            out.write(b);
            this.transferred++;
            this.listener.transferred(this.transferred);
        }
    }
}
