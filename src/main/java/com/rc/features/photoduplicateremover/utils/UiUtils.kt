/*
 * Collects stateless UI conversions: dp and sp to pixels, a color by resource id, a similarity
 * icon for a seek-bar value, and a readable file size.
 */
package com.rc.features.photoduplicateremover.utils

import android.content.Context
import android.content.res.Resources
import java.text.DecimalFormat
import resources.DrawableIds

class UiUtils {

    companion object {
        fun dpToPx(resources: Resources, dp: Float): Float {
            val density = resources.displayMetrics.density
            // The extra 0.5 makes a later Int truncation round to nearest: 10 dp at density 1.75
            // gives 18.0, so truncation yields 18 rather than 17.
            return dp * density + 0.5f
        }

        fun spToPx(resources: Resources, sp: Float): Float {
            val scaledDensity = resources.displayMetrics.scaledDensity
            return sp * scaledDensity
        }

        fun getColorCompat(context: Context, id: Int): Int {
            return context.resources.getColor(id, null)
        }

        fun getScoreIcon(progress: Int): Int {
            // Branches are tried top-down, so a value takes the highest threshold it meets: 95
            // picks the 90 icon.
            return when (true) {
                (progress >= 100) -> DrawableIds.similarityIcon100
                (progress >= 90) -> DrawableIds.similarityIcon90
                (progress >= 80) -> DrawableIds.similarityIcon80
                (progress >= 70) -> DrawableIds.similarityIcon70
                (progress >= 60) -> DrawableIds.similarityIcon60
                else -> DrawableIds.similarityIcon80
            }
        }

        fun formatFileSize(size: Long): String {
            val units = 1024.0 * 1024
            val gigaUnits = units * 1024

            val sizeTemp = size.toDouble() / gigaUnits
            // Only sizes strictly above 1 GiB take this branch: 1.5 GiB prints as 1.5 GB, with at
            // most one decimal, while exactly 1 GiB falls through to 1024 MB.
            if (sizeTemp > 1) {
                val df = DecimalFormat("#0.#")
                return df.format(sizeTemp) + " GB"
            }

            val megaUnits = bytesToMegabytes(size)
            if (megaUnits > 1) {
                // Megabytes are truncated to whole numbers: 5,000,000 bytes is about 4.77 MB and
                // shows as 4 MB, while exactly 1 MiB fails the >1 test and shows as 1024 KB.
                val megaStr = megaUnits.toInt()
                return "$megaStr MB"
            }

            val unit = 1024
            val kiloUnits = (size.toDouble() / unit).toInt()

            return "$kiloUnits KB"
        }

        private fun bytesToMegabytes(bytes: Long): Double {
            val megaUnits = 1024.0 * 1024.0
            return bytes / megaUnits
        }
    }
}
