/*
 * Declares the two signed-in GET calls for browsing designers: a paged list, and one designer's
 * products. Both send Accept, Authorization and type headers and return through a Callback.
 */
package com.valvolin.fam.register.service;

import com.valvolin.fam.register.result.DesignerListResult;
import com.valvolin.fam.register.result.DesignerProductResult;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Path;
import retrofit.http.Query;

public interface DesignerService {
    /**
     * The page number travels as a query string and is typed String, so the caller formats it, for
     * example "2".
     */
    @GET("/designer")
    public void requestDesignerList(
            @Header("Accept") String accept,
            @Header("Authorization") String authorization,
            @Header("type") String type,
            @Query("page") String displayPage,
            Callback<DesignerListResult> cb
    );

    @GET("/designer/{desginerId}")
    public void requestDesignerProductList(
            @Header("Accept") String accept,
            @Header("Authorization") String authorization,
            @Header("type") String type,
            @Path("desginerId") String profileUserId,
            Callback<DesignerProductResult> cb
    );
}
