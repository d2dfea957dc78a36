/*
 * Shows a list of enabled features as tiles in a RecyclerView and mixes native ads into the same
 * list at spaced positions. updateItems fills or refreshes the Feature rows from FeatureManager,
 * then, if no ad is present yet, asks NativeAdsManager for ads. Each ready callback claims one ad
 * through loadNativeAd and displayAd, and insertAd places it. The items list, the ad counters and
 * lastAdIndex are shared across these steps, and the view types 0 for features and 1 for ads tie
 * creation and binding to what getItemViewType reports.
 */
package feature.bigtile

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActionItemBinding
import app.databinding.NativeAdBinding
import app.feature.Feature
import app.feature.FeatureManager
import com.google.android.gms.ads.nativead.NativeAd
import features.FeatureViewHolder
import features.NativeAdViewHolder
import org.fentavik.ads.NativeAdsManager

/**
 * A null featureIds makes updateItems load features through getEnabledFeaturesExcluding instead of
 * the given id list.
 */
class FeatureBigTileAdapter(
    private val activity: Activity,
    private val source: String,
    private val callerActivity: String,
    private val firstAdIndex: Int,
    private val adSpacing: Int,
    private val featureIds: List<String>?,
    private val featurePlacement: String,
    private val adsPlacement: String,
    private val fragmentOrActivity: Any,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TAG = "FeatureBigTileAdapter"
    }

    /**
     * Ads actually inserted into items; insertAd uses it to choose between the first-ad and
     * spaced-ad rules.
     */
    private var adCount = 0
    /**
     * Ads claimed by displayAd; it also numbers the placement name and caps claims at
     * neededAdCount.
     */
    private var shownAdCount = 0
    private var neededAdCount = 0
    /**
     * Position of the most recently placed ad, or -1 before any; the next ad goes adSpacing
     * feature rows after it.
     */
    private var lastAdIndex = -1
    /**
     * Holds Feature and NativeAd objects mixed in display order, so every index lookup must check
     * the type.
     */
    private var items = ArrayList<Any>()
    private val nativeAdsManager = NativeAdsManager(activity)


    /**
     * With firstAdIndex 2 and adSpacing 3, the first ad lands at 2 and the next at 2+3+1=6,
     * leaving three features between them.
     */
    private fun insertAd(ad: NativeAd) {
        if (adCount == 0) {
            // Insert a first or the only item ad
            if (items.size >= firstAdIndex) {
                // We've just loaded such number of item that we can now insert the first ad
                items.add(firstAdIndex, ad)
                notifyItemInserted(firstAdIndex)
            } else {
                // We don't have enough item to insert the first ad - add NativeAd at the end
                items.add(ad)
                // lastAdIndex is still set to firstAdIndex below even though the ad went to the
                // end.
                notifyItemInserted(items.size - 1)
            }
            lastAdIndex = firstAdIndex
            ++adCount
        } else if (adCount >= 1) {
            val nextAdIndex = lastAdIndex + adSpacing
            // If the list is too short or that row is not a Feature, the ad is not inserted and
            // adCount stays the same.
            if ((items.size > nextAdIndex) && (items[nextAdIndex] is Feature)) {
                lastAdIndex = nextAdIndex + 1
                items.add(lastAdIndex, ad)
                ++adCount
                notifyItemInserted(lastAdIndex)
            }
        }
    }


    /**
     * Compares ids in order, skipping ad rows, so the same features in a different order count as
     * a mismatch.
     */
    private fun sameFeatureIds(incoming: List<Feature>): Boolean {
        val currentCount = items.count { it is Feature }
        if (currentCount != incoming.size) return false
        var j = 0
        for (item in items) {
            if (item is Feature) {
                if (item.id != incoming[j++].id) return false
            }
        }
        return true
    }


    private fun loadNativeAd() {
        // For adsPlacement "Home" and one ad already shown, this gives "Home_Native2".
        val nativePlacement = "${adsPlacement}_Native${shownAdCount + 1}"
        displayAd(featurePlacement, nativePlacement)
    }


    private fun hasNativeAds(): Boolean {
        return items.any { it is NativeAd }
    }


    private fun displayAd(featureName: String?, nativePlacement: String) {
        try {
            val adsCount = nativeAdsManager.getAvailableCount()
            Log.d(TAG, "call displayAds:$adsCount")
            // Claims only while the manager reports an ad ready and fewer than neededAdCount have
            // been shown.
            if (adsCount > 0 && shownAdCount < neededAdCount) {
                Log.d(TAG, "feature: $featureName, event: CrossPromoTile, placement: $nativePlacement")
                val ad: NativeAd = nativeAdsManager.claimAd(
                    featureName, "CrossPromoTile", nativePlacement
                )
                Log.d(TAG, "title:" + ad.headline + "- body: " + ad.body)
                insertAd(ad)
                shownAdCount++
            }
        } catch (e: NullPointerException) {
            Log.d(TAG, "Caught the NullPointerException")
        }
    }


    override fun getItemCount(): Int {
        return items.size
    }


    override fun getItemViewType(position: Int): Int {
        val adType = 1
        val featureType = 0
        // These values must match the literal 1 checked in both onBindViewHolder overloads and
        // onCreateViewHolder.
        return if (items[position] is NativeAd) adType else featureType
    }


    // Refresh the flag of every feature tile that is not enabled
    fun refreshFlags() {
        items.forEachIndexed { i, item ->
            if (item is Feature && !item.isEnabled(activity)) {
                // The payload makes the three-argument onBindViewHolder call bindPayload instead
                // of a full bind.
                notifyItemChanged(i, "flag_payload")
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            //Ad type
            1 -> {
                val adHolder = holder as NativeAdViewHolder
                adHolder.bindNativeAd(items[position] as NativeAd)
            }
            else -> {
                val itemHolder = holder as FeatureViewHolder
                itemHolder.bind(items[position] as Feature, source, callerActivity,fragmentOrActivity)
            }
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val itemBinding = NativeAdBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                NativeAdViewHolder(itemBinding)
            }
            else -> {
                // Default is feature item
                val itemBinding = ActionItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                FeatureViewHolder(itemBinding)
            }
        }
    }


    fun updateItems() {
        val displayItems = if (featureIds != null)
            FeatureManager.getEnabledFeatures(activity, featureIds)
        else
            FeatureManager.getEnabledFeaturesExcluding(activity)

        when {
            // The first load replaces the whole list, so no ad rows exist yet.
            items.isEmpty() -> {
                items = ArrayList(displayItems)
                notifyDataSetChanged()
            }

            sameFeatureIds(displayItems) -> {
                refreshFlags()
            }

            else -> {
                // List exists and order changed — push updates without adding/removing rows
                val currentFeatureCount = items.count { it is Feature }
                // When the feature count differs, no row is changed here.
                if (currentFeatureCount == displayItems.size) {
                    var j = 0
                    items.forEachIndexed { idx, item ->
                        if (item is Feature) {
                            if (item.id != displayItems[j].id) {
                                // Writing by index keeps ad rows where they are while feature rows
                                // are replaced one by one.
                                items[idx] = displayItems[j]
                                notifyItemChanged(idx)              // replace this row
                            } else {
                                notifyItemChanged(idx, "flag_payload") // only refresh bits
                            }
                            j++
                        }
                    }
                }
            }
        }

        // Ads are requested only while none is in the list, so later refreshes do not add more
        // ads.
        if (!hasNativeAds()) {
            neededAdCount = AdCountCalculator.calculate(displayItems.size, firstAdIndex, adSpacing)
            Log.d(TAG, "Ads needed: $neededAdCount")
            if (neededAdCount > 0) {
                // Each callback tries to claim and insert one ad, subject to the checks in
                // displayAd.
                nativeAdsManager.requestAds(neededAdCount) {
                    loadNativeAd()
                }
            }
        }
    }


    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The default implementation calls the two-argument onBindViewHolder, which is what binds
        // ad rows.
        super.onBindViewHolder(holder, position, payloads)
        when (getItemViewType(position)) {
            1 -> {
                // ad holder
            }

            else -> {
                val holderF = holder as FeatureViewHolder
                if (payloads.isEmpty()) {
                    holderF.bind(items[position] as Feature, source, callerActivity, fragmentOrActivity)
                } else {
                    holderF.bindPayload(items[position] as Feature, payloads)
                }
            }
        }
    }

}
