/* Stand-in for Flutter's MethodCall (the Flutter host is not on the package registries). */
package io.flutter.plugin.common;

/**
 * This stub lacks Flutter's argument(key) and hasArgument lookups.
 */
public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
