/*
 * Connects SettingFragment to its layout. The constructor fills topBar and qib_user_notice from
 * the given view. It routes clicks on four views (the toggle, feedback, policy and privacy rows)
 * to target.viewClick. The ButterKnife lookups throw if a required id is absent, so the layout
 * must contain all five ids.
 */
package com.belnofen.yan.dnine.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yued.migyan.mweiwen.dnine.R;

public class SettingFragment_ViewBinding implements Unbinder {

   public SettingFragment_ViewBinding(final SettingFragment target , View view){
      target.topBar = Utils.findRequiredViewAsType(view , R.id.topbar , "field 'topBar'" , QMUITopBarLayout.class);
      // One lookup serves both the field cast and the click listener.
      View butterKnifeView = Utils.findRequiredView(view , R.id.qib_user_notice , "field 'qib_user_notice' and method 'viewClick'");
      target.qib_user_notice = Utils.castView(butterKnifeView , R.id.qib_user_notice , "field 'qib_user_notice'" , ImageView.class);
      // DebouncingOnClickListener ignores taps that arrive before its posted re-enable runs, so a
      // rapid double tap produces a single viewClick.
      butterKnifeView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.viewClick(v);
         }
      });
      butterKnifeView = Utils.findRequiredView(view , R.id.feedback , "method 'viewClick'");
      butterKnifeView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.viewClick(v);
         }
      });
      butterKnifeView = Utils.findRequiredView(view , R.id.policy , "method 'viewClick'");
      butterKnifeView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.viewClick(v);
         }
      });
      butterKnifeView = Utils.findRequiredView(view , R.id.layoutPrivacy , "method 'viewClick'");
      butterKnifeView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.viewClick(v);
         }
      });
   }

   public void unbind(){
   }
}
