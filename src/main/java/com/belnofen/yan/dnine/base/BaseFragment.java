package com.belnofen.yan.dnine.base;

import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseFragment extends com.belnofen.yan.dnine.d.BaseFragment {

    public void requestAction() {
        afterInit();
    }

    protected void afterInit() {
    }

    public void showTip(View v, String msg) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(getContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS).setTipWord(msg).create();
        dialog.show();
        v.postDelayed(dialog::dismiss, 1500);
    }
}
