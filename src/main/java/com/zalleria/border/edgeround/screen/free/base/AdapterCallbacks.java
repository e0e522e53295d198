package com.zalleria.border.edgeround.screen.free.base;

import android.view.View;

/** Callbacks that the list adapters hand back to their screens. */
public final class AdapterCallbacks {

    private AdapterCallbacks() {
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
