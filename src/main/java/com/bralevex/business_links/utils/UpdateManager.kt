/*
 * Checks the store through a Play Core AppUpdateManager and launches its update flow. start asks
 * for the update info and reports the available version code and staleness to every
 * UpdateInfoListener. It then starts the flow only when an update is available and allowed for the
 * current mode. In flexible mode, start first registers an install-state listener that passes
 * download progress on to every FlexibleUpdateDownloadListener.
 */
package com.bralevex.business_links.utils

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Checks the store for an update of this app and starts the update flow of the chosen type.
 */
class UpdateManager(private val activity: Activity, private val appUpdateManager: AppUpdateManager) {
    companion object {
        /**
         * Passed to startUpdateFlowForResult, so the flow's result comes back to the activity
         * under this request code.
         */
        private const val REQUEST_CODE = 1001

        /** An UpdateManager over the store's AppUpdateManager. */
        fun Builder(activity: Activity): UpdateManager =
            UpdateManager(activity, AppUpdateManagerFactory.create(activity))
    }

    interface UpdateInfoListener {
        fun onReceiveVersionCode(i: Int)
        fun onReceiveStalenessDays(i: Int)
    }

    fun interface FlexibleUpdateDownloadListener {
        fun onDownloadProgress(bytesDownloaded: Long, totalBytesToDownload: Long)
    }

    private var mode = AppUpdateType.FLEXIBLE
    private val updateInfoListeners = ArrayList<UpdateInfoListener>()
    private val downloadListeners = ArrayList<FlexibleUpdateDownloadListener>()
    private val installStateListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADING) {
            // Only DOWNLOADING states are relayed; with 40 of 100 bytes done, each listener gets
            // (40, 100).
            downloadListeners.forEach { it.onDownloadProgress(state.bytesDownloaded(), state.totalBytesToDownload()) }
        }
    }

    /** The update type, an AppUpdateType: 1 is IMMEDIATE, 0 FLEXIBLE. */
    fun mode(type: Int): UpdateManager {
        // Any int is stored as given; start reads it both to register the download listener and to
        // pick the flow, so it must be set before start.
        mode = type
        return this
    }

    fun start() {
        if (mode == AppUpdateType.FLEXIBLE) {
            appUpdateManager.registerListener(installStateListener)
        }
        // The info arrives asynchronously, and the listener lists are read only then, so listeners
        // added after start but before that point are still called; a failed request calls none of
        // them.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            updateInfoListeners.forEach { listener ->
                listener.onReceiveVersionCode(info.availableVersionCode())
                // Staleness is nullable; a null value skips onReceiveStalenessDays for that
                // listener while the version code is still reported.
                info.clientVersionStalenessDays()?.let { listener.onReceiveStalenessDays(it) }
            }
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(mode)) {
                appUpdateManager.startUpdateFlowForResult(info, activity, AppUpdateOptions.defaultOptions(mode), REQUEST_CODE)
            }
        }
    }

    fun addUpdateInfoListener(listener: UpdateInfoListener) {
        updateInfoListeners.add(listener)
    }

    fun addFlexibleUpdateDownloadListener(listener: FlexibleUpdateDownloadListener) {
        downloadListeners.add(listener)
    }
}
