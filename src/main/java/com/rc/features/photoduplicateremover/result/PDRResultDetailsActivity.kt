/*
 * Shows the details of one image from the duplicate photo results: file size, resolution, date,
 * the number of similar duplicates and the path, each as a styled label. It also shows a preview
 * loaded with Picasso and a banner ad. onCreate inflates the layout, reads the image and the
 * duplicate count from the launching intent's extras, then calls init. init fills the views only
 * when an image was received. Every text line is built by createStyledLabel, and the banner
 * arrives later through onAdLoaded.
 */
package com.rc.features.photoduplicateremover.result

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.format.DateFormat
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.rc.features.photoduplicateremover.utils.UiUtils
import com.squareup.picasso.Picasso
import ad.resources.ColorIds
import ad.resources.StringIds
import app.ads.callbacks.BannerAdManager
import config.AppConfig
import photos.ui.PhotoItemBinding
import java.io.File
import java.util.Date
import model.ImageItem

class PDRResultDetailsActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before init runs; reading it any earlier throws.
     */
    private lateinit var binding: PhotoItemBinding
    private var imageDetails: ImageItem? = null
    private var duplicateCount: Int = 0

    /**
     * Extras keys that the launching intent must use for the image and its duplicate count.
     */
    companion object{
        private const val IMAGE_TAG = "image_tag"
        private const val DUPLICATES_TAG = "duplicates_tag"
    }

    /**
     * Returns the label, then a space, then the value; the space and value are bold and tinted,
     * and the label keeps the default style. Example: label "Path:" (5 chars) and value "a.jpg"
     * give "Path: a.jpg", with both spans covering indexes 5 to 11.
     */
    private fun createStyledLabel(label: String, value: String): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder().append(label)

        val color = UiUtils.getColorCompat(this@PDRResultDetailsActivity, ColorIds.detailValue)
        val foregroundColorSpan = ForegroundColorSpan(color)
        val length = spannableStringBuilder.length

        val styleSpan = StyleSpan(Typeface.BOLD)
        // length and length2 are both read before the value is appended, so both spans start right
        // after the label.
        val length2 = spannableStringBuilder.length
        spannableStringBuilder.append(" $value")

        spannableStringBuilder.setSpan(styleSpan, length2, spannableStringBuilder.length, SPAN_INCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(foregroundColorSpan, length, spannableStringBuilder.length, SPAN_INCLUSIVE_EXCLUSIVE)

        return spannableStringBuilder
    }

    private fun onBackClick(view: View?) {
        onBackPressed()
    }

    private fun loadAd() {
        BannerAdManager(
            this,
            "DUPLICATES_RESULT_IMAGE_DETAILS",
            resources.getColor(ColorIds.bannerBackground),
            AdSize.SMART_BANNER,
            "photo_duplicate_remover",
            AppConfig.get(),
            "DupRemover_ImageDetails_Banner"
        ) { result -> onAdLoaded(result) }
    }

    /**
     * A null result adds nothing, and the panel stays without a banner.
     */
    private fun onAdLoaded(result: AdView?) {
        if (result != null) {
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.panelActions.addView(result, layoutParams)
            result.visibility = View.VISIBLE
        }
    }

    private fun init() {
        // This is set before the null check so the close icon works even when no image was passed.
        binding.iconClose.setOnClickListener { view -> onBackClick(view) }

        // Without an image the detail views stay unfilled and no ad is requested.
        if (imageDetails == null) return

        loadAd()

        binding.subtitleText.text =
            createStyledLabel(resources.getString(StringIds.fileSize), UiUtils.formatFileSize(imageDetails?.size!!))

        binding.labelText.text =
            createStyledLabel(resources.getString(StringIds.imageResolution), "" + imageDetails!!.width + " x " + imageDetails!!.height)

        binding.titleText.text =
            createStyledLabel(resources.getString(StringIds.date),
                DateFormat.format("MMMM dd, yyyy, hh:mm:ss", Date(imageDetails?.date!!)).toString()
            )

        binding.textSecond.text = createStyledLabel(resources.getString(StringIds.similarDuplicates), duplicateCount.toString())

        binding.textFirst.text = createStyledLabel(resources.getString(StringIds.path), imageDetails?.path!!)

        Picasso.get().load(File(imageDetails?.path!!))
            .into(binding.imagePreview)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is enabled before the layout is inflated so that vector drawables the layout
        // references can be loaded from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        binding = PhotoItemBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val payload = intent
        if (payload != null) {
            val dataBundle = payload.extras
            if (dataBundle != null) {
                imageDetails = dataBundle.getSerializable(IMAGE_TAG) as ImageItem
                // getInt returns 0 when the duplicate count entry is absent.
                duplicateCount = dataBundle.getInt(DUPLICATES_TAG)
            }
        }

        // init runs last because it reads binding and the two fields set above.
        init()
    }
}
