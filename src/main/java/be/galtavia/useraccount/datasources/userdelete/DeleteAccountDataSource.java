/*
 * Declares account deletion as a Kotlin-style suspend call that completes with a Result holding
 * Unit or an ApiError.
 */
package be.galtavia.useraccount.datasources.userdelete;

import api2.ApiError;

import app.resources2.Result;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface DeleteAccountDataSource {

    Object deleteUser(String signature, Continuation<? super Result<Unit, ApiError>> $completion);
}
