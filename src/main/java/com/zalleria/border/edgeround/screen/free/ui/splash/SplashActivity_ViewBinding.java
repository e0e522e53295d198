/*
 * Binds the splash screen's views onto a SplashActivity. The constructor assigns the blinking
 * image, the version and loading labels, the progress bar and the running-dots view to the
 * activity's fields. There are no click handlers, and a missing id fails while the binding is
 * constructed.
 */
package com.zalleria.border.edgeround.screen.free.ui.splash;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.model.waiting.DotTextView;

public class SplashActivity_ViewBinding implements Unbinder {

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        target.mImgFlashBlinking=Utils.findRequiredViewAsType(source,R.id.mImgFlashBlinking,"field 'mImgFlashBlinking'",AppCompatImageView.class);
        target.mTvVersion=Utils.findRequiredViewAsType(source,R.id.mTvVersion,"field 'mTvVersion'",AppCompatTextView.class);
        target.mTvLoading=Utils.findRequiredViewAsType(source,R.id.mTvLoading,"field 'mTvLoading'",AppCompatTextView.class);
        // SplashActivity reads this bar's visibility in onResume, so it has to be bound before the
        // activity resumes.
        target.mHeaderProgress=Utils.findRequiredViewAsType(source,R.id.mHeaderProgress,"field 'mHeaderProgress'",ProgressBar.class);
        target.mTvRun=Utils.findRequiredViewAsType(source,R.id.mTvRun,"field 'mTvRun'",DotTextView.class);
    }

    /**
     * Fields remain assigned after unbind, since nothing is cleared.
     */
    @Override
    public void unbind() {
    }

}
