/*
 * Declares one menu fetch in Kotlin suspend form, handing a Result typed by MenuApiResponse and
 * Unit to its Continuation.
 */
package api.menu;

import app.resources2.Result;

import kotlin.Unit;

import be.galtavia.core.entities.MenuApiResponse;

import kotlin.coroutines.Continuation;

public interface MenuApi {
    Object getMenu2(Continuation<? super Result<MenuApiResponse, Unit>> continuation);
}
