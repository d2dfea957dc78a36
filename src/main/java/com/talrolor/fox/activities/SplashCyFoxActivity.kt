/*
 * Runs the launch screen: it takes consent when none is stored, checks the app version and then
 * notification permission, and plays a two-stage intro while a progress bar runs. Control passes
 * from onCreate to showContentAndScheduleAd, then after one second to checkAppVersion,
 * startSplashFlow and checkPermissionAndStart, which reach startProgress directly, from the
 * monitoring dialog's dismiss or from the permission result. startProgress runs a coroutine that
 * plays the intro, cross-fades the stages and retimes the progress bar before asking adService to
 * show the launch interstitial. progressAnimator and adService are shared between these steps and
 * the ad listener, and onNativeAdUpdated leads to openMainScreen.
 */
package com.talrolor.fox.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.talrolor.fox.CyberFoxApplication
import com.talrolor.fox.R
import com.talrolor.fox.activities.appupdate.UpdateAppCyFoxActivity
import com.talrolor.fox.securityscanner.services.AppMonitoringCyFoxService
import com.facebook.applinks.AppLinkData
import com.safedk.android.utils.Logger
import startup.AppInitializer
import app.ads.callbacks.ExtendedAdInfo
import app.ads.callbacks.NativeAdReadyCallback
import app.consent.ConsentHelper
import app.binding.SplashBinding
import app.feature.FeatureFlow
import app.tracking.AnalyticsLogger
import app.util.AppPrefs
import app.util.EventLogger
import app.util.NotificationPermission
import adservice.AdService
import io.appmetrica.analytics.AppMetrica
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.fentavik.SmartManager
import org.fentavik.ads.AdLifecycleListener
import org.fentavik.appopen.AppReturnHandler

/**
 * SplashCyFoxActivity — первый экран приложения, показывается при запуске.
 *
 * Экран согласия, проверка версии, разрешение на уведомления,
 * прогресс загрузки и показ межстраничной рекламы перед переходом на главный экран.
 */
@SuppressLint("LogNotFentaVik")
class SplashCyFoxActivity : AppCompatActivity(), NativeAdReadyCallback {

    companion object {
        // Лог для отладки процесса запуска приложения.
        private fun log(message: String) {
            Log.d("CyFox-Splash", message)
        }

        /**
         * Logs the call through the SDK logger, returns without doing anything when intent is
         * null, and otherwise starts the activity on the given context; navigateToMain uses it to
         * open MainCyFoxActivity.
         */
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) return
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate before any use, so the later !! accesses in onCreate and the start
     * button listener rely on that order.
     */
    private var consentManager: AppPrefs? = null
    /**
     * Null until startSplashFlow creates it, either at once or in a SmartManager init callback;
     * adjustProgressDuration dereferences it with !!, so the splash flow must have run first.
     */
    private var adService: AdService? = null

    /**
     * Выставляется после завершения первой анимации; проверяется в [tryShowAd].
     */
    private var animationEnded = false

    /**
     * Holds the intro set built by startIntroAnimation.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * Created in setupProgressAndAds, started by startProgress, retimed by adjustProgressDuration
     * and cancelled by the ad listener or onDestroy.
     */
    private var progressAnimator: ObjectAnimator? = null
    /**
     * The coroutine started by startProgress; each call to startProgress replaces it.
     */
    private var launchJob: Job? = null

    // Начальная и максимальная длительность прогресс-бара (мс).
    private val progressDurationMs = 30000L

    // Задержки между этапами анимации (мс).
    private val firstDelayMs = 2000L
    /**
     * Together with firstDelayMs this gives 4000 ms, the shortest total the progress bar is
     * allowed to take.
     */
    private val secondDelayMs = 2000L

    // Контракт запроса разрешения на уведомления.
    private val notificationPermissionLauncher = NotificationPermission.registerPermissionRequest(this) {
        // Registered as a field initializer because activity result launchers must exist before
        // the activity reaches STARTED.
        onNotificationPermissionResult(it)
    }

    /** Слушатель событий показа рекламы. */
    private var adLifeCycleListener: AdLifecycleListener? = null

    /**
     * Inflated in onCreate; every view access below goes through it.
     */
    private lateinit var binding: SplashBinding

