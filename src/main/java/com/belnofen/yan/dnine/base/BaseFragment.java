/*
 * Adds to the d.BaseFragment base a public requestAction that runs the afterInit hook, and
 * showTip, which needs a BaseActivity host or the cast throws.
 */
package com.belnofen.yan.dnine.base;

import android.view.View;

public abstract class BaseFragment extends com.belnofen.yan.dnine.d.BaseFragment {

    public void requestAction() {
        afterInit();
    }

    protected void afterInit() {
    }

    public void showTip(View v, String msg) {
        ((BaseActivity) requireActivity()).showSuccessTip(v, msg);
    }
}
