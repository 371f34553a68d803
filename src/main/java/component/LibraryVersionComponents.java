/*
 * Creates Firebase components that each contribute one LibraryVersion to the container's set of
 * versions. create wraps a fixed name and version as a ready-made set value. createWithContext
 * defers computing the version until the container supplies a Context.
 */
package component;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public class LibraryVersionComponents {

    public static Component<?> create(String libraryName, String version) {
        return Component.intoSet(
                LibraryVersion.create(libraryName, version), LibraryVersion.class);
    }

    /**
     * Context is declared as a required dependency so the factory can fetch it from the container.
     * versionProvider is therefore called inside the factory, not when this method runs.
     */
    public static Component<?> createWithContext(String libraryName, VersionProvider<Context> versionProvider) {
        return Component.intoSetBuilder(LibraryVersion.class)
                .add(Dependency.required(Context.class))
                .factory(
                        container -> buildWithContext(libraryName, versionProvider, container)
                )
                .build();
    }

    private static LibraryVersion buildWithContext(String libraryName, VersionProvider versionProvider, ComponentContainer container) {
        Context context = container.get(Context.class);
        return LibraryVersion.create(libraryName, versionProvider.getVersion(context));
    }

    /** Provides the version for the specified context. */
    public interface VersionProvider<T> {
        String getVersion(T source);
    }
}
