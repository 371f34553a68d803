/*
 * Holds typed references to the views of the app_bar_main layout. inflate builds the layout from
 * its resource, may attach it to a parent, then hands the root to bind. bind looks each child up
 * by id through ViewFinder and passes the results to the private constructor. It checks the
 * required views in a fixed order and throws on the first one absent, while the ad view alone may
 * be absent.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.whatsgrouplinks.org.R;

import views.ViewFinder;

public final class AppBarMainBinding {
    /**
     * Stays null when no descendant of the root carries the ad id, a case bind accepts.
     */
    @Nullable
    public final RelativeLayout ad;
    public final TextView appName;
    public final RecyclerView categories;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    private final RelativeLayout rootView;
    public final Toolbar toolbar;

    /**
     * i holds the id of the lookup in progress, so the exception names the first missing required
     * view. ad is optional and may be null. The root must be a RelativeLayout.
     */
    public static AppBarMainBinding bind(View view) {
        // ViewFinder searches only below the root, never the root itself; this result goes to the
        // constructor as found, null included.
        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.ad);
        int i = R.id.appName;
        TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.appName);
        if (textView != null) {
            i = R.id.categories;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.categories);
            if (recyclerView != null) {
                i = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(view, R.id.progressBar);
                if (progressBar != null) {
                    i = R.id.recyclerView;
                    RecyclerView recyclerView2 = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recyclerView);
                    if (recyclerView2 != null) {
                        i = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            // The cast runs only after all five required views were found, so a
                            // root of another type fails with ClassCastException rather than the
                            // missing-view exception.
                            return new AppBarMainBinding((RelativeLayout) view, relativeLayout, textView, recyclerView, progressBar, recyclerView2, toolbar);
                        }
                    }
                }
            }
        }
        // i still holds the id being looked up when the chain broke; if categories is absent, for
        // example, i is R.id.categories and the message ends with that id's full resource name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static AppBarMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static AppBarMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the parent only supplies layout parameters; when z is true the
        // view is then added by hand, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.app_bar_main, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private AppBarMainBinding(RelativeLayout relativeLayout, RelativeLayout relativeLayout2, TextView textView, RecyclerView recyclerView, ProgressBar progressBar, RecyclerView recyclerView2, Toolbar toolbar) {
        this.rootView = relativeLayout;
        this.ad = relativeLayout2;
        this.appName = textView;
        this.categories = recyclerView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView2;
        this.toolbar = toolbar;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
