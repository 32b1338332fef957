/*
 * Stand-in for the Firebase Realtime Database reference. A value listener gets the value of
 * <url><path>.json read off the main thread and delivered on it; while the listener is attached
 * the value is read again every few seconds and delivered when it changed. A failed read reaches
 * onCancelled and ends the listening.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONTokener;

public class DatabaseReference {
    private static final long POLL_SECONDS = 3;
    private static final ScheduledExecutorService READER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "database-reader");
        thread.setDaemon(true);
        return thread;
    });
    private static final Map<ValueEventListener, ScheduledFuture<?>> LISTENING = new ConcurrentHashMap<>();

    private final String url;
    private final String path;

    DatabaseReference(String url, String path) {
        this.url = url;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(url, path.isEmpty() ? name : path + "/" + name);
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        final String[] last = {null};
        Runnable read = () -> {
            try {
                String body = read(url + path + ".json");
                if (!body.equals(last[0])) {
                    last[0] = body;
                    final DataSnapshot snapshot = new DataSnapshot(new JSONTokener(body).nextValue());
                    main.post(() -> {
                        if (LISTENING.containsKey(listener)) {
                            listener.onDataChange(snapshot);
                        }
                    });
                }
            } catch (Exception e) {
                // Any failed read, whether a network error or a status other than 200, stops the
                // polling and cancels the listener here, unlike the Firebase client, which keeps
                // listeners attached through lost connections and cancels them only when the
                // server refuses the read, such as for missing permission.
                removeEventListener(listener);
                main.post(() -> listener.onCancelled(new DatabaseError(String.valueOf(e))));
            }
        };
        removeEventListener(listener);
        LISTENING.put(listener, READER.scheduleWithFixedDelay(read, 0, POLL_SECONDS, TimeUnit.SECONDS));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        ScheduledFuture<?> future = LISTENING.remove(listener);
        if (future != null) {
            future.cancel(false);
        }
    }

    private static String read(String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException(address + ": HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                in.transferTo(out);
            }
            return out.toString(StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
