// Stand-in for ProgressManager's counting response body (me.jessyan:progressmanager is not served here).
package me.jessyan.progressmanager.body;

import java.io.IOException;
import java.util.List;
import java.util.function.Supplier;

import me.jessyan.progressmanager.ProgressListener;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

public final class ProgressResponseBody extends ResponseBody {
    /**
     * The interval is fixed here, while the library lets ProgressManager set the refresh time.
     */
    private static final long REFRESH_MS = 150;

    private final ResponseBody delegate;
    private final Supplier<List<ProgressListener>> listeners;
    private BufferedSource source;

    public ProgressResponseBody(ResponseBody delegate, Supplier<List<ProgressListener>> listeners) {
        this.delegate = delegate;
        this.listeners = listeners;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (source == null) {
            final long length = contentLength();
            final ProgressInfo info = new ProgressInfo(System.currentTimeMillis(), length);
            source = Okio.buffer(new ForwardingSource(delegate.source()) {
                long total;
                long each;
                long last = System.currentTimeMillis();

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read;
                    try {
                        read = super.read(sink, byteCount);
                    } catch (IOException e) {
                        for (ProgressListener l : listeners.get()) l.onError(info.getId(), e);
                        throw e;
                    }
                    if (read > 0) {
                        total += read;
                        each += read;
                    }
                    if (info.isFinish()) return read;
                    long now = System.currentTimeMillis();
                    boolean finish = read == -1 || total == length;
                    if (finish || now - last >= REFRESH_MS) {
                        info.update(total, each, Math.max(now - last, 1), finish);
                        // Listeners run on the thread reading the body here, while the library
                        // posts each callback to the main thread through a Handler.
                        for (ProgressListener l : listeners.get()) l.onProgress(info);
                        each = 0;
                        last = now;
                    }
                    return read;
                }
            });
        }
        return source;
    }
}
