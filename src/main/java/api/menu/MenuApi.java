package api.menu;

import app.resources2.Result;

import az.d0_2;

import be.galtavia.core.entities.MenuApiResponse;

import ez.d_2;

public interface MenuApi {
    /**
     * The menu response arrives as a Result through the continuation.
     */
    Object getMenu2(d_2<? super Result<MenuApiResponse, d0_2>> continuation);
}
