// Stand-in for the APM agent's build-time marker annotation (AutoInstrumentation); nothing reads it at run time.
package co.elastic.apm.compile.processor.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface AutoInstrumentation {
}
