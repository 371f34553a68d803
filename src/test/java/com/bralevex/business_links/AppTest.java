/*
 * Robolectric tests of the app's screens. Each test drives a MainActivity started fresh for it,
 * while StubServer, started once for the class, answers the app's requests. Each test waits for
 * asynchronous results with StubServer.idleUntil before asserting, and reads started activities
 * from the application's shadow. The tests cover the home lists and banner, reloading and
 * reporting links, joining through the interstitial, the drawer menu, and the LinksActivity,
 * AddGroupLink and WebActivity screens.
 */
package com.bralevex.business_links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bralevex.business_links.activities.AddGroupLink;
import com.bralevex.business_links.activities.LinksActivity;
import com.bralevex.business_links.activities.MainActivity;
import com.bralevex.business_links.activities.WebActivity;
import com.bralevex.business_links.adapters.MainAdapter;
import com.bralevex.business_links.api.ApiClient;
import com.bralevex.business_links.fragments.IndexFragment;
import com.bralevex.business_links.model.GroupLink;
import com.bralevex.business_links.utils.DatabaseHelper;
import com.bralevex.business_links.utils.GroupLinksApp;
import com.google.android.material.navigation.NavigationView;
import com.whatsgrouplinks.org.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private MainActivity activity;
    /**
     * The root view of the fragment in R.id.container, set anew by start before each test.
     */
    private View home;

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Before
    public void start() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup runs the activity's lifecycle, but the home fragment can appear later, so the test
        // waits for it before reading its view.
        StubServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        home = activity.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
    }

    /**
     * Waits until the list has laid out a holder for position, which needs the served data first,
     * then returns that holder.
     */
    private RecyclerView.ViewHolder row(View root, int list, int position) throws Exception {
        RecyclerView recycler = root.findViewById(list);
        StubServer.idleUntil(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        return recycler.findViewHolderForAdapterPosition(position);
    }

    /**
     * Takes the oldest activity start not yet read, so each call consumes one intent.
     */
    private Intent nextStarted() {
        return shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    @Test
    public void startShowsHomeScreenWithServedLists() throws Exception {
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof IndexFragment);
        RecyclerView links = home.findViewById(R.id.recyclerView);
        RecyclerView categories = home.findViewById(R.id.categories);
        // MainActivity keeps the served categories too
        StubServer.idleUntil(() -> links.getAdapter().getItemCount() >= 5 && categories.getAdapter().getItemCount() == 5
                && MainActivity.Companion.getCategoryList().size() == 5);
        // the progress bar follows the shared loading flag
        View progress = home.findViewById(R.id.progressBar);
        // The flag is false once loading ends, so the bar starts hidden; setting the flag to true
        // through the view model shows the bar after the looper runs.
        assertEquals(View.GONE, progress.getVisibility());
        ((IndexFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container)).getMainViewModel().setLoading(true);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, progress.getVisibility());
        // the promo banner follows the detected country (not Pakistan here)
        assertEquals("Invoice Maker - Simple Invoice", ((TextView) home.findViewById(R.id.appName)).getText().toString());
        // Clicking the banner is expected to start a view intent for the promoted app's store
        // page.
        home.findViewById(R.id.ad).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.invoicemaker.ai", nextStarted().getDataString());
        // each row shows the title of its invite page
        TextView title = row(home, R.id.recyclerView, 0).itemView.findViewById(R.id.title);
        StubServer.idleUntil(() -> title.getText().length() > 0);
        // Rows are filled from invite pages as they arrive, so the title of any listed group is
        // accepted for row 0.
        assertTrue(title.getText().toString(), List.of("Crypto Traders", "Small Business Owners", "Remote Jobs Daily", "Learn English Together",
                "Football Fans", "Freshly Made Group").contains(title.getText().toString()));
    }

    @Test
    public void returningToTheHomeScreenListsEachLinkOnce() throws Exception {
        IndexFragment fragment = (IndexFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        StubServer.idleUntil(() -> fragment.getList().size() >= 5);
        // A copy taken before the fragment is replaced, so the later list can be compared with it.
        List<GroupLink> first = new ArrayList<>(fragment.getList());
        // Replacing the fragment and popping the back stack recreates the home view, after which
        // the test expects the lists to load again.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, new Fragment()).addToBackStack(null).commit();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.getSupportFragmentManager().popBackStack();
        // Waits by identity until the list holds an object not in the first copy, which marks a
        // fresh load; equal sizes then show nothing was added twice.
        StubServer.idleUntil(() -> fragment.getList().stream().anyMatch(link -> first.stream().noneMatch(old -> old == link)));
        assertEquals(first.size(), fragment.getList().size());
    }

    @Test
    public void aRowShowsOnlyTheTitleOfTheItemItHolds() throws Exception {
        List<GroupLink> items = List.of(
                new GroupLink("0", "Links 1", "https://chat.whatsapp.com/CryptoTraders000000001", null, "Crypto", "a", "1h"),
                new GroupLink("1", "Links 2", "https://chat.whatsapp.com/SmallBusiness000000002", "", "Crypto", "a", "1h"),
                new GroupLink("2", "Links 3", "https://offline.invalid/", null, "Crypto", "a", "1h"));
        // The adapter gets its own list of the three items, while items keeps the same objects, so
        // their icons can be watched.
        MainAdapter adapter = new MainAdapter(activity, activity, new ArrayList<>(items));
        MainAdapter.MainViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        TextView title = holder.itemView.findViewById(R.id.title);
        // the row is recycled before its first page arrives: that page's title stays off it
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        // Item 0's icon being set marks its page as fetched; by then the holder shows item 1, and
        // item 0's title must not land on it.
        StubServer.idleUntil(() -> items.get(0).getIcon() != null);
        assertEquals("Links 2", title.getText().toString());
        // a page that cannot be fetched leaves the item's own title on the row
        adapter.onBindViewHolder(holder, 2);
        StubServer.idleUntil(() -> title.getText().toString().equals("Links 3"));
    }

    @Test
    public void joinOpensTheLinkDirectlyAndThroughTheInterstitial() throws Exception {
        // The interstitial must be present before both clicks and gone afterwards: the click on
        // row 0 opens the link directly and keeps it, while the click on row 2 shows it and uses
        // it up.
        for (int position : new int[]{0, 2}) {
            assertNotEquals(null, GroupLinksApp.Companion.getMInterstitialAd());
            row(home, R.id.recyclerView, position).itemView.findViewById(R.id.join).performClick();
            Intent intent = nextStarted();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            // Either way, the started intent is a view intent with the invite-link prefix.
            assertTrue(intent.getDataString().startsWith("https://chat.whatsapp.com/"));
        }
        // the shown interstitial is used up
        assertNull(GroupLinksApp.Companion.getMInterstitialAd());
    }

    @Test
    public void reportRemovesTheRowAndLeavesTheLinkOutOfLaterLists() throws Exception {
        RecyclerView links = home.findViewById(R.id.recyclerView);
        StubServer.idleUntil(() -> links.getAdapter().getItemCount() >= 5);
        int count = links.getAdapter().getItemCount();
        IndexFragment fragment = (IndexFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        String link = fragment.getList().get(0).getLink();
        // The row's more button opens a popup menu; findList digs its ListView out of the content
        // view so that an item can be clicked.
        row(home, R.id.recyclerView, 0).itemView.findViewById(R.id.more).performClick();
        ListView menu = findList(shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView());
        // Clicks position 0, with R.id.report as the item id.
        menu.performItemClick(null, 0, R.id.report);
        assertEquals(count - 1, links.getAdapter().getItemCount());
        // The reported link is stored in the local database, and a fresh LinksActivity is expected
        // to leave it out of its list.
        assertTrue(new DatabaseHelper(activity).isNameExists(link));

        LinksActivity later = Robolectric.buildActivity(LinksActivity.class).setup().get();
        StubServer.idleUntil(() -> later.getList().size() == count - 1);
        for (GroupLink groupLink : later.getList()) {
            assertNotEquals(link, groupLink.getLink());
        }
    }

    /** Runs the drawer's slide: it moves on each frame that draws it. */
    private static void settle(DrawerLayout drawer) {
        // 60 frames of 16 ms move the clock about one second, long enough for the slide to finish;
        // computeScroll advances the slide on each frame.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    /**
     * Returns the first ImageButton child, which in these toolbars is the navigation button, or
     * null.
     */
    private static View navigationButton(ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * A depth-first search that returns the first ListView, or null; a view that is neither a
     * ListView nor a ViewGroup fails the cast.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            ListView list = findList(group.getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    @Test
    public void categoryClickLogsAndOpensItsLinks() throws Exception {
        TextView title = row(home, R.id.categories, 0).itemView.findViewById(R.id.title);
        StubServer.idleUntil(() -> title.getText().length() > 0);
        ((View) title.getParent()).performClick();
        // The click on the row is expected to log a select_item event under the FirebaseAnalytics
        // tag and to start LinksActivity with the category in the title extra.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.startsWith("select_item")));
        Intent intent = nextStarted();
        assertEquals(LinksActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Crypto", intent.getStringExtra("title"));
    }

    @Test
    public void linksActivityListsItsCategoryAndGoesBack() throws Exception {
        Intent intent = new Intent(activity, LinksActivity.class).putExtra("title", "Jobs");
        // LinksActivity reads its category from the title extra and shows it in the back toolbar.
        LinksActivity links = Robolectric.buildActivity(LinksActivity.class, intent).setup().get();
        assertEquals("Jobs", links.binding.backBtn.getTitle().toString());
        assertEquals("Invoice Maker - Simple Invoice", links.binding.appName.getText().toString());
        // Every listed link must belong to the requested category.
        StubServer.idleUntil(() -> links.getList().size() >= 5);
        for (GroupLink groupLink : links.getList()) {
            assertEquals("Jobs", groupLink.getCategory());
        }
        // The toolbar's navigation button finishes the activity.
        navigationButton(links.binding.backBtn).performClick();
        assertTrue(links.isFinishing());
    }

    @Test
    public void drawerMenuItemsStartTheirIntents() {
        // The home view is the DrawerLayout itself.
        DrawerLayout drawer = (DrawerLayout) home;
        // The toolbar's navigation button opens the drawer, which slides, so settle runs before
        // its state is checked.
        navigationButton(home.findViewById(R.id.toolbar)).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        NavigationView navigation = home.findViewById(R.id.navigationView);

        // performIdentifierAction runs each item's selection handler; the flag 0 asks for no
        // special behavior.
        navigation.getMenu().performIdentifierAction(R.id.add, 0);
        assertEquals(AddGroupLink.class.getName(), nextStarted().getComponent().getClassName());
        navigation.getMenu().performIdentifierAction(R.id.info, 0);
        assertEquals("https://developer-blog.example/", nextStarted().getDataString());
        navigation.getMenu().performIdentifierAction(R.id.policy, 0);
        Intent policy = nextStarted();
        assertEquals(WebActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("https://developer-blog.example/privacy-policy.html", policy.getStringExtra("url"));

        // no store app: the market link fails and the web page opens instead
        shadowOf(activity.getApplication()).checkActivities(true);
        // With activities checked, starting an intent that no activity resolves throws; resolvable
        // registers a handler for one intent at a time.
        String web = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        resolvable(new Intent(Intent.ACTION_VIEW, Uri.parse(web)));
        // Here only the web page resolves, so the market link fails and the web page is started;
        // once the market intent resolves too, it is the one started.
        navigation.getMenu().performIdentifierAction(R.id.rateus, 0);
        assertEquals(web, nextStarted().getDataString());
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        resolvable(market);
        navigation.getMenu().performIdentifierAction(R.id.rateus, 0);
        assertEquals(market.getDataString(), nextStarted().getDataString());
        shadowOf(activity.getApplication()).checkActivities(false);

        // Share wraps a send intent in a chooser, and its text ends with the store page link.
        navigation.getMenu().performIdentifierAction(R.id.share, 0);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Group Links helps you find and join groups. Try it : " + web, share.getStringExtra(Intent.EXTRA_TEXT));
        // Picking an item also closes the drawer, which again needs its slide to run.
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    /**
     * Makes intent resolve to an activity named Viewer in package viewer, so startActivity
     * succeeds while activities are checked.
     */
    private void resolvable(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "viewer";
        info.activityInfo.name = "Viewer";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void addGroupLinkRefusesOrPostsTheLink() throws Exception {
        AddGroupLink add = Robolectric.buildActivity(AddGroupLink.class).setup().get();
        add.binding.addGroup.performClick();
        assertEquals("Must not be empty", ShadowToast.getTextOfLatestToast());
        add.binding.link.setText("https://example.com/group");
        add.binding.addGroup.performClick();
        // A link without the invite-link prefix is refused as invalid.
        assertEquals("Enter a valid group link", ShadowToast.getTextOfLatestToast());
        // a revoked link: its invite page has no group title
        add.binding.link.setText("https://chat.whatsapp.com/Revoked000000000000000");
        add.binding.addGroup.performClick();
        // The button is disabled while the page is fetched and enabled again once the answer
        // comes, which is why the wait can rely on it.
        assertFalse(add.binding.addGroup.isEnabled());
        StubServer.idleUntil(() -> add.binding.addGroup.isEnabled());
        assertEquals("Link is revoked or not valid", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, add.binding.progressBar.getVisibility());

        String link = "https://chat.whatsapp.com/NewGroupNotListed00006";
        add.binding.link.setText(link);
        add.binding.addGroup.performClick();
        // A valid link shows the progress bar while it is posted, and the activity finishes once
        // the post succeeds.
        assertEquals(View.VISIBLE, add.binding.progressBar.getVisibility());
        StubServer.idleUntil(add::isFinishing);
        assertEquals("Group link added", ShadowToast.getTextOfLatestToast());
        // the posted link is listed from then on
        assertTrue(ApiClient.INSTANCE.getApi().recentLinks().blockingFirst().body().contains(link));
    }

    @Test
    public void webActivityLoadsTheUrlAndKeepsLinksInside() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", "https://developer-blog.example/privacy-policy.html");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView view = web.binding.web;
        // The url extra is loaded into the WebView with JavaScript enabled.
        assertEquals("https://developer-blog.example/privacy-policy.html", shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
        // The bar shows until the client's onPageFinished hides it.
        assertEquals(View.VISIBLE, web.binding.progressBar.getVisibility());
        shadowOf(view).getWebViewClient().onPageFinished(view, "https://developer-blog.example/privacy-policy.html");
        assertEquals(View.GONE, web.binding.progressBar.getVisibility());
        // The client returns true and loads the clicked URL in the same view, so links open inside
        // the app.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://developer-blog.example/"));
        assertEquals("https://developer-blog.example/", shadowOf(view).getLastLoadedUrl());
    }
}
