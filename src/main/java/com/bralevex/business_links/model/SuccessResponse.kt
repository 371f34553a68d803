/*
 * Gson maps the JSON keys message and status onto these two fields.
 */
package com.bralevex.business_links.model

import com.google.gson.annotations.SerializedName

data class SuccessResponse(
    @SerializedName("message")
    val message:String,
    @SerializedName("status")
    val status:String
)
