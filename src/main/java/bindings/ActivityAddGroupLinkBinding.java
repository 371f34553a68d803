/*
 * Binds the activity_add_group_link layout to typed fields. inflate loads the layout, optionally
 * attaches it to a parent, and passes the root to bind. bind looks up the button, the edit text
 * and the progress bar by ID and throws as soon as one is absent. The resulting object only holds
 * these references and keeps no other state.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;
import com.whatsgrouplinks.org.R;

import views.ViewFinder;

public final class ActivityAddGroupLinkBinding {
    public final MaterialButton addGroup;
    public final EditText link;
    public final ProgressBar progressBar;
    private final RelativeLayout rootView;

    public static ActivityAddGroupLinkBinding bind(View view) {
        // Before each lookup, i is set to the ID being searched, so the exception names the first
        // view that returned null. For example, a missing link field produces "Missing required
        // view with ID: " followed by the resource name of R.id.link.
        int i = R.id.add_group;
        MaterialButton materialButton = (MaterialButton) ViewFinder.findChildViewById(view, R.id.add_group);
        if (materialButton != null) {
            i = R.id.link;
            EditText editText = (EditText) ViewFinder.findChildViewById(view, R.id.link);
            if (editText != null) {
                i = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(view, R.id.progressBar);
                if (progressBar != null) {
                    // The passed view becomes the root and is cast to RelativeLayout, so a layout
                    // with a different root type fails here with a ClassCastException.
                    return new ActivityAddGroupLinkBinding((RelativeLayout) view, materialButton, editText, progressBar);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityAddGroupLinkBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityAddGroupLinkBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The layout is inflated with attachToRoot false, so the inflated root itself is returned.
        // When z is true it is then added by hand, so viewGroup must be non-null in that case.
        View inflate = layoutInflater.inflate(R.layout.activity_add_group_link, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private ActivityAddGroupLinkBinding(RelativeLayout relativeLayout, MaterialButton materialButton, EditText editText, ProgressBar progressBar) {
        this.rootView = relativeLayout;
        this.addGroup = materialButton;
        this.link = editText;
        this.progressBar = progressBar;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