    /**
     * Точка входа: показываем контент, регистрируем [consentManager].
     * Если согласие ещё не дано — показываем экран согласия с кнопкой старта.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Пока собирается согласие, кнопка старта скрыта.
        if (SmartManager.isRestricted()) {
            // Applies in both consent branches below; the loader stays up until the consent
            // callback calls enableStartButton.
            binding.startButton.visibility = View.INVISIBLE
            binding.startLoader.visibility = View.VISIBLE
            ConsentHelper().gatherConsent(this) {
                enableStartButton()
            }
        }

        // Runs before the consent check, so the progress animator and ad listener exist whichever
        // branch follows.
        setupProgressAndAds()

        consentManager = AppPrefs(this)
        // Настраиваем кнопку старта.
        if (consentManager!!.isConsentUnset()) {
            // Согласие ещё не дано — показываем экран согласия, логируем это действие.
            EventLogger.logFlowAction(this, "Consent", true)
            binding.contentLayout.visibility = View.GONE

            binding.consentText.movementMethod = LinkMovementMethod.getInstance()
            binding.consentLayout.visibility = View.VISIBLE
            // Continues to the content screen only after consent is stored and reported.
            binding.startButton.setOnClickListener {
                consentManager!!.giveConsent()
                AnalyticsLogger.logEvent(this@SplashCyFoxActivity, "StartButtonPressed")
                CyberFoxApplication.notifyConsentGranted(this@SplashCyFoxActivity)
                showContentAndScheduleAd()
            }
            // Pulses the start button between scale 1.0 and 1.1, one second each way, for as long
            // as the consent screen is up.
            val animator = ValueAnimator.ofFloat(1.0f, 1.1f)
            animator.apply {
                duration = 1000
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener { animation ->
                    val scale = animation.animatedValue as Float
                    binding.startButton.scaleX = scale
                    binding.startButton.scaleY = scale
                }
                start()
            }
        } else {
            // Consent is already stored, so the content screen opens at once.
            CyberFoxApplication.notifyConsentGranted(this)
            showContentAndScheduleAd()
        }
        // Runs after either branch, without waiting for the consent button.
        AppInitializer.handleLaunchIntent(this.application, this.intent)
    }

    /**
     * Removes the ad listener so SmartManager stops calling into this activity's views, destroys
     * the ad service and stops the launch coroutine and the progress bar.
     */
    override fun onDestroy() {
        super.onDestroy()

        // Снимаем слушатель рекламы, перестаём получать события.
        adLifeCycleListener?.let { SmartManager.removeAdLifecycleListener(it) }

        // Освобождаем сервис рекламы.
        adService?.destroy()

        launchJob?.cancel()
        progressAnimator?.cancel()
    }

    /**
     * При паузе отключаем показ рекламы при возврате в приложение (AppReturn).
     */
    override fun onPause() {
        // Called before super.onPause.
        AppReturnHandler.disable()
        super.onPause()
    }

    /**
     * Колбэк из [navigateToMain] — открываем главный экран.
     */
    override fun onNativeAdUpdated(params: ExtendedAdInfo) {
        // Reached only through this callback in the code shown; openMainScreen checks whether the
        // activity is still alive.
        openMainScreen()
    }

    /** Показываем основной контент вместо экрана согласия. */
    private fun showContentAndScheduleAd() {
        binding.contentLayout.visibility = View.VISIBLE
        binding.consentLayout.visibility = View.GONE
        binding.logo.alpha = 1f

        // Проверяем обновления после задержки в 1 с.
        Handler(Looper.getMainLooper()).postDelayed({
            // The posted runnable is not bound to the lifecycle, so it may fire after the activity
            // is finishing or destroyed; this check stops the version check from running then.
            if (!isFinishing && !isDestroyed) {
                checkAppVersion()
            }
        }, 1000L)
    }

    private fun enableStartButton() {
        log("Enabling start button")
        binding.startLoader.visibility = View.INVISIBLE
        binding.startButton.visibility = View.VISIBLE
    }

    /**
     * Вызывается после завершения первой анимации;
     * логирует отказ, если анимация ещё не закончилась.
     */
    private fun tryShowAd() {
        // animationEnded is set to true just before the only call here, so this branch logs only
        // if called from elsewhere.
        if (!animationEnded) {
            log("tryShowAd abort: ad ${animationEnded}")
        }
    }

