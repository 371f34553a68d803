package com.bralevex.business_links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bralevex.business_links.activities.MainActivity;
import com.bralevex.business_links.fragments.IndexFragment;
import com.whatsgrouplinks.org.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void startShowsHomeScreenWithServedLists() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        StubServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(fragment instanceof IndexFragment);
        RecyclerView links = fragment.requireView().findViewById(R.id.recyclerView);
        RecyclerView categories = fragment.requireView().findViewById(R.id.categories);
        StubServer.idleUntil(() -> links.getAdapter().getItemCount() == 5 && categories.getAdapter().getItemCount() == 5);
        assertEquals(5, MainActivity.Companion.getCategoryList().size());
    }
}
