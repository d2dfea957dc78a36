/*
 * Shows a swipeable pager of images whose paths come in the launching intent, opening at a
 * requested index. onCreate reads the extras first, because the pager setup relies on pathList and
 * startPosition. The paths then go to a view model, whose observed list fills the adapter. A
 * spinner hides the pager until enough items have loaded. Tapping the logo opens a detail dialog
 * for the page on screen.
 */
package com.rc.features.quadalia.base.ui.imageviewer

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.binding2.ToolbarPagerBinding
import app.tracking.AnalyticsLogger as Analytics
import app.quadalia.DrawableRes
import app.preview.FilePreview
import app.ui.gallery.ImagePagerAdapter
import com.rc.features.quadalia.jalrorel.base.adapters.fragmentdialog.FileDetailDialog
import viewmodel.ImageViewerViewModel

class ImageViewerActivity : AppCompatActivity() {
    companion object Intenting

    private lateinit var binding: ToolbarPagerBinding

    private lateinit var pathList: List<String>
    private var startPosition: Int = 0
    private lateinit var viewModel: ImageViewerViewModel
    /**
     * Guards the jump so that later list updates don't pull the user back to startPosition.
     */
    private var initialPositionSet = false
    /**
     * Last list given to the adapter. The details click uses it to map the current page to its
     * file.
     */
    private var fileList: List<FilePreview> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        readIntentExtras()
        setupToolbar()
        setupViewPager()
        logFeatureSource()
    }

    private fun readIntentExtras() {
        // A missing extra gives an empty list. The observer's second condition then passes on the
        // first emission, so the spinner still clears.
        pathList = intent.getStringArrayListExtra("file_path")?.toList() ?: listOf()
        startPosition = intent.getIntExtra("start_position", 0)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.run {
            setHomeAsUpIndicator(DrawableRes.toolbar_home_icon)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
            setTitle("")
        }
    }

    private fun logFeatureSource() {
        intent.getStringExtra("feature_source").let { featureName ->
            if (!featureName.isNullOrBlank()) {
                Analytics.logEvent("QuadaLiaImageViewer", "featureName", featureName)
                Log.d("MC_FilePreview", "Add Event: QuadaLiaVideoPlayer - $featureName")
            }
        }
    }

    private fun setupViewPager() {
        showLoading(true)
        val pagerAdapter = ImagePagerAdapter(applicationContext)
        binding.viewPager.adapter = pagerAdapter

        this.viewModel = ViewModelProvider(this).get(ImageViewerViewModel::class.java)

        // Once the loaded list reaches the start position, show it and jump there a single time.
        viewModel.loadedFiles().observe(this) { list ->
            if (list.size > startPosition || list.size >= pathList.size) {
                fileList = list.toList()
                pagerAdapter.setData(list)

                if (!initialPositionSet) {
                    binding.viewPager.setCurrentItem(startPosition, true)
                    initialPositionSet = true
                }
                showLoading(false)
            }
        }

        viewModel.loadFiles(pathList)

        // Set up details
        binding.logoView.setOnClickListener { view ->
            val currentPos = binding.viewPager.currentItem
            // A page index beyond the loaded list gives null, so the click does nothing.
            val filePreview = fileList.getOrNull(currentPos) ?: return@setOnClickListener
            FileDetailDialog(filePreview).show(supportFragmentManager, "File Detail Dialog")
        }
    }

    /**
     * INVISIBLE keeps the pager and logo laid out while they are hidden, and GONE removes the
     * spinner from layout.
     */
    private fun showLoading(loading: Boolean) {
        if (loading) {
            binding.progressBar.visibility = View.VISIBLE
            binding.viewPager.visibility = View.INVISIBLE
            binding.logoView.visibility = View.INVISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
            binding.viewPager.visibility = View.VISIBLE
            binding.logoView.visibility = View.VISIBLE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's home arrow acts like the back button.
                onBackPressed()
                return true
            }

            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }
}
