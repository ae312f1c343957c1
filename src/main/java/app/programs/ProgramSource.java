/*
 * Suspend-style contract, seen from Java, for loading program data as a Result of DossierResponse
 * or ApiError. One query filters by limit, output filters, channels and program ids; the other
 * filters by a timestamp and channels.
 */
package app.programs;

import api2.ApiError;

import app.resources2.Result;

import dossier.DossierResponse;

import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Common interface for fetching programs data.
 */
public interface ProgramSource {
        /**
         * Returns either the result or the coroutine suspension marker; when suspended, the value
         * arrives later through the continuation.
         */
        Object fetchPrograms(
                int resultLimit,
                List<String> outputFilters,
                List<String> channelIds,
                List<String> programIds,
                Continuation<? super Result<DossierResponse, ApiError>> continuation
        );

        Object fetchProgramsAt(
                long queryTimestamp,
                List<String> channelIds,
                Continuation<? super Result<DossierResponse, ApiError>> continuation
        );
}
