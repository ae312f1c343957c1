package converters;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import network.QueryList;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Turns the query values that Moshi does not handle into strings: a QueryList becomes its
 * values joined by commas.
 */
public final class ConverterFactory extends Converter.Factory {
	@Override
	public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
		if (type instanceof Class && QueryList.class.isAssignableFrom((Class<?>) type)) return ListToStringConverter.INSTANCE;
		if (type instanceof java.lang.reflect.ParameterizedType && ((java.lang.reflect.ParameterizedType) type).getRawType() == QueryList.class) return ListToStringConverter.INSTANCE;
		return null;
	}
}
