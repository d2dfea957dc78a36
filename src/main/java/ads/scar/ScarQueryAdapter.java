/*
 * Loads banner, interstitial and rewarded ads for a placement, using query info kept in a store
 * shared with the collector. Each load method looks up the stored QueryInfo by placement id,
 * builds the matching ad object with the adapter's wrapper listener and the caller's listener,
 * then starts the load through Runner.execute. Interstitial and rewarded ads are recorded in the
 * inherited loadedAds map once they report loaded; banners are loaded with no load listener and
 * are not recorded there.
 */
package ads.scar;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.AdWrapper;
import com.unity3d.scar.adapter.common.AdWrapperListener;
import com.unity3d.scar.adapter.common.AdapterBase;
import com.unity3d.scar.adapter.common.BannerAdListener;
import com.unity3d.scar.adapter.common.InterstitialAdListener;
import com.unity3d.scar.adapter.common.RewardedAdListener;
import com.unity3d.scar.adapter.common.Runner;

import adcommon.AdLoadListener;
import adcommon.AdMetadata;

import ads.BannerAd;
import ads.InterstitialAd;
import ads.RewardedAd;

import collector.QueryInfoCollector;

import queryinfo.QueryInfoStore;

public class ScarQueryAdapter extends AdapterBase {
    /**
     * The same store is handed to the collector in the constructor, and every load method reads
     * from it by placement id.
     */
    private QueryInfoStore<QueryInfo> queryInfos = new QueryInfoStore<>();

    public ScarQueryAdapter(AdWrapperListener<AdWrapper> adWrapperListener) {
        super(adWrapperListener);
        // collector is an inherited field; giving it this store is what lets query info it gathers
        // reach the load methods.
        this.collector = new QueryInfoCollector(queryInfos);
    }

    @Override
    public void loadBanner(final Context context, final RelativeLayout relativeLayout, AdMetadata placement, int width, int height,
                           final BannerAdListener bannerAdLoadListener) {
        final BannerAd baseAd = new BannerAd(context, queryInfos.get(placement.getPlacementId()), relativeLayout, placement, width, height, adWrapperListener, bannerAdLoadListener);
        Runner.execute(new Runnable() {
            @Override
            public void run() {
                // With a null load listener nothing is put into loadedAds for banners, unlike the
                // other two ad types.
                baseAd.loadAd(null);
            }
        });
    }

    @Override
    public void loadInterstitial(final Context context, final AdMetadata placement, final InterstitialAdListener interstitialAdLoadListener) {
        final InterstitialAd baseAd = new InterstitialAd(context, queryInfos.get(placement.getPlacementId()), placement, adWrapperListener, interstitialAdLoadListener);
        Runner.execute(new Runnable() {
            @Override
            public void run() {
                baseAd.loadAd(new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        // Runs only after the ad reports loaded, so loadedAds gets only ads that
                        // finished loading, keyed by placement id.
                        ScarQueryAdapter.this.loadedAds.put(placement.getPlacementId(), baseAd);
                    }
                });
            }
        });
    }

    @Override
    public void loadRewarded(final Context context, final AdMetadata placement, final RewardedAdListener rewardedAdLoadListener) {
        final RewardedAd baseAd = new RewardedAd(context, queryInfos.get(placement.getPlacementId()), placement, adWrapperListener, rewardedAdLoadListener);
        Runner.execute(new Runnable() {
            @Override
            public void run() {
                baseAd.loadAd(new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        // Same as the interstitial path: the rewarded ad is stored under its
                        // placement id only once loading succeeds.
                        ScarQueryAdapter.this.loadedAds.put(placement.getPlacementId(), baseAd);
                    }
                });
            }
        });
    }
}
