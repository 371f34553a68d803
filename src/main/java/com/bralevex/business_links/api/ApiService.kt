/*
 * Declares three HTTP calls. Each returns an RxJava Observable of the full Retrofit Response, so
 * non-200 codes arrive in onNext instead of onError.
 */
package com.bralevex.business_links.api

import com.bralevex.business_links.model.GroupLink
import com.bralevex.business_links.model.Category
import com.bralevex.business_links.model.SuccessResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ApiService {

    /**
     * An absolute URL here bypasses the Retrofit base URL entirely.
     */
    @POST("https://groups-api.example/ImageEditor/addGroup.php")
    fun createPost(@Body p: GroupLink): Observable<Response<SuccessResponse>>;

    @GET("5eb3a21a1b8d2134708d20d69fed3dd4/raw/gist.json")
    fun recentLinks(): Observable<Response<ArrayList<String>>>

    @GET("70a9ce129345e287f4200ead7cd707a4/raw/Categories.json")
    fun recentCategories(): Observable<Response<ArrayList<Category>>>
}
