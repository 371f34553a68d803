/*
 * Shows the page named by the "url" intent extra in a WebView with JavaScript enabled, and hides
 * the progress bar when a page finishes loading. If the extra is missing, nothing loads and the
 * bar stays visible.
 */
package com.bralevex.business_links.activities

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import bindings.ActivityWebBinding

class WebActivity : AppCompatActivity() {

    lateinit var binding: ActivityWebBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.web.settings.javaScriptEnabled = true
        binding.web.webViewClient = object : WebViewClient() {


            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progressBar.visibility = View.GONE

            }

            // Loading the URL here and returning true keeps every followed link inside this
            // WebView instead of handing it to another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }
        }

        val url = intent.extras?.getString("url")
        url?.run {
            binding.web.loadUrl(this)

        }


    }
}
