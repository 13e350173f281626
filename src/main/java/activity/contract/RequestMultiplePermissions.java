/*
 * Builds a permission-request intent from an array of permission names and turns the returned
 * grant results into a Map keyed by name. The overridden a and b only cast their Object input to
 * String[] and forward to createIntent and getSynchronousResult. c reads back the same permissions
 * extra key that createIntent writes, together with a parallel array of grant codes.
 */
package activity.contract;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestMultiplePermissions extends c.a_2 {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final Intent createIntent(String[] input) {
            // The action and extra names are the androidx result-contract keys, so whatever
            // handles this action finds the names under the extra that c later reads.
            Intent putExtra = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
            return putExtra;
        }
    }

    @Override
    public Intent a(Context context, Object input) {
        // The cast means any input that is not a String[] fails here with ClassCastException, and
        // b below has the same cast.
        return createIntent(context, (String[]) input);
    }

    @Override
    public c.a_2.a_3 b(Context context, Object input) {
        return getSynchronousResult(context, (String[]) input);
    }

    public Intent createIntent(Context context, String[] input) {
        return Companion.createIntent(input);
    }

    // Returns null when at least one permission still has to be requested
    public c.a_2.a_3 getSynchronousResult(Context context, String[] input) {
        // An empty array returns at once, before any per-name check runs.
        if (input.length == 0) {
            return new c.a_2.a_3(w0.A_2.d());
        }
        for (String it : input) {
            // The loop stops at the first name whose check value is non-zero, so the map below is
            // built only when every name yields 0.
            if (androidx.core.content.a_2.a(context, it) != 0) {
                return null;
            }
        }
        // LinkedHashMap keeps the input order, and a repeated name simply overwrites its earlier
        // entry with the same TRUE value.
        Map linkedHashMap = new LinkedHashMap(I0.d_2.a(w0.A_2.a(input.length), 16));
        for (String it2 : input) {
            v0.j_2 linkedHashMap2 = v0.n_2.a(it2, Boolean.TRUE);
            linkedHashMap.put(linkedHashMap2.c(), linkedHashMap2.d());
        }
        return new c.a_2.a_3(linkedHashMap);
    }

    // Maps each requested permission to whether it was granted
    @Override
    public Map c(int resultCode, Intent intent) {
        if (resultCode != -1) {
            return w0.A_2.d();
        }
        if (intent == null) {
            return w0.A_2.d();
        }
        String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (intArrayExtra == null || stringArrayExtra == null) {
            return w0.A_2.d();
        }
        ArrayList item = new ArrayList(intArrayExtra.length);
        for (int permissionResult : intArrayExtra) {
            // A grant code maps to true only when it equals 0, so for codes {0, -1} the booleans
            // are {true, false}.
            item.add(Boolean.valueOf(permissionResult == 0));
        }
        return w0.A_2.g(w0.k_2.q(w0.e_2.f(stringArrayExtra), item));
    }
}