    /**
     * Подгоняет прогресс-бар под таймаут загрузки межстраничной рекламы,
     * но не больше [progressDurationMs], и запускает её показ.
     */
    private fun adjustProgressDuration(realDurationMs: Long) {
        // Both delays have already elapsed when this runs, so 4000 ms is the lowest length allowed
        // for the rest of the bar.
        val minDuration = firstDelayMs + secondDelayMs
        // Example: a 10000 ms timeout gives delta 6000, a 1000 ms timeout is raised to 4000 and
        // gives delta 0, and a 50000 ms timeout is capped at 30000 and gives delta 26000.
        val finalDuration = realDurationMs.coerceIn(minDuration, progressDurationMs)
        val delta = finalDuration - minDuration
        // Around 4000 ms into the 30000 ms linear run the bar shows about 13, so the restarted run
        // goes from there to 100 instead of jumping back to 0; a missing or non-Int value falls
        // back to 0.
        val currentProgress = (progressAnimator?.animatedValue as? Int) ?: 0
        // The animator is cancelled before its values and duration change and it is started again.
        progressAnimator?.cancel()
        progressAnimator?.setIntValues(currentProgress, 100)
        progressAnimator?.duration = delta
        progressAnimator?.start()
        log("Adjusting progress from $progressDurationMs to $delta")
        // The same delta is passed as the last argument, so the ad call and the bar share one time
        // budget; without ready ads the call waits for SmartManager's init callback.
        if (SmartManager.isAdsReady()) {
            adService!!.showInterstitial("launch", "SplashScreen", "Splash_Interstitial", 0, delta.toInt())
        } else {
            SmartManager.addInitCallback {
                adService!!.showInterstitial("launch", "SplashScreen", "Splash_Interstitial", 0, delta.toInt())
            }
        }
    }

    /** Показать диалог включения активного мониторинга угроз. */
    private fun showNotificationDialog() {
        // Inflated with a null parent because AlertDialog attaches the view itself.
        val dialogView = LayoutInflater.from(this).inflate(R.layout.foreground_active_monitoring_dialog, null)

        // Both buttons close the dialog, and so does cancelling it, so the dismiss listener starts
        // the progress in every case.
        AlertDialog.Builder(this)
            .setTitle(R.string.monitor_enable_title)
            .setView(dialogView)
            .setPositiveButton(R.string.yes) { _, _ ->
                log("User accepted active threat monitoring")
                // Only the positive answer starts the monitoring service, with the application
                // context.
                AppMonitoringCyFoxService.start(applicationContext)
            }
            .setNegativeButton(R.string.no) { _, _ ->
                log("User declined active threat monitoring")
                // Continue without monitoring
            }
            .setOnDismissListener {
                log("dialog closed, config ${SmartManager.getAdConfig(this).isReady()}")
                startProgress()
            }
            .create()
            .show()
    }

    /**
     * Проверяет актуальность версии приложения.
     * Если версия слишком старая — показываем [UpdateAppCyFoxActivity], иначе продолжаем запуск.
     */
    private fun checkAppVersion() {
        // getConfigOrDefault always yields a status, so both thresholds can be read without a null
        // check.
        val appVersionManager = SmartManager.getAppVersionManager(this)
        val status = appVersionManager.getConfigOrDefault()
        // Both versions must be at most 18 to carry on; for example required 17 and recommended 19
        // opens the update screen with hard_update false, while required 19 sets it to true.
        if (status.requiredVersion <= 18 && status.recommendedVersion <= 18) {
            startSplashFlow()
        } else {
            EventLogger.logUserEventWithParam(this, "UpdateDialogShow", "updateRequired",
                if (status.requiredVersion > 18) "true" else "false")
            val intent = Intent(this, UpdateAppCyFoxActivity::class.java)
            intent.putExtra("hard_update", status.requiredVersion > 18)
            // The splash continues only if the update screen returns through
            // startActivityLauncher.
            startActivityLauncher.launch(intent)
        }
    }

    /**
     * Создаёт сервис рекламы и проверяет разрешение на уведомления.
     */
    private fun startSplashFlow() {
        // The ad service is built now if ads are ready, otherwise inside the init callback, while
        // the permission check below goes ahead without waiting.
        if (SmartManager.isAdsReady())  {
            log("Create interstitial")
            adService = AdService(this, true)
        } else {
            SmartManager.addInitCallback {
                log("Create interstitial")
                adService = AdService(this, true)
            }
        }

        AnalyticsLogger.logEventWithParam(this, "Launch", "action", "normal")
        checkPermissionAndStart()
    }

