/*
 * Shows the scanned files of one data type, chosen by the "type" extra, in a three-column grid
 * grouped under date or size headers, and lets the user select single files, whole groups or
 * everything before deleting. onCreate resolves the data type and remover from DetailRegistry,
 * then loads the banner, creates the view model, builds the views and sets up the purchase icon,
 * in that order. Two view-model streams drive the screen: minimal results rebuild the grouped
 * tiles, and full results refresh the delete button, the select-all box and the header boxes.
 * selectedMenu, selectAllState, headerStates and savedBytes hold the state shared between these
 * paths and the adapter callbacks.
 */
package com.rc.features.quadalia.jalrorel.base.ui.detail.tile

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
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.ads.AdSize
import com.rc.features.quadalia.jalrorel.base.models.data.HeaderResult
import com.rc.features.quadalia.jalrorel.base.models.data.ScannedResult
import com.rc.features.quadalia.jalrorel.base.models.data.ScannedResultMinimal
import com.rc.features.quadalia.jalrorel.base.ui.result.ResultActivity
import app.ads.callbacks.BannerAdManager
import app.detail.ColorRes
import app.detail.DrawableRes
import app.detail.IdRes
import app.detail.StringRes
import app.mediaview.GroupMode
import app.mediaview.FileRange
import media.source.DataType
import media.source.Remover
import app.detail.DetailViewModel
import java.io.File
import app.filedialog.FileDeleteDialog
import app.archive.ArchiveScanner
import app.binding2.DetailFormBinding
import app.adapter.ItemClickListener
import ad.TileAdapter
import app.ui.media.ModeAdapter
import app.config.AppInfo
import app.checkbox.CheckboxState
import app.util2.FeatureFlags
import app.util2.BalloonFactory
import app.util2.FileFormatter
import app.util2.isImage
import app.util2.isVideo
import app.tracking.AnalyticsLogger as Analytics
import app.resources2.ResourcesHook
import app.detail.DetailRegistry
import app.core.AppInfoFactory
import app.core.AppConfig

/**
 * Registered as the TileAdapter's ItemClickListener, so tile taps, tile checkbox toggles and
 * header checkbox taps from the grid arrive in onItemOnClick, onItemSelected and onHeaderClick.
 */
class TileDetailActivity : AppCompatActivity(), ItemClickListener {

    /**
     * Set only when the "type" extra is present. Its name is used as the dialog category label,
     * the feature and banner placements and the analytics value.
     */
    private lateinit var remover: Remover
    /**
     * Its tag is the key passed to every view-model filter and select call, and the "type" extra
     * sent to ResultActivity.
     */
    private lateinit var dataType: DataType
    /**
     * Stays null when AppInfoFactory returns null; the toolbar then uses the default back icon and
     * no category label is shown.
     */
    private var appInfo: AppInfo? = null
    /**
     * Selected byte total from the previous delete-button update; the balloon shows only growth
     * over this value.
     */
    private var savedBytes: Long = 0
    private lateinit var bannerPlacement: String
    private lateinit var featurePlacement: String
    private lateinit var binding: DetailFormBinding
    /**
     * Holds a GroupMode name and picks the grouping key in both result observers; any other value
     * falls back to size grouping.
     */
    private lateinit var selectedMenu: String
    private lateinit var viewModel: DetailViewModel

    /**
     * Set true when every file is checked, false when none are, and cleared for a partial
     * selection.
     */
    private var selectAllState = CheckboxState()
    /**
     * Keyed by header title and pre-filled with every FileRange name, so a grouping key that isn't
     * a FileRange name gets a fresh, unsaved state each time.
     */
    private val headerStates = HashMap<String, CheckboxState>()

    private lateinit var tileAdapter: TileAdapter

    /**
     * Images open FileDeleteDialog over the paths of the tapped header's items, starting at
     * position (0 when null); videos go to ArchiveScanner; anything else is handed to another app
     * through openFile.
     */
    override fun onItemOnClick(
        item: ScannedResultMinimal,
        header: HeaderResult?,
        position: Int?
    ) {
        val file = File(item.path)
        val categoryLabel = remover.name
        if (file.isImage()) {
            val listFilePaths = ArrayList<String>()
            // Without a header the dialog gets a one-item list holding just the tapped file.
            header?.let {
                header.items.forEach {
                    listFilePaths.add(it.path)
                }
            } ?: kotlin.run {
                listFilePaths.add(item.path)
            }
            FileDeleteDialog(
                this,
                listFilePaths,
                categoryLabel
            ).setStartIndex(position ?: 0).show()
        } else if (file.isVideo()) {
            ArchiveScanner(
                this,
                item.path,
                categoryLabel
            ).start()
        } else {
            openFile(item)
        }
    }

