/*
 * Runs each of the four library parts under Robolectric and prints what comes back instead of
 * asserting. It covers task completion and listeners, a component runtime that builds a user
 * agent, pattern matching with and without prefix matching, and signal creation. The matching
 * outcomes are pinned down by LibraryPartsTest and TasksTest. The Context for components and
 * signals is the Robolectric application.
 */
package library;

import android.content.Context;

import app.signal.SignalFactory;
import app.signal.SignalConfiguration;
import app.signal.SignalType;
import app.signal.scar.ScarSignalFactory;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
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

import tasks.Task;
import tasks.TaskExecutors;
import tasks.Tasks;

/**
 * The README's example of the four library parts, not a test: it prints what each call returns.
 * Run by mvn test-compile exec:exec@run -Drun=library.LibraryExample (a Context needs the host).
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class LibraryExample {
    /**
     * Marked as a test only so the Robolectric runner provides the Android environment.
     */
    @Test
    public void run() throws Exception {
        // tasks
        System.out.println("Tasks.await(Tasks.forResult(42)) = " + Tasks.await(Tasks.forResult(42)));
        // Await on a failed task throws ExecutionException, whose cause is the task's own
        // exception (TasksTest checks that), so the catch prints it.
        try {
            Tasks.await(Tasks.forException(new IllegalStateException("no network")));
        } catch (java.util.concurrent.ExecutionException e) {
            System.out.println("Tasks.await(Tasks.forException(...)) threw " + e);
        }
        // the tasks that Tasks makes are CompletableTasks; listeners on a completed one run at once
        for (Task task : new Task[]{Tasks.forResult("hello"), Tasks.forException(new RuntimeException("boom"))}) {
            // The tasks are already complete, so each listener runs as it is added. The
            // addOnCanceledListener lambda runs for both outcomes, as TasksTest shows, so it
            // prints successful=true for the first task and false for the second.
            task.addOnSuccessListener(result -> System.out.println("success listener: " + result))
                    .addOnFailureListener(TaskExecutors.immediate, e -> System.out.println("failure listener: " + e))
                    .addOnCanceledListener(t -> System.out.println("completion listener: successful=" + t.isSuccessful()));
        }

        // component
        Context context = RuntimeEnvironment.getApplication();
        // The registry is global and is read each time the user agent is built. Its
        // "registered/3.0" therefore appears after the container's versions.
        GlobalInfoRegistry.getInstance().registerVersion("registered", "3.0");
        // Runnable::run as the executor runs the runtime's work on the calling thread. The Context
        // component is added last, yet createWithContext can still use it, because all components
        // are resolved together at build.
        HeartBeatInfo info = ComponentRuntime.builder(Runnable::run)
                .addComponent(HeartBeatInfoImpl.getComponent())
                .addComponent(LibraryVersionComponents.create("fixed", "1.0"))
                .addComponent(LibraryVersionComponents.createWithContext("app", Context::getPackageName))
                .addComponent(Component.of(context, Context.class))
                .build().get(HeartBeatInfo.class);
        // This expects "fixed/1.0", then "app/" followed by the application's package name, then
        // "registered/3.0", separated by spaces.
        System.out.println("HeartBeatInfo.getUserAgent() = " + info.getUserAgent());
        // LibraryPartsTest expects this to equal kotlin.KotlinVersion.CURRENT.
        System.out.println("PlatformVersion.getVersion() = " + PlatformVersion.getVersion());

        // matcher
        PatternMatcher matcher = CachedPatternMatcher.create();
        // With the prefix flag false the whole input must match, so this prints true.
        System.out.println("matches(\"12345\", \\d+, false) = " + matcher.matches("12345", new PatternRule("\\d+"), false));
        // "123ab" is not all digits, so this prints false.
        System.out.println("matches(\"123ab\", \\d+, false) = " + matcher.matches("123ab", new PatternRule("\\d+"), false));
        // Prefix matching accepts "123" at the start, so this prints true. LibraryPartsTest shows
        // that a match further in ("x12") would not count.
        System.out.println("matches(\"123ab\", \\d+, true) = " + matcher.matches("123ab", new PatternRule("\\d+"), true));
        // LibraryPartsTest covers an empty pattern only on an empty input, where the answer is
        // false.
        System.out.println("matches(\"123ab\", \"\", true) = " + matcher.matches("123ab", new PatternRule(""), true));

        // app.signal
        System.out.println("SignalFactory.create = " + SignalFactory.create(new SignalConfiguration("game-1")));
        System.out.println("SignalFactory.createForType(SCAR) = " + SignalFactory.createForType(SignalType.SCAR, new SignalConfiguration("game-1")));
        SignalsStorage<QueryInfo> signals = new SignalsStorage<>();
        // The factory writes each query into the storage passed here, keyed by ad unit.
        ScarSignalFactory factory = new ScarSignalFactory(signals);
        // True makes an interstitial query and false a rewarded one. The stored queries start with
        // "interstitial:" and "rewarded:".
        factory.getSCARSignal(context, "interstitial-unit", true, e -> System.out.println("adapter error: " + e), e -> System.out.println("ad error: " + e));
        factory.getSCARSignal(context, "rewarded-unit", false, e -> System.out.println("adapter error: " + e), e -> System.out.println("ad error: " + e));
        System.out.println("signal for interstitial-unit = " + signals.get("interstitial-unit").getQuery());
        System.out.println("signal for rewarded-unit = " + signals.get("rewarded-unit").getQuery());
        // Without an ad unit, one error reaches both listeners and mentions a missing placementId,
        // so both lines print.
        factory.getSCARSignal(context, true, e -> System.out.println("getSCARSignal without an ad unit: adapter error: " + e), e -> System.out.println("getSCARSignal without an ad unit: ad error: " + e));
    }
}
