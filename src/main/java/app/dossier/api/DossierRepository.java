/*
 * Declares suspending calls that fetch a list of Dossier values, or one Dossier by id, each
 * completing with a Result. The static bridges fill in omitted arguments and then forward to the
 * interface methods.
 */
package app.dossier.api;

import kotlin.Unit;

import app.resources2.Result;

import be.galtavia.client.entity.article.Dossier;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface DossierRepository {

    // Bridges for calls that leave out optional arguments; each bit of defaultMask marks an omitted one.
    public static final class DefaultImpls {
        public static Object getDossiers$default(DossierRepository dossierRepository, int limit, List firstValues, List secondValues, List thirdValues, Continuation continuation, int defaultMask, Object marker) {
            // A non-null marker signals a super call, which these bridges reject instead of
            // forwarding.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDossiers");
            }
            // Bit 1 covers limit and bits 2, 4 and 8 cover the three lists; for example, mask 6
            // empties firstValues and secondValues and keeps limit and thirdValues as passed.
            if ((defaultMask & 1) != 0) {
                limit = 20;
            }
            if ((defaultMask & 2) != 0) {
                firstValues = CollectionsKt.emptyList();
            }
            if ((defaultMask & 4) != 0) {
                secondValues = CollectionsKt.emptyList();
            }
            if ((defaultMask & 8) != 0) {
                thirdValues = CollectionsKt.emptyList();
            }
            return dossierRepository.getDossiers(limit, firstValues, secondValues, thirdValues, continuation);
        }

        public static Object getDossierById$default(DossierRepository dossierRepository, long id, List values, Continuation continuation, int defaultMask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDossierById");
            }
            // Bit 1 would mark id, which has no default, so only bit 2, for values, is checked.
            if ((defaultMask & 2) != 0) {
                values = CollectionsKt.emptyList();
            }
            return dossierRepository.getDossierById(id, values, continuation);
        }
    }

    /**
     * Following the coroutine convention, the returned Object is either the Result or the
     * suspension marker, and in the second case the Result is delivered later through the
     * continuation.
     */
    Object getDossierById(long id, List<String> values, Continuation<? super Result<Dossier, Unit>> continuation);

    Object getDossiers(int limit, List<String> firstValues, List<String> secondValues, List<String> thirdValues, Continuation<? super Result<List<Dossier>, Unit>> continuation);
}
