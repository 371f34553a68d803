/*
 * Implements ErrorView by writing each non-null message to the debug log under TAG; a null message
 * is dropped, and nothing appears on screen.
 */
package com.bralevex.business_links.api

import android.app.Activity
import android.util.Log
import com.google.gson.Gson

class ToastErrorView(private val context: Activity) : ErrorView {
    companion object {
        private const val TAG = "ToastMessageErrorView"
        val gson = Gson()
    }

    /**
     * Logs the error message, if there is one
     * */
    override fun showError(message: String?) {
        message?.let {
            Log.d(TAG, message)
        }
    }
}
