/*
 * Gives fragments a deferred first load. Views are bound in onCreateView, EventBus registration
 * and the view hooks run in onViewCreated, and the data load waits for onResume. dataLoaded is
 * reset each time a view is created, so a fragment whose view is destroyed and rebuilt loads its
 * data again on its next resume.
 */
package com.ixvera.treasurydepartment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ixvera.commoncore.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tab and page fragments. initView and initAdapter run once the view is bound; initData
 * runs the first time the fragment is resumed (shown), onFragmentResume each time it is shown.
 */
public abstract class LazyBaseFragments extends Fragment {

    protected Activity ctx;
    private Unbinder unbinder;
    private boolean dataLoaded;

    public abstract int bindLayout();

    public abstract void initView();

    public abstract void initData();

    protected void initAdapter() {
    }

    protected void onFragmentResume() {
    }

    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity.
        ctx = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(bindLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // isRegistered avoids a second register call, which EventBus rejects with an exception.
        if (isUseEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dataLoaded = false;
        initView();
        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: the first resume after a view is created calls initData and then
        // onFragmentResume; later resumes call only onFragmentResume until the view is created
        // again.
        if (!dataLoaded) {
            dataLoaded = true;
            initData();
        }
        onFragmentResume();
    }

    @Override
    public void onDestroyView() {
        if (isUseEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // unbind clears the ButterKnife view fields, so bound views must not be used after
        // onDestroyView, for example in a network callback that arrives late.
        unbinder.unbind();
        super.onDestroyView();
    }

    protected void toast(String msg) {
        ToastUtils.show(ctx, msg);
    }
}
