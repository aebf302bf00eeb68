/*
 * Stand-in for the Flutter engine's messenger (the Flutter host is not on the package registries).
 * Android code registers handlers here; the Dart side is played through send/listen/setDartHandler.
 */
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
    final Map<String, MethodChannel.MethodCallHandler> methodHandlers = new HashMap<>();
    final Map<String, EventChannel.StreamHandler> streamHandlers = new HashMap<>();
    final Map<String, MethodChannel.MethodCallHandler> dartHandlers = new HashMap<>();

    /** Dart calls a method on a channel; the result arrives on {@code result}. */
    public void send(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = methodHandlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            // The handler runs at once on the caller's thread, and objects pass through unencoded;
            // Flutter runs it on the platform thread and encodes arguments and results with a
            // codec.
            handler.onMethodCall(call, result);
        }
    }

    /** Dart listens on an event channel. */
    public void listen(String channel, Object arguments, EventChannel.EventSink sink) {
        EventChannel.StreamHandler handler = streamHandlers.get(channel);
        if (handler != null) {
            handler.onListen(arguments, sink);
        }
    }

    /** Dart's handler for the calls Android makes with invokeMethod on a channel. */
    public void setDartHandler(String channel, MethodChannel.MethodCallHandler handler) {
        dartHandlers.put(channel, handler);
    }
}
