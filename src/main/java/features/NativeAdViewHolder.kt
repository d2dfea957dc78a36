/*
 * Shows a native ad in a template view styled once at construction, so each bindNativeAd call only
 * swaps the ad, which may be null.
 */
package features

import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAd
import app.databinding.NativeAdBinding
import ui.style.TextStyles

class NativeAdViewHolder(private val itemBinding: NativeAdBinding) : RecyclerView.ViewHolder(itemBinding.root) {

    init {
        itemBinding.templateView.setStyles(TextStyles.StyleHolder().getTextStyles())
    }

    fun bindNativeAd(ad: NativeAd?) {
        itemBinding.templateView.setNativeAd(ad)
    }

}