    /**
     * With notifications enabled and the ad config ready, progress starts at once; if the config
     * is not ready the monitoring dialog comes first and starts progress when dismissed.
     */
    private fun checkPermissionAndStart() {
        val config = SmartManager.getAdConfig(this)
        val configReady = config.isReady()
        val notifEnabled = NotificationPermission.notificationsEnabled(this)
        log("config $configReady, notif_enabled $notifEnabled")
        if (notifEnabled) {
            if (configReady) {
                startProgress()
            } else {
                showNotificationDialog()
            }
        } else {
            // When a request goes out, the result comes back through
            // onNotificationPermissionResult; a false return means none was made, so progress
            // starts here instead.
            val success = NotificationPermission.requestPermission(this, notificationPermissionLauncher,
                ::onNotificationPermissionResult)
            if (!success) {
                startProgress()
            }
        }
    }

    /** Открывает главный экран: либо через FeatureFlow, либо напрямую. */
    private fun openMainScreen() {
        log("Open Main Screen")

        // Navigation can arrive after the user leaves, so a finishing or destroyed splash starts
        // nothing.
        if (isFinishing || isDestroyed) {
            log("Splash is dead - will not continue to main screen")
            return
        }

        log("Starting main activity")

        EventLogger.logEvent("OpenMainFromSplash")
        navigateToMain()
        // Finishing right after navigation removes the splash from the back stack.
        finish()
    }

