/*
 * Shows either the privacy policy or the user agreement from string resources, chosen by the int
 * extra that start puts in the intent.
 */
package com.belnofen.yan.dnine.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.belnofen.yan.dnine.AppIds;
import com.belnofen.yan.dnine.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yued.migyan.mweiwen.dnine.R;

/** Type 0: privacy policy, 1: user agreement. */
public class PrivacyActivity extends BaseActivity {

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initView() {
        // A missing extra defaults to 0, so the privacy text shows; any value other than 0, not
        // only 1, shows the agreement.
        boolean privacy = getIntent().getIntExtra("type", 0) == 0;
        QMUITopBarLayout topBar = findViewById(AppIds.topBar);
        topBar.setTitle(privacy ? R.string.privacy_title : R.string.agreement_title);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tvContent)).setText(privacy ? R.string.privacy_text : R.string.agreement_text);
    }
}
