package be.galtavia.client.service.response;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import com.squareup.moshi.JsonQualifier;

/**
 * Annotation to enable unwrapping a response in a generic fashion
 */
@JsonQualifier()
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.TYPE, ElementType.METHOD})
public @interface Enveloped {

    // Name of the JSON field holding the payload; it is "data" unless an endpoint sets another
    // key.
    java.lang.String key() default "data";
}
