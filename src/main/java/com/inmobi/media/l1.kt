/*
 * Relays each banner callback it overrides from k1 to the wrapped BannerAdEventListener held in a,
 * so banner events reach the app's listener. Most methods pass their arguments straight through.
 * The short-named overrides map to rewards unlocked, dismissed, fetch failed, displayed and user
 * left application. The IMRAID log callback instead reaches the listener through a method found by
 * reflection.
 */
package com.inmobi.media

import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiBanner
import com.inmobi.ads.listeners.BannerAdEventListener

class l1(@JvmField val a: BannerAdEventListener) :
    k1() {
    override fun onRequestPayloadCreated(bArr: ByteArray?) {
        a.onRequestPayloadCreated(bArr)
    }

    override fun onRequestPayloadCreationFailed(inMobiAdRequestStatus: InMobiAdRequestStatus) {
        a.onRequestPayloadCreationFailed(inMobiAdRequestStatus)
    }

    override fun onAdImpression(ad: InMobiBanner) {
        a.onAdImpression(ad)
    }

    override fun a(ad: InMobiBanner, rewards: Map<Any, Any>) {
        a.onRewardsUnlocked(ad, rewards)
    }

    override fun a(ad: InMobiBanner) {
        a.onAdDismissed(ad)
    }

    override fun onAdLoadFailed(ad: InMobiBanner, inMobiAdRequestStatus: InMobiAdRequestStatus) {
        val tag = k1::class.java.simpleName
        a.onAdLoadFailed(ad, inMobiAdRequestStatus)
    }

    override fun onAdFetchSuccessful(ad: InMobiBanner, adMetaInfo: AdMetaInfo) {
        a.onAdFetchSuccessful(ad, adMetaInfo)
    }

    /**
     * The two-argument a overloads differ only by their second parameter type: a status means
     * fetch failure, which is reported apart from onAdLoadFailed.
     */
    override fun a(ad: InMobiBanner, inMobiAdRequestStatus: InMobiAdRequestStatus) {
        a.onAdFetchFailed(ad, inMobiAdRequestStatus)
    }

    override fun onAdLoadSucceeded(ad: InMobiBanner, adMetaInfo: AdMetaInfo) {
        a.onAdLoadSucceeded(ad, adMetaInfo)
    }

    override fun b(ad: InMobiBanner) {
        a.onAdDisplayed(ad)
    }

    override fun onAdClicked(ad: InMobiBanner, map: Map<Any, Any>) {
        a.onAdClicked(ad, map)
    }

    override fun c(ad: InMobiBanner) {
        a.onUserLeftApplication(ad)
    }

    override fun onImraidLog(inMobiBanner: InMobiBanner, str: String) {
        // The class and method are looked up by name at runtime, so if either is absent the
        // exception is only printed and the callback does nothing.
        try {
            val cls = Class.forName("IMraidLog")
            val declaredMethod = cls.getDeclaredMethod(
                "imraidLog",
                BannerAdEventListener::class.java,
                InMobiBanner::class.java,
                String::class.java
            )
            // A new instance is built on every log call through its no-argument constructor, and
            // it receives the listener, banner and message.
            declaredMethod.invoke(cls.newInstance(), a, inMobiBanner, str)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
