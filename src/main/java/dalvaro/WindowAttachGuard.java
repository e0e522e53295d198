package dalvaro;

import android.view.View;

import basetypes.UnitValue;

import checks.NullChecks;

import functions.NullaryFunction;

public final class WindowAttachGuard {
    public NullaryFunction<UnitValue> pendingAction;

    /**
     * If the view is already attached, the action runs right away. Otherwise it stays pending
     * until runAndClear is called.
     */
    public WindowAttachGuard(View view, NullaryFunction<UnitValue> action) {
        NullChecks.checkParameter(view, "view");
        this.pendingAction = action;
        if (view.isAttachedToWindow()) {
            runAndClear();
        }
    }

    public final void runAndClear() {
        NullaryFunction<UnitValue> action = this.pendingAction;
        if (action != null) {
            action.invoke();
        }
        // Clearing after the call means a repeat call does nothing. If the action throws, it stays
        // pending.
        this.pendingAction = null;
    }
}
