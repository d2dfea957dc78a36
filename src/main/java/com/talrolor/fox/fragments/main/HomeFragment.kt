/*
 * The Home tab fragment rebuilds its card list from FeatureManager on every resume and withholds
 * six tools outside the full version. Each card tap calls the feature's onSelected with "Home" and
 * MainCyFoxActivity's class name. Permission results that arrive at this fragment go to
 * PermissionManager with the same two values and the fragment itself, so a feature started here
 * can carry on after the grant.
 */
package com.talrolor.fox.fragments.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.binding.FeatureSmallCardBinding
import app.feature.FeatureManager
import app.feature2.FeatureId
import app.feature2.GameAcceleratorFeature
import app.feature2.ProcessorCoolerFeature
import app.feature2.ProductConfig
import app.feature2.WifiAcceleratorFeature
import app.permission.PermissionManager
import com.talrolor.fox.CyberFoxApplication
import com.talrolor.fox.R
import com.talrolor.fox.activities.MainCyFoxActivity
import lifecycle.LifecycleFeature

/**
 * The first tab: the available features in FeatureManager's order (the full version's tools only in
 * the full version), where a feature moves to the end
 * once used, so the ones not tried lately come first. A tap opens the feature from "Home".
 */
class HomeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home, container, false)

    /** A feature opened from here asks for its permissions through this fragment; the grant runs it. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionManager.onRequestPermissionsResult(
            context, "Home", MainCyFoxActivity::class.java.name, requestCode, permissions, grantResults, this
        )
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the cards, flags and hidden set follow changes made in
        // other screens. Clearing the list first stops cards from piling up.
        val list = requireView().findViewById<LinearLayout>(R.id.home_list)
        list.removeAllViews()
        // The full version's six tools show only in the full version, as in the feature list.
        val hidden = if (CyberFoxApplication.isFullVersion()) emptyList()
        else listOf(FeatureId, LifecycleFeature, ProcessorCoolerFeature, GameAcceleratorFeature, WifiAcceleratorFeature, ProductConfig).map { it.id }
        FeatureManager.getEnabledFeatures(requireContext(), hidden).forEach { feature ->
            val card = FeatureSmallCardBinding.inflate(layoutInflater, list, true)
            // When the icon is null, the card keeps its layout's default image.
            feature.icon?.let { card.featureIcon.setImageResource(it) }
            card.featureTitle.setText(feature.title)
            // The flag icon shows only while the feature's isEnabled returns true for this
            // context.
            card.featureFlagIcon.visibility = if (feature.isEnabled(requireContext())) View.VISIBLE else View.GONE
            // requireContext is read when the card is tapped, so the fragment must still be
            // attached at that moment or the call throws.
            card.buttonArea.setOnClickListener {
                feature.onSelected(requireContext(), "Home", MainCyFoxActivity::class.java.name, this)
            }
        }
    }
}