    /**
     * Every lookup through the resources property, including the getString calls here, goes
     * through ResourcesHook.wrapResources.
     */
    override fun getResources(): Resources {
        return ResourcesHook.wrapResources(super.getResources())
    }

    /**
     * Case-sensitive substring checks in fixed order, so "IMAGE_VIDEO" gives "Images" and "image"
     * gives "Others".
     */
    fun getCategoryLabel(type: String): String {
        return when {
            type.contains("IMAGE") -> "Images"
            type.contains("VIDEO") -> "Videos"
            type.contains("AUDIO") -> "Audio"
            else -> "Others"
        }
    }

    private fun setupSpinner() {
        // The list order is the position order the spinner reports, which SortSelectionListener
        // maps back through the adapter's items.
        val menus = listOf(
            GroupMode.GROUP_BY_DATE,
            GroupMode.GROUP_BY_SIZE,
        )

        val simpleAdapter = ModeAdapter(this, android.R.layout.simple_list_item_1, menus)
        binding.spinner.adapter = simpleAdapter
        binding.spinner.onItemSelectedListener = SortSelectionListener(simpleAdapter, this)

        // Select-all is driven by clicks only, so the programmatic isChecked changes made by the
        // observers don't feed back into a selection.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.checkBox.setOnClickListener {
            selectAllState.toggle()
            // Relies on toggle leaving a non-null state; the same value goes to the view model and
            // the adapter so both agree.
            viewModel.selectAll(dataType.tag, selectAllState.state!!)
            tileAdapter.setAllChecked(selectAllState.state!!)
        }
    }

    /**
     * If AppConfig.getInstance() is null, tapping the icon does nothing. updatePaidState runs both
     * now and after the purchase flow returns.
     */
    private fun initSubscription() {
        Log.d("QuadaLia_File", "init Subscription")
        binding.iconView.setOnClickListener {
            val proGate = AppConfig.getInstance()
            proGate?.showPurchase(this, "pro") {
                updatePaidState()
            }
        }
        updatePaidState()
    }

    private fun setupViews() {
        // initHeaderStates runs first so the header map is filled before any observer reads it.
        // setupRecyclerView creates tileAdapter, which the select-all click handler uses.
        initHeaderStates()
        setupSpinner()
        setupRecyclerView()
        val appInfo = viewModel.getPreview()
        if (appInfo?.useLightTheme == true) {
            setLightStatusBar()
        }

        binding.iconImage.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Request code 1001 is the one used by startDeleteRequest. Only RESULT_OK, meaning the user
     * approved the system delete prompt, moves on to ResultActivity; cancelling leaves the screen
     * as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        Log.d("QuadaLia_File", "requestCode: $requestCode, resultCode: $resultCode")

        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                val bundle = Bundle().apply {
                    putString("type", dataType.tag)
                }
                val intent = Intent(this, com.rc.features.quadalia.jalrorel.base.ui.result.ResultActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DetailFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        findViewById<TextView>(IdRes.status_title).text = resources.getString(StringRes.status_title)
        findViewById<TextView>(IdRes.status_message).text = resources.getString(StringRes.status_message)

        // Stored only when the factory returns one; otherwise appInfo stays null.
        AppInfoFactory(this).create()?.let {
            appInfo = it
        }
        // Runs before the type check because it depends only on appInfo.
        setupToolbar()

        // With no "type" extra the lateinit fields stay unset, so the fallback branch only shows a
        // toast and finishes.
        val type = intent.extras?.getString("type")
        type?.let {
            // The !! calls throw if the registry has no entry for this type.
            dataType = DetailRegistry.findByType(type)!!
            remover = DetailRegistry.removerFor(type)!!
            binding.titleText.text = getString(StringRes.detail_title, remover.name)
            featurePlacement = remover.name
            // For example, a remover named "Photo" gives the placement
            // "PhotoRemoverTileDetail_Banner".
            bannerPlacement = remover.name + "RemoverTileDetail_Banner"

            // The placements assigned just above must be set first. initViewModel must come before
            // setupViews because setupRecyclerView observes the view model and the observers read
            // selectedMenu.
            loadBannerAd()

            initViewModel()

            setupViews()

            initSubscription()

            appInfo?.let {
                if (it.showCategoryLabel) {
                    binding.messageText.text = getCategoryLabel(type)
                }
            }
            logEvent("QuadaLiaDetailTile")
        } ?: kotlin.run {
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

    /**
     * The title is hidden because titleText in the layout shows it. The up icon comes from appInfo
     * when available and from DrawableRes.ic_back otherwise.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        appInfo?.let {
            supportActionBar!!.setHomeAsUpIndicator(it.backIconRes)
        } ?: kotlin.run {
            supportActionBar!!.setHomeAsUpIndicator(DrawableRes.ic_back)
        }
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
    }

    /**
     * Reads remover, so it may only be called after the type has been resolved in onCreate.
     */
    private fun logEvent(eventName: String) {
        val name = remover.name
        Analytics.logEvent(eventName, "featureName", name)
        Log.d("QuadaLia_File", "Add Event: $eventName - $name")
    }

    private fun initViewModel() {
        // Scoped to this activity, so the same view model is returned after a configuration
        // change.
        viewModel = ViewModelProvider(this)[DetailViewModel::class.java]
        // The "date" filter and GROUP_BY_DATE match the spinner's first entry. No observer exists
        // yet, so selectedMenu is in place before any emission.
        viewModel.filterByType(dataType.tag, "date")
        selectedMenu = GroupMode.GROUP_BY_DATE.name
    }

    /**
     * Any failure, such as a path the FileProvider can't map or no app to open the intent, is
     * caught and reported as an unknown file type.
     */
    private fun openFile(file: ScannedResultMinimal) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            val uri = if (FeatureFlags.isSafOnlyPlatform()) {
                Uri.parse(file.uri)
            } else {
                val anyFile = File(file.path)
                // The authority must match the package name plus ".provider".
                FileProvider.getUriForFile(
                    this,
                    applicationContext.packageName + ".provider",
                    anyFile
                )
            }

            val mimeType = uri.let { getMimeType(it) }

            intent.setDataAndType(uri, mimeType ?: "*/*")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Lets the receiving app read the content URI without its own storage permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "File type is unknown", Toast.LENGTH_SHORT).show()
        }
    }

    fun setLightStatusBar() {
        val window = window

        // Enable drawing system bar backgrounds
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // statusBarColor only takes effect when system bar backgrounds are drawn and the
        // translucent status flag is not set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        window.statusBarColor = resources.getColor(ColorRes.light_status_bar)

        val decorView = window.decorView
        // ORed into the existing flags so other visibility flags are kept; it gives dark status
        // icons on the light bar.
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        binding.toolbar.setBackgroundColor(getColor(ColorRes.light_status_bar))
        binding.titleText.setTextColor(getColor(ColorRes.light_title_text))
    }

    /**
     * Indeterminate is checked first, so a partial selection always shows the indeterminate
     * drawable.
     */
    private fun updateSelectAllCheckbox() {
        when {
            binding.checkBox.isIndeterminate -> binding.checkBox.setButtonDrawable(DrawableRes.ic_checkbox_indeterminate)
            binding.checkBox.isChecked -> binding.checkBox.setButtonDrawable(DrawableRes.ic_checkbox_checked)
            else -> binding.checkBox.setButtonDrawable(DrawableRes.ic_checkbox_unchecked)
        }
    }

    /**
     * Called only with a non-empty list, so the size branch and the 0 branch below never both
     * match. For sizes 10, 20, 30 and 40 with two checked, the footer shows the formatted 100, and
     * 2 is neither 4 nor 0, so select-all goes indeterminate.
     */
    private fun updateTiles(fileInfoList: List<ScannedResultMinimal>) {
        setLoading(false)

        val totalInitSize = fileInfoList.map { it.size }.sum()
        binding.footerText.text = FileFormatter.formatSize(totalInitSize)

        val totalSelectedSize =
            fileInfoList.filter { it.isChecked }.map { it.size }.sum()

        val groupedData = ArrayList<HeaderResult>()

        // Each grouping key becomes a header title, which HeaderComparator later parses as a
        // FileRange name.
        val groupedFiles = when (selectedMenu) {
            GroupMode.GROUP_BY_DATE.name -> {
                fileInfoList.groupBy { it.dateGroupType }
            }
            GroupMode.GROUP_BY_SIZE.name -> {
                fileInfoList.groupBy { it.sizeGroupType }
            }
            else -> {
                fileInfoList.groupBy { it.sizeGroupType }
            }
        }

        val selectedFilesCount = fileInfoList.count { it.isChecked }
        when (selectedFilesCount) {
            fileInfoList.size -> {
                selectAllState.state = true
                binding.checkBox.isChecked = true
            }
            0 -> {
                selectAllState.state = false
                binding.checkBox.isChecked = false
            }
            else -> {
                selectAllState.clear()
                binding.checkBox.isIndeterminate = true
            }
        }
        updateSelectAllCheckbox()

        groupedFiles.forEach { (header, files) ->
            val checkedState = headerStates[header] ?: CheckboxState()
            val selectedFilesPerGroup = files.count { it.isChecked }
            when (selectedFilesPerGroup) {
                files.size -> checkedState.state = true
                0 -> checkedState.state = false
                else -> checkedState.clear()
            }
            groupedData.add(HeaderResult(header, groupedFiles[header] ?: emptyList(), checkedState))
        }
        // HeaderComparator puts higher FileRange buckets first and throws if a title isn't a
        // FileRange name.
        if (groupedData.size > 1) {
            groupedData.sortWith(HeaderComparator())
        }

        // Replaces all groups in the adapter; headers and tiles are rebuilt from this list.
        tileAdapter.updateGroups(groupedData)
    }

    private fun setupRecyclerView() {
        val lm = androidx.recyclerview.widget.GridLayoutManager(this, VIEW_TYPE_GRID_SPAN_COUNT, androidx.recyclerview.widget.GridLayoutManager.VERTICAL, false)
        tileAdapter = TileAdapter(ArrayList(), this)
        // Header rows span all three columns, so each header starts a new row and tiles fill three
        // per row.
        lm.spanSizeLookup = object : androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (tileAdapter.getItemViewType(position)) {
                    VIEW_TYPE_HEADER -> VIEW_TYPE_GRID_SPAN_COUNT
                    else -> 1
                }
            }
        }
        binding.recyclerView.layoutManager = lm
        binding.recyclerView.adapter = tileAdapter

        viewModel.getMinimalResults().observe(this) { listFiles ->
            if (listFiles.isNotEmpty()) {
                updateTiles(listFiles)
            } else {
                // An empty list shows the loading layout instead of an empty grid.
                setLoading(true)
            }
        }
        // Updates checkbox states through updateCheckedState without rebuilding groups, and asks
        // the view model for data for the current type on each non-empty emission.
        viewModel.getResults().observe(this) { listFiles ->
            if (listFiles.isNotEmpty()) {
                viewModel.getData(dataType)

                updateDeleteButton(listFiles)

                // Must follow the same rule as updateTiles so the header names match those already
                // in the adapter.
                val groupedFiles = when (selectedMenu) {
                    GroupMode.GROUP_BY_DATE.name -> listFiles.groupBy { it.dateGroupType }
                    GroupMode.GROUP_BY_SIZE.name -> listFiles.groupBy { it.sizeGroupType }
                    else -> listFiles.groupBy { it.sizeGroupType }
                }

                updateSelectAllState(listFiles)

                groupedFiles.forEach { (header, _) ->
                    val existingState = headerStates[header] ?: CheckboxState()
                    val selectedFiles = groupedFiles[header]?.count { it.isChecked } ?: 0

                    when {
                        // Groups from groupBy are never empty, so a group cannot count as both
                        // fully checked and unchecked.
                        selectedFiles == groupedFiles[header]?.size -> existingState.state = true
                        selectedFiles == 0 -> existingState.state = false
                        else -> existingState.clear()
                    }

                    tileAdapter.updateCheckedState(header, existingState)
                }
            }
        }
    }

    /**
     * Checked sizes 1,500 and 2,500 give 4,000, which enables the button and shows the formatted
     * size. A total of 0 greys the button out and swaps in the no-op handler, so a stale delete
     * handler is not kept.
     */
    private fun updateDeleteButton(listFiles: List<ScannedResult>) {
        val filteredFiles = listFiles.filter { it.isChecked }
        val totalCleanSize = filteredFiles.map { it.size }.sum()

        showSavedSpaceBalloon(totalCleanSize)

        if (totalCleanSize > 0L) {
            // Show with size
            binding.firstButton.text = getString(StringRes.delete_with_size, FileFormatter.formatSize(totalCleanSize))
            binding.firstButton.setBackgroundResource(DrawableRes.first_button_background_enabled)

            binding.firstButton.setOnClickListener {
                onDeleteClick(it)
            }
        } else {
            // Show default label
            binding.firstButton.text = getString(StringRes.delete_files)
            binding.firstButton.setBackgroundResource(DrawableRes.first_button_background_disabled)

            binding.firstButton.setOnClickListener {
                onNoOpClick(it)
            }
        }
    }

    // Pops a balloon over the delete button when the selected size has grown since the last update
    private fun showSavedSpaceBalloon(selectedSize: Long) {
        // With savedBytes at 1,000 and 3,000 selected, the balloon shows the formatted 2,000.
        // Dropping to 500 shows nothing. The baseline is updated either way, even if the balloon
        // fails.
        val addedSize = selectedSize - savedBytes
        if (addedSize > 0L) {
            val text = "+ " + FileFormatter.formatSize(addedSize)
            try {
                val balloon = BalloonFactory.createBalloon(baseContext, this, text)
                balloon.showAlignTop(binding.firstButton)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d("QuadaLia_File", "Balloon pop up crashed")
            }
        }
        savedBytes = selectedSize
    }

    private fun onDeleteClick(view: View) {
        // One branch goes to the system delete prompt for the view model's selected results; the
        // other asks for confirmation in a dialog first.
        if (FeatureFlags.isSafOnlyPlatform()) {
            startDeleteRequest(viewModel.getSelectedResults())
        } else {
            // No data type carries a warning of its own, so every type gets the general one.
            val message = getString(StringRes.remover_others_delete_warning)
            val builder = AlertDialog.Builder(this)
            builder.setTitle(getString(StringRes.delete_dialog_title))
            builder.setMessage(message)
            builder.setNegativeButton(getString(StringRes.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            // Confirming opens ResultActivity with the type tag. It is started without a request
            // code, so onActivityResult is not involved.
            builder.setPositiveButton(getString(StringRes.confirm)) { _, _ ->
                val bundle = Bundle().apply {
                    putString("type", dataType.tag)
                }
                val intent = Intent(this, ResultActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            builder.create().show()
        }
    }

    private fun onNoOpClick(view: View) {
    }

    /**
     * Same three-way rule as in updateTiles, applied to the full results.
     */
    private fun updateSelectAllState(listFiles: List<ScannedResult>) {
        val filteredFiles = listFiles.filter { it.isChecked }
        when (filteredFiles.size) {
            listFiles.size -> {
                selectAllState.state = true
                binding.checkBox.isChecked = true
            }
            0 -> {
                selectAllState.state = false
                binding.checkBox.isChecked = false
            }
            else -> {
                selectAllState.clear()
                binding.checkBox.isIndeterminate = true
            }
        }
        updateSelectAllCheckbox()
    }

    /**
     * headerLayout serves as the loading view and replaces the content while loading.
     */
    private fun setLoading(loading: Boolean) {
        if (loading) {
            binding.contentLayout.visibility = View.GONE
            binding.headerLayout.visibility = View.VISIBLE
        } else {
            binding.contentLayout.visibility = View.VISIBLE
            binding.headerLayout.visibility = View.GONE
        }
    }

    private fun initHeaderStates() {
        // For example, each FileRange constant's name maps to a new, unset CheckboxState.
        FileRange.values().forEach { dateGroup ->
            headerStates[dateGroup.name] = CheckboxState()
        }
    }

    //Premium
    fun updatePaidState() {
        // The upgrade icon is shown only when isPaidVersion is false; it is hidden when the
        // version is paid or when there is no AppConfig instance.
        val adapter = AppConfig.getInstance()
        val isPaidVersion = adapter?.isPaidVersion(this)
        Log.d("QuadaLia_File", "isPaidVersion: $isPaidVersion")
        isPaidVersion?.let {
            binding.iconView.visibility = if (!it) View.VISIBLE else View.GONE
        } ?: kotlin.run {
            binding.iconView.visibility = View.GONE
        }
    }

    override fun onItemSelected(item: ScannedResultMinimal) {
        // Only tells the view model; the checkbox and button updates come back through the
        // getResults observer.
        viewModel.selectItem(item)
    }

    override fun onHeaderClick(header: HeaderResult) {
        // Only names from initHeaderStates are replaced, so the map never gains keys that aren't
        // FileRange names.
        if (headerStates.containsKey(header.name)) {
            headerStates[header.name] = header.checkboxState
        }

        // A null state, meaning a partial selection, changes neither the view model nor the
        // adapter.
        header.checkboxState.state?.let {
            viewModel.selectGroup(
                header.items,
                it
            )

            tileAdapter.setCheckedByName(header.name, header.checkboxState.state!!)
        }
    }

    /**
     * One branch asks the ContentResolver. The other infers the type from the URI's extension, so
     * ".../clip.mp4" gives "mp4" and then "video/mp4".
     */
    private fun getMimeType(sourceUri: Uri): String? {
        return if (FeatureFlags.isSafOnlyPlatform()) {
            contentResolver.getType(sourceUri)
        } else {
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(sourceUri.toString())
            return if (fileExtension != null) {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
            } else {
                "*/*"
            }
        }
    }

    private fun loadBannerAd() {
        val backgroundColor = resources.getColor(ColorRes.banner_background)
        val adSize = AdSize.SMART_BANNER
        BannerAdManager(
            this,
            "QuadaLia_File",
            backgroundColor,
            adSize,
            featurePlacement,
            config.AppConfig.get(),
            bannerPlacement,
            { adView ->
                if (adView == null) return@BannerAdManager

                binding.linearContainer.addView(
                    adView,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                )
                adView.visibility = View.VISIBLE
            })
    }

    //Tile Layout Manager
    companion object {
        /**
         * Compared with tileAdapter.getItemViewType to give header rows the full row width.
         */
        private const val VIEW_TYPE_HEADER = 2
        /**
         * Number of tile columns; a header takes all of them.
         */
        private const val VIEW_TYPE_GRID_SPAN_COUNT = 3
    }

    // click to delete
    @RequiresApi(Build.VERSION_CODES.R)
    private fun startDeleteRequest(files: List<ScannedResult>) {
        Log.d("QuadaLia_File", "C_l_e_a_n Button Clicked")
        // Each selected result's uri string is parsed for MediaStore.createDeleteRequest.
        val urigList = files.map { Uri.parse(it.uri) }

        // Keeps only the current batch, replacing any earlier one.
        deletedItems.clear()
        deletedItems.addAll(files)

        Log.d("QuadaLia_File", "CreateDeleteRequest")
        val pendingIntent = MediaStore.createDeleteRequest(applicationContext.contentResolver, urigList)
        // The system prompt's outcome returns to onActivityResult under request code 1001.
        startIntentSenderForResult(pendingIntent.intentSender, 1001, null, 0, Intent.FLAG_ACTIVITY_CLEAR_TOP, 0)
    }

    private val deletedItems = mutableListOf<ScannedResult>()

    /**
     * Sets selectedMenu before calling filterByType, so the view model's next emission is grouped
     * by the new key. Date uses the "date" filter and size uses "bigFirst".
     */
    private class SortSelectionListener(
        private val spinnerAdapter: ModeAdapter,
        private val activity: TileDetailActivity
    ) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            val selectedItem = spinnerAdapter.items[position]
            when (selectedItem) {
                GroupMode.GROUP_BY_DATE -> {
                    activity.selectedMenu = GroupMode.GROUP_BY_DATE.name
                    activity.viewModel.filterByType(activity.dataType.tag, "date")
                }

                GroupMode.GROUP_BY_SIZE -> {
                    activity.selectedMenu = GroupMode.GROUP_BY_SIZE.name
                    activity.viewModel.filterByType(activity.dataType.tag, "bigFirst")
                }
            }
        }

        // Nothing is changed when the spinner loses its selection, so the current grouping stays.
        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }
}
