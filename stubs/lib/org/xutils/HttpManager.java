// Stand-in for xUtils3 (org.xutils, not served by any registry here): only the members this app calls.
package org.xutils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs GET requests off the main thread and reports on the main looper. With a save file path
 * the body is written to that file (through a .tmp file) and the File is the result; otherwise
 * the body text is.
 */
public final class HttpManager {
    private static final long LOADING_SPAN_MS = 300;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "xutils-http");
            thread.setDaemon(true);
            return thread;
        }
    });

    HttpManager() {
    }

    public <T> Callback.Cancelable get(RequestParams entity, Callback.CommonCallback<T> callback) {
        Task<T> task = new Task<>(entity, callback);
        if (callback instanceof Callback.ProgressCallback) ((Callback.ProgressCallback<T>) callback).onWaiting();
        executor.execute(task);
        return task;
    }

    private final class Task<T> implements Runnable, Callback.Cancelable {
        private final RequestParams params;
        private final Callback.CommonCallback<T> callback;
        private volatile boolean cancelled;
        private volatile HttpURLConnection connection;

        Task(RequestParams params, Callback.CommonCallback<T> callback) {
            this.params = params;
            this.callback = callback;
        }

        @Override
        public void cancel() {
            cancelled = true;
            HttpURLConnection open = connection;
            if (params.isCancelFast() && open != null) open.disconnect();
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public void run() {
            final Callback.ProgressCallback<T> progress = callback instanceof Callback.ProgressCallback
                    ? (Callback.ProgressCallback<T>) callback : null;
            if (progress != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (!cancelled) progress.onStarted();
                    }
                });
            }
            File temp = null;
            try {
                if (cancelled) throw new Callback.CancelledException("cancelled before request");
                connection = (HttpURLConnection) new URL(params.getUri()).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                int code = connection.getResponseCode();
                // A status outside 200–299 reaches onError as a plain IOException; xUtils reports
                // it as an HttpException that carries the response code.
                if (code < 200 || code >= 300) {
                    throw new IOException("HTTP " + code + " " + connection.getResponseMessage() + ": " + params.getUri());
                }
                final long total = connection.getContentLengthLong();
                String savePath = params.getSaveFilePath();
                Object result;
                try (InputStream in = connection.getInputStream()) {
                    OutputStream out;
                    File target = null;
                    if (savePath != null) {
                        target = new File(savePath);
                        File dir = target.getAbsoluteFile().getParentFile();
                        if (dir != null && !dir.exists() && !dir.mkdirs()) throw new IOException("cannot make " + dir);
                        temp = new File(savePath + ".tmp");
                        out = new FileOutputStream(temp);
                    } else {
                        out = new ByteArrayOutputStream();
                    }
                    try {
                        byte[] buffer = new byte[8192];
                        long current = 0;
                        long lastReport = 0;
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            if (cancelled) throw new Callback.CancelledException("cancelled while loading");
                            out.write(buffer, 0, n);
                            current += n;
                            long now = SystemClock.uptimeMillis();
                            if (progress != null && now - lastReport >= LOADING_SPAN_MS) {
                                lastReport = now;
                                loading(progress, total, current);
                            }
                        }
                        if (progress != null) loading(progress, total, current);
                    } finally {
                        out.close();
                    }
                    if (target != null) {
                        if (target.exists() && !target.delete()) throw new IOException("cannot replace " + target);
                        if (!temp.renameTo(target)) throw new IOException("cannot write " + target);
                        temp = null;
                        result = target;
                    } else {
                        result = ((ByteArrayOutputStream) out).toString("UTF-8");
                    }
                }
                if (cancelled) throw new Callback.CancelledException("cancelled after loading");
                final Object done = result;
                post(new Runnable() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void run() {
                        try {
                            if (cancelled) {
                                callback.onCancelled(new Callback.CancelledException("cancelled"));
                            } else {
                                try {
                                    // Only a String or a File comes out of this stub, and the cast
                                    // is unchecked, so a callback typed for another result fails
                                    // inside onSuccess and is reported through onError with
                                    // isOnCallback true. xUtils instead converts the body to the
                                    // callback's declared type, such as byte[] or JSONObject.
                                    callback.onSuccess((T) done);
                                } catch (Throwable ex) {
                                    callback.onError(ex, true);
                                }
                            }
                        } finally {
                            callback.onFinished();
                        }
                    }
                });
            } catch (final Throwable ex) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (cancelled || ex instanceof Callback.CancelledException) {
                                callback.onCancelled(ex instanceof Callback.CancelledException
                                        ? (Callback.CancelledException) ex : new Callback.CancelledException("cancelled"));
                            } else {
                                callback.onError(ex, false);
                            }
                        } finally {
                            callback.onFinished();
                        }
                    }
                });
            } finally {
                if (temp != null) temp.delete();
                HttpURLConnection open = connection;
                if (open != null) open.disconnect();
            }
        }

        private void loading(final Callback.ProgressCallback<T> progress, final long total, final long current) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (!cancelled) progress.onLoading(total, current, true);
                }
            });
        }

        private void post(Runnable runnable) {
            mainHandler.post(runnable);
        }
    }
}
