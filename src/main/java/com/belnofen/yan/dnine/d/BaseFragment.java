/*
 * Fragment base that inflates getLayoutId without attaching it to the parent. Once the view
 * exists, it stores the context, binds ButterKnife fields and calls initViews.
 */
package com.belnofen.yan.dnine.d;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {
    protected Context mContext;

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
        return inflater.inflate(getLayoutId(), parent, false);
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        mContext = getContext();
        // Binding happens before initViews so that bound views are already set when subclasses use
        // them.
        ButterKnife.bind(this, view);
        initViews();
    }
}
