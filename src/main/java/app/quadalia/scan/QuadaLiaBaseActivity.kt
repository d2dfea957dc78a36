package app.quadalia.scan

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.ads.callbacks.BannerAdManager
import app.ads.callbacks.ExtendedAdInfo
import app.ads.callbacks.NativeAdReadyCallback
import adservice.AdService
import app.tracking.AnalyticsLogger as Analytics
import app.archive.ArchiveScanner
import app.binding2.RecyclerScreenBinding
import app.config.AppInfo
import app.core.AppConfig
import app.core.AppInfoFactory
import app.core.R
import app.detail.DetailRegistry
import app.mediaview.DisplayMode
import app.feature.FeatureManager
import app.filedialog.FileDeleteDialog
import app.util2.FileFormatter
import app.files.FileTypeChecker
import media.source.Remover
import app.resources2.ResourcesHook
import app.result.ResultItem
import app.resultlist.ResultAdapter
import scan.ScanEvent
import app.tiles.TileAdapter
import app.trash.TrashAdapter
import app.trash.TrashItem
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.rc.features.quadalia.jalrorel.base.models.data.ScannedResult
import com.rc.features.quadalia.jalrorel.base.ui.detail.list.ListDetailActivity
import com.rc.features.quadalia.jalrorel.base.ui.detail.tile.TileDetailActivity
import quadalia.ui.ScannedItemAdapter
import java.io.File

/**
 * Base activity cho toàn bộ các tính năng QuadaLia.
 *
 * @param VM Kiểu ViewModel kế thừa từ [BaseMainViewModel].
 */
