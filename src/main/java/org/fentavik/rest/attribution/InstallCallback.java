/*
 * Handles the result of the install registration request and, on retry, resends it after
 * refreshing the actions count under the AttributionManager lock. A parsed response with code 0
 * sets InstallRegistered. When the install info has no conversion action, it also marks the
 * conversion as triggered and registered and logs InstallTracked, so the install alone fills the
 * conversion flags. Every other outcome goes to handleFailure with a message.
 */
package org.fentavik.rest.attribution;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import app.tracking.AnalyticsLogger;

import unnamed.AttributionData;
import unnamed.RegistrationResponse;
import unnamed.RetryCallback;

public final class InstallCallback extends RetryCallback<ResponseBody> {
    public final AttributionManager attributionManager;
    public final AttributionManager lock;

    public InstallCallback(AttributionManager attributionManager, Context context, AttributionManager lock) {
        super(context, "sendInstall");
        this.attributionManager = attributionManager;
        this.lock = lock;
    }

    @Override
    public final void retry() {
        synchronized (lock) {
            AttributionData latestActions = AttributionManager.getAppActions(attributionManager);
            // Copies the latest actions count into the stored install info so the resent request
            // is current.
            AttributionManager.getInstallInfo(attributionManager).actionsCount = latestActions.actionsCount;
            log("Retry send install");
            // Enqueuing with this routes the retried result back here.
            AttributionManager.apiServiceOf(attributionManager).registerInstall(AttributionManager.getInstallInfo(attributionManager)).enqueue(this);
        }
    }

    @Override
    public final void giveUp(String error) {
        Log.d("TR@CK_Attribution", "Install registration failed: " + error);
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        String rawResponse = null;
        ResponseBody body = response.body();
        // Retrofit gives a null body for non-2xx statuses. Such responses are passed to
        // handleFailure, and no status shortcut is taken.
        if (body == null) {
            Log.d("TR@CK_Attribution", "Install registration error - no response");
            handleFailure(call, "Install registration error - no response, HTTP " + response.code());
            return;
        }
        try {
            // Read once into rawResponse so the error paths can log it; a failing read leaves it
            // null.
            rawResponse = body.string();
            RegistrationResponse installResponse = new Gson().fromJson(rawResponse, RegistrationResponse.class);
            if (installResponse != null) {
                int errCode = installResponse.code;
                if (errCode == 0) {
                    Log.d("TR@CK_Attribution", "Install registration done " + rawResponse);
                    // One editor serves every write below; each apply() pushes its pending changes
                    // and returns without waiting for disk.
                    SharedPreferences.Editor edit = AttributionManager.getPrefs(attributionManager).edit();
                    edit.putBoolean("InstallRegistered", true).apply();
                    // Example: with a conversion action set, only InstallRegistered is written
                    // here and no InstallTracked event is logged.
                    if (AttributionManager.getInstallInfo(attributionManager).getConversionAction() == null) {
                        edit.putBoolean("ConversionActionTriggered", true).apply();
                        edit.putBoolean("ConversionRegistered", true).apply();
                        AnalyticsLogger.logEvent(context, "InstallTracked", "retryCount", attemptCount);
                    }
                    return;
                }
                Log.d("TR@CK_Attribution", "Install registration error #" + errCode + ": " + installResponse.message);
                handleFailure(call, "Install registration error #" + errCode + ": " + installResponse.message);
                return;
            }
            // Reached when Gson returns null, as it does for an empty body.
            Log.d("TR@CK_Attribution", "Install registration invalid response: " + rawResponse);
            handleFailure(call, "Install registration invalid response: " + rawResponse);
        } catch (Exception ex) {
            String errorMessage = "Error during install registration response processing: " + ex.getMessage() + ", response: " + (rawResponse == null ? "<empty>" : rawResponse);
            Log.d("TR@CK_Attribution", errorMessage);
            handleFailure(call, errorMessage);
        }
    }
}
