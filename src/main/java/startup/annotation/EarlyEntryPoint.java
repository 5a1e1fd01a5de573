/*
 * Annotation kept in class files but not at runtime, naming one entry point.
 */
package startup.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface EarlyEntryPoint {
    String earlyEntryPoint();
}
