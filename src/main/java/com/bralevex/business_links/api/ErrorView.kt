/*
 * Receives the error text from a failed Resource, which may be null.
 */
package com.bralevex.business_links.api

interface ErrorView {
    fun showError(message: String?)
}
