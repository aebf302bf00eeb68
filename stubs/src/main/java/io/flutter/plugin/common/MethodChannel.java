/* Stand-in for Flutter's MethodChannel (the Flutter host is not on the package registries). */
package io.flutter.plugin.common;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.methodHandlers.put(name, handler);
    }

    /** Calls the Dart side's handler for this channel, if Dart set one; no reply is awaited. */
    public void invokeMethod(String method, Object arguments) {
        MethodCallHandler dart = messenger.dartHandlers.get(name);
        if (dart != null) {
            // The Dart handler runs synchronously on the calling thread with unencoded arguments;
            // Flutter delivers the call to Dart asynchronously.
            dart.onMethodCall(new MethodCall(method, arguments), null);
        }
    }
}
