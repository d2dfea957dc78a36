/*
 * Runs the User Messaging Platform consent flow for an activity and runs a supplied callback once
 * when the flow ends. gatherConsent requests a consent info update, then loads and shows the form
 * if required. Three paths can end the flow: the form-dismissed listener when ads may be
 * requested, an immediate check after the request is issued, or a 30 second main-thread timeout.
 * All three call one shared finalizer guarded by an atomic flag, which logs timing analytics,
 * notifies SmartManager and then runs the callback.
 */
package app.consent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import app.tracking.AnalyticsLogger;

import org.fentavik.SmartManager;

import unnamed.AdsInitState;
import unnamed.ConsentNames;

public class ConsentHelper {

    /**
     * Start UMP consent gathering.
     * @param activity Android activity.
     * @param onCmpFinishedRunnable Runnable executed once, when the CMP is ready or after a 30 second timeout.
     */
    public void gatherConsent(Activity activity, Runnable onCmpFinishedRunnable) {
        Log.d("CMP", "CMP started");
        // Reference point from SmartManager.getElapsedMs; every delta reported below is measured
        // against it, in the same unit.
        final long cmpStartTime = SmartManager.getElapsedMs();
        // Despite the names, these hold getElapsedMs readings, and zero means that listener has
        // not fired yet.
        final AtomicLong onConsentInfoUpdateSuccessListenerNanoTime = new AtomicLong();
        final AtomicLong onConsentFormDismissedListenerNanoTime = new AtomicLong();

        SmartManager.onCmpUsed();
        final AtomicBoolean firedCmpFinalizer = new AtomicBoolean(false);
        final Runnable onCmpFinishedFinalizer = () -> {
            // getAndSet lets only the first caller through, so later runs from the other two paths
            // return here.
            if (firedCmpFinalizer.getAndSet(true)) {
                return; // Already executed, skip
            }
            final long timeSinceCmpStartedMs = SmartManager.getElapsedMs() - cmpStartTime;
            // An unset reading is reported as -1; for example, start 1000, info update at 1250 and
            // no form dismissal give 250 and -1.
            final long consentInfoUpdateSuccessListenerTimeDelta = onConsentInfoUpdateSuccessListenerNanoTime.get() == 0 ? -1 : onConsentInfoUpdateSuccessListenerNanoTime.get() - cmpStartTime;
            final long consentFormDismissedListenerTimeDelta = onConsentFormDismissedListenerNanoTime.get() == 0 ? -1 : onConsentFormDismissedListenerNanoTime.get() - cmpStartTime;
            AnalyticsLogger.logEvent(activity, "CMP_is_ready",  "timeSinceCmpStartedMs", timeSinceCmpStartedMs, "onConsentInfoUpdateSuccessListenerTimeDelta", consentInfoUpdateSuccessListenerTimeDelta, "onConsentFormDismissedListenerTimeDelta", consentFormDismissedListenerTimeDelta);
            Log.d("CMP", "CMP is ready, CMP ad config status: " + ConsentNames.toName(AdsInitState.getStatus(activity)));
            SmartManager.onConsentGranted(activity);
            onCmpFinishedRunnable.run();
        };

        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        final ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        // The failure listener only logs, so after a failed update the flow ends through the check
        // below or the timeout.
        consentInformation.requestConsentInfoUpdate(activity, params, () -> {
            Log.d("CMP", "OnConsentInfoUpdateSuccessListener");
            onConsentInfoUpdateSuccessListenerNanoTime.set(SmartManager.getElapsedMs());
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> {
                Log.d("CMP", "OnConsentFormDismissedListener");
                onConsentFormDismissedListenerNanoTime.set(SmartManager.getElapsedMs());
                if (formError != null) {
                    Log.w("CMP", String.format("OnConsentFormDismissedListener: %s: %s", formError.getErrorCode(), formError.getMessage()));
                }
                if (consentInformation.canRequestAds()) { // Finish as soon as ads may be requested
                    onCmpFinishedFinalizer.run();
                }
            });
        }, formError -> Log.w("CMP", String.format("OnConsentInfoUpdateFailureListener: %s: %s", formError.getErrorCode(), formError.getMessage())));
        // Logged as soon as the request call returns, whether or not its listeners have fired.
        AnalyticsLogger.logEvent(activity, "CMP_after_requestConsentInfoUpdate", "timeSinceCmpStartedMs", SmartManager.getElapsedMs() - cmpStartTime);

        if (consentInformation.canRequestAds()) { // Consent may already allow ads
            onCmpFinishedFinalizer.run();
        }

        Log.d("CMP", "onCreate: after canRequestAds");
        // Safety net: force the ready state after 30 seconds
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Posted in every case; if the flow has already finished, the guarded finalizer makes
            // this call do nothing.
            Log.e("CMP", "onCreate: Forcing ready state even if not ready");
            onCmpFinishedFinalizer.run();
        }, 30000);
    }
}
