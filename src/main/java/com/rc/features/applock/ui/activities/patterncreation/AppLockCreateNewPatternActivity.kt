/*
 * Lets the user draw a new unlock pattern twice to confirm it, driven by state from
 * PatternViewModel. Each completed draw becomes a string and goes to setFirstPattern when no first
 * pattern is held, or to confirmPattern otherwise. The view model's PatternState LiveData then
 * updates the subtitle. On SECOND_DRAW_COMPLETE, the create_new_pattern_form extra decides how the
 * activity exits: the first-time flow turns protection on, starts AppLockService and opens
 * AppLockMainActivity, while any other value returns RESULT_OK to the caller. The activity
 * registers with ActivityTracker in onCreate and removes itself in onDestroy.
 */
package com.rc.features.applock.ui.activities.patterncreation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.applock.AppLockModule
import app.pattern.PatternViewModel
import patternstate.PatternState
import app.viewbinding.PatternLockLayoutBinding
import com.itsxtt.patternlock.PatternLockView
import com.rc.features.applock.services.AppLockService
import com.rc.features.applock.ui.activities.main.AppLockMainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.applock.ActivityTracker
import app.applock.loader.ServiceHelper

class AppLockCreateNewPatternActivity : AppCompatActivity() {
    private lateinit var viewModel: PatternViewModel
    private lateinit var binding: PatternLockLayoutBinding
    /**
     * Read once in onCreate from the create_new_pattern_form extra and checked only after the
     * second draw completes.
     */
    private var createFlow: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityTracker.instance?.addActivity(this)
        binding = PatternLockLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Get data from intent
        createFlow = intent.getStringExtra("create_new_pattern_form")

        // Initialize ViewModel
        observeViewState()
        // Must run after observeViewState, which assigns the lateinit viewModel that the pattern
        // listener reads.
        setupPatternLock()
        setupClickListeners()
    }


    private fun setupClickListeners() {
        binding.imageSecond.setOnClickListener {
            handleUpgradeClick(this, it)
        }
        updateProVisibility()
    }

    private fun setupPatternLock() {
        binding.patternLock.setOnPatternListener(object : PatternLockView.OnPatternListener {
            override fun onComplete(pattern: ArrayList<Int>): Boolean {
                // ArrayList.toString gives the bracketed list form, so cells 0, 4, 8 become "[0,
                // 4, 8]"; the two draws match only when the same cells are drawn in the same
                // order.
                val patternString = pattern.toString()
                if (viewModel.isFirstPatternEmpty()) {
                    viewModel.setFirstPattern(patternString)
                } else {
                    viewModel.confirmPattern(patternString)
                }
                return true
            }
        })
        binding.imageFirst.setOnClickListener {
            handleBackClick(this, it)
        }
    }

    private fun observeViewState() {
        viewModel = ViewModelProvider(this)[PatternViewModel::class.java]

        viewModel.state.observe(this) {
            it?.let {
                // States not listed here leave the subtitle unchanged.
                when (it) {
                    PatternState.INITIALIZE,
                    PatternState.FIRST_DRAW_COMPLETE,
                    PatternState.NOT_MATCH -> {
                        binding.subTitle.text = getString(it.stringRes)
                    }

                    PatternState.SECOND_DRAW_COMPLETE -> {
                        binding.subTitle.text = getString(it.stringRes)
                        onCreatePatternComplete()
                    }

                    else -> {}
                }
            }
        }
    }


    private fun onCreatePatternComplete() {
        // Fire-and-forget 300 ms delay; the code below does not wait for it
        GlobalScope.launch(Dispatchers.Main) {
            delay(300)
        }
        // Only this exact value takes the first-time branch; a null or any other extra falls
        // through to setResult instead.
        if (createFlow == "create_pattern_first_time") {
            // Enable protection and start the lock service
            viewModel.getStore().setAppLockState(true)
            ServiceHelper.getInstance().with(this).startService(AppLockService::class.java)
            viewModel.getStore().setFirstUse(false)
            startActivity(Intent(this, AppLockMainActivity::class.java))
            finish() // Finish current activity after starting new one
        } else {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * The upgrade image is shown only when a callback exists and reports no permission. A missing
     * callback or a granted permission hides it. handleUpgradeClick runs this again from
     * requestPermission's completion lambda, so the image follows the new permission state.
     */
    fun updateProVisibility() {
        val gate = AppLockModule.callback
        val isUnlocked = gate?.hasPermission(this)
        if (isUnlocked != null) {
            binding.imageSecond.visibility = if (!isUnlocked) View.VISIBLE else View.GONE
        } else {
            binding.imageSecond.visibility = View.GONE
        }
    }
    companion object {
        /**
         * Requests the pro permission through AppLockModule's callback and does nothing when no
         * callback is set.
         */
        private fun handleUpgradeClick(activity: AppLockCreateNewPatternActivity, view: View?) {
            val gate = AppLockModule.callback
            gate?.requestPermission(activity, "pro") {
                activity.updateProVisibility()
            }
        }
        private fun handleBackClick(activity: AppLockCreateNewPatternActivity, view: View?) {
            activity.finish()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        ActivityTracker.instance?.removeActivity(this)
    }
}
