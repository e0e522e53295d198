/*
 * Binds a PermissionActivity to its layout. Four image views are stored in the activity's fields,
 * and four row views forward their clicks to its camera, phone, overlay and notification handlers.
 * Everything happens in the constructor, so the fields and handlers are set together.
 */
package com.zalleria.border.edgeround.screen.free.ui.permission;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import b.b.b_2;
import b.b.c_2;

import butterknife.Unbinder;

import com.zalleria.border.edgeround.screen.free.R;

public class PermissionActivity_ViewBinding implements Unbinder {

    public PermissionActivity_ViewBinding(PermissionActivity target, View source) {
        target.mToolbar = c_2.b(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        // Two field names differ from their ids: mChDraw takes the mCbxOverlay view and mChbNotify
        // takes mCbxNotify. A layout rename must update these ids, not the field names.
        target.mChDraw = c_2.b(source, R.id.mCbxOverlay, "field 'mChDraw'", AppCompatImageView.class);
        target.mChbNotify = c_2.b(source, R.id.mCbxNotify, "field 'mChbNotify'", AppCompatImageView.class);
        target.mCbxCamera = c_2.b(source, R.id.mCbxCamera, "field 'mCbxCamera'", AppCompatImageView.class);
        target.mCbxPhone = c_2.b(source, R.id.mCbxPhone, "field 'mCbxPhone'", AppCompatImageView.class);

        // The clickable rows have their own ids, separate from the image fields above, and are
        // kept only as locals for their listeners.
        View cameraView = c_2.a(source, R.id.mViewCamera, "method 'onCameraClick'");
        cameraView.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onCameraClick();
            }
        });

        View phoneView = c_2.a(source, R.id.mViewPhone, "method 'onPhoneClick'");
        phoneView.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onPhoneClick();
            }
        });

        View overlayView = c_2.a(source, R.id.mViewOverlay, "method 'onDrawView'");
        overlayView.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onDrawView();
            }
        });

        View notifyView = c_2.a(source, R.id.mViewNotify, "method 'onNotificationView'");
        notifyView.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onNotificationView();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
