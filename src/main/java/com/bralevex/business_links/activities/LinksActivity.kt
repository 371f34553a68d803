/*
 * Lists group links for the category passed in the "title" extra. It starts ads and sets a promo
 * banner whose target depends on the detected country. It wraps MainAdapter in a native ad
 * adapter, then observes recent links from the view model. Each returned link string becomes a
 * GroupLink with a random sample name, posted value and category, unless DatabaseHelper already
 * holds it. A loading flag from the same view model drives the progress bar.
 */
package com.bralevex.business_links.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import bindings.ActivityLinksBinding
import com.bralevex.business_links.adapters.MainAdapter
import com.bralevex.business_links.api.ErrorHandler
import com.bralevex.business_links.api.ToastErrorView
import com.bralevex.business_links.model.GroupLink
import com.bralevex.business_links.model.LinksViewModel
import com.bralevex.business_links.utils.DatabaseHelper
import com.bralevex.business_links.utils.GroupLinksApp
import com.bralevex.business_links.utils.SampleData
import com.efaso.admob_advanced_native_recyvlerview.AdmobNativeAdAdapter
import com.google.android.gms.ads.MobileAds
import com.hbb20.CountryCodePicker
import com.whatsgrouplinks.org.R
import java.util.Collections

class LinksActivity : AppCompatActivity() {


    lateinit var binding: ActivityLinksBinding
    var dbHelper: DatabaseHelper? = null
    var catTitle : String? = null
    lateinit var mainViewModel: LinksViewModel
    lateinit var mainAdapter: MainAdapter


    var list = ArrayList<GroupLink>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLinksBinding.inflate(layoutInflater)
        setContentView(binding.root)

        catTitle = intent.getStringExtra("title")

        list.clear()

        dbHelper = DatabaseHelper(this)

        if(catTitle != null){
            binding.backBtn.title = catTitle
        }

        // Any exception from ad setup or country detection is only printed, so the list setup
        // below still runs.
        try {
            MobileAds.initialize(this@LinksActivity) {
                GroupLinksApp.loadInterstitialAd(this)
            }

            // The picker is not attached to any view here; it only supplies the country detected
            // from locale and network.
            var ccp = CountryCodePicker(this)
            ccp.setAutoDetectedCountry(true)
            ccp.setCountryAutoDetectionPref(CountryCodePicker.AutoDetectionPref.LOCALE_NETWORK)
            var link =  "https://play.google.com/store/apps/details?id=YOUR_PROMO_APP_ID"
            // Outside Pakistan a different app is promoted
            if(ccp.selectedCountryName.equals("Pakistan")){

            }
            else{
                binding.appName.text = "Invoice Maker - Simple Invoice"
                link =  "https://play.google.com/store/apps/details?id=YOUR_OTHER_PROMO_APP_ID"

            }

            // The lambda reads link when tapped, after any reassignment above, so it opens
            // whichever promo URL was chosen.
            binding.ad.setOnClickListener{
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(link)
                    )
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.backBtn.setNavigationOnClickListener { onBackPressed() }


        mainAdapter = MainAdapter(this, this, list)

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // adItemInterval(6) sets how many list rows appear between native ads.
        val nativeAdsAdapter = AdmobNativeAdAdapter.Builder.with(
            getString(R.string.admob_native_advanced_id),
            mainAdapter,
            "medium"
        ).adItemInterval(6).build()

        // The RecyclerView holds the wrapping adapter, while list changes are still announced
        // through mainAdapter.
        binding.recyclerView.adapter = nativeAdsAdapter

        mainViewModel = ViewModelProvider(this)[LinksViewModel::class.java]


        mainViewModel.recentLinks().observe(
            this,
            ErrorHandler.decorateWithErrorHandling({ result: ArrayList<String> ->

                result.forEachIndexed { index, s ->
                    val name = SampleData.names.random()
                    val posted = SampleData.posted.random()
                    // An explicit category title wins; otherwise a random entry from
                    // MainActivity.categoryList is used, and "Crypto" only when that list is
                    // empty.
                    val cat = catTitle ?: if (!MainActivity.categoryList.isEmpty()) {
                        MainActivity.categoryList.random().title
                    } else {
                        "Crypto"
                    }
                    // dbHelper is assigned in onCreate before this observer is registered, so the
                    // !! holds here. Links already stored in the database are skipped.
                    if(!dbHelper!!.isNameExists(s)) {
                        // The id is the position in the result and the label is 1-based: index 0
                        // gives id "0" and "Links 1". Skipped links leave gaps in both.
                        list.add(
                            GroupLink("$index",
                                "Links ${index + 1}",
                                s, null, cat, name, posted
                            ))
                    }
                    // The shuffle runs once per result string inside the loop, so the final order
                    // is random whether or not anything was added.
                    Collections.shuffle(list)
                }
                // A single full refresh after the loop covers every add and shuffle.
                mainAdapter.notifyDataSetChanged()
            }, ToastErrorView(this)))
        mainViewModel.isLoading.observe(this) { isLoading ->
            if(isLoading)
                binding.progressBar.visibility = View.VISIBLE
            else
                binding.progressBar.visibility = View.GONE
        }
    }


}
