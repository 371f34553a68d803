package com.bralevex.business_links.model

/**
 * A group link as listed and as posted to the API; Gson uses these field names. title and icon
 * are filled in later from the link's invite page.
 */
data class GroupLink(
    val id: String,
    var title: String,
    val link: String,
    var icon: String?,
    val category: String,
    val name: String,
    val posted: String
)
