/*
 * Shows the scanned files of one data type, picked by the "type" intent extra, as checkable groups
 * keyed by date or by size, and lets the user delete the checked files. onCreate resolves a
 * DataType and Remover from DetailRegistry, then loads the banner, creates the DetailViewModel and
 * builds the views. Two LiveData streams drive the screen: minimal results rebuild the grouped
 * list, and full results refresh the delete button, the select-all box and the header boxes. The
 * fields selectedMenu, headerStates and selectAllState are shared by both paths and by
 * SortSelectionListener. On SAF-only platforms, deletion goes through a MediaStore delete request;
 * otherwise it goes through a confirm dialog. Both routes end in ResultActivity.
 */
package com.rc.features.quadalia.jalrorel.base.ui.detail.list

import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.rc.features.quadalia.jalrorel.base.models.data.HeaderResult
import com.rc.features.quadalia.jalrorel.base.models.data.ScannedResult
import com.rc.features.quadalia.jalrorel.base.models.data.ScannedResultMinimal
import com.rc.features.quadalia.jalrorel.base.ui.result.ResultActivity
import app.ads.callbacks.BannerAdManager
import app.adapter.ItemClickListener
import app.tracking.AnalyticsLogger as Analytics
import app.archive.ArchiveScanner
import com.skydoves.balloon.showAlignTop
import app.checkbox.CheckboxState
import app.core.AppInfoFactory
import app.detail.ColorRes
import app.detail.DrawableRes
import app.detail.IdRes
import app.feature.FeatureManager
import app.detail.StringRes
import config.AppConfig
import app.binding2.DetailFormBinding
import media.source.DataType
import media.source.Remover
import app.filedialog.FileDeleteDialog
import app.config.AppInfo
import app.ui.media.ModeAdapter
import app.mediaview.FileRange
import app.mediaview.GroupMode
import app.detail.DetailRegistry
import app.resources2.ResourcesHook
import app.scanresult.ui.ScannedResultAdapter
import app.util2.BalloonFactory
import app.util2.FeatureFlags
import app.files.FileTypeChecker
import app.util2.FileFormatter
import app.detail.DetailViewModel
import java.io.File

class ListDetailActivity : AppCompatActivity(), ItemClickListener {

    /**
     * Set from remover.key in onCreate before loadBanner reads it, so the ad code never sees an
     * uninitialised lateinit.
     */
    private lateinit var featurePlacement: String
    private lateinit var bannerPlacement: String
    internal lateinit var viewModel: DetailViewModel
    internal lateinit var dataType: DataType
    private lateinit var remover: Remover

    /**
     * Select-all checkbox state: true when every item is checked, false when none is, and cleared
     * when the selection is mixed.
     */
    private var selectAllState = CheckboxState()
    /**
     * Seeded with one entry per FileRange name. A group key with no entry gets a fresh
     * CheckboxState on each refresh, and that state is not stored back here.
     */
    private val headerStates = HashMap<String, CheckboxState>()
    /**
     * Replaced by requestDelete with the exact batch handed to the MediaStore delete request.
     */
    private val pendingDeleteList = ArrayList<ScannedResult>()
    private lateinit var regularAdapter: ScannedResultAdapter
    /**
     * Built in onCreate by AppInfoFactory. When it is null, the default title is used and the
     * category label is not shown.
     */
    private var packageExtender: AppInfo? = null
    private lateinit var binding: DetailFormBinding
    /**
     * Holds a GroupMode name. Only GROUP_BY_DATE.name groups by dateGroupType; any other value
     * groups by sizeGroupType.
     */
    internal lateinit var selectedMenu: String
    /**
     * Selected total from the previous delete-button update, used as the baseline for the
     * size-increase balloon.
     */
    private var previousTotalSize: Long = 0



    /**
     * Flips the select-all state and pushes it both to the view model and straight to the adapter,
     * so the rows update without waiting for the observers.
     */
    private fun onSelectAllClick(view: View) {
        selectAllState.toggle()

        // state is non-null right after toggle(), but only clear() leaves it null; the !!
        // would throw if toggle ever produced the cleared state.
        viewModel.selectAll(dataType.tag, selectAllState.state!!)
        regularAdapter.setAllChecked(selectAllState.state!!)
    }

