/*
 * Shows an order summary for one course and lets the user pick between two payment options. The
 * bound view fields are used right after super.onCreate, so they must already be bound by then.
 * onCreate fills in the image, title, price and total, then preselects the WeChat icon. Taps on
 * either payment icon or on submit arrive at onViewClicked, which routes them through
 * updatePaySelection.
 */
package com.rentetia.qingliu.video.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rentetia.qingliu.core.base.BaseActivity;
import com.rentetia.qingliu.core.util.ImageLoader;
import com.rentetia.qingliu.video.R;
import com.rentetia.qingliu.video.R2;

@Route(path = "/video/live/order")
public class LiveOrderActivity extends BaseActivity {

  /**
   * Annotations take R2 ids because they need compile-time constants, while the runtime id checks
   * in onViewClicked use R ids.
   */
  @BindView(R2.id.tool_bar) Toolbar toolBar;
  @BindView(R2.id.order_count) TextView orderCount;
  @BindView(R2.id.iv_we_chat_pay) AppCompatImageView ivWeChatPay;
  @BindView(R2.id.iv_ali_pay) AppCompatImageView ivAliPay;
  @BindView(R2.id.iv_course) AppCompatImageView ivCourse;
  @BindView(R2.id.tv_course_title) TextView tvCourseTitle;
  @BindView(R2.id.tv_course_price) TextView tvCoursePrice;

  @Override protected int getLayoutId() {
    return R.layout.video_component_activity_video_order;
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    toolBar.setNavigationOnClickListener(this::onBackClicked);
    ImageLoader.loadRounded(this,
        "http://img.zcool.cn/community/013f5958c53a47a801219c772a5335.jpg@900w_1l_2o_100sh.jpg",
        ivCourse, 4);

    tvCourseTitle.setText("第三届山东教师招聘笔试全程上岸班");
    tvCoursePrice.setText("¥34");
    orderCount.setText("共一件商品 总计：¥34");

    // Starts with WeChat selected, the same state a tap on the WeChat icon produces.
    updatePaySelection(false, true);
  }

  private void onBackClicked(View view) {
    finish();
  }

  @OnClick({ R2.id.iv_ali_pay, R2.id.iv_we_chat_pay, R2.id.submit })
  public void onViewClicked(View view) {
    // Compares against R ids because those are the ids the clicked views carry at runtime.
    if (view.getId() == R.id.iv_ali_pay) {
      updatePaySelection(true, false);
    } else if (view.getId() == R.id.iv_we_chat_pay) {
      updatePaySelection(false, true);
    } else if (view.getId() == R.id.submit) {
    }
  }

  /**
   * Callers always pass opposite flags, so exactly one icon ends up selected; for example, (true,
   * false) selects the Alipay icon and clears the WeChat one.
   */
  private void updatePaySelection(boolean isAliPay, boolean isWeChatPay) {
    ivWeChatPay.setSelected(isWeChatPay);
    ivAliPay.setSelected(isAliPay);
  }
}
