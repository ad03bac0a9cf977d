/*
 * Activity base that inflates getLayoutId and then calls initView, and gives subclasses ad
 * loading, short tip dialogs and a deferred-action hook.
 */
package com.belnofen.yan.dnine.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.belnofen.yan.dnine.ads.AdStandIn;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseActivity extends AppCompatActivity {

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        // The content view comes first so that findViewById calls inside initView find the
        // layout's views.
        setContentView(getLayoutId());
        initView();
    }

    public Context getContext() {
        return this;
    }

    public void loadAds(FrameLayout adContainer, ViewGroup banner) {
        AdStandIn.show(adContainer, banner);
    }

    public void showNormalTip(View v, String msg) {
        tip(v, msg, QMUITipDialog.Builder.ICON_TYPE_INFO);
    }

    public void showSuccessTip(View v, String msg) {
        tip(v, msg, QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
    }

    private void tip(View v, String msg, int icon) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(this).setIconType(icon).setTipWord(msg).create();
        dialog.show();
        // The tip closes itself 1.5 seconds later through a callback posted on the passed view.
        v.postDelayed(dialog::dismiss, 1500);
    }

    public void startDeferredAction() {
        // Only forwards to onDeferredAction, which is empty here.
        onDeferredAction();
    }

    protected void onDeferredAction() {
    }
}
