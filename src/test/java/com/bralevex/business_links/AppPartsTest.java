/*
 * Robolectric tests of single app parts: the push receiver's notification, native ad loading, the
 * loader and error helpers around API replies, reply caching while offline, the splash binding,
 * UpdateManager against FakeAppUpdateManager, and the consent flow. StubServer is started once for
 * the class and answers the requests these parts make. Most tests check state right after the
 * call. The update test instead idles the main looper so that task callbacks posted there run
 * first.
 */
package com.bralevex.business_links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import bindings.ActivitySplashBinding;

import com.bralevex.business_links.activities.MainActivity;
import com.bralevex.business_links.api.ApiCallCallback;
import com.bralevex.business_links.api.ApiClient;
import com.bralevex.business_links.api.ErrorHandler;
import com.bralevex.business_links.api.LoaderHelper;
import com.bralevex.business_links.api.Resource;
import com.bralevex.business_links.model.Category;
import com.bralevex.business_links.utils.ConsentManager;
import com.bralevex.business_links.utils.FirebaseMessageReceiver;
import com.bralevex.business_links.utils.GroupLinksApp;
import com.bralevex.business_links.utils.UpdateManager;
import com.efaso.nativetemplates.TemplateView;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.messaging.RemoteMessage;

import io.reactivex.rxjava3.core.Observer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class AppPartsTest {
    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * Posts one notification message carrying pictureUrl and checks the fields every push must
     * have, then returns the notification so the caller can check the picture.
     */
    private Notification push(String pictureUrl) {
        Bundle bundle = new Bundle();
        // The gcm.n.* keys give the RemoteMessage a notification payload with this title and body;
        // the data-only bundle in the test below lacks them.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "New groups");
        bundle.putString("gcm.n.body", "Five groups were added");
        bundle.putString("picture_url", pictureUrl);
        Robolectric.buildService(FirebaseMessageReceiver.class).create().get().onMessageReceived(new RemoteMessage(bundle));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification posted under id 0; both pushes in the test are read this way, so
        // each call sees the latest one.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("fcm_default_channel", notification.getChannelId());
        assertEquals("New groups", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Five groups were added", notification.extras.getString(Notification.EXTRA_TEXT));
        // FLAG_AUTO_CANCEL is one bit of flags, so it is tested with a mask rather than by
        // equality.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        return notification;
    }

    @Test
    public void pushMessagePostsItsNotificationWithOrWithoutThePicture() {
        // a data-only message has no notification to post
        Bundle data = new Bundle();
        data.putString("picture_url", "");
        Robolectric.buildService(FirebaseMessageReceiver.class).create().get().onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        // A picture URL that StubServer serves yields a picture in the extras; one it cannot serve
        // still yields a notification, just without a picture.
        assertNotNull(push("http://chat.whatsapp.com/icon/CryptoTraders000000001.png").extras.get(Notification.EXTRA_PICTURE));
        assertNull(push("http://chat.whatsapp.com/icon/missing").extras.get(Notification.EXTRA_PICTURE));
    }

    @Test
    public void nativeAdIsLoadedIntoTheTemplateView() {
        Context context = RuntimeEnvironment.getApplication();
        TemplateView view = new TemplateView(context);
        MainActivity.Companion.loadNativeAd(view, context);
        // The test expects the ad to appear as a TextView at index 0 of the template, with the
        // unit id after the "Ad: " prefix.
        assertEquals("Ad: native-ad-unit", ((TextView) view.getChildAt(0)).getText().toString());
    }

    @Test
    public void loaderCallbackAndTargetFollowTheRequest() {
        // calls[0] counts calling() and calls[1] counts stop(); an array lets the anonymous class
        // change them.
        int[] calls = new int[2];
        ApiCallCallback callback = new ApiCallCallback() {
            public void calling() { calls[0]++; }
            public void stop() { calls[1]++; }
        };
        MutableLiveData<Resource<String>> target = new MutableLiveData<>();
        Observer<Response<String>> observer = LoaderHelper.INSTANCE.forRXLiveDataWithLoader(callback, target);
        // Creating the observer already counts one calling() and sets LoaderHelper's loading flag.
        assertEquals(1, calls[0]);
        assertTrue(LoaderHelper.INSTANCE.isLoading().getValue());
        observer.onNext(Response.success("done"));
        observer.onComplete();
        assertEquals("done", target.getValue().getSuccessData());
        // After onNext and onComplete the test expects a second calling() and one stop(), with the
        // flag back to false.
        assertEquals(2, calls[0]);
        assertEquals(1, calls[1]);
        assertFalse(LoaderHelper.INSTANCE.isLoading().getValue());

        // A second observer on the same target: an error replaces the value with the exception's
        // toString and counts one more stop().
        LoaderHelper.INSTANCE.forRXLiveDataWithLoader(callback, target).onError(new IllegalStateException("offline"));
        assertEquals("java.lang.IllegalStateException: offline", target.getValue().getErrorData());
        assertEquals(2, calls[1]);
    }

    @Test
    public void loaderTurnsAStatusOtherThan200IntoAnError() {
        MutableLiveData<Resource<String>> target = new MutableLiveData<>();
        // The 404 reply's body text becomes the error data and no success data is set.
        LoaderHelper.INSTANCE.forRXLiveDataWithLoader(target).onNext(Response.error(404, ResponseBody.create("gone", null)));
        assertEquals("gone", target.getValue().getErrorData());
        assertNull(target.getValue().getSuccessData());
    }

    @Test
    public void errorHandlerShowsTheErrorFirst() {
        List<String> shown = new ArrayList<>();
        androidx.lifecycle.Observer<Resource<String>> observer =
                ErrorHandler.INSTANCE.decorateWithErrorHandling(value -> shown.add("data " + value), message -> shown.add("error " + message));
        // A resource holding both data and an error yields only the error call, so data reaches
        // the observer only while the error is null.
        observer.onChanged(new Resource<>("links", "server down"));
        observer.onChanged(new Resource<>("links", null));
        // neither data nor an error (e.g. a 204 reply): nothing reaches the observer
        observer.onChanged(new Resource<>(null, null));
        // The expected list is in call order and has two entries for three resources.
        assertEquals(List.of("error server down", "data links"), shown);
    }

    @Test
    public void listsFetchedOnlineAreServedFromTheCacheOffline() {
        Response<ArrayList<Category>> online = ApiClient.INSTANCE.getApi().recentCategories().blockingFirst();
        // The online request asks for a max-age of 60 seconds.
        assertEquals("public, max-age=60", online.raw().request().header("Cache-Control"));
        Application app = RuntimeEnvironment.getApplication();
        // With no active network, the test expects the next request to ask for the cache only,
        // accepting entries up to 604800 seconds (seven days) old.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Response<ArrayList<Category>> offline = ApiClient.INSTANCE.getApi().recentCategories().blockingFirst();
        assertEquals("public, only-if-cached, max-stale=604800", offline.raw().request().header("Cache-Control"));
        // A null networkResponse shows the reply came from the cache alone; the bodies are lists
        // of Category, which compare by value as data classes.
        assertNull(offline.raw().networkResponse());
        assertEquals(online.body(), offline.body());
    }

    @Test
    public void splashBindingBindsItsViews() {
        // The themed context lets the layout's theme attributes resolve while inflating without an
        // activity.
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(LayoutInflater.from(
                new android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.whatsgrouplinks.org.R.style.AppTheme)));
        assertEquals(com.unity3d.ads.R.id.title, binding.title.getId());
        // The splash view must be a direct child of the root.
        assertEquals(binding.getRoot(), binding.splash.getParent());
        assertNotNull(binding.accept);
        assertNotNull(binding.tolerated);
    }

    @Test
    public void updateManagerReportsTheUpdateAndStartsItsFlow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FakeAppUpdateManager store = new FakeAppUpdateManager(activity);
        // The store offers version 7 as an immediate update, three days stale, so the listener
        // should collect [7, 3] in that order.
        store.setUpdateAvailable(7, AppUpdateType.IMMEDIATE);
        store.setClientVersionStalenessDays(3);
        List<Integer> info = new ArrayList<>();
        UpdateManager manager = new UpdateManager(activity, store);
        manager.addUpdateInfoListener(new UpdateManager.UpdateInfoListener() {
            public void onReceiveVersionCode(int i) { info.add(i); }
            public void onReceiveStalenessDays(int i) { info.add(i); }
        });
        manager.mode(AppUpdateType.IMMEDIATE).start();
        // The update-info task delivers its result on the main looper, so the looper is idled
        // before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(7, 3), info);
        assertTrue(store.isImmediateFlowVisible());

        FakeAppUpdateManager flexibleStore = new FakeAppUpdateManager(activity);
        flexibleStore.setUpdateAvailable(8, AppUpdateType.FLEXIBLE);
        List<Long> progress = new ArrayList<>();
        // mode is set before start, so start registers the download listener.
        UpdateManager flexible = new UpdateManager(activity, flexibleStore).mode(AppUpdateType.FLEXIBLE);
        // Each report is packed into one Long as bytes*1000+total, so 40 of 100 bytes reads 40100.
        flexible.addFlexibleUpdateDownloadListener((bytes, total) -> progress.add(bytes * 1000 + total));
        flexible.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(flexibleStore.isConfirmationDialogVisible());
        flexibleStore.userAcceptsUpdate();
        flexibleStore.downloadStarts();
        flexibleStore.setTotalBytesToDownload(100);
        flexibleStore.setBytesDownloaded(40);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the last report is checked because earlier progress updates may precede it; the
        // whole list is the failure message.
        assertEquals(progress.toString(), Long.valueOf(40 * 1000 + 100), progress.get(progress.size() - 1));
    }

    @Test
    public void consentFormRunsInTheEeaThenAdsStartWithoutIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Clearing the shared interstitial first shows that the ConsentManager run is what loads
        // it.
        GroupLinksApp.Companion.setMInterstitialAd(null);
        new ConsentManager(activity, activity);
        // the form was shown and dismissed: consent obtained, and ads started after it
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED,
                UserMessagingPlatform.getConsentInformation(activity).getConsentStatus());
        assertNotNull(GroupLinksApp.Companion.getMInterstitialAd());

        GroupLinksApp.Companion.setMInterstitialAd(null);
        // A second ConsentManager on the same activity is expected to find no form available and
        // still load the interstitial.
        new ConsentManager(activity, activity);
        assertFalse(UserMessagingPlatform.getConsentInformation(activity).isConsentFormAvailable());
        assertNotNull(GroupLinksApp.Companion.getMInterstitialAd());
    }
}
