package com.bralevex.business_links.model

/**
 * One entry of Categories.json.
 */
data class Category(val title: String)
