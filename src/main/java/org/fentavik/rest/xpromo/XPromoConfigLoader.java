/*
 * Downloads a remote config and keeps its non-empty white list in a public field. The constructor
 * starts an asynchronous Retrofit request whose base URL comes from a string resource. The
 * response callback later overwrites whiteList, so callers see null until a response with a
 * non-empty list arrives. Every failure path only logs and leaves the current value as it was.
 */
package org.fentavik.rest.xpromo;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.fentavik.MbridgeStringIds;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.XPromoConfig;

public final class XPromoConfigLoader {
    /**
     * Null until a successful load, and written from the Retrofit callback after the constructor
     * has returned. A failed or empty load keeps the previous value.
     */
    public String[] whiteList;

    public XPromoConfigLoader(Context context) {
        loadConfig(context);
    }

    public final void loadConfig(Context context) {
        try {
            String rootUrl = context.getString(MbridgeStringIds.rewardCtaStringId);
            // An empty resource skips the request, because Retrofit cannot build a base URL from
            // it.
            if (rootUrl == null || rootUrl.length() == 0) {
                Log.d("SmartXPromo", "fentavik_app_root_url is empty");
                return;
            }
            // Lenient parsing accepts JSON that strict Gson would reject, such as unquoted names.
            Gson gson = new GsonBuilder().setLenient().create();
            // baseUrl throws if the URL is malformed or its path does not end in '/'. The outer
            // catch turns that into a log line instead of a crash.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(rootUrl).addConverterFactory(GsonConverterFactory.create(gson)).build();
            XPromoConfigApi service = retrofit.create(XPromoConfigApi.class);
            // enqueue returns at once, so loadConfig finishes before any response arrives.
            service.fetchConfig().enqueue(
                    new Callback<XPromoConfig>() {
                        @Override
                        public void onResponse(Call<XPromoConfig> call, Response<XPromoConfig> response) {
                            // body() is null for non-2xx responses, so HTTP errors end here rather
                            // than in onFailure.
                            XPromoConfig config = response.body();
                            if (config == null) {
                                Log.d("SmartXPromo", "No remote xpromo config");
                                return;
                            }
                            String[] whiteList = config.whiteList;
                            if (whiteList == null || whiteList.length == 0) {
                                Log.d("SmartXPromo", "Remote xpromo config with empty white list");
                                return;
                            }
                            XPromoConfigLoader.this.whiteList = whiteList;
                            checkLoaded();
                            Log.d("SmartXPromo", "Loaded xpromo config, white list size " + XPromoConfigLoader.this.whiteList.length);
                        }

                        @Override
                        public void onFailure(Call<XPromoConfig> call, Throwable error) {
                            Log.d("SmartXPromo", "Failed to read remote xpromo config: " + error.getMessage());
                        }
                    });
        } catch (Exception e) {
            Log.d("SmartXPromo", "Exception during xpromo config load: " + e.getMessage());
        }
    }

    private void checkLoaded() {
    }
}
