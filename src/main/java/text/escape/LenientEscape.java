/*
 * Runtime-retained annotation whose only element is a flag defaulting to false.
 */
package text.escape;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface LenientEscape {
    boolean allowUnsafeNonAsciiValues() default false;
}
