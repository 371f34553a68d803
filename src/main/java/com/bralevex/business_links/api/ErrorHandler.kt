package com.bralevex.business_links.api

import androidx.lifecycle.Observer

object ErrorHandler {

    /**
     * Wrapper Function to Handle Resource Status
     * */
    fun <T> decorateWithErrorHandling(
        decorated: Observer<T>, errorView: ErrorView
    ): Observer<Resource<T>> {
        // A non-null errorData takes priority. Otherwise successData is forwarded even when it is
        // null, so decorated observers must accept null.
        return Observer {
            if (it.errorData != null) {
                errorView.showError(it.errorData)
            } else {
                decorated.onChanged(it.successData)
            }
        }
    }
}
