/*
 * Fragment base whose initViews forwards to setupViews, with a public requestLazyLoad that runs
 * the onLazyLoad hook; both hooks do nothing unless overridden.
 */
package com.belnofen.yan.dnine.b;

import com.belnofen.yan.dnine.d.BaseFragment;

public abstract class BaseLazyFragment extends BaseFragment {

    @Override
    protected void initViews() {
        setupViews();
    }

    protected void setupViews() {
    }

    public void requestLazyLoad() {
        onLazyLoad();
    }

    protected void onLazyLoad() {
    }
}
