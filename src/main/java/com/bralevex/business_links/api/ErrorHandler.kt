package com.bralevex.business_links.api

import androidx.lifecycle.Observer

object ErrorHandler {

    /**
     * Wrapper Function to Handle Resource Status
     * */
    fun <T> decorateWithErrorHandling(
        decorated: Observer<T>, errorView: ErrorView
    ): Observer<Resource<T>> {
        // A non-null errorData takes priority. Otherwise successData is forwarded when it is not
        // null; an emission with neither reaches no one.
        return Observer {
            if (it.errorData != null) {
                errorView.showError(it.errorData)
            } else if (it.successData != null) {
                decorated.onChanged(it.successData)
            }
        }
    }
}
