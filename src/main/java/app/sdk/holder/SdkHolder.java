/*
 * Lazily creates one process-wide holder and, on first request, the ad SDK it serves. Both
 * getInstance and getSdk use double-checked locking over volatile fields, so concurrent callers
 * end up sharing one holder and one SDK object. The SDK is found through the SdkProvider
 * annotation on IYHCAdSdk: the static get method of the annotated class is invoked reflectively
 * and its result is cached.
 */
package app.sdk.holder;

import com.ixtevo.yhcadsdk.sdk.base.api.core.IYHCAdSdk;

import java.lang.reflect.Method;

import ad.sdk.internal.annotation.SdkProvider;
import app.webview.AppContextHolder;

/**
 * The holder provides a sdk instance
 */
public final class SdkHolder {

    public volatile static SdkHolder instance;

    public volatile IYHCAdSdk sdk;

    public static SdkHolder getInstance() {
        if (instance == null) {
            synchronized (SdkHolder.class) {
                if (instance == null) {
                    instance = new SdkHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Get a sdk interface
     * @return the sdk interface
     */
    public IYHCAdSdk getSdk() {
        if (sdk == null) {
            synchronized (this) {
                // Rechecked under the lock so a thread that waited returns the SDK another thread
                // created meanwhile.
                if (sdk != null) {
                    return sdk;
                }
                try {
                    ClassLoader loader = AppContextHolder.getInstance().getContext().getClassLoader();
                    SdkProvider provider = IYHCAdSdk.class.getAnnotation(SdkProvider.class);
                    assert provider != null;
                    // Looks up a no-argument method named get declared on the provider class;
                    // invoking it with a null target requires it to be static.
                    Method method = provider.value().getDeclaredMethod("get");
                    Object provided = method.invoke(null);
                    if (provided == null) {
                        throw new RuntimeException("Can not get sdk form " + loader);
                    }
                    sdk = (IYHCAdSdk) provided;
                } catch (Exception e) {
                    // Every failure, including a null result, reflection errors and a failed cast,
                    // surfaces as an unchecked RuntimeException and leaves sdk null, so a later
                    // call tries again.
                    throw new RuntimeException(e);
                }
            }
        }
        return sdk;
    }
}
