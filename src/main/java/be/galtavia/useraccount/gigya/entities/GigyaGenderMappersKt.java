/*
 * Maps a repository gender to the one-letter gender value sent to Gigya.
 */
package be.galtavia.useraccount.gigya.entities;

import be.galtavia.useraccount.entities.GenderRepo;
import be.galtavia.useraccount.gigya.GigyaParams;

public final class GigyaGenderMappersKt {

    public static final String toGenderGigya(GenderRepo it) {
        // Checked before the switch, because switching on a null enum throws NullPointerException.
        // Null and Unspecified both give "u".
        if (it == null) {
            return GigyaParams.Profile.Gender.Value.Unspecified;
        }

        switch (it) {
            case Male:
                return GigyaParams.Profile.Gender.Value.Male;
            case Female:
                return GigyaParams.Profile.Gender.Value.Female;
            default:
                return GigyaParams.Profile.Gender.Value.Unspecified;

        }
    }
}
