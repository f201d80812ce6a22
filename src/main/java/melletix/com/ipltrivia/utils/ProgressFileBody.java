/*
 * An OkHttp request body that streams a file to the sink in 2048-byte chunks and reports upload
 * percentage to a ProgressListener. writeTo wraps each progress value in a ProgressRunnable and
 * posts it to a Handler on the main Looper. As a result, onProgress runs on the main thread while
 * the bytes are written on the caller's thread. contentLength reports the file's length on disk,
 * which should match what writeTo streams.
 */
package melletix.com.ipltrivia.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class ProgressFileBody extends RequestBody {

    private File file;
    private ProgressListener listener;

    /**
     * Holds the counts as they were at posting time, because uploaded keeps growing before the
     * main thread runs this.
     */
    private class ProgressRunnable implements Runnable {

        private long bytesSent;
        private long totalLength;

        public ProgressRunnable(long bytesSent, long totalLength) {
            this.bytesSent = bytesSent;
            this.totalLength = totalLength;
        }

        @Override
        public void run() {
            // Example: 2048 bytes sent of 8192 gives 25. An empty file posts nothing, so a zero
            // length never reaches this division.
            listener.onProgress((int) ((bytesSent * 100) / totalLength));
        }
    }

    public ProgressFileBody(File file, ProgressListener listener) {
        this.file = file;
        this.listener = listener;
    }

    @Override
    public long contentLength() throws IOException {
        return file.length();
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("image/*");
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {

        long fileLength = file.length();
        byte[] buffer = new byte[2048];
        FileInputStream fis = new FileInputStream(file);
        try {
            Handler handler = new Handler(Looper.getMainLooper());
            long uploaded = 0;
            // progress is posted with the byte count sent before the current chunk
            for (int read; (read = fis.read(buffer)) != -1;
                 handler.post(new ProgressRunnable(uploaded, fileLength)),
                         uploaded += read,
                         sink.write(buffer, 0, read));
        } finally {
            fis.close();
        }
    }

    public interface ProgressListener {
        void onProgress(int progress);
    }
}
