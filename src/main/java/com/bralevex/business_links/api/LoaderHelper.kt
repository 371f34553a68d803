/*
 * Supplies RxJava observers that turn Retrofit responses into Resource values on a target LiveData
 * and track loading state. Each factory call sets the shared isLoading to true before the
 * subscription. The observer sets it back to false on the response, on error and on completion.
 * The second variant also reports start and stop to an ApiCallCallback.
 */
package com.bralevex.business_links.api

import android.util.Log
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.Response

object LoaderHelper {
    /**
     * Set through setValue, like the targets, so the factory methods and the observer callbacks
     * must run on the main thread.
     */
    val isLoading = MutableLiveData<Boolean>()

    fun <T> forRXLiveDataWithLoader(target: MutableLiveData<Resource<T>>): Observer<Response<T>> {
        isLoading.value = true
        return LoadingObserver(target)
    }

    fun <T> forRXLiveDataWithLoader(
        isAPICalling: ApiCallCallback,
        target: MutableLiveData<Resource<T>>
    ): Observer<Response<T>> {
        isLoading.value = true
        isAPICalling.calling()
        return LoadingCallObserver(isAPICalling, target)

    }
    class LoadingObserver<T>(private val target: MutableLiveData<Resource<T>>) : Observer<Response<T>> {
        override fun onComplete() {
            isLoading.value = false
        }

        override fun onSubscribe(d: Disposable) = Unit
        /**
         * Network and conversion failures land here, since HTTP error codes come through onNext.
         * The errorData becomes the throwable's toString, its class name followed by its message.
         */
        override fun onError(t: Throwable) {
            isLoading.value = false
            target.value = Resource.errorBody(t.toString())
            Log.e("OK", "" + t.message)

        }

        override fun onNext(response: Response<T>) {
            isLoading.value = false
            // Any code() other than 200 goes to errorBody. A null errorBody() leaves errorData null, so
            // ErrorHandler passes the emission on to neither side.
            if (response.code() != 200) {
                target.value = Resource.errorBody(response.errorBody()?.string())
            } else {
                target.value = Resource.successBody(response.body() as T)
            }
        }


    }

    class LoadingCallObserver<T>(
        private val isAPICalling: ApiCallCallback, private val target: MutableLiveData<Resource<T>>
    ) : Observer<Response<T>> {
        /**
         * stop() runs on completion and on error, the two terminal events, so the callback hears
         * one stop per call.
         */
        override fun onComplete() {
            isLoading.value = false
            isAPICalling.stop()
        }

        override fun onSubscribe(d: Disposable) = Unit
        override fun onError(t: Throwable) {
            isLoading.value = false
            target.value = Resource.errorBody(t.toString())
            isAPICalling.stop()

        }

        override fun onNext(response: Response<T>) {
            isLoading.value = false
            isAPICalling.calling()
            if (response.code() != 200) {
                target.value = Resource.errorBody(response.errorBody()?.string())
            } else {
                target.value = Resource.successBody(response.body() as T)
            }
        }

    }
}
