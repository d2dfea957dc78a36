/* Stand-in for Google User Messaging Platform (com.google.android.ump, not served here): only the
 * members the app calls. No form is ever required: the info update succeeds at once with consent
 * not required, and ads may be requested. */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
