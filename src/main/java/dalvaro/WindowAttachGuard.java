/*
 * Keeps one action pending and runs it right away if the view is already attached to a window.
 */
package dalvaro;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class WindowAttachGuard {
    public Function0<Unit> pendingAction;

    public WindowAttachGuard(View view, Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.pendingAction = action;
        if (view.isAttachedToWindow()) {
            runAndClear();
        }
    }

    public final void runAndClear() {
        Function0<Unit> action = this.pendingAction;
        if (action != null) {
            action.invoke();
        }
        // Cleared after the call, so repeat calls do nothing; a throwing action stays pending.
        this.pendingAction = null;
    }
}
