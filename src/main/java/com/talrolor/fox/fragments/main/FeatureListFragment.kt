/*
 * Shows the app's features in an expandable list, grouped under titles that are string resource
 * ids. buildGroups refills the shared groupTitles and groupItems collections, and each rebuild is
 * handed to the adapter through setData. onResume rebuilds the groups, registers the country and
 * deeplink listeners that repeat the rebuild, and expands every group; onPause unregisters both
 * listeners. Calls through adapter? do nothing until onViewCreated has built the adapter, and the
 * popular and remover groups gain extra entries when CyberFoxApplication.isFullVersion() is true.
 */
package com.talrolor.fox.fragments.main

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.applock.AppLockFeature
import app.binding.FeatureListBinding
import app.feature.Feature
import app.feature2.AppManagerFeature
import app.feature2.DuplicateRemoverFeature
import app.feature2.FeatureId
import app.feature2.GameAcceleratorFeature
import app.feature2.ProcessorCoolerFeature
import app.feature2.ProductConfig
import app.feature2.WifiAcceleratorFeature
import app.quadalia.FeatureRegistry
import app.permission.PermissionManager
import app.sharing.QuadaLiaTarget
import app.tracking.CountryResolver
import app.tracking.DeeplinkListener
import app.tracking.DeeplinkTracker
import app.tracking.InitListener
import com.talrolor.fox.CyberFoxApplication
import com.talrolor.fox.R
import com.talrolor.fox.activities.MainCyFoxActivity
import feature.ui.FeatureExpandableAdapter
import app.featureinfo.FeatureType
import lifecycle.LifecycleFeature
import notificationmanager.NotificationManagerFeature

class FeatureListFragment : Fragment() {

    private val TAG = "CyFox_FeatureList"
    private lateinit var binding: FeatureListBinding
    private var adapter: FeatureExpandableAdapter? = null
    private val groupTitles = ArrayList<Int>()
    /**
     * Keyed by the group's title resource id, so each title finds its items only while no two
     * groups share a title.
     */
    private val groupItems = HashMap<Int, List<Feature>>()
    /**
     * Both listeners do the same rebuild and push. They are kept as fields so that onPause can
     * remove the very instances onResume added.
     */
    private val countryListener = InitListener {
        buildGroups()
        adapter?.setData(groupTitles, groupItems)
    }
    private val deeplinkListener = DeeplinkListener {
        buildGroups()
        adapter?.setData(groupTitles, groupItems)
    }

    /**
     * The clear is needed because titles are read back by index 0 to 2; appending to a list that
     * was not cleared would pair the new items with old titles. The result is two groups, or three
     * when the social list is not empty.
     */
    private fun buildGroups() {

        groupTitles.clear()
        groupItems.clear()

        groupTitles += R.string.popular
        groupItems[groupTitles[0]] = getPopularItems()

        groupTitles += R.string.removers
        groupItems[groupTitles[1]] = getRemoverItems()

        val socialItems = getSocialMediaItems()
        if (socialItems.size > 0) {
            groupTitles += R.string.social_media_removers
            groupItems[groupTitles[2]] = socialItems
        }
    }

    private fun getPopularItems(): MutableList<Feature>{
        val items = mutableListOf<Feature>()
        items += AppManagerFeature
        // The full version inserts five entries between AppManagerFeature and AppLockFeature, so
        // the group has 8 items instead of 3.
        if (CyberFoxApplication.isFullVersion()) {
            items += FeatureId
            items += LifecycleFeature
            items += ProcessorCoolerFeature
            items += GameAcceleratorFeature
            items += WifiAcceleratorFeature
        }

        items += AppLockFeature
        items += NotificationManagerFeature

        return items
    }

    private fun getRemoverItems(): MutableList<Feature>{
        val items = mutableListOf<Feature>()

        // The full version puts ProductConfig first, which gives 3 items instead of 2.
        if (CyberFoxApplication.isFullVersion()) {
            items += ProductConfig
        }
        items += QuadaLiaTarget
        items += DuplicateRemoverFeature

        return items
    }

    /**
     * A detached fragment has no context and returns an empty list, so buildGroups then leaves out
     * the social group. Otherwise every registry feature is kept except the MEDIA_REMOVER id and
     * any feature whose isAvailable(ctx) is false.
     */
    private fun getSocialMediaItems(): MutableList<Feature> {
        val availableFeatures = mutableListOf<Feature>()
        val ctx = context
        if (ctx != null) {
            FeatureRegistry.getFeatures().forEach {
                if (it.id != FeatureType.MEDIA_REMOVER.id && it.isAvailable(ctx)) {
                    availableFeatures.add(it)
                }
            }
        }
        return availableFeatures
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d(TAG, "onCreate FeatureListFragment")
        binding = FeatureListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked. -1 is PackageManager.PERMISSION_DENIED, so a
        // denial or an empty result array is not forwarded to PermissionManager.
        if (grantResults.isNotEmpty() && grantResults[0] != -1) {
            PermissionManager.onRequestPermissionsResult(
                context, "trigger", MainCyFoxActivity::class.java.name, requestCode, permissions, grantResults, this
            )
        }
    }

    override fun onResume() {
        super.onResume()

        Log.d(TAG, "onResume FeatureListFragment")
        buildGroups()

        // A country or deeplink update rebuilds the group lists while the list is on screen.
        CountryResolver.addListener(countryListener)
        DeeplinkTracker.addDeeplinkListener(deeplinkListener)
        // Data is set after the listeners are added, so the list shows the groups just built.
        adapter?.setData(groupTitles, groupItems)

        val count = groupTitles.size
        // Runs after setData, so all two or three groups open expanded on each resume.
        for (i in 0 until count) {
            binding.expandableList.expandGroup(i)
        }
    }

    override fun onPause() {
        super.onPause()
        // Removal goes straight to the listeners collection, while registration went through
        // addListener.
        CountryResolver.listeners.remove(countryListener)
        DeeplinkTracker.removeDeeplinkListener(deeplinkListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a context the adapter stays null, setAdapter receives null, and the later
        // setData calls are skipped.
        if (context != null) {
            adapter = FeatureExpandableAdapter(
                context!!,
                "FeatureList",
                MainCyFoxActivity::class.java.name,
                this
            )
        }
        val list = binding.expandableList
        list.setAdapter(adapter)
        list.setGroupIndicator(null)
        list.setDividerHeight(0)
    }
}
