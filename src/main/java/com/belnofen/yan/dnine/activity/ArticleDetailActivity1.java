/*
 * Shows one article: start packs a title and a text into the intent, and initView reads them back
 * into the top bar and tvContent.
 */
package com.belnofen.yan.dnine.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.belnofen.yan.dnine.AppIds;
import com.belnofen.yan.dnine.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yued.migyan.mweiwen.dnine.R;

/** Shows a title and a text. */
public class ArticleDetailActivity1 extends BaseActivity {

    /**
     * The extra keys "title" and "content" must match the ones initView reads; a missing extra
     * comes back as null.
     */
    public static void start(Context context, String title, String content) {
        context.startActivity(new Intent(context, ArticleDetailActivity1.class)
                .putExtra("title", title).putExtra("content", content));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(AppIds.topBar);
        topBar.setTitle(getIntent().getStringExtra("title"));
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tvContent)).setText(getIntent().getStringExtra("content"));
    }
}
