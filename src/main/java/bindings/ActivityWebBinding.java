/*
 * Binds the activity_web layout, a RelativeLayout root containing a ProgressBar and a WebView.
 * inflate loads the layout and delegates to bind. bind finds the progress bar first, then the web
 * view, and throws naming whichever ID is missing first.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.whatsgrouplinks.org.R;

import views.ViewFinder;

public final class ActivityWebBinding {
    public final ProgressBar progressBar;
    private final RelativeLayout rootView;
    public final WebView web;

    public static ActivityWebBinding bind(View view) {
        // i is reassigned before each lookup so the message reports the view that failed. If both
        // views are absent, only R.id.progressBar is named.
        int i = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(view, R.id.progressBar);
        if (progressBar != null) {
            i = R.id.web;
            WebView webView = (WebView) ViewFinder.findChildViewById(view, R.id.web);
            if (webView != null) {
                return new ActivityWebBinding((RelativeLayout) view, progressBar, webView);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityWebBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityWebBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is inflated unattached and joins viewGroup only when z is true, which requires
        // a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_web, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private ActivityWebBinding(RelativeLayout relativeLayout, ProgressBar progressBar, WebView webView) {
        this.rootView = relativeLayout;
        this.progressBar = progressBar;
        this.web = webView;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
