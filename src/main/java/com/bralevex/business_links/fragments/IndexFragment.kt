/*
 * Builds the home screen, which lists group links from LinksViewModel in a vertical list with
 * native ads mixed in and shows categories in a horizontal strip above it. The drawer, toolbar and
 * ad button start activities, open URLs or share the app. onCreateView inflates the binding and
 * creates the DatabaseHelper, and onViewCreated relies on both. Each emission of recentLinks
 * rebuilds the shared list that MainAdapter displays, and links whose name is already in the
 * database are dropped. Each emission of recentGroups replaces catList, which CategoriesAdapter
 * displays.
 */
package com.bralevex.business_links.fragments

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import bindings.ActivityIndexBinding
import com.bralevex.business_links.activities.AddGroupLink
import com.bralevex.business_links.activities.MainActivity
import com.bralevex.business_links.activities.WebActivity
import com.bralevex.business_links.adapters.CategoriesAdapter
import com.bralevex.business_links.adapters.MainAdapter
import com.bralevex.business_links.api.ErrorHandler
import com.bralevex.business_links.api.ToastErrorView
import com.bralevex.business_links.model.Category
import com.bralevex.business_links.model.GroupLink
import com.bralevex.business_links.model.LinksViewModel
import com.bralevex.business_links.utils.DatabaseHelper
import com.bralevex.business_links.utils.SampleData
import com.efaso.admob_advanced_native_recyvlerview.AdmobNativeAdAdapter
import com.hbb20.CountryCodePicker
import com.whatsgrouplinks.org.R
import java.util.Collections

class IndexFragment : Fragment() {
    lateinit var mainViewModel: LinksViewModel
    lateinit var binding: ActivityIndexBinding
    lateinit var mContext: Context
    /**
     * MainAdapter holds this same instance, so the observer changes it in place and then notifies
     * the adapter.
     */
    var list = ArrayList<GroupLink>()
    var catList = ArrayList<com.bralevex.business_links.model.Category>()
    /**
     * Typed Nothing?, so it can only ever be null.
     */
    var catTitle: Nothing? = null
    lateinit var mainAdapter: MainAdapter

    var dbHelper: DatabaseHelper? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = requireContext()
        mainViewModel = ViewModelProvider(requireActivity()).get(LinksViewModel::class.java)

