/*
 * Delays data loading until the fragment's page is shown. lazyLoad runs loadData only once the
 * view exists and the visible hint is true, and it is triggered from two places: onActivityCreated
 * for a page that is visible from the start, and setUserVisibleHint for a page shown later.
 * onDestroyView resets this state, so a recreated view runs init again.
 */
package com.evletor.library.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 懒加载 Fragment: inflates setLayoutId() and binds it, calls init() once the views exist, and
 * loadData() each time its page becomes visible (after init).
 */
public abstract class BaseLazyLoadFragment extends Fragment {

    protected Context mContext;
    private Unbinder unbinder;
    /**
     * True between onViewCreated and onDestroyView; this flag gates lazyLoad.
     */
    private boolean isViewCreated;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        // Set only after init, so loadData never runs against views that init has not prepared
        // yet.
        isViewCreated = true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint can arrive before the view exists; lazyLoad then does nothing, and
        // onActivityCreated tries again later.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        if (isViewCreated && getUserVisibleHint()) {
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        // Nulling the unbinder after use means a second onDestroyView does not unbind twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /** 页面布局 */
    protected abstract int setLayoutId();

    /** 初始化控件, once per view */
    protected abstract void init();

    /** 加载数据, each time the page shows */
    protected abstract void loadData();
}