    private fun initSubscription() {
        // Wires the pro icon and sets its first visibility. It must run after setupViews, because
        // it relies on binding being inflated.
        Log.d("QuadaLia_File", "init Subscription")

        binding.iconView.setOnClickListener { view -> onProButtonClick(view) }

        updateAdVisibility()
    }


    private fun onProButtonClick(view: View) {
        // When no FeatureManager callback is registered, nothing happens. Otherwise
        // updateAdVisibility is passed as the completion, so the pro icon can hide once the
        // purchase succeeds.
        FeatureManager.callback?.requestPermission(this, "pro") { updateAdVisibility() }
    }

    private fun setupActionBar() {
        // binding must already be inflated, because the toolbar becomes the action bar here.
        setSupportActionBar(binding.toolbar)

        if (packageExtender != null) {
            packageExtender?.let { supportActionBar!!.setTitle(it.title) }
        } else {
            supportActionBar!!.setTitle(StringRes.default_title)
        }

        // The up arrow is enabled here; onOptionsItemSelected turns android.R.id.home into a back
        // press.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(false)
    }

    private fun setupViews() {
        // Header states are seeded before the observers are attached, so the first grouping reuses
        // stored states. The spinner is set up before the list, and the list observes the view
        // model, so initViewModel must already have run.
        initHeaderStates()
        setupSortSpinner()
        setupRecyclerView()
        // Applies the light bar styling only when a preview exists and it asks for the light
        // theme.
        if (viewModel.getPreview()?.useLightTheme == true) setTransparentStatusBar()

        binding.iconImage.setOnClickListener { view -> onBackClick(view) }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }


    private fun logEvent(eventName: String) {
        // Tags every analytics event with the remover key as featureName, so events can be split
        // per feature.
        val type = remover.key

        Analytics.logEventWithParam(this, eventName, "featureName", type)

        // Log the event for debugging
        Log.d("QuadaLia_File", "Add Event: $eventName - $type")
    }


    private fun initViewModel() {
        // The view model is scoped to this activity. The initial "date" filter matches
        // selectedMenu and the spinner's first entry, GROUP_BY_DATE, so grouping and spinner agree
        // on first display.
        viewModel = ViewModelProvider(this).get<DetailViewModel>(DetailViewModel::class.java)

        viewModel.filterByType(dataType.tag, "date")
        selectedMenu = GroupMode.GROUP_BY_DATE.name;
    }

