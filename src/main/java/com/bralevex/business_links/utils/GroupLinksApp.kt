/*
 * Application class that keeps one shared interstitial ad in its companion object. onCreate stores
 * the instance in app, initializes MobileAds and then requests an ad. loadInterstitialAd sends a
 * request only while no ad is cached. Its callback stores the loaded ad, or clears the field on
 * failure.
 */
package com.bralevex.business_links.utils

import android.app.Application
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.whatsgrouplinks.org.R

class GroupLinksApp : Application() {

    companion object {
        var mInterstitialAd: InterstitialAd? = null
        lateinit var app:GroupLinksApp
        class InterstitialLoadCallback : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                mInterstitialAd = interstitialAd
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                mInterstitialAd = null
            }
        }
        fun loadInterstitialAd(mContext: Context) {
            // While a load is still pending the field stays null, so a second call in that time
            // sends another request.
            if(mInterstitialAd==null){
                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(
                    mContext,
                    mContext.getString(R.string.admob_interstitial_id),
                    adRequest,
                    InterstitialLoadCallback()
                )
            }

        }
    }
    override fun onCreate() {
        super.onCreate()
        app = this
        MobileAds.initialize(this){
            loadInterstitialAd(this)}
    }
}
