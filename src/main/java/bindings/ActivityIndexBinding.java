/*
 * Binds the activity_index layout, whose root is a DrawerLayout, to a nested app bar binding and a
 * NavigationView. bind first resolves the included app bar view and delegates it to
 * AppBarMainBinding.bind, then looks up the navigation view. inflate feeds its inflated root into
 * bind.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.whatsgrouplinks.org.R;

import views.ViewFinder;

public final class ActivityIndexBinding {
    public final AppBarMainBinding appBarMain;
    public final DrawerLayout drawer;
    public final NavigationView navigationView;
    private final DrawerLayout rootView;

    public static ActivityIndexBinding bind(View view) {
        int i = R.id.app_bar_main;
        View appBarMainView = ViewFinder.findChildViewById(view, R.id.app_bar_main);
        if (appBarMainView != null) {
            // The nested bind can throw for views missing inside the app bar before the navigation
            // view is ever checked.
            AppBarMainBinding bind = AppBarMainBinding.bind(appBarMainView);
            DrawerLayout drawerLayout = (DrawerLayout) view;
            NavigationView navigationView = (NavigationView) ViewFinder.findChildViewById(view, R.id.navigationView);
            if (navigationView != null) {
                // The same DrawerLayout is passed twice, so getRoot and the drawer field return
                // one object.
                return new ActivityIndexBinding(drawerLayout, bind, drawerLayout, navigationView);
            }
            // i is updated only after the navigation lookup fails, so the message names
            // R.id.navigationView rather than the app bar.
            i = R.id.navigationView;
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityIndexBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityIndexBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false. When z is true the parent receives the view through addView,
        // so the parent must not be null then.
        View inflate = layoutInflater.inflate(R.layout.activity_index, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private ActivityIndexBinding(DrawerLayout drawerLayout, AppBarMainBinding appBarMainBinding, DrawerLayout drawerLayout2, NavigationView navigationView) {
        this.rootView = drawerLayout;
        this.appBarMain = appBarMainBinding;
        this.drawer = drawerLayout2;
        this.navigationView = navigationView;
    }

    public DrawerLayout getRoot() {
        return this.rootView;
    }
}
