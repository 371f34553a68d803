/*
 * Binds the activity_splash layout to its RelativeLayout root plus eleven typed child views: a
 * button, a checkbox, an image, a linear layout, two nested RelativeLayouts and five text views.
 * inflate loads the layout and hands it to bind, which resolves every child by ID in a fixed
 * sequence and throws on the first one missing. The private constructor is reached only from bind
 * after every lookup succeeded, so each public field is non-null once a binding exists.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.whatsgrouplinks.org.R;

import views.ViewFinder;

public final class ActivitySplashBinding {
    public final TextView Disclaimer;
    public final MaterialButton accept;
    public final LinearLayout buttonDiv;
    public final TextView contentTxt;
    public final RelativeLayout divPP;
    public final ImageView imageView;
    public final RelativeLayout splash;
    public final TextView subTitle;
    public final TextView tc;
    public final TextView title;
    public final CheckBox tolerated;
    private final RelativeLayout rootView;

    public static ActivitySplashBinding bind(View view) {
        // i tracks the ID currently being resolved. Because of the nesting, each lookup runs only
        // if all earlier ones succeeded. If accept is missing, the error names R.id.accept and
        // buttonDiv through tolerated are never searched.
        int i = R.id.Disclaimer;
        TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.Disclaimer);
        if (textView != null) {
            i = R.id.accept;
            MaterialButton materialButton = (MaterialButton) ViewFinder.findChildViewById(view, R.id.accept);
            if (materialButton != null) {
                i = R.id.buttonDiv;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.buttonDiv);
                if (linearLayout != null) {
                    i = R.id.contentTxt;
                    TextView textView2 = (TextView) ViewFinder.findChildViewById(view, R.id.contentTxt);
                    if (textView2 != null) {
                        i = R.id.divPP;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.divPP);
                        if (relativeLayout != null) {
                            i = R.id.imageView;
                            ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.imageView);
                            if (imageView != null) {
                                i = R.id.splash;
                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.splash);
                                if (relativeLayout2 != null) {
                                    i = R.id.subTitle;
                                    TextView textView3 = (TextView) ViewFinder.findChildViewById(view, R.id.subTitle);
                                    if (textView3 != null) {
                                        i = R.id.tc;
                                        TextView textView4 = (TextView) ViewFinder.findChildViewById(view, R.id.tc);
                                        if (textView4 != null) {
                                            i = com.unity3d.ads.R.id.title;
                                            TextView textView5 = (TextView) ViewFinder.findChildViewById(view, com.unity3d.ads.R.id.title);
                                            if (textView5 != null) {
                                                i = R.id.tolerated;
                                                // The checkbox is the last lookup, and the binding
                                                // is built only after it succeeds.
                                                CheckBox checkBox = (CheckBox) ViewFinder.findChildViewById(view, R.id.tolerated);
                                                if (checkBox != null) {
                                                    // The argument order must match the constructor's
                                                    // parameter order, because several parameters share
                                                    // a type. Swapping two of the three RelativeLayout
                                                    // arguments or two of the five TextView arguments
                                                    // would still compile but bind the wrong fields.
                                                    return new ActivitySplashBinding((RelativeLayout) view, textView, materialButton, linearLayout, textView2, relativeLayout, imageView, relativeLayout2, textView3, textView4, textView5, checkBox);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the recorded numeric ID into its resource name for the message.
        // The exception thrown is a NullPointerException, not a resource lookup error.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivitySplashBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the inflated root itself is returned. When z is true the view
        // is added to viewGroup afterwards, which therefore must be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_splash, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private ActivitySplashBinding(RelativeLayout relativeLayout, TextView textView, MaterialButton materialButton, LinearLayout linearLayout, TextView textView2, RelativeLayout relativeLayout2, ImageView imageView, RelativeLayout relativeLayout3, TextView textView3, TextView textView4, TextView textView5, CheckBox checkBox) {
        this.rootView = relativeLayout;
        this.Disclaimer = textView;
        this.accept = materialButton;
        this.buttonDiv = linearLayout;
        this.contentTxt = textView2;
        this.divPP = relativeLayout2;
        this.imageView = imageView;
        this.splash = relativeLayout3;
        this.subTitle = textView3;
        this.tc = textView4;
        this.title = textView5;
        this.tolerated = checkBox;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
