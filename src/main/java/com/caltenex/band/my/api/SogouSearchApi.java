/*
 * Declares one search endpoint whose response, through ApiClient's scalars converter, arrives as
 * raw text.
 */
package com.caltenex.band.my.api;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SogouSearchApi {

    String BASE_URL = "https://www.sogou.com/";

    @GET("reventondc/inner/vrapi?type=json&callback=show")
    Observable<String> searchSogou(@Query("number") String number);

}
