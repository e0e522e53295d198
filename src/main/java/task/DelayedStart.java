package task;

import android.content.Intent;

import com.zalleria.border.edgeround.screen.free.service.EdgeFlashService;
import com.zalleria.border.edgeround.screen.free.ui.enable.EnableActivity;

import utils.ServiceStarter;

/** Makes sure the lighting service runs, so the call, open-phone, power and shake toggles have a host. */
public final class DelayedStart implements Runnable {
    public final EnableActivity target;

    public DelayedStart(EnableActivity target) {
        this.target = target;
    }

    @Override
    public final void run() {
        if (!target.isFinishing()) {
            ServiceStarter.start(target, new Intent(target, EdgeFlashService.class));
        }
    }
}