abstract class QuadaLiaBaseActivity<VM : BaseMainViewModel> : AppCompatActivity(),
    NativeAdReadyCallback {

    lateinit var binding: RecyclerScreenBinding
    lateinit var viewModel: VM

    // AdService quản lý quảng cáo interstitial khi quét xong hoặc khi hủy quét
    private lateinit var adService: AdService

    abstract val scanSource: Remover

    // ID drawable dùng làm nền cho vùng icon
    abstract val appIconResId: Int

    // Trả về ID logo của scan activity
    // Trả về null nếu logo không được định nghĩa
    abstract val logoResId: Int?

    // Trả về tên tính năng
    // Dùng cho log tag và tiêu đề
    abstract val featureName: String

    // Adapter cho kết quả quét
    // Quản lý hiển thị kết quả trong danh sách
    val resultAdapter: ResultAdapter by lazy {
        ResultAdapter.ResultAdapterBuilder()
            .addAdapter(TrashAdapter(::onFolderClicked))
            .addAdapter(TileAdapter(::onItemSelected, ::openPath))
            .addAdapter(ScannedItemAdapter(::onItemSelected))
            .build()
    }

    private val logTag by lazy { "QuadaLia_$featureName" }
    private val bannerAdTag by lazy { "${scanSource.name}RemoverScan_Banner" }
    private val summaryAdTag by lazy { "${scanSource.name}RemoverScanningSummary_Banner" }
    private val interstitialAdTag by lazy { "${scanSource.name}RemoverScan_Interstitial" }
    private val cancelInterstitialAdTag by lazy { "${scanSource.name}RemoverScan_Cancel_Interstitial" }

    // Flag đánh dấu quét đã bị hủy hay chưa
    private var scanCanceled = false

    // Flag đánh dấu kết quả quét đã được hiển thị sau quảng cáo
    private var resultsShown = false

    // Dialog hiển thị yêu cầu xác nhận thoát khi scan đang chạy
    private var scanDialog: AlertDialog? = null

    // Callback từ quảng cáo: về màn hình chính nếu đã hủy quét, ngược lại hiển thị kết quả
    override fun onNativeAdUpdated(params: ExtendedAdInfo) {
        // This callback fires once the interstitial flow ends; scanCanceled decides whether the
        // user leaves the feature or sees results, so it must be set before the interstitial is
        // shown.
        if (scanCanceled) {
            // Handle scan cancellation
            if (AppConfig.mainActivityClass != null) {
                try {
                    Intent().run {
                        // The non-null assertion relies on the null check just above; the property
                        // is read again here, so a concurrent change to null would throw and fall
                        // into the catch.
                        setClassName(applicationContext, AppConfig.mainActivityClass!!)
                        // NEW_TASK together with CLEAR_TASK drops this activity and everything
                        // under it, so back from the main screen cannot return to the scan.
                        flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(this)
                    }
                    finish()
                } catch (e: Exception) {
                    // If the main activity cannot be started, the system back behaviour runs
                    // instead so the user is never left stuck on this screen.
                    e.printStackTrace(); super.onBackPressed()
                }
            } else {
                super.onBackPressed()
            }
        } else {
            // Results are only observed after the ad callback, so the list stays hidden behind the
            // loading footer until the interstitial step is done.
            FeatureManager.moveFeatureToEnd(this, scanSource.appId)
            setLoadingVisible(false)
            resultsShown = true
            observeScanResults()
        }
    }

    override fun getResources(): Resources {
        // Every resource lookup in this activity, including the strings set in onCreate, goes
        // through the hook.
        return ResourcesHook.wrapResources(super.getResources())
    }

    // Xử lý nút quay lại của hệ thống
    // Hiển thị popup xác nhận thoát scan nếu scan chưa hoàn tất
    override fun onBackPressed() {
        // A null scanDone value means the scan state is not known yet, so back presses are ignored
        // entirely until the view model publishes a value.
        viewModel.scanDone.value?.let { isDone ->
            if (isDone) {
                if (AppConfig.mainActivityClass != null) {
                    try {
                        Intent().run {
                            setClassName(applicationContext, AppConfig.mainActivityClass!!)
                            flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(this)
                        }
                        finish()
                    } catch (e: Exception) {
                        e.printStackTrace(); super.onBackPressed()
                    }
                } else {
                    super.onBackPressed()
                }
            } else {
                // While the scan is still running, back does not leave; the view model emits
                // POP_UP, which handleScanEvent turns into the exit confirmation dialog.
                viewModel.showPopUp()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setup view binding
        binding = RecyclerScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        findViewById<TextView>(R.id.remove_ads).text = resources.getString(R.string.no_ads)
        findViewById<TextView>(R.id.version_convert).text =
            resources.getString(R.string.example_image_info)

        // scanConfig must be assigned before setupToolbar, setAppIconBackground and the theme code
        // read it; a null config falls back to default icons and colours.
        scanConfig = AppInfoFactory(this).create()
        Log.d(logTag, "onCreate")
        // Check if has scanned before
        var hasScanned = false
        savedInstanceState?.run {
            Log.d(logTag, "data has already scanned before")
            // After recreation this flag stops observeViewModel from starting a second scan and
            // from re-registering the progress observers.
            hasScanned = getBoolean("hasScanned", false)
            resultsShown = getBoolean("resultsShown", false)
        }

        // Setup ui
        setupToolbar()
        setupMediumBanner()
        // setupSmartBanner creates adService, so it must run before observeViewModel, whose
        // scanDone observer may call adService.showInterstitial.
        setupSmartBanner()
        setLoadingVisible(true)
        // The exit dialog is built after the scan starts; a POP_UP event before then finds
        // scanDialog null and shows nothing.
        observeViewModel(hasScanned)
        setupExitDialog()
        loadAppIcon()
        setAppIconBackground()
        setupSubscription()
        logEvent("QuadaLiaScanningLoading")
    }

    override fun onDestroy() {
        super.onDestroy()
        // adService is only assigned in setupSmartBanner; if onCreate failed before that point,
        // this lateinit access throws.
        adService.destroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Always true once the activity has been created, because the scan is started on the first
        // onCreate.
        outState.putBoolean("hasScanned", true)
        outState.putBoolean("resultsShown", resultsShown)
        super.onSaveInstanceState(outState)
    }

    /**
     * Mở màn hình chi tiết cho item
     *
     * @param item Item kết quả được chọn
     */
    fun openItemDetail(item: ResultItem) {
        // Item types with no registered detail entry are ignored and no screen opens.
        DetailRegistry.findByType(item.key())?.let {
            // Determine detail activity based on display mode
            val intent = if (it.layout == DisplayMode.TILE) {
                Intent(baseContext, TileDetailActivity::class.java)
            } else {
                Intent(baseContext, ListDetailActivity::class.java)
            }

            // Add navigation extras
            intent.putExtras(
                Bundle().apply {
                    putString("type", item.key())
                }
            )

            startActivity(intent)
        }
    }

    /**
     * Thêm banner quảng cáo kích thước trung bình vào layout
     */
    private fun setupMediumBanner() {
        BannerAdManager(
            this,
            logTag,
            resources.getColor(R.color.banner_bg),
            AdSize.MEDIUM_RECTANGLE,
            scanSource.name,
            config.AppConfig.get(),
            bannerAdTag,
        ) { adView ->
            addMediumBannerToLayout(adView)
        }
    }

    /**
     * Thêm banner quảng cáo kích thước trung bình vào layout
     * @param adView Quảng cáo đã tải thành công
     */
    private fun addMediumBannerToLayout(adView: AdView?) {
        if (adView == null) return
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
        binding.overlayLayout.addView(adView, params)
        adView.visibility = View.VISIBLE
    }

    /**
     * Khởi tạo dialog xác nhận thoát khi đang quét dữ liệu
     */
    private fun setupExitDialog() {
        scanDialog = AlertDialog.Builder(this)
            .setTitle(getString(R.string.exit_dialog_title))
            .setPositiveButton(getString(R.string.confirm_exit_message)) { dialog, _ ->
                onExitConfirmed(dialog)
            }
            .setNegativeButton(getString(R.string.cancel_button)) { dialog, _ ->
                onExitCancelled(dialog)
            }
            .create()
    }

    /**
     * Xử lý khi người dùng xác nhận thoát
     * @param dialog Dialog xác nhận
     */
    private fun onExitConfirmed(dialog: DialogInterface) {
        // The dialog is not dismissed here; onScanCompleted dismisses it once scanDone becomes
        // true.
        viewModel.cancelScan()
    }

    /**
     * Xử lý khi người dùng hủy bỏ ý định thoát
     * @param dialog Dialog xác nhận
     */
    private fun onExitCancelled(dialog: DialogInterface) {
        dialog.dismiss()
    }

    /**
     * Khởi tạo nút đăng ký
     */
    private fun setupSubscription() {
        Log.d(logTag, "init Subscription")
        binding.starImage.setOnClickListener(::onSubscribeClicked)
        updateSubscriptionVisibility()
    }

    private fun onSubscribeClicked(view: View) {
        AppConfig.getInstance()?.showPurchase(this, "pro") {
            updateSubscriptionVisibility()
        }
    }

    /**
     * Khởi tạo toolbar của activity
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.run {
            // The configured back icon is used when a config exists; otherwise the default arrow
            // is used.
            scanConfig?.run { setHomeAsUpIndicator(backIconRes) }
                ?: setHomeAsUpIndicator(R.drawable.baseline_arrow_back_24)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // Ẩn tiêu đề mặc định
            setDisplayShowTitleEnabled(false)
        }

        // Thiết lập tiêu đề theo tính năng
        binding.toolbarTitle.text = resources.getString(R.string.loading_app_name, featureName)
    }

    /**
     * Khởi tạo quảng cáo banner của activity
     */
    private fun setupSmartBanner() {
        adService = AdService(this, true)
        BannerAdManager(
            this,
            logTag,
            resources.getColor(R.color.banner_bg),
            AdSize.SMART_BANNER,
            scanSource.name,
            config.AppConfig.get(),
            summaryAdTag,
        ) { adView ->
            addSmartBannerToLayout(adView)
        }
        loadAds()
        // Setup back button
        binding.menuButton.setOnClickListener(::onBackButtonClicked)

        setupStatusBar()

        // Trên API 30+ đổi nhãn và ẩn dòng trạng thái
        if (Build.VERSION.SDK_INT >= 30) {
            binding.labelText.setText(R.string.files_discovered)
            binding.countText.visibility = View.GONE
        }
    }

    /**
     * Thêm banner quảng cáo SMART vào layout
     * @param adView Quảng cáo đã tải thành công
     */
    private fun addSmartBannerToLayout(adView: AdView?) {
        if (adView == null) return
        // Thêm quảng cáo banner vào view container
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        binding.contentLayout.addView(adView, params)
        adView.visibility = View.VISIBLE
    }

    /**
     * Xử lý khi nút quay lại trong toolbar được nhấn
     * @param view View nút quay lại
     */
    private fun onBackButtonClicked(view: View) {
        onBackPressed()
    }

    /**
     * Quan sát các thuộc tính ViewModel
     *
     * @param hasExistingData Kiểm tra xem tính năng đã quét trước đó hay chưa
     * Nếu có dữ liệu trước đó, không cần bắt đầu quét lại.
     */
    private fun observeViewModel(hasExistingData: Boolean) {
        resetScanUi()
        // On recreation only completion and screen events are observed again; progress text and
        // percentage are not.
        if (!hasExistingData) {
            viewModel.progressText.observe(this) { updateStatusText(it) }
            viewModel.progressPercent.observe(this) { updateProgress(it) }
            viewModel.scanFiles()
        }
        viewModel.scanDone.observe(this) { onScanCompleted(it) }
        viewModel.screenState.observe(this) { handleScanEvent(it) }
    }

    /**
     * Xử lý khi quá trình quét hoàn tất
     *
     * @param isCompleted Trạng thái hoàn thành của lần quét
     */
    private fun onScanCompleted(isCompleted: Boolean?) {
        if (isCompleted == true) {
            scanDialog?.dismiss()
            if (resultsShown) {
                // Kết quả đã được hiển thị trước khi activity được tạo lại
                setLoadingVisible(false)
                viewModel.scannedResults.observe(this) { onScanResultsChanged(it) }
                return
            }
            // A cancelled scan has already shown the cancel interstitial, so a second interstitial
            // is not shown on completion.
            if (!scanCanceled) {
                // Hiển thị quảng cáo interstitial sau khi quét hoàn tất
                Log.d(logTag, "Show Ads after Scanning")
                adService.showInterstitial(
                    scanSource.name,
                    config.AppConfig.get(),
                    interstitialAdTag
                )
            }
        }
    }

    /**
     * Xử lý khi sự kiện quét xảy ra:
     * - Hiển thị popup nếu cần xác nhận thoát
     * - Hủy quá trình quét và hiển thị quảng cáo interstitial khi hủy quét
     *
     * @param event Sự kiện quét từ ViewModel
     */
    private fun handleScanEvent(event: ScanEvent?) {
        event?.let {
            when (it) {
                ScanEvent.POP_UP -> showExitDialog()
                ScanEvent.CANCEL_SCAN -> {
                    Log.d(logTag, "Stop scanning, show Ads")
                    // Set before the interstitial so onNativeAdUpdated sends the user to the main
                    // screen instead of showing results.
                    scanCanceled = true
                    adService.showInterstitial(
                        scanSource.name,
                        config.AppConfig.get(),
                        cancelInterstitialAdTag
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Cập nhật văn bản trạng thái quét
     *
     * @param status Văn bản trạng thái hiện tại
     */
    private fun updateStatusText(status: String?) {
        status?.let {
            binding.countText.text = it
        }
    }

    /**
     * Cập nhật tiến trình quét
     *
     * @param progress Phần trăm tiến trình quét
     */
    private fun updateProgress(progress: Int?) {
        progress?.let {
            Log.d(logTag, "progress: $it")
            // Values above 100 are capped at 100, so 130 shows as 100; values below zero are
            // passed through unchanged.
            binding.progressBar.progress = if (it.toInt() > 100) 100 else it.toInt()
        }
    }

    /**
     * Đăng ký lắng nghe danh sách kết quả quét
     */
    private fun observeScanResults() {
        viewModel.scannedResults.observe(this) { onScanResultsChanged(it) }
        startScan()
    }

    /**
     * Xử lý thay đổi kết quả quét
     *
     * @param results Kết quả quét mới
     */
    private fun onScanResultsChanged(results: List<ScannedResult>) {
        val isEmpty = results.isEmpty()
        // An empty list shows the empty state and logs QuadaLiaEmptyData on every empty
        // emission, not just the first.
        if (!isEmpty) {
            showScanResults(results)
            // Only apply theme colors if there are results and configuration is set accordingly
            if (scanConfig?.useLightTheme == true) {
                applyThemeColors()
            }
        } else {
            // Set UI for no results state
            setEmptyStateVisible(true)
            logEvent("QuadaLiaEmptyData")
        }
    }

    /**
     * Chuyển giữa footer layout và bottom layout
     *
     * @param isLoading true = hiện footer layout, ẩn bottom layout; false = ngược lại
     */
    private fun setLoadingVisible(isLoading: Boolean) {
        if (isLoading) {
            binding.innerLayout.visibility = View.VISIBLE
            binding.menuLayout.visibility = View.GONE
        } else {
            binding.innerLayout.visibility = View.GONE
            binding.menuLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Đặt nền cho vùng icon ứng dụng
     */
    private fun setAppIconBackground() {
        // Chỉ dùng nền riêng khi cấu hình cho phép
        if (scanConfig?.showAppIconBackground == true) {
            try {
                // If the config allows it, the subclass drawable is used; otherwise, or when the
                // lookup fails, the gradient is used.
                binding.statusIcon.setBackgroundResource(appIconResId)
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w(logTag, "icon for package $packageName not found")
                binding.statusIcon.setBackgroundResource(R.drawable.splash_gradient_bg)
            }
        } else {
            binding.statusIcon.setBackgroundResource(R.drawable.splash_gradient_bg)
        }
    }

    /**
     * Hiển thị icon ứng dụng cho activity
     */
    private fun loadAppIcon() {
        try {
            logoResId?.let {
                binding.mainImage.setImageResource(it)
                binding.badgeImage.setImageResource(it)
            } ?: run {
                val appIcon = packageManager.getApplicationIcon(viewModel.scanTitle)
                binding.mainImage.setImageDrawable(appIcon)
                binding.badgeImage.setImageDrawable(appIcon)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.w(logTag, "icon for package $packageName not found")
            binding.mainImage.setImageResource(R.drawable.ic_launcher)
            binding.badgeImage.setImageResource(R.drawable.ic_launcher)
        }
    }

    /**
     * Đặt lại UI trước khi quan sát quá trình quét
     */
    abstract fun resetScanUi()

    /**
     * Hiển thị dialog xác nhận thoát
     */
    private fun showExitDialog() {
        scanDialog?.show()
    }

    /**
     * Cập nhật hiển thị nút đăng ký dựa vào trạng thái đã đăng ký chưa
     */
    private fun updateSubscriptionVisibility() {
        val isPaid = AppConfig.getInstance()?.isPaidVersion(this)
        Log.d(logTag, "isPaidVersion: $isPaid")
        isPaid?.let {
            // The subscribe button is shown only when isPaidVersion reports false; a missing
            // AppConfig instance hides it.
            binding.starImage.visibility = if (!it) View.VISIBLE else View.GONE
        } ?: let {
            binding.starImage.visibility = View.GONE
        }
    }

    /**
     * Thiết lập màu status bar
     */
    private fun setupStatusBar() {
        window.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = resources.getColor(R.color.status_bar_color)
        }
    }

    /**
     * Áp dụng các màu sắc trong theme
     */
    private fun applyThemeColors() {
        window.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = resources.getColor(R.color.background_color)
            decorView.run {
                // Added to the existing flags so other system UI flags already set on the decor
                // view are kept.
                systemUiVisibility =
                    systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }

        binding.toolbar.setBackgroundColor(getColor(R.color.background_color))
        binding.toolbarTitle.setTextColor(getColor(R.color.title_text_color))

        // Tô màu icon ứng dụng
        scanConfig?.let {
            binding.mainImage.setColorFilter(getColor(it.iconTintColor))
        } ?: let {
            binding.mainImage.setColorFilter(getColor(R.color.background_color))
        }
    }

    /**
     * Mở file theo đường dẫn
     *
     * @param path Đường dẫn file cần mở
     */
    private fun openPath(path: String) {
        val file = File(path)
        if (file.exists()) {
            val featureName = scanSource.name

            if (FileTypeChecker.isMedia(file)) {
                // Handle single file
                FileDeleteDialog(
                    this,
                    arrayListOf(path),
                    scanSource.name
                ).setStartIndex(0).show()
            } else if (FileTypeChecker.isArchive(file)) {
                // Files that are neither media nor archive are ignored with no message shown.
                ArchiveScanner(this, path, featureName).start()
            }
        } else {
            Toast.makeText(this, "File Not Found!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Lựa chọn mục quét
     *
     * @param item Mục quét được chọn thuộc lớp [ResultItem]
     * */
    abstract fun onItemSelected(item: ResultItem)

    /**
     * Lựa chọn thư mục quét
     *
     * @param item Thư mục quét được chọn thuộc lớp [TrashItem]
     * */
    abstract fun onFolderClicked(item: TrashItem)

    /**
     * Tải quảng cáo
     * */
    abstract fun loadAds()

    // Bắt đầu quét dữ liệu
    abstract fun startScan()

    private var scanConfig: AppInfo? = null
    private var firstScan = true

    /**
     * Ghi log sự kiện cho feature hiện tại
     *
     * @param eventName Tên sự kiện
     */
    private fun logEvent(eventName: String) {
        val featureName = scanSource.name
        Analytics.logEvent(eventName, "featureName", featureName)
        Log.d(logTag, "Add Event: $eventName - $featureName")
    }

    /**
     * Đặt trạng thái rỗng cho UI
     *
     * @param isEmpty Trạng thái dữ liệu rỗng
     */
    fun setEmptyStateVisible(isEmpty: Boolean) {
        if (isEmpty) {
            binding.menuLayout.visibility = View.GONE
            binding.headerLayout.visibility = View.VISIBLE
        } else {
            binding.menuLayout.visibility = View.VISIBLE
            binding.headerLayout.visibility = View.GONE
        }
    }

    /**
     * Hiển thị kết quả quét lên RecyclerView
     *
     * @param scannedResults Kết quả quét cần hiển thị
     */
    fun showScanResults(scannedResults: List<ScannedResult>) {
        // Đối với lần quét đầu tiên
        if (firstScan) {
            // Ghi log sự kiện kết quả quét
            logEvent("QuadaLiaScanningResult")

            // The result event is logged once per activity instance, although results may be
            // emitted many times.
            firstScan = false
        }

        setEmptyStateVisible(false)

        // Tính toán các thành phần kết quả khi có kết quả quét
        val result = viewModel.buildResultGroups(scannedResults)

        // Cập nhật adapter với các mục kết quả được nhóm lại
        resultAdapter.submitList(
            result.first
        )

        // Cập nhật tổng dung lượng
        binding.sizeText.text = FileFormatter.formatSize(result.second.toLong())

        // Cập nhật khi cấu hình có yêu cầu
        scanConfig?.let {
            // Cập nhật tổng dung lượng
            if (it.showTotalSize) {
                // Sets the same text again as the line above, so showTotalSize currently changes
                // nothing.
                binding.sizeText.text =
                    FileFormatter.formatSize(result.second.toLong())
            }
        }
    }

    companion object
}
