/*
 * Told when a LoaderHelper-tracked API call starts and stops.
 */
package com.bralevex.business_links.api

interface ApiCallCallback {
    fun calling()
    fun stop()
}
