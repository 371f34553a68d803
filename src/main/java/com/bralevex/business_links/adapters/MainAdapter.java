/*
 * Lists group links in a RecyclerView. For items without an icon, it fetches the link's page off
 * the main thread with Jsoup and fills in the icon and title. Each row's overflow menu can report
 * a link: the link is inserted into the local SQLite table and the row is removed from the list.
 * The join button opens the link with an ACTION_VIEW intent. Joins from even positions above zero
 * may first show GroupLinksApp's interstitial, opening the link only from the ad's dismiss or
 * failure callback. Each holder's item field lets an async result tell whether its row still shows
 * the same item.
 */
package com.bralevex.business_links.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.bralevex.business_links.model.GroupLink;
import com.bralevex.business_links.utils.DatabaseHelper;
import com.bralevex.business_links.utils.GroupLinksApp;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.material.button.MaterialButton;
import com.whatsgrouplinks.org.R;

import java.io.IOException;
import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Observer;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.MainViewHolder> {
    private static final String TAG = "MainAdapter";
    Context context;
    Activity mActivity;
    /**
     * One helper per adapter, used by the report action to get a writable database.
     */
    DatabaseHelper dbHelper;
    ArrayList<GroupLink> list;

    public MainAdapter(Context context, Activity mActivity, ArrayList<GroupLink> list) {
        this.mActivity = mActivity;
        this.context = context;
        dbHelper = new DatabaseHelper(context);
        this.list = list;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_cardview, parent, false);
        return new MainViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Wraps a blocking Jsoup GET in a cold Observable, so nothing is fetched until subscription.
     * Content type and HTTP error status are ignored, so an error page still yields a Document. An
     * IOException is rethrown unchecked so it reaches the observer's onError instead of being
     * lost.
     */
    public Observable<Document> getJsoupProxy(String url) {
        return Observable.fromCallable(() ->  {
            try {
                return Jsoup.connect(url)
                        .ignoreContentType(true)
                        .ignoreHttpErrors(true)
                        .get();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, @SuppressLint("RecyclerView") int position) {
        GroupLink data = list.get(position);
        // Recorded before any async work so the callbacks below can check whether this holder was
        // rebound.
        holder.item = data;
        // Only items without an icon trigger a fetch. Once onNext sets the icon, later binds of
        // that item take the else branch.
        if (data.getIcon() == null) {
            // The fetch runs on the IO scheduler because network access is not allowed on the main
            // thread. Results come back on the main thread because views may only be touched
            // there.
            getJsoupProxy(data.getLink())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Document>() {
                        @Override
                        public void onSubscribe(@NonNull io.reactivex.rxjava3.disposables.Disposable d) {
                        }

                        @Override
                        public void onNext(@NonNull Document doc) {
                            // Both values come from CSS selectors on the fetched page. If nothing
                            // matches, Jsoup returns an empty string rather than null.
                            String imageUrl = doc.select("img._9vx6").attr("src");
                            String temp = doc.select("h3._9scr").text();

                            data.setIcon(imageUrl);
                            // An empty scraped title keeps the item's existing title.
                            if (!temp.isEmpty()) {
                                data.setTitle(temp);
                            }

                            // A recycled holder may show another item by now.
                            if (holder.item == data) {
                                holder.title.setText(data.getTitle());
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // The item keeps its stored title in place of a recycled row's text.
                            if (holder.item == data) {
                                holder.title.setText(data.getTitle());
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // Items that already have an icon are bound from stored data with no network call.
            holder.title.setText(data.getTitle());
        }

        holder.more.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //creating a popup menu
                PopupMenu popup = new PopupMenu(context, v);
                //inflating menu from xml resource
                popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
                //adding click listener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Report is the only handled menu item; any other id still returns true
                        // and counts as consumed.
                        switch (item.getItemId()) {
                            case R.id.report: {
                                //insert data in database
                                ContentValues values = new ContentValues();
                                // The reported link is stored in the "name" column of MyTable.
                                values.put("name", data.getLink());
                                SQLiteDatabase db = dbHelper.getWritableDatabase();
                                db.insert("MyTable", null, values);

                                // Removing by the bound position assumes it still matches the
                                // list.
                                list.remove(position);
                                notifyItemRemoved(position);
                                // Rebinding the rows after the removed one refreshes their
                                // listeners, which capture their own positions.
                                notifyItemRangeChanged(position, list.size());

                                break;
                            }
                        }
                        return true;
                    }
                });
                //displaying the popup
                popup.show();
            }
        });

        holder.join.setOnClickListener(v -> {
            // Same rule as in the categories list: positions 2, 4, 6 and so on may show an ad,
            // while 0 and odd positions open the link at once.
            if (position % 2 == 0 && position != 0) {
                if (GroupLinksApp.Companion.getMInterstitialAd() != null) {
                    GroupLinksApp.Companion.getMInterstitialAd().setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            // Called when a click is recorded for an ad.
                            Log.d(TAG, "Ad was clicked.");
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when ad is dismissed.
                            Log.d(TAG, "Ad dismissed fullscreen content.");
                            // Dismissed ads are cleared so the next qualifying click loads a new
                            // one instead of reusing this one.
                            GroupLinksApp.Companion.setMInterstitialAd(null);

                            // ACTION_VIEW lets the system choose an app that handles the link's
                            // URI.
                            Intent in = new Intent(Intent.ACTION_VIEW);
                            in.setData(Uri.parse(data.getLink()));
                            context.startActivity(in);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when ad fails to show.
                            Log.e(TAG, "Ad failed to show fullscreen content.");
                            // Clearing the failed ad sends the next qualifying click down the load
                            // path; the link still opens.
                            GroupLinksApp.Companion.setMInterstitialAd(null);

                            Intent in = new Intent(Intent.ACTION_VIEW);
                            in.setData(Uri.parse(data.getLink()));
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

                    // The ad is read again from GroupLinksApp after the callback is set.
                    if (GroupLinksApp.Companion.getMInterstitialAd() != null) {
                        GroupLinksApp.Companion.getMInterstitialAd().show(mActivity);
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }
                } else {
                    // No ad is ready, so one is requested for a later click and the link opens
                    // without waiting.
                    GroupLinksApp.Companion.loadInterstitialAd(context);
                    Intent in = new Intent(Intent.ACTION_VIEW);
                    in.setData(Uri.parse(data.getLink()));
                    context.startActivity(in);
                }
            } else {
                Intent in = new Intent(Intent.ACTION_VIEW);
                in.setData(Uri.parse(data.getLink()));
                context.startActivity(in);
            }

        });

    }

    /**
     * Caches the join button, menu icon and title so binding does not search the layout again,
     * and the item it was last bound to.
     */
    public static class MainViewHolder extends RecyclerView.ViewHolder {
        /**
         * The last item bound to this holder; async results compare against it by identity.
         */
        GroupLink item;
        MaterialButton join;
        ImageView more;
        TextView title;

        public MainViewHolder(@NonNull View itemView) {
            super(itemView);

            join = itemView.findViewById(R.id.join);
            more = itemView.findViewById(R.id.more);
            title = itemView.findViewById(R.id.title);
        }
    }
}
