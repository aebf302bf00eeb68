/* Stand-in for Flutter's EventChannel (the Flutter host is not on the package registries). */
package io.flutter.plugin.common;

public class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        // This stub never calls onCancel; Flutter calls it when Dart cancels and before a repeated
        // listen.
        messenger.streamHandlers.put(name, handler);
    }
}
