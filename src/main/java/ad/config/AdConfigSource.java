package ad.config;

/**
 * Source of the SDK config handed to AdNativeImpl; SdkConfigHolder is the one implementation.
 */
public interface AdConfigSource {
}
