package be.galtavia.client.service.response;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.squareup.moshi.JsonQualifier;

/**
 * Annotation to inform Moshi that a field holds a hex color
 **/
@JsonQualifier()
@Retention(value = RetentionPolicy.RUNTIME)
public @interface HexColor {
}
