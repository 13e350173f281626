/*
 * A pass-through contract: the caller's Intent is launched unchanged, and the result code plus
 * returned intent are wrapped in an ActivityResult without inspection.
 */
package activity.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

public final class StartActivityForResult extends androidx.activity.result.contract.ActivityResultContract {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        // The Object overload casts to Intent, so any other input type throws ClassCastException.
        return createIntent(context, (Intent) input);
    }

    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
