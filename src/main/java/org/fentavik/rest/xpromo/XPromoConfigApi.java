/*
 * Retrofit interface that fetches config.json, relative to the base URL, as an XPromoConfig.
 */
package org.fentavik.rest.xpromo;

import retrofit2.Call;
import retrofit2.http.GET;

import unnamed.XPromoConfig;

interface XPromoConfigApi {
    @GET("config.json")
    Call<XPromoConfig> fetchConfig();
}
