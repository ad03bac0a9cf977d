/*
 * Settings screen whose views and click handler are wired by SettingFragment_ViewBinding.
 * initViews titles the top bar and shows the recommendation toggle icon that matches the stored
 * preference. It hides the toggle unless the build's channel string is "vivo". viewClick routes
 * taps by view id to the privacy or policy page, the feedback screen, or the toggle.
 */
package com.belnofen.yan.dnine.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnofen.yan.dnine.activity.FeedbackActivity;
import com.belnofen.yan.dnine.activity.PrivacyActivity;
import com.belnofen.yan.dnine.b.PreferenceStore;
import com.belnofen.yan.dnine.d.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yued.migyan.mweiwen.dnine.R;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("我的");
        if (PreferenceStore.isRecommendEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
        if ("vivo".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }
    }

    /**
     * Lists no ids here; the binding class attaches this method to the four clickable views.
     */
    @OnClick
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.layoutPrivacy:
                // Privacy and policy open the same activity, told apart by the 0 or 1 argument.
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.qib_user_notice:
                // Flips the stored preference, then updates the icon and shows a toast so both
                // agree with the new value.
                if (PreferenceStore.isRecommendEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    PreferenceStore.setRecommendEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    PreferenceStore.setRecommendEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;

        }
    }
}
