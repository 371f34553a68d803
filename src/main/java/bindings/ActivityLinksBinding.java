/*
 * Binds the activity_links layout to seven typed references: the RelativeLayout root, a toolbar, a
 * progress bar, a RecyclerView and three further views found by ID. bind checks the six child IDs
 * in a fixed order and stops at the first one that is missing. inflate loads the layout and hands
 * its root to bind.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.whatsgrouplinks.org.R;

import views.ViewFinder;

public final class ActivityLinksBinding {
    public final RelativeLayout ad;
    public final TextView ad1;
    public final TextView appName;
    public final Toolbar backBtn;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    private final RelativeLayout rootView;

    public static ActivityLinksBinding bind(View view) {
        // i is set to each view's ID just before its lookup, so the message names the first absent
        // view in the order ad, ad1, appName, backBtn, progressBar, recyclerView. If backBtn is
        // missing, the three lookups after it never run.
        int i = R.id.ad;
        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.ad);
        if (relativeLayout != null) {
            i = R.id.ad1;
            TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.ad1);
            if (textView != null) {
                i = R.id.appName;
                TextView textView2 = (TextView) ViewFinder.findChildViewById(view, R.id.appName);
                if (textView2 != null) {
                    i = R.id.backBtn;
                    // The cast assumes the view with this ID is a Toolbar. A view of another type
                    // causes a ClassCastException instead of the missing-view message.
                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.backBtn);
                    if (toolbar != null) {
                        i = R.id.progressBar;
                        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(view, R.id.progressBar);
                        if (progressBar != null) {
                            i = R.id.recyclerView;
                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recyclerView);
                            if (recyclerView != null) {
                                // This line is reached only when all six lookups returned
                                // non-null. The passed view becomes rootView and must be a
                                // RelativeLayout.
                                return new ActivityLinksBinding((RelativeLayout) view, relativeLayout, textView, textView2, toolbar, progressBar, recyclerView);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityLinksBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityLinksBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The layout is inflated unattached so that its own root is returned. When z is true the
        // view is then added to viewGroup, which must not be null.
        View inflate = layoutInflater.inflate(R.layout.activity_links, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private ActivityLinksBinding(RelativeLayout relativeLayout, RelativeLayout relativeLayout2, TextView textView, TextView textView2, Toolbar toolbar, ProgressBar progressBar, RecyclerView recyclerView) {
        this.rootView = relativeLayout;
        this.ad = relativeLayout2;
        this.ad1 = textView;
        this.appName = textView2;
        this.backBtn = toolbar;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
