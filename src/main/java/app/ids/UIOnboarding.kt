/*
 * Writes result-loading state to the preference store, leaving its own flag unchanged, and returns
 * itself for chaining.
 */
package app.ids

import android.content.Context

data class UIOnboarding(
    private var isResultLayLoading: Boolean = true
) {
    fun setResultLoading(context: Context, value: Boolean): UIOnboarding {
        OnboardingPrefs(context).getStore().setResultLayLoading(value)
        return this
    }
}
