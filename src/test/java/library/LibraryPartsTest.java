/*
 * Asserts how the component, matcher and signal parts behave, run under Robolectric for an
 * Application Context. Each test builds its own runtime, matcher or storage. The global version
 * registry is the one state shared across tests.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.signal.SignalFactory;
import app.signal.SignalConfiguration;
import app.signal.SignalType;
import app.signal.scar.ScarSignalCallback;
import app.signal.scar.ScarSignalFactory;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.unity3d.scar.adapter.common.signals.SignalCallbackListener;
import com.unity3d.scar.adapter.common.signals.SignalsStorage;

import component.GlobalInfoRegistry;
import component.HeartBeatInfo;
import component.HeartBeatInfoImpl;
import component.LibraryVersionComponents;
import component.PlatformVersion;

import matcher.CachedPatternMatcher;
import matcher.PatternMatcher;
import metadata.PatternRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    @Test
    public void userAgentNamesTheContainersVersionsThenTheRegistrys() {
        Context context = RuntimeEnvironment.getApplication();
        // The Context component is added after the component that reads it from createWithContext.
        // Order does not matter, since the runtime resolves dependencies when built.
        HeartBeatInfo info = ComponentRuntime.builder(Runnable::run)
                .addComponent(HeartBeatInfoImpl.getComponent())
                .addComponent(LibraryVersionComponents.create("a", "1"))
                .addComponent(LibraryVersionComponents.create("d", "4"))
                .addComponent(LibraryVersionComponents.createWithContext("b", Context::getPackageName))
                .addComponent(Component.of(context, Context.class))
                .build().get(HeartBeatInfo.class);
        // The "b" version is the Robolectric application's package name, read through
        // Context::getPackageName.
        Set<String> container = Set.of("a/1", "d/4", "b/com.whatsgrouplinks.org");
        // Comparing as sets checks the entries but not their order among container components.
        assertEquals(container, new HashSet<>(Arrays.asList(info.getUserAgent().split(" "))));
        // Registered after build, yet it still appears. The user agent reads the registry on each
        // call and puts its entries after the container's.
        GlobalInfoRegistry.getInstance().registerVersion("c", "3");
        assertTrue(info.getUserAgent().endsWith(" c/3"));
        // Three container entries plus "c/3" make four.
        assertEquals(4, info.getUserAgent().split(" ").length);
        assertEquals(kotlin.KotlinVersion.CURRENT.toString(), PlatformVersion.getVersion());
    }

    @Test
    public void patternsMatchWholeOrAsAPrefixWhenAllowed() {
        PatternMatcher matcher = CachedPatternMatcher.create();
        // False needs a whole match: "\d+" covers "123".
        assertTrue(matcher.matches("123", new PatternRule("\\d+"), false));
        // "12" covers only part of "123", so without prefix matching this fails.
        assertFalse(matcher.matches("123", new PatternRule("12"), false));
        // With prefix matching, "12" at the start is enough.
        assertTrue(matcher.matches("123", new PatternRule("12"), true));
        // A match must begin at the start: "12" occurs in "x12" only from index 1.
        assertFalse(matcher.matches("x12", new PatternRule("12"), true));
        // Even with prefix matching, an empty pattern on an empty input gives false.
        assertFalse(matcher.matches("", new PatternRule(""), true));
    }

    @Test
    public void signalsAreMadeForTheirAdUnitsAndErrorsReachBothListeners() {
        Context context = RuntimeEnvironment.getApplication();
        // toString names the type and the configuration's id, and create gives the DEFAULT type.
        assertEquals("SCAR signals for game", SignalFactory.createForType(SignalType.SCAR, new SignalConfiguration("game")).toString());
        assertEquals("DEFAULT signals for game", SignalFactory.create(new SignalConfiguration("game")).toString());

        List<String> errors = new ArrayList<>();
        SignalsStorage<QueryInfo> store = new SignalsStorage<>();
        ScarSignalFactory factory = new ScarSignalFactory(store);
        // Both error listeners add to the same list, so each error appears in it once per
        // listener.
        factory.getSCARSignal(context, "unit-i", true, errors::add, errors::add);
        factory.getSCARSignal(context, "unit-r", false, errors::add, errors::add);
        // True gives an interstitial query and false a rewarded one, each stored under its ad
        // unit.
        assertTrue(store.get("unit-i").getQuery().startsWith("interstitial:"));
        assertTrue(store.get("unit-r").getQuery().startsWith("rewarded:"));
        factory.getSCARSignal(context, true, errors::add, errors::add);
        // The call without an ad unit is the only failing one. Its single error reached both
        // listeners, giving two entries.
        assertEquals(2, errors.size());
        assertTrue(errors.get(0).contains("without a placementId"));

        // A failure passed straight to the callback also reaches both listeners: entries 2 and 3
        // are "no fill" twice. It stores no signal, so the lookup gives null.
        new ScarSignalCallback("unit-x", new SignalCallbackListener<QueryInfo>(errors::add, store, errors::add)).onFailure("no fill");
        assertEquals(List.of("no fill", "no fill"), errors.subList(2, 4));
        assertNull(store.get("unit-x"));
    }
}
