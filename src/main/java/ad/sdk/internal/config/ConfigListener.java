/*
 * Declares an empty marker interface with no methods to implement.
 */
package ad.sdk.internal.config;

public interface ConfigListener {
}
