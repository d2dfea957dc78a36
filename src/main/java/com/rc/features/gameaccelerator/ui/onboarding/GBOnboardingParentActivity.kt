package com.rc.features.gameaccelerator.ui.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.analytics.GameAcceleratorEvents
import app.databinding2.OnboardingBinding
import app.ui.adapters.OnboardingPagerAdapter
import com.rc.features.gameaccelerator.ui.scanning.GBScanningActivity
import games.GameStore

/**
 * The four onboarding pages; the button turns the page, and on the last one marks the onboarding
 * seen and goes on to the scan.
 */
class GBOnboardingParentActivity : AppCompatActivity() {
    private lateinit var binding: OnboardingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val adapter = OnboardingPagerAdapter(supportFragmentManager)
        binding.pager.adapter = adapter
        binding.button.setOnClickListener {
            if (binding.pager.currentItem < adapter.count - 1) {
                binding.pager.currentItem = binding.pager.currentItem + 1
            } else {
                GameStore(this).isOnboarded = true
                GameAcceleratorEvents.tutorialCompleted(this)
                startActivity(Intent(this, GBScanningActivity::class.java))
                finish()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        GameAcceleratorEvents.tutorialAborted(this)
        super.onBackPressed()
    }
}
