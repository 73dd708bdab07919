/*
 * Lets the user pick a course category and then one challenge in it, and starts that challenge.
 * onCreate asks presenter3 for the categories. showCategories selects the first one and loads its
 * challenges, and a tap on another category clears the chosen challenge and reloads the list. A
 * tap on a challenge makes it the only selected row and stores its id. The complete button shows a
 * progress HUD and starts the challenge, and showChallenge or showEmpty3 dismisses that HUD.
 */
package com.rentetia.qingliu.challenge.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.rentetia.qingliu.challenge.R;
import com.rentetia.qingliu.challenge.R2;
import com.rentetia.qingliu.challenge.mvp.component.DaggerChallengeStartComponent;
import com.rentetia.qingliu.challenge.mvp.contract.SelectContract;
import com.rentetia.qingliu.challenge.mvp.presenter.ChallengeSelectPresenter;
import com.rentetia.qingliu.challenge.mvp.ui.adapter.ChallengeAdapter;
import com.rentetia.qingliu.challenge.mvp.ui.adapter.CourseCategoryAdapter;
import com.rentetia.qingliu.challenge.protocol.ChallengeSelectResp;
import com.rentetia.qingliu.challenge.protocol.ChallengeStartResp;
import com.rentetia.qingliu.challenge.protocol.CourseCategoryResp;
import com.rentetia.qingliu.challenge.ui.ChallengeRouter;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.ui.base.activity.RecyclerActivity;
import com.rentetia.qingliu.ui.widgets.hub.KProgressHUD;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Route(path = "/challenge/select")
public class ChallengeStartActivity extends RecyclerActivity<ChallengeSelectPresenter, ChallengeSelectResp> implements SelectContract.View2 {

  @BindView(R2.id.recycler_course)
  RecyclerView recyclerCourse;

  private CourseCategoryAdapter courseAdapter;

  /**
   * showCategories sets this field to the first category, and a tap on a category changes it.
   */
  private Integer categoryId = null;// 当前选择的挑战类别id

  /**
   * Stays null until a challenge row is tapped and is reset to null on each category change, so
   * the complete button cannot start a challenge left over from another category.
   */
  private Integer challengeId = null;// 当前选择的挑战id

  /**
   * Created only by the complete button; the presenter callbacks dismiss it.
   */
  private KProgressHUD progressHud;

  @Override
  protected BaseQuickAdapter createAdapter() {
    return new ChallengeAdapter(new ArrayList<>());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.challenge_component_activity_start;
  }

  @Override
  protected void initView() {
    adapter.setOnItemClickListener(this::onChallengeItemClick);
  }

  /**
   * Single selection: every row is cleared first and then the tapped one is set, so at most one
   * row is marked. For data [A, B, C] and i = 1, A and C end up false, B ends up true, and
   * challengeId becomes B's id.
   */
  private void onChallengeItemClick(BaseQuickAdapter adapter, View view, int i) {
    ChallengeSelectResp selectResp = (ChallengeSelectResp) this.adapter.getData().get(i);
    Iterator<ChallengeSelectResp> iterator = this.adapter.getData().iterator();
    while (iterator.hasNext()) {
      ChallengeSelectResp challenge = iterator.next();
      challenge.setSelect(false);
    }
    selectResp.setSelect(true);
    // A full refresh is needed because the previously selected row, wherever it sits, changed as
    // well.
    this.adapter.notifyDataSetChanged();
    challengeId = selectResp.getChallenge_id();
  }

  private void onCourseCategoryClick(BaseQuickAdapter adapter, View view, int i) {
    // Cleared first because the challenge list is about to be replaced with the new category's
    // challenges.
    challengeId = null;
    CourseCategoryResp categoryResp = (CourseCategoryResp) courseAdapter.getData().get(i);
    Iterator<CourseCategoryResp> iterator = courseAdapter.getData().iterator();
    while (iterator.hasNext()) {
      CourseCategoryResp category = iterator.next();
      // Only rows whose category id matches the tapped row's id end up selected.
      boolean b = categoryResp.getCategory_id() == category.getCategory_id();
      category.setSelect(b);
    }
    courseAdapter.notifyDataSetChanged();
    categoryId = ((CourseCategoryResp) courseAdapter.getData().get(i)).getCategory_id();
    // Passes true, the same value loadData passes on a pull-to-refresh, so the new category's list
    // loads as it would on a refresh.
    presenter3.loadSelectRecords(categoryId, true);
  }

  @Override
  public void showEmpty3() {// 取消 progress 加载框
    progressHud.dismiss();
  }

  @Override
  public void showChallenge(ChallengeStartResp challengeStartResp) {
    // The response goes into the static holder on ChallengeStartResp whichever branch runs below.
    ChallengeStartResp.setChallengeResp(challengeStartResp);
    // A progress of 4 only shows a toast and keeps this screen open; any other value opens the
    // subject screen and closes this one.
    if (challengeStartResp.getProgress() == 4) {
      ToastUtils.showShort("本次挑战已完成，可在挑战回顾里查看");
    } else {
      ChallengeRouter.openSubject(null, 0, "");
      this.finish();
    }
    // The HUD was shown by the complete button before the request, and it is dismissed in both
    // branches.
    progressHud.dismiss();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    categoryId = null;
    // The cast expects the layout to give recycler_course a LinearLayoutManager; it is switched to
    // horizontal so the categories scroll sideways.
    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerCourse.getLayoutManager();
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    courseAdapter = new CourseCategoryAdapter();
    recyclerCourse.setAdapter(courseAdapter);
    presenter3.loadCourseCategories();
    courseAdapter.setOnItemClickListener(this::onCourseCategoryClick);
  }

  @Override
  public void showCategories(List<CourseCategoryResp> categoryRespList) {
    // With an empty list nothing is selected and no challenges are loaded.
    if (categoryRespList.isEmpty()) {
      courseAdapter.setNewData(categoryRespList);
      return;
    }
    // The first category is marked both in the adapter and in categoryId, and its challenges are
    // requested, so a non-empty category strip always starts with one choice made.
    categoryRespList.get(0).setSelect(true);
    courseAdapter.setNewData(categoryRespList);
    categoryId = categoryRespList.get(0).getCategory_id();
    presenter3.loadSelectRecords(categoryId, true);
  }

  @Override
  protected void injectComponent(AppComponent appComponent) {
    // The activity itself is passed as the module and serves as the SelectContract.View2 that
    // receives the presenter's callbacks.
    DaggerChallengeStartComponent.builder()
        .setAppComponent(appComponent)
        .setModule(this)
        .build()
        .inject(this);
  }

  @Override
  protected void loadData(boolean pullToRefresh) {
    // Pull-to-refresh and paging do nothing until a category has been chosen.
    if (categoryId != null) {
      presenter3.loadSelectRecords(categoryId, pullToRefresh);
    }
  }

  @OnClick({R2.id.iv_back, R2.id.iv_complete})
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.iv_back) {
      finish();
    } else if (id == R.id.iv_complete) {
      if (challengeId == null) {
        ToastUtils.showShort("请选择一项挑战");
      } else {
        // The HUD cannot be cancelled, so it stays until showChallenge or showEmpty3 dismisses it.
        // It is assigned before the request so those callbacks find it set.
        progressHud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setLabel("正在加载中")
            .setCancellable(false).show();
        presenter3.startSelectedChallenge(challengeId);
      }
    }
  }
}
