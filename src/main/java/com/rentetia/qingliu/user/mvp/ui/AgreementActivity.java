/*
 * Shows the agreement layout as a screen routed at /user/agreement and closes it when the
 * toolbar's navigation icon is tapped.
 */
package com.rentetia.qingliu.user.mvp.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rentetia.qingliu.core.base.BaseActivity;
import com.rentetia.qingliu.user.R;
import com.rentetia.qingliu.user.R2;

@Route(path = "/user/agreement")
public class AgreementActivity extends BaseActivity {

  @BindView(R2.id.tool_bar)
  Toolbar toolBar;

  @Override
  protected int getLayoutId() {
    return R.layout.user_component_activity_agreement;
  }

  /**
   * toolBar is used only after super.onCreate, which has to have set the layout and bound the
   * annotated fields for this listener call to work.
   */
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    toolBar.setNavigationOnClickListener(this::onBackClicked);
  }

  /** 退出 */
  private void onBackClicked(View v) {
    finish();
  }
}
