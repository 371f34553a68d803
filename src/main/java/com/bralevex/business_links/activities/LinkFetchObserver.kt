/*
 * Receives the fetched invite page for AddGroupLink and reads the group name from one h3 element.
 * A non-empty name triggers the add; an empty one only shows a toast. It reaches into the
 * activity's binding to hide the progress bar and re-enable the button in onError or onComplete.
 */
package com.bralevex.business_links.activities

import android.view.View
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import org.jsoup.nodes.Document

class LinkFetchObserver(private val addGroupLink: AddGroupLink) :
    Observer<Document> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(result: Document) {
        // When nothing matches, select returns no elements and text() gives an empty string, which
        // takes the else branch.
        val title: String = result.select("h3._9scr").text()
        addGroupLink.title = title
        // An empty title means the invite page shows no group
        if (addGroupLink.title.length > 0) {
            addGroupLink.proceedToAdd()
        } else {
            addGroupLink.showToast("Link is revoked or not valid")
        }
    }

    override fun onError(e: Throwable) {
        addGroupLink.showToast("" + e.message)
        addGroupLink.binding.progressBar.visibility = View.GONE
        addGroupLink.binding.addGroup.isEnabled = true
    }

    override fun onComplete() {
        addGroupLink.binding.addGroup.isEnabled = true
        addGroupLink.binding.progressBar.visibility = View.GONE
    }
}