    private fun openFile(result: ScannedResultMinimal) {
        // Any failure, such as a path outside the FileProvider roots or no app able to view the
        // file, ends in the same toast instead of a crash.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            val uri: Uri

            if (FeatureFlags.isSafOnlyPlatform()) {
                // URI is already a content URI
                uri = android.net.Uri.parse(result.uri)
            } else {
                // Legacy, need to create URI via FileProvider
                val file = File(result.path)
                // The authority is the package name plus ".provider", so it has to match the
                // provider declared for this app.
                uri = FileProvider.getUriForFile(
                    this,
                    applicationContext.packageName + ".provider",
                    file
                )
            }

            val mimeType = getMimeType(uri)
            intent.setDataAndType(uri, mimeType ?: "*/*")

            // Grant read permission to the content provider Uri
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "File type is unknown", Toast.LENGTH_SHORT).show()
        }
    }

    private fun updateSelectAllIcon() {
        // Indeterminate is checked first, because the box can report isChecked while mixed. The
        // icon follows the tri-state.
        if (binding.checkBox.isIndeterminate) {
            binding.checkBox.setButtonDrawable(DrawableRes.ic_checkbox_indeterminate)
        } else {
            if (binding.checkBox.isChecked) {
                binding.checkBox.setButtonDrawable(DrawableRes.ic_checkbox_checked)
            } else {
                binding.checkBox.setButtonDrawable(DrawableRes.ic_checkbox_unchecked)
            }
        }
    }

    private fun showGroupedItems(items: List<ScannedResultMinimal>) {
        // Runs only for a non-empty list, since onGroupsChanged routes empty lists to the empty
        // view. The footer shows the size of every item, not only the checked ones.
        setEmptyViewVisible(false)
        val totalSize = items.sumOf { it.size }
        binding.footerText.text = FileFormatter.formatSize(totalSize)

        val selected = items.filter { it.isChecked }
        val sumSize = selected.sumOf { it.size }

        val results = ArrayList<HeaderResult>()
        val selectedMenu = this.selectedMenu
        // The same items regroup under dateGroupType or sizeGroupType depending on the spinner
        // choice stored in selectedMenu.
        val grouped = if (selectedMenu == GroupMode.GROUP_BY_DATE.name) {
            items.groupBy { it.dateGroupType }
        } else {
            items.groupBy { it.sizeGroupType }
        }
        // Update select-all checkbox
        val selectedCount = items.count { it.isChecked }
        // Example: with 5 items and 2 checked, neither 5 nor 0 matches, so the state is cleared
        // and the box shows indeterminate.
        if (selectedCount == items.size) {
            selectAllState.state = true
            binding.checkBox.setChecked(true)
        } else if (selectedCount == 0) {
            selectAllState.state = false
            binding.checkBox.setChecked(false)
        } else {
            selectAllState.clear()
            binding.checkBox.setIndeterminate(true)
        }
        // groupBy keeps keys in the order each first appears, which is the order before the sort
        // below.
        val i = grouped.keys.iterator()
        while (i.hasNext()) {
            val key = i.next()
            // For FileRange-named keys, this is the same stored object the header will hold, so
            // mutating it here also updates headerStates.
            val state = headerStates[key] ?: CheckboxState()
            state.let {
                val selected = grouped.getValue(key).count { item -> item.isChecked }
                // groupBy never makes an empty group, so a group's size is never 0 and the full
                // and empty branches cannot both match.
                when (selected) {
                    grouped.getValue(key).size -> it.state = true
                    0 -> it.state = false
                    else -> it.clear()
                }
            }
            val headerResult = HeaderResult(key, grouped.getValue(key), state)
            results.add(headerResult)

        }
        // With two or more groups, HeaderTitleComparator puts higher FileRange buckets first. The
        // adapter then receives the whole list of groups in one replacement.
        if (results.size > 1) {
            results.sortWith(HeaderTitleComparator())
        }
        regularAdapter.updateGroups(results)
    }

    //Method to visible/gone list view
    private fun setEmptyViewVisible(state: Boolean) {
        // true swaps the list content for headerLayout; false does the reverse.
        if (state) {
           binding.contentLayout.visibility = View.GONE
            binding.headerLayout.visibility = View.VISIBLE
        } else {
           binding.contentLayout.visibility = View.VISIBLE
            binding.headerLayout.visibility = View.GONE
        }
    }

    private fun showSizeDiffBalloon( totalSize: Long) {
        // Example: a previous total of 100 and a new one of 150 gives a diff of 50, so the balloon
        // reads "+ " followed by the formatted 50.
        val diff = totalSize - previousTotalSize

        // Show balloon only when size increases
        if (diff > 0) {
            val balloonText = "+ " + FileFormatter.formatSize(diff)
            // A balloon failure is only logged, so it cannot break the delete-button update that
            // called it.
            try {
                val balloon= BalloonFactory.createBalloon(baseContext, this, balloonText)
                binding.firstButton.showAlignTop(balloon)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d("QuadaLia_File", "Balloon pop up crashed")
            }
        }

        // Update previous size for next calculation
        previousTotalSize = totalSize
    }


    private fun updateDeleteButton(items: List<ScannedResult>) {
        // Works from the full results: it sums the sizes of the checked items and first passes
        // that sum to the balloon logic.
        val selected = items.filter { it.isChecked }
        val totalSize = selected.sumOf { it.size }
        showSizeDiffBalloon(totalSize)
        // The button is enabled by total size, not by count. Checked files that add up to 0 leave
        // it disabled.
        if (totalSize > 0) {
            binding.firstButton.text = getString(StringRes.delete_with_size, FileFormatter.formatSize(totalSize))
            binding.firstButton.setBackgroundResource(DrawableRes.first_button_background_enabled)
            binding.firstButton.setOnClickListener { v -> onDeleteClick(v) }
        } else {
            binding.firstButton.text = getString(StringRes.delete_files)
            binding.firstButton.setBackgroundResource(DrawableRes.first_button_background_disabled)
            // The no-op listener replaces the delete listener, so the disabled-looking button does
            // nothing when tapped.
            binding.firstButton.setOnClickListener { v -> onIgnoreClick(v)
            }
        }
    }

    private fun onIgnoreClick(view: View) {
        // Ignore click, do nothing
    }

    private fun onDeleteClick(view: View) {
        // On SAF-only platforms, the system confirmation dialog stands in for the app's own
        // dialog. In that case the view model's selected results are sent for deletion.
        val useScoped = FeatureFlags.isSafOnlyPlatform()

        if (useScoped) {
            requestDelete(viewModel.getSelectedResults())
        } else {
            // On older platforms, the app shows its own confirm dialog; Cancel only dismisses it.
            var deleteString = getString(StringRes.remover_others_delete_warning)
            val builder = AlertDialog.Builder(this)
                .setTitle(getString(StringRes.delete_dialog_title))
                .setMessage(deleteString)
                .setNegativeButton(
                    getString(StringRes.cancel)
                ) { dialog, which -> onCancelClick(dialog, which) }
                .setPositiveButton(
                    getString(StringRes.confirm)
                ) { dialog, which -> onConfirmDelete(dialog, which) }
            builder.create().show()
        }
    }

    private fun onCancelClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onConfirmDelete(dialog: DialogInterface, which: Int) {
        // Proceed with delete process
        val bundle = Bundle()
        bundle.putString("type", dataType.tag)
        val intent = Intent(this, ResultActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)

        }



    private fun updateSelectAllState(items: List<ScannedResult>) {
        // Applies the same all/none/mixed rule as showGroupedItems, but to the full results, and
        // then redraws the checkbox icon.
        val selected = items.filter { it.isChecked }
        if (selected.size == items.size) {
            selectAllState.state = true
            binding.checkBox.isChecked = true
        } else if (selected.isEmpty()) {
            selectAllState.state = false
            binding.checkBox.isChecked = false
        } else {
            selectAllState.clear()
            binding.checkBox.setIndeterminate(true)
        }

        updateSelectAllIcon()
    }

    /**
     * MediaStore.createDeleteRequest needs API 30. The call site relies on
     * FeatureFlags.isSafOnlyPlatform() to reach here only on such devices.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    private fun requestDelete(file: List<ScannedResult>) {
        // Each result.uri is parsed as is, so every entry must be a MediaStore content URI for
        // createDeleteRequest to accept it.
        Log.d("QuadaLia_File", "C_l_e_a_n Button Clicked")
        val urisToDelete = ArrayList<Uri>()
        for (result in file) {
            val uri = Uri.parse(result.uri)
            urisToDelete.add(uri)
        }

        // The batch is replaced rather than added to, so only the latest request's items are held.
        pendingDeleteList.clear()
        pendingDeleteList.addAll(file)

        Log.d("QuadaLia_File", "CreateDeleteRequest")

        val pendingIntent = MediaStore.createDeleteRequest(applicationContext.contentResolver, urisToDelete)

        // Request code 1001 is matched in onActivityResult, which opens ResultActivity only when
        // the user approves the system prompt.
        startIntentSenderForResult(
            pendingIntent.intentSender,
            1001, null, 0, Intent.FLAG_ACTIVITY_CLEAR_TOP, 0)

    }

    private fun getMimeType(uri: Uri): String? {
        return if (FeatureFlags.isSafOnlyPlatform()) {
            contentResolver.getType(uri)
        } else {
            val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            if (extension != null) {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            } else "*/*"
        }
    }

    private fun loadBanner() {
        // featurePlacement and bannerPlacement must be set before this runs, which is why onCreate
        // calls it only after assigning both.
        BannerAdManager(
            this,
            "QuadaLia_File",
            getResources().getColor(ColorRes.banner_background),
            AdSize.SMART_BANNER,
            featurePlacement,
            AppConfig.get(),
            bannerPlacement
        ) { adView -> onBannerLoaded(adView) };// BannerReadyCallback
    }

    private fun onBannerLoaded(adView: AdView?) {
        // If no ad view is delivered, the screen is left unchanged. A loaded ad is appended to
        // linearContainer at wrap-content size and made visible.
        if (adView == null) return

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        binding.linearContainer.addView(adView, layoutParams)
        adView.visibility = View.VISIBLE
    }

    private fun initHeaderStates() {
        // One unset state per FileRange name. Header clicks are stored only for these keys.
        for (range in FileRange.values()) {
            headerStates[range.name] = CheckboxState()
        }
    }

    private fun setupRecyclerView() {
        // The adapter starts empty. Minimal results rebuild the grouped rows, and full results
        // only refresh check states and the delete button.
        val layoutManager = LinearLayoutManager(this)
        regularAdapter = ScannedResultAdapter(ArrayList(), this)
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.setAdapter(regularAdapter)
        viewModel.getMinimalResults().observe(this) { results -> onGroupsChanged(results) }
        viewModel.getResults().observe(this) { items -> onResultsChanged(items) }
    }

    private fun onResultsChanged(items: List<ScannedResult>) {
        // An empty list returns early, so the delete button and checkboxes keep their last values.
        if (items.isNotEmpty()) {
            viewModel.getData(dataType)
            updateDeleteButton(items)
            val selectedMenu = this.selectedMenu
            // The grouping must use the same key as showGroupedItems, so that the states pushed by
            // key below reach the matching headers.
            val grouped = if (selectedMenu == GroupMode.GROUP_BY_DATE.name) {
                items.groupBy { it.dateGroupType }
            } else {
                items.groupBy { it.sizeGroupType }
            }
            updateSelectAllState(items)
            val i = grouped.keys.iterator()
            while (i.hasNext()) {
                val key = i.next()
                val state = headerStates[key] ?: CheckboxState()
                state.let {
                    val selected = grouped.getValue(key).count { item -> item.isChecked }
                    when (selected) {
                        grouped.getValue(key).size -> it.state = true
                        0 -> it.state = false
                        else -> it.clear()
                    }
                }
                // Pushes each header's state by key without rebuilding the list.
                regularAdapter.updateCheckedState(key, state)
            }
        }
    }

    private fun onGroupsChanged(items: List<ScannedResultMinimal>) {
        // An empty list switches to the empty view instead of showing zero groups.
        if (items.isNotEmpty()) {
            showGroupedItems(items)
        } else {
            setEmptyViewVisible(true)
        }
    }

    private fun setupSortSpinner() {
        // Exactly two modes, in this order, so position 0 is GROUP_BY_DATE and matches the default
        // set in initViewModel.
        val menuItems = listOf(GroupMode.GROUP_BY_DATE, GroupMode.GROUP_BY_SIZE)
        val spinnerAdapter = ModeAdapter(this, android.R.layout.simple_list_item_1, menuItems)
        binding.spinner.adapter = spinnerAdapter
        binding.spinner.onItemSelectedListener = SortSelectionListener(spinnerAdapter, this)
        // Any checked-change listener is removed, and select-all is driven only by clicks. The
        // programmatic setChecked calls in the update methods therefore never start a new
        // selection.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.checkBox.setOnClickListener { view: View -> onSelectAllClick(view) }
    }

    fun updateAdVisibility() {
        // A paid user hides the pro icon and an unpaid user sees it. When no FeatureManager
        // callback exists, isPaid is null and the icon stays hidden.
        val isPaid = FeatureManager.callback?.hasPermission(this)
        Log.d("QuadaLia_File", "isPaidVersion: $isPaid")
        if (isPaid != null) {
            binding.iconView.visibility = if (isPaid) View.GONE else View.VISIBLE
        } else {
            binding.iconView.visibility = View.GONE
        }
    }

    fun setTransparentStatusBar() {
        val window = this.window

        // Set flag to allow status bar customization
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // Set color
        window.statusBarColor = this.getResources().getColor(ColorRes.light_status_bar)

        // Dark text for light status bar (for Android 6.0+)
        val decorView = window.decorView
        var uiVisibility = decorView.systemUiVisibility
        // Adding SYSTEM_UI_FLAG_LIGHT_STATUS_BAR switches the status bar icons to dark so they
        // read on the light colour. The other visibility bits are kept by OR-ing.
        uiVisibility = uiVisibility or android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.systemUiVisibility = uiVisibility

        val lightGray = getColor(ColorRes.light_status_bar)
        binding.toolbar.setBackgroundColor(lightGray)
        binding.titleText.setTextColor(getColor(ColorRes.light_title_text))
    }

    override fun onItemOnClick(clickedItem: ScannedResultMinimal, group: HeaderResult?, whichBtn: Int?) {
        // Media files open FileDeleteDialog over the whole group's paths, starting at whichBtn (0
        // when null). Archives go to ArchiveScanner, and any other file is opened through
        // openFile.
        val file = File(clickedItem.path)
        var title = remover.key
        if (FileTypeChecker.isMedia(file)) {
            var position = whichBtn ?: 0
            val paths = ArrayList<String>()
            // Example: for a group of 3 photos with whichBtn 2, the dialog opens on the third
            // path. Without a group, only the clicked path is shown.
            if (group != null) {
                for (item in group.scannedResultItem) {
                    paths.add(item.path)
                }
            } else {
                paths.add(clickedItem.path)
            }
            FileDeleteDialog(this, paths, title)
                .setStartIndex(position)
                .show()
        } else if (FileTypeChecker.isArchive(file)) {
            ArchiveScanner(this, clickedItem.path, title)
                .start()
        } else openFile(clickedItem)
    }

    //This method is invoked when user clicks on items
    override fun onItemSelected(clickedItem: ScannedResultMinimal) {
        viewModel.selectItem(clickedItem)
    }

    // Applies a header's check state to its whole group
    override fun onHeaderClick(group: HeaderResult) {
        // Only keys seeded by initHeaderStates are stored. A mixed state, where state is null,
        // updates nothing in the view model or the adapter.
        if (headerStates.containsKey(group.name))
            headerStates[group.name] = group.checkboxState

        if (group.checkboxState.state != null) {
            viewModel.selectGroup(group.scannedResultItem, group.checkboxState.state!!)
            regularAdapter.setCheckedByName(group.name, group.checkboxState.state!!)
        }
    }


    override fun getResources(): Resources {
        // Every resource lookup in this activity, including the strings in onCreate and the
        // colours, passes through ResourcesHook.wrapResources.
        return ResourcesHook.wrapResources(super.getResources())
    }

    // Maps a data type to its category label
    fun getCategoryLabel(type: String): String {
        // The substring checks are case-sensitive and run in the order IMAGE, VIDEO, AUDIO. For
        // example, "VIDEO_IMAGE" yields "Images", and "image" yields "Others".
        return if (type.contains("IMAGE")) "Images" else if (type.contains("VIDEO")) "Videos" else if (type.contains(
                "AUDIO"
            )
        ) "Audio" else "Others"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("QuadaLia_File", "requestCode: $requestCode, resultCode: $resultCode")
        // A cancelled system prompt, or any other request code, leaves the user on this screen.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            val bundle = Bundle()
            bundle.putString("type", dataType.tag)
            val intent = Intent(this, ResultActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is inflated first, because setupActionBar and every later setup step read
        // its views.
        binding = DetailFormBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        findViewById<TextView>(IdRes.status_title).text =
            getResources().getString(StringRes.status_title)
        findViewById<TextView>(IdRes.status_message).text =
            getResources().getString(StringRes.status_message)

        packageExtender = AppInfoFactory(this).create()
        setupActionBar()

        val type = intent.extras?.getString("type")

        if (type != null) {
            // The !! throws if DetailRegistry has no entry for the type. A missing extra is
            // handled separately by the toast-and-finish branch.
            dataType = DetailRegistry.findByType(type)!!
            remover = DetailRegistry.removerFor(type)!!

            // Set title with the remover's display name
            binding.titleText.text = resources.getString(
                StringRes.detail_title,
                remover.name
            )

            // Placement names for ads
            featurePlacement = remover.key
            // Example: for a remover named X, this gives "XRemoverListDetail_Banner".
            bannerPlacement = "${remover.name}RemoverListDetail_Banner"

            // The order matters. loadBanner needs the placements, setupViews needs the view model,
            // and initSubscription expects the views to be built.
            loadBanner()
            initViewModel()
            setupViews()
            initSubscription()

            // The category label is shown only when packageExtender exists and enables it.
            if (packageExtender?.showCategoryLabel == true) {
                binding.messageText.text = getCategoryLabel(type)
            }

            val FEATURE_TYPE = "QuadaLiaDetailList"
            logEvent(FEATURE_TYPE)
        } else {
            // Ends the activity before any lateinit field is read, since none of them were
            // assigned.
            Toast.makeText(this, "Something wrong happen!", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
