/*
 * Lists the gender choices held by the repository layer and exposes them as a Kotlin EnumEntries
 * list.
 */
package be.galtavia.useraccount.entities;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * @see be.galtavia.useraccount.gigya.entities.GigyaGenderMappersKt#toGenderGigya(GenderRepo) to map this enum
 */
public enum GenderRepo {
    Male,
    Female,
    Unspecified;

    /**
     * Built once at class load from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntries<GenderRepo> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<GenderRepo> getEntries() {
        return $ENTRIES;
    }
}
