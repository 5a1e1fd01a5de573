// Stand-in for ProgressManager (me.jessyan:progressmanager is not served here): reports the bytes read of each response to the listeners of its URL.
package me.jessyan.progressmanager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.progressmanager.body.ProgressResponseBody;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public final class ProgressManager {
    private static final ProgressManager INSTANCE = new ProgressManager();

    /**
     * Listeners are held strongly here, while the library keeps them in a WeakHashMap keyed by
     * URL.
     */
    private final Map<String, List<ProgressListener>> responseListeners = new HashMap<>();

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    /** Adds the interceptor that counts the bytes of every response body read through the client. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addNetworkInterceptor(chain -> {
            Response response = chain.proceed(chain.request());
            if (response.body() == null) return response;
            final String url = chain.request().url().toString();
            return response.newBuilder()
                    .body(new ProgressResponseBody(response.body(), () -> listeners(url)))
                    .build();
        });
    }

    public void addResponseListener(String url, ProgressListener listener) {
        synchronized (responseListeners) {
            List<ProgressListener> list = responseListeners.get(url);
            if (list == null) responseListeners.put(url, list = new ArrayList<>());
            list.add(listener);
        }
    }

    public void notifyOnErorr(String url, Exception e) {
        for (ProgressListener listener : listeners(url)) listener.onError(-1, e);
    }

    private List<ProgressListener> listeners(String url) {
        synchronized (responseListeners) {
            List<ProgressListener> list = url == null ? null : responseListeners.get(url);
            return list == null ? Collections.<ProgressListener>emptyList() : new ArrayList<>(list);
        }
    }
}
