package com.bralevex.business_links.api

import com.bralevex.business_links.model.GroupLink
import com.bralevex.business_links.model.Category
import com.bralevex.business_links.model.SuccessResponse
import k7.e_2
import v9.t_2
import y9.a_2
import y9.f_2
import y9.o_2

/**
 * Built lazily through ApiClient.api on first use; the two list calls take no parameters.
 */
interface ApiService {

    @o_2("https://groups-api.example/ImageEditor/addGroup.php")
    fun createPost(@a_2 p: GroupLink): e_2<t_2<SuccessResponse>>;

    @f_2("5eb3a21a1b8d2134708d20d69fed3dd4/raw/gist.json")
    fun recentLinks(): e_2<t_2<ArrayList<String>>>

    @f_2("70a9ce129345e287f4200ead7cd707a4/raw/Categories.json")
    fun recentCategories(): e_2<t_2<ArrayList<Category>>>
}
