/*
 * Shows category titles in a RecyclerView and opens LinksActivity for the tapped category, passing
 * its title as the "title" extra. Every tap is logged through MainActivity's Firebase helper
 * first. Taps on even positions other than 0 may first show the interstitial ad held by
 * GroupLinksApp, which this adapter also loads and clears. In that case the screen opens only from
 * the ad's dismiss or failure callback.
 */
package com.bralevex.business_links.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralevex.business_links.activities.LinksActivity;
import com.bralevex.business_links.activities.MainActivity;
import com.bralevex.business_links.model.Category;
import com.bralevex.business_links.utils.GroupLinksApp;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.whatsgrouplinks.org.R;

import java.util.ArrayList;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.CategoryViewHolder> {
    private static final String TAG = "CategoriesAdapter";
    /**
     * Backing data, used as given; getItemCount and binding read it directly.
     */
    ArrayList<Category> list;
    Context context;
    /**
     * Used only to show the interstitial, which needs an Activity; context starts the next screen.
     */
    Activity mActivity;

    public CategoriesAdapter(Context context, Activity mActivity, ArrayList<Category> list) {
        this.context = context;
        this.mActivity = mActivity;
        this.list = list;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the card's root layout params are not applied to the row.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.categories_card_view, null);
        return new CategoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Category data = list.get(position);
        holder.title.setText(data.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged before any ad logic, so every tap is recorded whether or not an ad
                // appears.
                MainActivity.Companion.addLogToFirebase(data.getTitle(), "categories");
                // Even positions above zero qualify. For example, taps at positions 2 and 4 go
                // through the ad path, while taps at 0, 1 and 3 open the screen at once.
                if (position % 2 == 0 && position != 0) {
                    if (GroupLinksApp.Companion.getMInterstitialAd() != null) {
                        // The callback is installed before show() so navigation happens only after
                        // the ad closes or fails.
                        GroupLinksApp.Companion.getMInterstitialAd().setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                Log.d(TAG, "Ad was clicked.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Intent in = new Intent(context, LinksActivity.class);
                                in.putExtra("title", data.getTitle());
                                context.startActivity(in);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                Log.e(TAG, "Ad failed to show fullscreen content.");
                                // A failed ad is dropped so the next qualifying tap takes the load
                                // branch below.
                                GroupLinksApp.Companion.setMInterstitialAd(null);

                                Intent in = new Intent(context, LinksActivity.class);
                                in.putExtra("title", data.getTitle());
                                context.startActivity(in);
                            }

                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                                Log.d(TAG, "Ad recorded an impression.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d(TAG, "Ad showed fullscreen content.");
                            }
                        });

                        // The ad is read again from GroupLinksApp rather than kept in a local
                        // variable.
                        if (GroupLinksApp.Companion.getMInterstitialAd() != null) {
                            GroupLinksApp.Companion.getMInterstitialAd().show(mActivity);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                    } else {
                        // No ad is ready, so one is requested for a later tap and navigation
                        // proceeds without waiting.
                        GroupLinksApp.Companion.loadInterstitialAd(context);
                        Intent in = new Intent(context, LinksActivity.class);
                        in.putExtra("title", data.getTitle());
                        context.startActivity(in);
                    }
                } else {
                    Intent in = new Intent(context, LinksActivity.class);
                    in.putExtra("title", data.getTitle());
                    context.startActivity(in);
                }
            }
        });

    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);

            // The row layout must contain a view with id title, or title stays null.
            title = itemView.findViewById(R.id.title);
        }
    }
}
