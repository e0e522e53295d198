/*
 * Defines the first review page, a fragment that only supplies its layout.
 * FirstFragment_ViewBinding wires its rating images, and initView has nothing further to set up.
 */
package com.zalleria.border.edgeround.screen.free.ui.review;

import android.os.Bundle;
import android.view.View;

import com.zalleria.border.edgeround.screen.free.base.BaseFragment;

public class FirstFragment extends BaseFragment {

    @Override
    public int getLayoutId() {

        return com.zalleria.border.edgeround.screen.free.R.layout.fragment_review_first;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState, Bundle outState) {

    }
}
