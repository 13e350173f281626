/*
 * Declares a lifecycle owner that also exposes a SavedStateRegistry.
 */
package R;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

public interface SavedStateOwner extends LifecycleOwner {
    SavedStateRegistry getSavedStateRegistry();
}
