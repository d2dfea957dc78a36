/*
 * Retrofit declaration of four POST endpoints, resolved against the client's base URL, each
 * sending one payload as the request body and returning the raw ResponseBody for the callbacks to
 * parse.
 */
package org.fentavik.rest.attribution;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AdSessionPayload;
import unnamed.AttributionData;

interface AttributionApi {
    @POST("preinstall")
    Call<ResponseBody> registerPreInstall(@Body AttributionData attributionData);

    @POST("actions")
    Call<ResponseBody> sendActions(@Body AdSessionPayload adSessionPayload);

    @POST("install")
    Call<ResponseBody> registerInstall(@Body AttributionData attributionData);

    @POST("conversion")
    Call<ResponseBody> registerConversion(@Body AttributionData attributionData);
}
