/*
 * Base ViewModel whose loading flag is LoaderHelper.isLoading itself, so every subclass instance
 * reads and writes one shared flag.
 */
package com.bralevex.business_links.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.bralevex.business_links.api.LoaderHelper

open class  LoadingViewModel(application: Application) : AndroidViewModel(application){
    val isLoading : LiveData<Boolean>
    get() {
        return LoaderHelper.isLoading
    }

    /**
     * Assigns value directly, so it must be called on the main thread.
     */
    fun setLoading(isLoading:Boolean){
        LoaderHelper.isLoading.value = isLoading
    }
}
