/*
 * Plays one local video file whose path comes from the intent, with a toolbar and a thumbnail tap
 * that opens file details. The ExoPlayer exists only while the screen is in the foreground.
 * onPause and onStop save the position and release the player, and onResume rebuilds it and seeks
 * back. A missing path or a missing file shows a toast and closes the screen.
 */
package com.rc.features.quadalia.base.ui.videoplayer

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.binding2.PlayerScreenBinding
import app.tracking.AnalyticsLogger as Analytics
import app.quadalia.DrawableRes
import app.quadalia.StringRes
import app.preview.FilePreview
import com.rc.features.quadalia.jalrorel.base.adapters.fragmentdialog.FileDetailDialog
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import java.io.File

class VideoPlayerActivity : AppCompatActivity() {
    companion object Intenting

    private lateinit var binding: PlayerScreenBinding
    /**
     * Null whenever released. startPlayback builds a new one when it finds null.
     */
    private var player: ExoPlayer? = null

    private var filePath: String? = null

    /**
     * Set together with savedWindowIndex in releasePlayer. Both stay null until the first release,
     * so the first playback starts at the beginning.
     */
    private var savedPosition: Long? = null
    private var savedWindowIndex: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlayerScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupFromIntent()
        setupToolbar()
        logFeatureSource()
    }

    override fun onPause() {
        super.onPause()
        // releasePlayer does nothing when the player is already null. The following onStop call
        // therefore keeps the position saved here.
        releasePlayer()
    }

    override fun onResume() {
        super.onResume()
        // Start playback again when a file path is known.
        if (filePath != null) {
            // On first launch this runs right after setupFromIntent has started playback. The
            // existing player is reused and given the same item again.
            startPlayback(filePath!!)
        }
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    private fun setupFromIntent() {
        // First we must get the video file in question.
        this.filePath = intent.getStringExtra("file_path")
        if (this.filePath != null) {
            startPlayback(this.filePath!!)
        } else {
            // The default argument closes the activity after the toast.
            showUnknownError()
        }

        // Set up details
        binding.thumbnailImage.setOnClickListener { view -> onInfoClicked(view) }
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
                Analytics.logEvent("QuadaLiaVideoPlayer", "featureName", featureName)
                Log.d("MC_VideoPlayer", "Add Event: QuadaLiaVideoPlayer - $featureName")
            }
        }
    }

    private fun startPlayback(filePath: String) {
        val vidFile = File(filePath)
        // A file that no longer exists gets the toast and closes the screen, the same as a missing
        // path.
        if (vidFile.exists()) {
            if (player == null) {
                player = ExoPlayer.Builder(this).build()
            }

            binding.playerView.player = player

            val mediaItem = MediaItem.fromUri(filePath)
            player!!.setMediaItem(mediaItem)
            player!!.prepare()

            // Resumes at the saved point. For example, a pause at 42000 ms in window 0 resumes at
            // 42 seconds.
            if (savedPosition != null && savedWindowIndex != null) {
                player!!.seekTo(savedWindowIndex!!, savedPosition!!)
            }
            // Playback starts on its own once preparation finishes.
            player!!.setPlayWhenReady(true)
        } else {
            showUnknownError()
        }
    }

    private fun releasePlayer() {
        player?.apply {
            // Save state
            savedPosition = currentPosition
            // Read before release(), while the player still reports its state.
            savedWindowIndex = currentWindowIndex

            stop()
            release()
        }
        player = null
    }

    private fun onInfoClicked(view: View) {
        // Retrieve some information about the file
        try {
            // A null path throws here. The catch below shows the toast without finishing, so the
            // video screen stays open.
            val file = File(this.filePath!!)
            val lastModMillis = file.lastModified()
            val fileLength = file.length()

            val filePreview = FilePreview(filePath!!, lastModMillis, fileLength, null)
            FileDetailDialog(filePreview).show(supportFragmentManager, "File Detail Dialog")
        } catch (e: Exception) {
            showUnknownError(false)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    private fun showUnknownError(finish: Boolean = true) {
        val errorMessage = getString(StringRes.media_remover_unknown)
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
        if (finish) {
            finish()
        }
    }
}
