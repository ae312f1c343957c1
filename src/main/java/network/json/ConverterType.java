/*
 * Enum pairing each JSON library with a Retrofit Converter.Factory built once when the enum loads.
 * The Moshi entry uses MoshiProvider's shared Moshi, and the Gson entry uses
 * GsonConverterFactory's default Gson. getConverter returns the stored factory.
 */
package network.json;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

public enum ConverterType {
    Moshi(MoshiConverterFactory.create(MoshiProvider.INSTANCE.getMoshi())),
    Gson(GsonConverterFactory.create());

    private static final EnumEntries<ConverterType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final Converter.Factory converter;

    ConverterType(Converter.Factory converter) {
        this.converter = converter;
    }

    public static EnumEntries<ConverterType> getEntries() {
        return $ENTRIES;
    }

    public final Converter.Factory getConverter() {
        return converter;
    }
}