        list.clear()

    }


    private fun showToast(s: String) {
        Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityIndexBinding.inflate(layoutInflater)

        mContext = requireContext()

        dbHelper = DatabaseHelper(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mContext = requireContext()
        // Created only to detect the country from the locale or network; it is not added to any
        // layout here.
        val ccp = CountryCodePicker(requireContext())
        ccp.setAutoDetectedCountry(true)
        ccp.setCountryAutoDetectionPref(CountryCodePicker.AutoDetectionPref.LOCALE_NETWORK)

        var adLink =
            "https://play.google.com/store/apps/details?id=com.girlsnumberforchat.app"

        // Any detected country other than Pakistan gets the second ad link and a new toolbar
        // title.
        if (ccp?.selectedCountryName != "Pakistan") {
             adLink =
                "https://play.google.com/store/apps/details?id=com.invoicemaker.ai"
            binding.appBarMain.appName.setText("Invoice Maker - Simple Invoice")
        }
        // The ad view is nullable in the binding, so the listener is set only when the layout has
        // it.
        binding.appBarMain.ad?.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(adLink)))
        }
        binding.appBarMain.toolbar.setNavigationOnClickListener {
            binding.drawer.openDrawer(
                GravityCompat.START
            )
        }
        // Every item closes the drawer and returns true, so the selection counts as handled even
        // when no branch matches.
        binding.navigationView.setNavigationItemSelectedListener { item ->
            val id: Int = item!!.getItemId()
            if (id == R.id.add) {
                startActivity(Intent(mContext, AddGroupLink::class.java))
            }
            if (id == R.id.info) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://developer-blog.example/")
                    )
                )
            }
            if (id == R.id.policy) {
                val intent = Intent(requireContext(), WebActivity::class.java)
                intent.putExtra(
                    "url",
                    "https://developer-blog.example/privacy-policy.html"
                )
                startActivity(intent)
            }
            // The market scheme opens the store app; if no activity can handle it, the web store
            // page for the same package is opened instead.
            if (id == R.id.rateus) {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + mContext.getPackageName())
                        )
                    )
                } catch (e2: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + mContext.getPackageName())
                        )
                    )
                }
            }
            if (id == R.id.share) {
                val intent1 = Intent()
                val sAux =
                    mContext.getString(R.string.app_name) + " " + mContext.getString(R.string.recommend)
                val link =
                    " : https://play.google.com/store/apps/details?id=" + mContext.getPackageName()
                intent1.setAction(Intent.ACTION_SEND)
                intent1.putExtra(Intent.EXTRA_TEXT, sAux + link)
                intent1.setType("text/plain")
                startActivity(Intent.createChooser(intent1, null))
            }
            binding.drawer.closeDrawer(GravityCompat.START)
            true
        }
        // Controles RecyclerView
        mainAdapter = MainAdapter(requireContext(), requireActivity(), list)
        binding.appBarMain.recyclerView.setHasFixedSize(true)
        binding.appBarMain.recyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )

        binding.appBarMain.recyclerView.adapter = AdmobNativeAdAdapter.Builder
            .with(
                getString(R.string.admob_native_advanced_id),
                mainAdapter,
                "medium"
            )
            // a native ad item every 6 list items
            .adItemInterval(6)
            .build()
        // Replaces the activity-scoped ViewModel from onCreate with one scoped to this fragment,
        // and recentLinks and isLoading are read from that one.
        mainViewModel = ViewModelProvider(this).get(LinksViewModel::class.java)

        val recentLinks = mainViewModel.recentLinks()
        val isLoadingRecentLinks = mainViewModel.isLoading


        recentLinks.observe(
            viewLifecycleOwner,
            ErrorHandler.decorateWithErrorHandling(Observer {
                // One-based counter for titles; arrIndex gives the zero-based id, so the first
                // link gets id "0" and title "Links 1".
                var index = 1

                // Each emission replaces the list, so a recreated view does not list links twice.
                list.clear()
                // Author name and posted value are picked at random from SampleData for each link.
                it.forEachIndexed { arrIndex, s ->
                    val name = SampleData.names.random()
                    val posted = SampleData.posted.random()

                    // Because catTitle is always null, each link gets a random title from
                    // MainActivity.categoryList, or "Crypto" when that list is empty.
                    val category = catTitle ?: if (MainActivity.categoryList.isNotEmpty()) {
                        MainActivity.categoryList.random().title
                    } else {
                        "Crypto"
                    }

                    // dbHelper was set in onCreateView, which runs before this observer can fire,
                    // so the assertion holds here.
                    if (!dbHelper!!.isNameExists(s)) {
                        list.add(
                            GroupLink(
                                "$arrIndex", "Links $index", s,
                                null,
                                category,
                                name,
                                posted
                            )
                        )
                    }
                    // Shuffling after every link leaves the final order random.
                    Collections.shuffle(list)
                    // Increments even for skipped links, so titles can have gaps: if the second
                    // link is skipped, the third is titled "Links 3".
                    index++
                }

                // A full refresh is used because the shuffle reorders the whole list.
                mainAdapter.notifyDataSetChanged()
            }, ToastErrorView(requireActivity()))
        )

        // The progress bar is shown while loading is true and removed from the layout otherwise.
        isLoadingRecentLinks.observe(viewLifecycleOwner, Observer { loadingState ->
            binding.appBarMain.progressBar.visibility = if (loadingState) View.VISIBLE else View.GONE
        })

        // Shares catList by reference, so clearing and refilling it below changes what this
        // adapter shows.
        val categoriesAdapter = CategoriesAdapter(requireContext(), requireActivity(), catList)
        binding.appBarMain.categories.setHasFixedSize(true)
        binding.appBarMain.categories.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )

        binding.appBarMain.categories.adapter = categoriesAdapter
        // Same owner as above, so the provider returns the fragment-scoped instance already in
        // use.
        mainViewModel = ViewModelProvider(this).get(LinksViewModel::class.java)

        mainViewModel.recentGroups().observe(
            viewLifecycleOwner,
            ErrorHandler.decorateWithErrorHandling(Observer {
                // Clearing first makes each emission replace the categories rather than add to
                // them.
                catList.clear()
                catList.addAll(it)
                categoriesAdapter.notifyDataSetChanged()
            }, ToastErrorView(requireActivity()))
        )

    }

    companion object{
        private const val TAG = "DashboardFragment"
    }
}
