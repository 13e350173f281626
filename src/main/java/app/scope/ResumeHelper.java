/*
 * Extends BaseHelper with a static requireScope entry point taking a helper, plus a private
 * Companion instance built through its marker constructor.
 */
package app.scope;

import base.BaseHelper;
import base.Scope;

import jvm.DefaultConstructorMarker;

public abstract class ResumeHelper extends BaseHelper {
    private static final Companion COMPANION = new Companion(null);
    
    public static final Scope requireScope(final ResumeHelper helper) {
        throw null;
    }

    private static final class Companion {
        private Companion() {}

        /**
         * The marker is unused; this constructor only forwards to the private one.
         */
        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
