/*
 * Lazily created singleton that owns a dedicated HandlerThread. enqueue adds an event to a locked
 * list and posts message 1 unless one is already waiting, so a burst of events collapses into one
 * flush. Every message runs flush on that thread, which snapshots and clears the list, serializes
 * it to a gzipped JSON array and posts it. A failed normal upload puts the batch back at the front
 * of the list. In crash mode the batch is dropped instead, and restartObserver is notified when
 * the upload ends.
 */
package app.monitor;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.ixtevo.yhcadsdk.sdk.base.network.NetworkClient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPOutputStream;

import ad.sdk.internal.http.HttpConfig;
import ad.sdk.internal.http.ResponseCallback;
import app.event.Event;

/**
 * Queues analytics events and uploads them, gzipped as one JSON array of {name, data, time}, from
 * its own thread. Message 0 (network back) and 1 (new events) upload what is pending; message 2
 * (crash) uploads and then calls restartObserver.
 */
public final class EventDispatcher {
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile EventDispatcher instance;

    public final AtomicReference<Handler> handlerRef;
    /**
     * Read once when each upload ends; while it is null, crash flushes finish without a callback.
     */
    public volatile Observer restartObserver;
    /**
     * The only shared mutable state; enqueue, flush and requeue all lock this list itself.
     */
    private final List<Event> pending = new ArrayList<>();

    public static EventDispatcher getInstance() {
        if (instance == null) {
            synchronized (EventDispatcher.class) {
                if (instance == null) {
                    instance = new EventDispatcher();
                }
            }
        }
        return instance;
    }

    private EventDispatcher() {
        // Building the singleton starts this thread, and nothing in this class quits it; its
        // looper backs the handler.
        HandlerThread thread = new HandlerThread("YHCAdSdk-event");
        thread.start();
        handlerRef = new AtomicReference<>(new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Any code other than 2 is a normal flush, so messages 0 and 1 behave the same.
                flush(msg.what == 2);
            }
        });
    }

    public void enqueue(Event event) {
        synchronized (pending) {
            pending.add(event);
        }
        Handler handler = handlerRef.get();
        // If message 1 is still queued, the new event rides on that flush. A message already being
        // handled no longer counts, so a second flush may follow.
        if (!handler.hasMessages(1)) {
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Uploads all pending events; without an upload URL they are dropped. A failed batch is
     * queued again, except after a crash, when restartObserver runs once the upload has ended.
     */
    public void flush(final boolean crash) {
        final List<Event> batch;
        synchronized (pending) {
            // Copy, then clear under the lock, so events enqueued during the upload go into the
            // next batch.
            batch = new ArrayList<>(pending);
            pending.clear();
        }
        String url = HttpConfig.getInstance().getUploadUrl();
        // The snapshot is already cleared, so with no URL these events are gone; the crash
        // observer still runs.
        if (batch.isEmpty() || TextUtils.isEmpty(url)) {
            onUploadEnd(crash);
            return;
        }
        HashMap<String, byte[]> body = new HashMap<>();
        // The whole compressed array goes under the single form key "events".
        body.put("events", gzip(batch));
        NetworkClient.postGzipForm(url, body, new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                onUploadEnd(crash);
            }

            @Override
            public void onFailure(int code, String msg) {
                // A crash-mode batch is not requeued, and the observer runs either way.
                if (!crash) {
                    requeue(batch);
                }
                onUploadEnd(crash);
            }
        });
    }

    private void requeue(List<Event> batch) {
        synchronized (pending) {
            // Index 0 keeps time order: a failed [a, b] with [c] pending gives [a, b, c]. No
            // message is sent, so the batch waits for the next enqueue or network message.
            pending.addAll(0, batch);
        }
    }

    private void onUploadEnd(boolean crash) {
        Observer observer = restartObserver;
        // Only crash flushes notify, and they pass null for both arguments.
        if (crash && observer != null) {
            observer.update(null, null);
        }
    }

    private static byte[] gzip(List<Event> batch) {
        JSONArray array = new JSONArray();
        for (Event event : batch) {
            try {
                JSONObject item = new JSONObject();
                item.put("name", event.name);
                // Null data becomes an empty object; otherwise the map is converted with the
                // JSONObject(Map) constructor.
                item.put("data", event.data == null ? new JSONObject() : new JSONObject(event.data));
                item.put("time", event.time);
                array.put(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // try-with-resources closes the gzip stream, which writes its trailer before toByteArray
        // reads the bytes.
        try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
            gz.write(array.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }
}
