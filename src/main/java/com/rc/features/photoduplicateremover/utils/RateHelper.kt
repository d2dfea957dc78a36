/*
 * Sends analytics events about duplicate-photo scans through AnalyticsLogger, pairing each raw
 * number with a bucket label so events can be grouped. Scan start, abort, completion and early
 * completion each log one event per call. Scan start also sends a one-time photo-count event whose
 * sent state lives in SentFlagStore. All numbers are sent as strings, and the three private range
 * helpers map them to fixed label sets.
 */
package com.rc.features.photoduplicateremover.utils

import android.content.Context
import app.tracking.AnalyticsLogger

object RateHelper {
    // Reported only once; a stored flag marks it as sent.
    private fun trackPhotoCount(context: Context, count: Int) {
        if (!SentFlagStore.isPhotoCountSent(context)) {
            val params = mapOf(
                "count" to count.toString(),
                "countGroup" to toCountRange(count)
            )
            AnalyticsLogger.logEvent(context, "PhotoCount", params)
            // The flag is set only after logging, so later calls skip this block for as long as
            // the stored flag stays true.
            SentFlagStore.markPhotoCountSent(context)
        }
    }

    fun trackDelete(context: Context) {
        AnalyticsLogger.logSimpleEvent(context, "PhotoDuplicatesDelete")
    }

    fun trackScanAborted(context: Context, count: Int, duration: Int, similarity: Int) {
        val params = mapOf(
            "similarity" to similarity.toString(),
            "totalCount" to count.toString(),
            "totalCountGroup" to toCountRange(count),
            "duration" to duration.toString(),
            "durationGroup" to toDurationRange(duration)
        )
        AnalyticsLogger.logEvent(context, "PhotoDuplicatesScanAborted", params)
    }

    fun trackScanCompleted(context: Context, totalCount: Int, duplicates: Int, duration: Int, similarity: Int) {
        val params = mapOf(
            "similarity" to similarity.toString(),
            "totalCount" to totalCount.toString(),
            "totalCountGroup" to toCountRange(totalCount),
            "duplicatesCount" to duplicates.toString(),
            "duplicatesCountGroup" to toDuplicatesRange(duplicates),
            "duration" to duration.toString(),
            "durationGroup" to toDurationRange(duration)
        )
        AnalyticsLogger.logEvent(context, "PhotoDuplicatesScanCompleted", params)
    }

    /**
     * Uses the same keys and buckets as trackScanCompleted; only the event name differs.
     */
    fun trackEarlyScanCompleted(context: Context, totalCount: Int, duplicates: Int, duration: Int, similarity: Int) {
        val params = mapOf(
            "similarity" to similarity.toString(),
            "totalCount" to totalCount.toString(),
            "totalCountGroup" to toCountRange(totalCount),
            "duplicatesCount" to duplicates.toString(),
            "duplicatesCountGroup" to toDuplicatesRange(duplicates),
            "duration" to duration.toString(),
            "durationGroup" to toDurationRange(duration)
        )
        AnalyticsLogger.logEvent(context, "PhotoDuplicatesScanEarlyCompleted", params)
    }

    fun trackScanStarted(context: Context, count: Int, similarity: Int) {
        // Runs before the start event, so the first started scan also reports the photo count.
        trackPhotoCount(context, count)

        val params = mapOf(
            "similarity" to similarity.toString(),
            "totalCount" to count.toString(),
            "totalCountGroup" to toCountRange(count)
        )

        AnalyticsLogger.logEvent(context, "PhotoDuplicatesScanStarted", params)
    }

    /**
     * Checks run in ascending order, so the first bound the number falls below wins: 250 fails
     * <100 and passes <500, giving 100-499. Negative numbers land in 0-99, and anything from
     * 500000 up lands in 500000+.
     */
    private fun toCountRange(num: Int): String {
        return when {
            num < 100 -> "0-99"
            num < 500 -> "100-499"
            num < 1000 -> "500-999"
            num < 2000 -> "1000-1999"
            num < 3000 -> "2000-2999"
            num < 5000 -> "3000-4999"
            num < 10000 -> "5000-9999"
            num < 15000 -> "10000-14999"
            num < 20000 -> "15000-19999"
            num < 30000 -> "20000-29999"
            num < 40000 -> "30000-39999"
            num < 50000 -> "40000-49999"
            num < 100000 -> "50000-99999"
            num < 200000 -> "100000-199999"
            num < 300000 -> "200000-299999"
            num < 500000 -> "300000-499999"
            else -> "500000+"
        }
    }

    /**
     * Zero and negative values share the label 0, so 1-9 starts at exactly 1; for example, 45
     * gives 30-49 and 1000 gives 1000+.
     */
    private fun toDuplicatesRange(num: Int): String {
        return when {
            num <= 0 -> "0"
            num < 10 -> "1-9"
            num < 20 -> "10-19"
            num < 30 -> "20-29"
            num < 50 -> "30-49"
            num < 100 -> "50-99"
            num < 200 -> "100-199"
            num < 300 -> "200-299"
            num < 500 -> "300-499"
            num < 1000 -> "500-999"
            else -> "1000+"
        }
    }

    /**
     * Buckets widen as values grow, for example 75 gives 60-119 and 600 gives 600+, and negative
     * values fall into 0-9.
     */
    private fun toDurationRange(duration: Int): String {
        return when {
            duration < 10 -> "0-9"
            duration < 20 -> "10-19"
            duration < 30 -> "20-29"
            duration < 60 -> "30-59"
            duration < 120 -> "60-119"
            duration < 180 -> "120-179"
            duration < 300 -> "180-299"
            duration < 600 -> "300-599"
            else -> "600+"
        }
    }
}
