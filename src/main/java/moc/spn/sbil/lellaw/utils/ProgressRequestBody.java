/*
 * Streams a file as an OkHttp request body in chunks of BUFFER_SIZE bytes and reports the
 * percentage written after each chunk to the callback's onProgressUpdate.
 */
package moc.spn.sbil.lellaw.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * The file part of an image upload: writes the file and reports the share written to the callback.
 */
public class ProgressRequestBody extends RequestBody {

    private static final int BUFFER_SIZE = 2048;

    private final File file;
    private final String contentType;
    private final ImageUploadCallback callbacks;

    public interface ImageUploadCallback {
        void onProgressUpdate(int percentage);

        void onError(String uploadedImage);

        void onSuccess(String uploadedImageName);
    }

    public ProgressRequestBody(File file, String contentType, ImageUploadCallback callbacks) {
        this.file = file;
        this.contentType = contentType;
        this.callbacks = callbacks;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(contentType + "/*");
    }

    @Override
    public long contentLength() {
        // The declared length is the file's size, so the bytes that writeTo sends match it only
        // while the file stays unchanged.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = file.length();
        byte[] buffer = new byte[BUFFER_SIZE];
        long uploaded = 0;
        try (FileInputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                uploaded += read;
                sink.write(buffer, 0, read);
                // Example: a 5000-byte file reports 40 after the first 2048 bytes, then 81, then
                // 100. The multiplication runs in long before the division, and a zero length
                // reports 100 instead of dividing by zero.
                callbacks.onProgressUpdate(fileLength == 0 ? 100 : (int) (100 * uploaded / fileLength));
            }
        }
    }
}
