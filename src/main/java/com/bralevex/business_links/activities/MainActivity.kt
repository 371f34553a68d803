/*
 * Runs the main screen: it builds the view binding, gets a LinksViewModel, and stores the fragment
 * manager and the analytics instance in the companion so static helpers can reach them.
 * Recent-groups results are copied into the shared categoryList, and consent and in-app update
 * start up. Every navigate emission then replaces the fragment in R.id.container, starting with
 * IndexFragment. The fm and mFirebaseAnalytics assignments in onCreate must happen before anything
 * uses the companion helpers.
 */
package com.bralevex.business_links.activities

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import bindings.ActivityMainBinding
import com.bralevex.business_links.api.ErrorHandler
import com.bralevex.business_links.api.ToastErrorView
import com.bralevex.business_links.fragments.IndexFragment
import com.bralevex.business_links.model.Category
import com.bralevex.business_links.model.LinksViewModel
import com.bralevex.business_links.utils.ConsentManager
import com.bralevex.business_links.utils.DatabaseHelper
import com.bralevex.business_links.utils.UpdateManager
import com.efaso.nativetemplates.NativeTemplateStyle
import com.efaso.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.whatsgrouplinks.org.R

class MainActivity : AppCompatActivity() {
    companion object {
        lateinit var fm: FragmentManager
        lateinit var mFirebaseAnalytics: FirebaseAnalytics
        var categoryList: ArrayList<Category> = ArrayList()

        /**
         * Logs a select_item event whose single parameter uses type as the key and name as the
         * value, so addLogToFirebase("Sales", "category") sends {category: "Sales"}. A call before
         * onCreate reads the uninitialized lateinit, and that exception is caught and printed.
         */
        fun addLogToFirebase(name: String, type: String) {
            try {
                val bundle = Bundle()
                bundle.putString(type, name)
                mFirebaseAnalytics.logEvent("select_item", bundle)
            } catch (e: Exception) {
                e.printStackTrace()

            }
        }

        /**
         * Loads a native ad from AdMob into the given template view.
         * Load failures are ignored.
         * */
        fun loadNativeAd(adView: TemplateView, mContext: Context) {
            val builder: AdLoader.Builder =
                AdLoader.Builder(mContext, mContext.getString(R.string.admob_native_advanced_id))
            // loadAds below asks for up to three ads, and this callback runs for each ad delivered
            // into the same view, so the view ends up showing the last ad to arrive.
            builder.forNativeAd { nativeAd ->
                val styles = NativeTemplateStyle.Builder().build()
                adView.setStyles(styles)
                adView.setNativeAd(nativeAd)
            }
            val adLoader: AdLoader =
                builder.withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                    }
                }).withNativeAdOptions(
                    NativeAdOptions.Builder()
                        .build()
                )
                    .build()
            adLoader.loadAds(
                AdRequest.Builder()
                    .build(), 3
            )
        }
    }

    class UpdateInfoCallback : UpdateManager.UpdateInfoListener {
        override fun onReceiveVersionCode(i: Int) {
        }

        override fun onReceiveStalenessDays(i: Int) {
        }
    }

    private object FragmentReplacer : Function1<Fragment, Unit> {
        override fun invoke(fr: Fragment) {
            fm
                .beginTransaction()
                .replace(
                    R.id.container,
                    fr, fr.tag
                )
                .commit()
        }
    }

    lateinit var mainViewModel: LinksViewModel
    lateinit var binding: ActivityMainBinding
    lateinit var mUpdateManager: UpdateManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mainViewModel = ViewModelProvider(this).get(LinksViewModel::class.java)
        fm = supportFragmentManager
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // categoryList lives in the companion and outlives this activity, so it is emptied here
        // and then replaced wholesale on each successful emission; an error emission goes to
        // ToastErrorView and leaves the list as it was.
        categoryList.clear()
        mainViewModel.recentGroups().observe(this, ErrorHandler.decorateWithErrorHandling<ArrayList<Category>>(
            Observer {
                categoryList.clear()
                categoryList.addAll(it)
            }, ToastErrorView(this)))
        // Failures while starting consent or updates are printed and swallowed, so the navigation
        // setup below still runs.
        try {
            ConsentManager(this@MainActivity, this)
            mUpdateManager = UpdateManager.Builder(this)
            mUpdateManager.addUpdateInfoListener(UpdateInfoCallback())
            mUpdateManager.mode(1).start()
            mUpdateManager.addFlexibleUpdateDownloadListener { _, _ ->
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The observer is attached before the first navigateTo, and FragmentReplacer depends on
        // fm, which was set above.
        mainViewModel.navigate.observe(this, Observer(FragmentReplacer))
        mainViewModel.navigateTo(IndexFragment())

        val dbHelper = DatabaseHelper(this)
        val db = dbHelper.writableDatabase
        db.close()
    }


}
