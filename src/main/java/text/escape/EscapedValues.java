/*
 * Runtime-retained annotation with a required string array and a flag defaulting to false.
 */
package text.escape;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EscapedValues {
    boolean allowUnsafeNonAsciiValues() default false;

    String[] value();
}
