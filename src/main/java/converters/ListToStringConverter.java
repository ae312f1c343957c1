/*
 * Retrofit converter that joins a QueryList's values with commas, turning 1, 2, 3 into 1,2,3, and
 * returns null for an empty list.
 */
package converters;

import java.util.List;

import network.QueryList;

import kotlin.collections.CollectionsKt;

import retrofit2.Converter;

public final class ListToStringConverter implements Converter<QueryList<?>, String> {
	public static final ListToStringConverter INSTANCE = new ListToStringConverter();

	@Override
	public String convert(QueryList<?> value) {
		List<?> list = value.getValues();
		if (list.isEmpty()) return null;
		// A limit of -1 means no truncation, so the ellipsis argument is never used.
		return CollectionsKt.joinToString(list, ",", "", "", -1, "...", null);
	}
}
