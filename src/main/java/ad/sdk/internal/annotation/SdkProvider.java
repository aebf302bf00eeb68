/*
 * A runtime-retained, type-level annotation carrying one Class value, so it can be read by
 * reflection while the app runs.
 */
package ad.sdk.internal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the class whose static get() supplies the sdk; read by SdkHolder.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SdkProvider {
    Class<?> value();
}