    private fun navigateToMain() {
        val featureFlow = FeatureFlow
        val feature = featureFlow.getCurrentFeature(this)
        // The main activity opens directly when the flow is finished or has no current feature;
        // otherwise the feature gets the screen name, the target class name and this activity as
        // its callback.
        if (featureFlow.isFinished(this) || feature == null) {
            log("Starting main activity")

            EventLogger.logEvent("OpenMainFromSplash")
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, Intent(this,
                MainCyFoxActivity::class.java))
        } else {
            feature.onSelected(this, "SplashScreen", MainCyFoxActivity::class.java.name, this)
        }
    }

    /**
     * granted is only logged; the next step depends on whether the ad config is ready, with the
     * same split as in checkPermissionAndStart.
     */
    private fun onNotificationPermissionResult(granted: Boolean) {
        val config = SmartManager.getAdConfig(this)
        val ready = config.isReady()
        log("onNotificationPermissionResult: $granted, config $ready")
        if (ready) {
            startProgress()
        } else {
            showNotificationDialog()
        }
    }

    /**
     * Only RESULT_OK with normal_splash set to true resumes startSplashFlow; any other result
     * stops the flow here.
     */
    private val startActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            Log.d("CyFox-Splash", "Get Result from Data: ${result.data == null}")
            val data = result.data
            if (data != null) {
                val normalStart = data.getBooleanExtra("normal_splash", false)
                log("Normal Splash: $normalStart")
                if (normalStart) {
                    startSplashFlow()
                }
            }
        }
    }

    /**
     * Hides the action bar when there is one, then sets fixed system UI flags on the root layout.
     */
    private fun hideSystemUi() {
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.hide()
        }
        binding.rootLayout.systemUiVisibility = 4871
    }

    private fun startProgress() {
        log("Progress start")
        AnalyticsLogger.logEvent(this, "ProgressStarted")
        // Called before the progress animator starts and before the coroutine is launched.
        SmartManager.onInitAdsNecessary(this)
        progressAnimator?.start()

        // Launched in lifecycleScope, so the delays stop when the activity is destroyed; the bar
        // is retimed 4000 ms after the intro begins, and by then the 1500 ms intro and 600 ms
        // cross-fade have ended.
        launchJob = lifecycleScope.launch {
            startIntroAnimation()
            delay(firstDelayMs)
            log("Start 2 animation")
            crossFadeViews()
            delay(secondDelayMs)
            // Reads the interstitial load timeout only at this point, after both delays.
            adjustProgressDuration(SmartManager.getAdConfig(this@SplashCyFoxActivity)
                .interstitialLoadTimeoutMs.toLong())
        }
    }

    /**
     * Called once from onCreate; it prepares the system UI, app link reporting, the progress
     * animator and the ad listener.
     */
    private fun setupProgressAndAds() {
        hideSystemUi()

        // Facebook App Links
        AppLinkData.fetchDeferredAppLinkData(
            this,
            getString(R.string.facebook_app_id)
        ) { appLinkData ->
            log("appLinkData: \$appLinkData")
            // A deferred link is reported to AppMetrica as a referral URL only when one is
            // returned.
            if (appLinkData != null) {
                AppMetrica.reportReferralUrl(appLinkData.targetUri.toString())
            }
        }
        // A link carried by the launch intent is reported as an app open.
        AppLinkData.createFromActivity(this)?.let { appLinkData ->
            AppMetrica.reportAppOpen(appLinkData.targetUri.toString())
        }

        // Progress
        binding.progressBar.max = 100
        binding.progressBar.progress = 0
        // Built here without starting; startProgress starts it as a 30000 ms linear run from 0 to
        // 100.
        progressAnimator = ObjectAnimator.ofInt(binding.progressBar, "progress", 0, 100).apply {
            duration = progressDurationMs
            interpolator = LinearInterpolator()
            // Copies each value into the label, so a value of 45 shows as "45%".
            addUpdateListener { animation ->
                val progress = animation.animatedValue as Int
                binding.progressText.text = "$progress%"
            }
        }

        // Registered with SmartManager below and removed in onDestroy.
        val listener = object : AdLifecycleListener {
            override fun onInterstitialTryShow(params: java.util.HashMap<String, Any>) {
                log("Try show interstitial")
                // A cancelled animator sends no more updates, so the bar and label are set to 100
                // by hand.
                progressAnimator?.cancel()
                binding.progressBar.progress = 100
                binding.progressText.text = "100%"
            }

            override fun onRewardedTryShow(params: java.util.HashMap<String, Any>) {
            }
        }
        adLifeCycleListener = listener
        SmartManager.addAdLifecycleListener(listener)
    }

    /**
     * All six animators start together; the scale-downs wait 1000 ms and last 500 ms, so the logo
     * grows from 0 to 1.1 in the first second, settles at 1.0 by 1500 ms, and the whole set ends
     * at 1500 ms.
     */
    private fun startIntroAnimation() {
        val scaleUpHorizontal = ObjectAnimator.ofFloat(binding.logo, "scaleX", 0f, 1.1f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 1000
        }
        val scaleDownHorizontal = ObjectAnimator.ofFloat(binding.logo, "scaleX", 1.1f, 1.0f).apply {
            interpolator = LinearInterpolator()
            startDelay = 1000
            duration = 500
        }
        val scaleUpVertical = ObjectAnimator.ofFloat(binding.logo, "scaleY", 0f, 1.1f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 1000
        }
        val scaleDownVertical = ObjectAnimator.ofFloat(binding.logo, "scaleY", 1.1f, 1.0f).apply {
            interpolator = LinearInterpolator()
            startDelay = 1000
            duration = 500
        }
        val appearAlpha = ObjectAnimator.ofFloat(binding.logo, "alpha", 0f, 1f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 500
        }
        // Despite its name, this scales the subtitle's scaleY from 0 to 1 between 750 and 1500 ms.
        val progressAlpha = ObjectAnimator.ofFloat(binding.subtitle, "scaleY", 0f, 1f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            startDelay = 750
            duration = 750
        }
        animatorSet = AnimatorSet().apply {
            play(scaleUpHorizontal)
                .with(progressAlpha)
                .with(scaleDownHorizontal)
                .with(scaleUpVertical)
                .with(scaleDownVertical)
                .with(appearAlpha)
        }
        // On end it marks animationEnded, logs the event and calls tryShowAd.
        animatorSet!!.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                log("1st animation ended, running ${animation.isRunning}")
                EventLogger.logEvent("SplashAnimationCompleted")
                animationEnded = true
                tryShowAd()
            }
        })

        animatorSet?.start()
    }

    /**
     * Fades the first stage out over 300 ms and then the second stage in over 300 ms, so the swap
     * takes 600 ms.
     */
    private fun crossFadeViews() {
        ObjectAnimator.ofFloat(binding.firstStageView, "alpha", 1f, 0f).apply {
            duration = 300
        }.let { fadeOut ->
            ObjectAnimator.ofFloat(binding.secondStageView, "alpha", 0f, 1f).apply {
                duration = 300
            }.let { fadeIn ->
                AnimatorSet().apply {
                    playSequentially(fadeOut, fadeIn)
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            binding.firstStageView.visibility = View.GONE
                        }
                        override fun onAnimationStart(animation: Animator) {
                            // The second stage is made visible at alpha 0 as the set starts, so it
                            // cannot show at full opacity before its fade-in.
                            binding.secondStageView.alpha = 0f
                            binding.secondStageView.visibility = View.VISIBLE
                        }
                    })
                    start()
                }
            }
        }
    }
}
