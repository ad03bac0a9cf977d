/*
 * Collects typed feedback, hands it to whichever app the user picks in the system share chooser,
 * and then closes.
 */
package com.belnofen.yan.dnine.activity;

import android.content.Intent;
import android.widget.EditText;

import com.belnofen.yan.dnine.AppIds;
import com.belnofen.yan.dnine.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yued.migyan.mweiwen.dnine.R;

/** Shares the typed feedback. */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(AppIds.topBar);
        topBar.setTitle("意见反馈");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            // Trimmed so that text made only of spaces counts as empty and gets the info tip
            // instead of being sent.
            String text = ((EditText) findViewById(R.id.etFeedback)).getText().toString().trim();
            if (text.isEmpty()) {
                showNormalTip(v, "请输入反馈内容");
                return;
            }
            startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, text), "反馈"));
            // Closes right after starting the chooser, so the screen is gone whether or not the
            // user finishes sending.
            finish();
        });
    }
}
