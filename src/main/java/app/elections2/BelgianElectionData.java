/*
 * Holds one fixed LiveResultElection built at class load: three constituency entries, two tagged
 * "wallon" and one "flamand". Each entry has a parliament icon, a counted-offices label, a time
 * string and three party rows, each giving a name and a percentage text. The data is constant and
 * shared, and getResults returns that same instance on every call, so callers get no network or
 * timing behaviour from it.
 */
package app.elections2;

import app.layout2.DrawableResources;
import app.search.LiveResultElection;

import kotlin.collections.CollectionsKt;

import v1.y1_2;

/**
 * Static demo election data for Belgian elections.
 */
public final class BelgianElectionData {

        /**
         * Built once during static initialisation; because it is public and final, reading the
         * field and calling getResults give the same object. The outer id and every
         * ElectionContent id are the literal "id", so ids do not tell entries apart. Each
         * content's seventh argument is null, as is the fourth argument of every ElectionItem.
         * Percentages are preformatted strings such as "28.4%", not numbers, so nothing here sums
         * or sorts them.
         */
        public static final LiveResultElection results = new LiveResultElection(
                "id",
                CollectionsKt.listOf(
                        new LiveResultElection.ElectionContent(
                                "id",
                                "Arlon-Marche-en-Famenne-Bastogne-Neufch\u00e2teau-Virton",
                                "wallon",
                                DrawableResources.icon_be_parliament,
                                "x/Y bureaux dépouillés",
                                "12h12",
                                null,
                                CollectionsKt.listOf(
                                        new LiveResultElection.ElectionItem("PS", y1_2.k(y1_2.b.f()), "28.4%", null),
                                        new LiveResultElection.ElectionItem("PTB", y1_2.k(y1_2.b.e()), "18.3%", null),
                                        new LiveResultElection.ElectionItem("MR", y1_2.k(y1_2.b.b()), "11.5%", null)
                                )
                        ),
                        new LiveResultElection.ElectionContent(
                                "id",
                                "Anvers",
                                "flamand",
                                DrawableResources.icon_be_parliament,
                                "x/Y bureaux dépouillés",
                                "22h59",
                                null,
                                CollectionsKt.listOf(
                                        new LiveResultElection.ElectionItem("Vlaams Belang ", y1_2.k(y1_2.b.a()), "33.5%", null),
                                        new LiveResultElection.ElectionItem("NV-A", y1_2.k(y1_2.b.j()), "19.9%", null),
                                        new LiveResultElection.ElectionItem("OPEN-VLD", y1_2.k(y1_2.b.a()), "9.5%", null)
                                )
                        ),
                        new LiveResultElection.ElectionContent(
                                "id",
                                "Liège",
                                "wallon",
                                DrawableResources.icon_be_parliament,
                                "x/Y bureaux dépouillés",
                                "00h00",
                                null,
                                CollectionsKt.listOf(
                                        new LiveResultElection.ElectionItem("PS", y1_2.k(y1_2.b.f()), "28.4%", null),
                                        new LiveResultElection.ElectionItem("PTB", y1_2.k(y1_2.b.e()), "18.3%", null),
                                        new LiveResultElection.ElectionItem("MR", y1_2.k(y1_2.b.b()), "11.5%", null)
                                )
                        )
                )
        );

    /**
     * Returns the same results object on every call; nothing is copied.
     */
    public static LiveResultElection getResults() {
        return results;
    }
}
