package com.bralevex.business_links.model

/**
 * Response body holding a message and a status, both kept as strings.
 */
data class SuccessResponse(
    @l6.c_2("message")
    val message:String,
    @l6.c_2("status")
    val status:String
)
