/*
 * Holds either a success value or an error text; each factory fills one and leaves the other null.
 */
package com.bralevex.business_links.api

data class Resource<T>(var successData: T?, var errorData: String?) {
    companion object {
        fun <T> successBody(body: T): Resource<T> = Resource(body, null)
        fun <T> errorBody(error: String?): Resource<T> = Resource(null, error)
    }
}
