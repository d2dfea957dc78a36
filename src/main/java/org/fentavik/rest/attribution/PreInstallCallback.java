/*
 * Handles the result of the pre-install registration request, which sends the local install info.
 * An HTTP 200 with a body counts as success at once, without parsing: it sets
 * LocalInstallRegistered, logs LocalInstallTracked with the attempt count and flushes the
 * analytics logger. Other responses with a body are parsed and succeed only on code 0. A missing
 * body and every other outcome go to handleFailure.
 */
package org.fentavik.rest.attribution;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import app.tracking.AnalyticsLogger;

import unnamed.RegistrationResponse;
import unnamed.RetryCallback;

public final class PreInstallCallback extends RetryCallback<ResponseBody> {
    public final AttributionManager attributionManager;
    public final AttributionManager lock;

    public PreInstallCallback(AttributionManager attributionManager, Context context, AttributionManager lock) {
        super(context, "sendPreInstall");
        this.attributionManager = attributionManager;
        this.lock = lock;
    }

    @Override
    public final void retry() {
        // Unlike the install and conversion retries, the local install info is resent as it is,
        // with no actions count refresh.
        synchronized (lock) {
            log("Retry send PreInstall");
            AttributionManager.apiServiceOf(attributionManager).registerPreInstall(AttributionManager.getLocalInstallInfo(attributionManager)).enqueue(this);
        }
    }

    @Override
    public final void giveUp(String error) {
        Log.d("TR@CK_Attribution", "PreInstall registration failed: " + error);
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        String rawResponse = null;
        ResponseBody body = response.body();
        // Retrofit gives a null body for non-2xx statuses. Those responses are passed to
        // handleFailure.
        if (body == null) {
            Log.d("TR@CK_Attribution", "PreInstall registration error - no response");
            handleFailure(call, "PreInstall registration error - no response, HTTP " + response.code());
            return;
        }
        // Since non-2xx responses have no body, the parse path below only sees other success
        // statuses; for example a 201 whose body holds code 0 also succeeds but skips the flush.
        if (response.code() == 200) {
            AttributionManager.getPrefs(attributionManager).edit().putBoolean("LocalInstallRegistered", true).apply();
            AnalyticsLogger.logEvent(context, "LocalInstallTracked", "retryCount", attemptCount);
            AnalyticsLogger.flush();
            return;
        }
        try {
            // Kept in rawResponse so the catch message can show it, or "<empty>" if reading
            // failed.
            rawResponse = body.string();
            RegistrationResponse preInstallResponse = new Gson().fromJson(rawResponse, RegistrationResponse.class);
            if (preInstallResponse != null) {
                int errCode = preInstallResponse.code;
                if (errCode == 0) {
                    Log.d("TR@CK_Attribution", "PreInstall registration done " + rawResponse);
                    AttributionManager.getPrefs(attributionManager).edit().putBoolean("LocalInstallRegistered", true).apply();
                    AnalyticsLogger.logEvent(context, "LocalInstallTracked", "retryCount", attemptCount);
                    return;
                }
                Log.d("TR@CK_Attribution", "PreInstall registration error #" + errCode + ": " + preInstallResponse.message);
                handleFailure(call, "Install registration error #" + errCode + ": " + preInstallResponse.message);
                return;
            }
            // Reached when Gson returns null, such as for an empty body.
            Log.d("TR@CK_Attribution", "PreInstall registration invalid response: " + rawResponse);
            handleFailure(call, "Install registration invalid response: " + rawResponse);
        } catch (Exception ex) {
            String errorMessage = "Error during PreInstall registration response processing: " + ex.getMessage() + ", response: " + (rawResponse == null ? "<empty>" : rawResponse);
            Log.d("TR@CK_Attribution", errorMessage);
            handleFailure(call, errorMessage);
        }
    }
}
