/*
 * Base of fragments that name a layout: onCreateView inflates it and binds its views, then
 * onViewCreated passes the view, saved state and arguments to initView, so views are bound before
 * initView runs.
 */
package com.zalleria.border.edgeround.screen.free.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the layout-id fragments: inflates the layout, binds its views with ButterKnife and hands
 * the view to initView.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onCreateView and released in onDestroyView, so the bindings live exactly as long as
     * the view.
     */
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initView(View view, Bundle savedInstanceState, Bundle arguments);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is null when the fragment was made without arguments.
        initView(view, savedInstanceState, getArguments());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
