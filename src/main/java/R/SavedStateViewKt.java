/*
 * Stores a SavedStateOwner on a View as a tag keyed by DrawableIds.DRAWABLE_ID; the view must be
 * non-null.
 */
package R;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public abstract class SavedStateViewKt {
    public static final void setViewTreeSavedStateOwner(final View view, final SavedStateOwner savedStateOwner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(DrawableIds.DRAWABLE_ID, savedStateOwner);
    }
}
