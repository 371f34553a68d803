/*
 * Takes a group invite link typed by the user and checks its format with a regex. It then fetches
 * the invite page with Jsoup on an IO thread and passes the parsed page to LinkFetchObserver,
 * which decides whether to call proceedToAdd. proceedToAdd posts the link through LinksViewModel,
 * shows the server's message on success and closes the screen. onCreate must set binding and
 * mainViewModel before the click listener can run; the observer writes title and reads binding
 * back.
 */
package com.bralevex.business_links.activities

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import bindings.ActivityAddGroupLinkBinding
import com.bralevex.business_links.api.ErrorHandler
import com.bralevex.business_links.api.ToastErrorView
import com.bralevex.business_links.model.GroupLink
import com.bralevex.business_links.model.LinksViewModel
import com.bralevex.business_links.model.SuccessResponse
import java.io.IOException
import java.util.regex.Pattern
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class AddGroupLink : AppCompatActivity() {
    var title: String = ""
    lateinit var binding: ActivityAddGroupLinkBinding
    lateinit var mainViewModel: LinksViewModel
    private fun getJsoupProxy(url: String): Observable<Document> {
        // fromCallable defers the fetch until subscription, so subscribeOn(Schedulers.io()) keeps
        // the network call off the main thread. Because HTTP errors and content type are ignored,
        // a 404 page still parses into a Document instead of throwing.
        return Observable.fromCallable {
            try {
                Jsoup.connect(url).ignoreContentType(true).ignoreHttpErrors(true).get()
            } catch (e: IOException) {
                // The wrapped exception reaches the observer's onError, whose toast shows the
                // RuntimeException message, which is the IOException's toString.
                throw RuntimeException(e)
            }
        }
    }
    private fun isLinkValid(link: String):Boolean{
        // Optional http or https scheme, optional invite/ segment, then exactly 22 letters,
        // digits, underscores or hyphens. matches() needs the whole string, so a trailing slash or
        // query fails. A 22-character code passes; 21 characters fails.
        val regex = "^(https?:\\/\\/)?chat\\.whatsapp\\.com\\/(?:invite\\/)?([a-zA-Z0-9_-]{22})\$"
        return Pattern.compile(regex).matcher(link).matches()
    }
    fun proceedToAdd() {
        val link = binding.link.text.trim().toString()
        // Only the third field carries the link; every other field is an empty string.
        var grouplink = GroupLink("", "", link, "",    "","","")

        mainViewModel.createPost(grouplink).observe(
            this,
            ErrorHandler.decorateWithErrorHandling(
                { result: SuccessResponse ->
                    Toast.makeText(
                        this,
                        "" + result.message,
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()
                },
                ToastErrorView(this)
            ))
    }

    fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddGroupLinkBinding.inflate(layoutInflater)
        mainViewModel =
            ViewModelProvider(this)[LinksViewModel::class.java]


        setContentView(binding.root)

        binding.addGroup.setOnClickListener {
            // This checks the untrimmed text, so whitespace-only input gets past it and is then
            // rejected by the regex after trimming.
            if (!TextUtils.isEmpty(binding.link.text)) {
                if (isLinkValid(binding.link.text.trim().toString())) {
                    binding.progressBar.visibility = View.VISIBLE
                    // Disabling the button stops a second fetch while one is pending;
                    // LinkFetchObserver re-enables it when the stream ends.
                    binding.addGroup.isEnabled = false
                    // Fetch the invite page off the main thread, handle the result on it
                    getJsoupProxy(binding.link.text.trim().toString()).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(LinkFetchObserver(this))
                } else {
                    showToast("Enter a valid group link")
                }
            } else {
                showToast("Must not be empty")
            }
        }
    }


}
