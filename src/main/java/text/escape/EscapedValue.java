/*
 * Runtime-retained annotation with one required string and a flag defaulting to false.
 */
package text.escape;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EscapedValue {
    boolean allowUnsafeNonAsciiValues() default false;

    String value();
}
