package com.bralevex.business_links.model

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralevex.business_links.api.ApiClient
import com.bralevex.business_links.api.LoaderHelper
import com.bralevex.business_links.api.Resource

class LinksViewModel(application: Application) : LoadingViewModel(application) {
    private val fragmentLiveData:MutableLiveData<Fragment> = MutableLiveData()
    private lateinit var categoriesLiveData:MutableLiveData<Resource<ArrayList<Category>>>
    private lateinit var linksLiveData:MutableLiveData<Resource<ArrayList<String>>>
    private lateinit var createPostLiveData:MutableLiveData<Resource<SuccessResponse>>

    /**
     * Exposes the same mutable holder that navigateTo writes, so callers can also set it directly.
     */
    val navigate : MutableLiveData<Fragment>
    get() {
        return fragmentLiveData
    }

     fun navigateTo(fragment:Fragment){
        fragmentLiveData.i(fragment)
    }

    /**
     * Each call makes a new LiveData and starts a new request, so observers of an earlier result
     * never see later responses.
     */
    fun recentGroups():LiveData<Resource<ArrayList<Category>>>{
        categoriesLiveData = MutableLiveData<Resource<ArrayList<Category>>>()
        ApiClient.api.recentCategories()
            .j(a8.a_2.a())
            .e(m7.a_2.a())
            .a(
                LoaderHelper.forRXLiveDataWithLoader(categoriesLiveData)
            )
        return categoriesLiveData
    }

    fun recentLinks():LiveData<Resource<ArrayList<String>>>{
        linksLiveData = MutableLiveData<Resource<ArrayList<String>>>()
        ApiClient.api.recentLinks()
            .j(a8.a_2.a())
            .e(m7.a_2.a())
            .a(
                LoaderHelper.forRXLiveDataWithLoader(linksLiveData)
            )
        return linksLiveData
    }

    /**
     * Each post gets its own LiveData, so results of overlapping posts stay separate.
     */
    fun createPost(url: GroupLink):LiveData<Resource<SuccessResponse>>{
        createPostLiveData = MutableLiveData<Resource<SuccessResponse>>()
        ApiClient.api.createPost(url)
            .j(a8.a_2.a())
            .e(m7.a_2.a())
            .a(
                LoaderHelper.forRXLiveDataWithLoader(createPostLiveData)
            )
        return createPostLiveData
    }
}
