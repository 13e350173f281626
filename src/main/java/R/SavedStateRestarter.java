/*
 * Ties a SavedStateRegistry to one SavedStateOwner and drives its restore and save steps.
 * Instances come from create or FACTORY. The owner's lifecycle must still be INITIALIZED when
 * attach runs. performRestore must run before the owner reaches STARTED, and performSave runs when
 * state is written out. performRestore calls attach itself if it has not run yet.
 */
package R;

import jvm.DefaultConstructorMarker;
import jvm.Intrinsics;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateRestarter {
    public static final RestarterFactory FACTORY;
    private boolean attached;
    private final SavedStateOwner owner;
    private final SavedStateRegistry registry;
    
    static {
        FACTORY = new RestarterFactory(null);
    }
    
    private SavedStateRestarter(final SavedStateOwner owner) {
        this.owner = owner;
        this.registry = new SavedStateRegistry();
    }
    
    public static final SavedStateRestarter create(final SavedStateOwner savedStateOwner) {
        return SavedStateRestarter.FACTORY.create(savedStateOwner);
    }
    
    public final SavedStateRegistry getRegistry() {
        return this.registry;
    }
    
    public final void attach() {
        final Lifecycle lifecycle = this.owner.getLifecycle();
        // Attaching after initialization throws, so both lifecycle calls below happen only while
        // the lifecycle is INITIALIZED.
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage".toString());
        }
        // The Recreator is handed to the lifecycle before the registry receives the lifecycle.
        lifecycle.a(new Recreator(this.owner));
        this.registry.e(lifecycle);
        this.attached = true;
    }
    
    public final void performRestore(final Bundle savedState) {
        if (!this.attached) {
            this.attach();
        }
        final Lifecycle lifecycle = this.owner.getLifecycle();
        // CREATED and INITIALIZED pass; STARTED or RESUMED throws, e.g. "performRestore cannot be
        // called when owner is RESUMED".
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            final StringBuilder sb = new StringBuilder();
            sb.append("performRestore cannot be called when owner is ");
            sb.append(lifecycle.getCurrentState());
            throw new IllegalStateException(sb.toString().toString());
        }
        this.registry.f(savedState);
    }
    
    public final void performSave(final Bundle bundle) {
        // A null bundle throws here, naming the parameter outBundle, before the registry is
        // touched.
        Intrinsics.checkNotNullParameter(bundle, "outBundle");
        this.registry.g(bundle);
    }

    /**
     * The marker is unused; this constructor only forwards to the private one.
     */
    public SavedStateRestarter(final SavedStateOwner owner, final DefaultConstructorMarker marker) {
        this(owner);
    }
    
    public static final class RestarterFactory
    {
        private RestarterFactory() {}

        public final SavedStateRestarter create(final SavedStateOwner savedStateOwner) {
            Intrinsics.checkNotNullParameter(savedStateOwner, "owner");
            return new SavedStateRestarter(savedStateOwner, null);
        }

        public RestarterFactory(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
