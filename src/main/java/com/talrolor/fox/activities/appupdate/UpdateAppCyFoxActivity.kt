/*
 * Shows an update prompt whose mode comes from the "hard_update" intent extra, which defaults to
 * false. Hard mode hides the back button and shows the hard-update text. Soft mode lets the user
 * decline, which logs an event and returns RESULT_OK with "normal_splash" set to true. The update
 * button opens the app's store page using its package name. System back is swallowed in both
 * modes.
 */
package com.talrolor.fox.activities.appupdate

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.UpdateAppBinding
import app.util.EventLogger
import com.talrolor.fox.R
import com.safedk.android.utils.Logger

class UpdateAppCyFoxActivity : AppCompatActivity() {
    private lateinit var binding: UpdateAppBinding

    /**
     * The lazy read happens on first use inside onCreate, when the intent is available. It is read
     * only once, so later intent changes are not seen.
     */
    private val hardUpdate: Boolean by lazy {
        intent.getBooleanExtra("hard_update", false)
    }

    private fun isHardUpdate(): Boolean = hardUpdate

    //region overrides

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UpdateAppBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        // In soft mode the back button is the only way out. In hard mode there is no in-screen
        // exit at all.
        onBackPressedDispatcher.addCallback(this, LoggingBackCallback())

        binding.backButtonContainer.visibility = if (isHardUpdate()) View.GONE else View.VISIBLE
        binding.backButton.setOnClickListener {
            EventLogger.logUserEvent(this, "OptionalUpdateDeclined")
            // Declining finishes the activity with this result rather than opening the store.
            val resultIntent: Intent =
                Intent().apply {
                    putExtra("normal_splash", true)
                }
            setResult(
                RESULT_OK,
                resultIntent,
            )
            finish()
        }

        // The title is the warning string followed by "!".
        binding.updateTitle.text =
            "${resources.getText(R.string.warning)}!"

        binding.updateDescription.text =
            resources.getText(
                if (isHardUpdate()) R.string.hard_update else R.string.soft_update,
            )

        binding.updateButton.setOnClickListener {
            safeStartActivity(
                this,
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${packageName}"),
                ),
            )
        }
    }

    //endregion

    companion object {
        // Logs the call, then forwards a non-null intent to Context.startActivity
        @JvmStatic
        fun safeStartActivity(
            context: Context,
            intent: Intent?,
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
