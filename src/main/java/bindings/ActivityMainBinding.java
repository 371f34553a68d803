/*
 * Binds the activity_main layout, a RelativeLayout root holding one FragmentContainerView. inflate
 * loads the layout and passes it to bind. bind looks up the container by ID and throws a
 * NullPointerException naming that ID if it is absent.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;

import com.karumi.dexter.R;

import views.ViewFinder;

public final class ActivityMainBinding {
    public final FragmentContainerView container;
    private final RelativeLayout rootView;

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private ActivityMainBinding(RelativeLayout relativeLayout, FragmentContainerView fragmentContainerView) {
        this.rootView = relativeLayout;
        this.container = fragmentContainerView;
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is inflated without attaching and is added to viewGroup only when z is true, so
        // viewGroup must be non-null in that case.
        View inflate = layoutInflater.inflate(com.whatsgrouplinks.org.R.layout.activity_main, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityMainBinding bind(View view) {
        // With a single required view, the ID is used directly in the error message and no
        // tracking variable is needed.
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewFinder.findChildViewById(view, R.id.container);
        if (fragmentContainerView != null) {
            return new ActivityMainBinding((RelativeLayout) view, fragmentContainerView);
        }
        String resourceName = view.getResources().getResourceName(R.id.container);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
