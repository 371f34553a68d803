package com.bralevex.business_links.api

import android.util.Log
import androidx.lifecycle.MutableLiveData
import k7.g_2
import n7.b_2
import v9.t_2

object LoaderHelper {
    /**
     * Shared by all requests, so whichever request finishes first sets it to false, even while
     * another is still running.
     */
    val isLoading = MutableLiveData<Boolean>()

    /**
     * The flag is set to true before the observer exists, so it already reads true while the
     * request is still being built.
     */
    fun <T> forRXLiveDataWithLoader(target: MutableLiveData<Resource<T>>): g_2<t_2<T>> {
        isLoading.i(true)
        return LoadingObserver(target)
    }

    fun <T> forRXLiveDataWithLoader(
        isAPICalling: ApiCallCallback,
        target: MutableLiveData<Resource<T>>
    ): g_2<t_2<T>> {
        isLoading.i(true)
        isAPICalling.calling()
        return LoadingCallObserver(isAPICalling, target)

    }
    class LoadingObserver<T>(private val target: MutableLiveData<Resource<T>>) : g_2<t_2<T>> {
        override fun onComplete() {
            isLoading.i(false)
        }

        override fun onSubscribe(d: b_2) = Unit
        override fun onError(t: Throwable) {
            isLoading.i(false)
            // The stored message is the throwable's toString, which includes its class name.
            target.i(Resource.errorBody(t.toString()))
            Log.e("OK", "" + t.message)

        }

        override fun onNext(response: t_2<T>) {
            isLoading.i(false)
            // Any b() other than 200 goes to errorBody. A null d() leaves errorData null, so
            // ErrorHandler forwards the emission as success.
            if (response.b() != 200) {
                target.i(Resource.errorBody(response.d()?.string()))
            } else {
                target.i(Resource.successBody(response.a()))
            }
        }


    }

    class LoadingCallObserver<T>(
        private val isAPICalling: ApiCallCallback, private val target: MutableLiveData<Resource<T>>
    ) : g_2<t_2<T>> {
        override fun onComplete() {
            isLoading.i(false)
            isAPICalling.stop()
        }

        override fun onSubscribe(d: b_2) = Unit
        override fun onError(t: Throwable) {
            isLoading.i(false)
            target.i(Resource.errorBody(t.toString()))
            isAPICalling.stop()

        }

        override fun onNext(response: t_2<T>) {
            isLoading.i(false)
            // Calls calling() again, not stop(); stop() only follows onComplete or onError.
            isAPICalling.calling()
            if (response.b() != 200) {
                target.i(Resource.errorBody(response.d()?.string()))
            } else {
                target.i(Resource.successBody(response.a()))
            }
        }

    }
}
