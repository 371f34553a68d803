/*
 * Backs the link screens: it holds the fragment to navigate to and starts three server requests,
 * each with its own LiveData of Resource. Each request runs on the io scheduler and is observed on
 * the main thread. The stream goes to LoaderHelper.forRXLiveDataWithLoader together with the
 * LiveData it fills, so observers receive results on the main thread. navigateTo writes the same
 * LiveData that navigate exposes.
 */
package com.bralevex.business_links.model

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralevex.business_links.api.ApiClient
import com.bralevex.business_links.api.LoaderHelper
import com.bralevex.business_links.api.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class LinksViewModel(application: Application) : LoadingViewModel(application) {
    private val fragmentLiveData:MutableLiveData<Fragment> = MutableLiveData()
    private lateinit var categoriesLiveData:MutableLiveData<Resource<ArrayList<Category>>>
    private lateinit var linksLiveData:MutableLiveData<Resource<ArrayList<String>>>
    private lateinit var createPostLiveData:MutableLiveData<Resource<SuccessResponse>>

    /**
     * Returns the backing MutableLiveData itself, so observers of navigate see each fragment
     * passed to navigateTo.
     */
    val navigate : MutableLiveData<Fragment>
    get() {
        return fragmentLiveData
    }

     /**
      * Uses setValue, so callers must be on the main thread; a late observer sees only the latest
      * fragment.
      */
     fun navigateTo(fragment:Fragment){
        fragmentLiveData.value = fragment
    }

    fun recentGroups():LiveData<Resource<ArrayList<Category>>>{
        // A new LiveData is made on every call, so a second call replaces the field while earlier
        // observers keep the earlier object.
        categoriesLiveData = MutableLiveData<Resource<ArrayList<Category>>>()
        ApiClient.api.recentCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                LoaderHelper.forRXLiveDataWithLoader(categoriesLiveData)
            )
        return categoriesLiveData
    }

    fun recentLinks():LiveData<Resource<ArrayList<String>>>{
        linksLiveData = MutableLiveData<Resource<ArrayList<String>>>()
        ApiClient.api.recentLinks()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                LoaderHelper.forRXLiveDataWithLoader(linksLiveData)
            )
        return linksLiveData
    }

    fun createPost(groupLink: GroupLink):LiveData<Resource<SuccessResponse>>{
        createPostLiveData = MutableLiveData<Resource<SuccessResponse>>()
        ApiClient.api.createPost(groupLink)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                LoaderHelper.forRXLiveDataWithLoader(createPostLiveData)
            )
        return createPostLiveData
    }
}
