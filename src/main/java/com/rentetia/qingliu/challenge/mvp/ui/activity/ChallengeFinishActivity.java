/*
 * Shows the finished-challenge screen at the route "/challenge/finish". The base activity inflates
 * the layout named by getLayoutId, and the view binding sends taps on the review and see buttons
 * to onViewClicked.
 */
package com.rentetia.qingliu.challenge.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rentetia.qingliu.challenge.R;
import com.rentetia.qingliu.challenge.R2;
import com.rentetia.qingliu.core.base.BaseActivity;

/**
 * 挑战完成 界面
 */
@Route(path = "/challenge/finish")
public class ChallengeFinishActivity extends BaseActivity {

  int code = 88;

  @Override
  protected int getLayoutId() {
    return R.layout.challenge_component_activity_finish;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * Both ids go to this one handler, which tells them apart by comparing the tapped view's id.
   */
  @OnClick({R2.id.bt_review, R2.id.see})
  public void onViewClicked(View view) {
    int id = view.getId();
    // neither button has an action yet
    if (id == R.id.bt_review) {

    } else if (id == R.id.see) {

    }
  }
}
