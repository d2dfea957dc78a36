/*
 * Handles the result of the conversion registration request and resends it on retry. A parsed
 * response with code 0 sets the ConversionRegistered preference and logs InstallTracked with the
 * attempt count. A missing body, a non-zero code, a null parse result or a processing exception
 * each go to handleFailure from RetryCallback. retry holds the lock object while it refreshes the
 * install info and resends it.
 */
package org.fentavik.rest.attribution;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Call;

import app.tracking.AnalyticsLogger;

import unnamed.AttributionData;
import unnamed.RegistrationResponse;
import unnamed.RetryCallback;

public final class ConversionCallback extends RetryCallback<ResponseBody> {
    public final AttributionManager attributionManager;
    public final AttributionManager lock;

    public ConversionCallback(AttributionManager attributionManager, Context context, AttributionManager lock) {
        super(context, "sendConversion");
        this.attributionManager = attributionManager;
        this.lock = lock;
    }

    @Override
    public final void retry() {
        // Holding the lock keeps the action count refresh and the resend together against other
        // code that synchronizes on the same object.
        synchronized (lock) {
            AttributionData actions = AttributionManager.getAppActions(attributionManager);
            // The resent install info carries the current actions count, not the one from the
            // first attempt.
            AttributionManager.getInstallInfo(attributionManager).actionsCount = actions.actionsCount;
            log("Retry send conversion");
            // Passing this as the callback sends the retried result back through onResponse.
            AttributionManager.apiServiceOf(attributionManager).registerConversion(AttributionManager.getInstallInfo(attributionManager)).enqueue(this);
        }
    }

    @Override
    public final void giveUp(String error) {
        Log.d("TR@CK_Attribution", "Conversion registration failed: " + error);
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
        // Declared outside the try so the catch message can include the body, or "<empty>" when
        // reading it failed.
        String rawResponse = null;
        ResponseBody body = response.body();
        // Retrofit gives a null body for non-2xx statuses. Those responses are passed to
        // handleFailure.
        if (body == null) {
            Log.d("TR@CK_Attribution", "Conversion registration error - no response");
            handleFailure(call, "Conversion registration error - no response, HTTP " + response.code());
            return;
        }
        try {
            rawResponse = body.string();
            RegistrationResponse conversionResponse = new Gson().fromJson(rawResponse, RegistrationResponse.class);
            // Gson returns null for an empty body, which lands on the invalid-response branch
            // below.
            if (conversionResponse != null) {
                int errCode = conversionResponse.code;
                if (errCode == 0) {
                    Log.d("TR@CK_Attribution", "Conversion registration done " + rawResponse);
                    AttributionManager.getPrefs(attributionManager).edit().putBoolean("ConversionRegistered", true).apply();
                    AnalyticsLogger.logEvent(context, "InstallTracked", "retryCount", attemptCount);
                    return;
                }
                Log.d("TR@CK_Attribution", "Conversion registration error #" + errCode + ": " + conversionResponse.message);
                handleFailure(call, "Install action registration error #" + errCode + ": " + conversionResponse.message);
                return;
            }
            Log.d("TR@CK_Attribution", "Conversion registration invalid response: " + rawResponse);
            handleFailure(call, "Install action registration invalid response: " + rawResponse);
        } catch (Exception ex) {
            String errorMessage = "Error during conversion registration response processing: " + ex.getMessage() + ", response: " + (rawResponse == null ? "<empty>" : rawResponse);
            Log.d("TR@CK_Attribution", errorMessage);
            handleFailure(call, errorMessage);
        }
    }
}
