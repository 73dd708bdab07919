/*
 * Lets the user pick subjects for random practice or the wrong-answer book from categories that
 * are loaded at runtime, then opens the subject screen with the chosen category ids. onCreate sets
 * up an empty three-column grid, hides the confirm button and wires item toggling. loadData asks
 * presenter2 for categories, and showCategories fills the adapter and reveals the button. On
 * confirm, the select flags stored on each CourseCategoryResp are joined with '|' into one id
 * string.
 */
package com.rentetia.qingliu.challenge.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rentetia.qingliu.challenge.R;
import com.rentetia.qingliu.challenge.mvp.component.DaggerSubjectSelectComponent;
import com.rentetia.qingliu.challenge.mvp.contract.CourseCategoryContract;
import com.rentetia.qingliu.challenge.mvp.presenter.CourseCategoryPresenter;
import com.rentetia.qingliu.challenge.mvp.ui.adapter.SelectAdapter;
import com.rentetia.qingliu.challenge.protocol.CourseCategoryResp;
import com.rentetia.qingliu.challenge.ui.ChallengeRouter;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.ui.base.activity.StateViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * title: 随机练习/错题本选择科目
 */
@Route(path = "/challenge/course")
public class SubjectSelectActivity extends StateViewActivity<CourseCategoryPresenter> implements CourseCategoryContract.View2 {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    private SelectAdapter adapter;
    /**
     * Read from the "challenge_type" extra with a default of 0; 1 gives the random-practice title,
     * any other value the wrong-answer title, and the value is passed on unchanged to the router.
     */
    private int challengeType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;


    /**
     * Installs the toggle handler: each tap flips the selected state of the tapped item's course
     * TextView and copies it onto the data item at that position.
     */
    public  void showEmpty() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TextView tv = (TextView) view.findViewById(R.id.course);
                tv.setSelected(!tv.isSelected());
                // onViewClicked reads the selection from this data list, not from the views, so
                // this copy is what confirm sees.
                SubjectSelectActivity.this.adapter.getData().get(position).setSelect(tv.isSelected());
            }
        });
    }

    /**
     * Two strings are built in one pass: selected ids only, and every id as the fallback. Example:
     * ids 3, 5 and 7 with only 5 selected give "5|" and "3|5|7|", and the result after trimming is
     * "5". With nothing selected it is "3|5|7".
     */
    @OnClick(R.id.bt_confirm)
    public void onViewClicked() {
        String selectedIds = "";
        String notSelectedIds = "";
        for (CourseCategoryResp resp : adapter.getData()) {
            if (resp.getSelect()) {
                selectedIds += resp.getCategory_id() + "|";
            }
            notSelectedIds += resp.getCategory_id() + "|";
        }
        // 未选择任何科目时使用全部科目
        if (selectedIds.equals("")) selectedIds = notSelectedIds;
        // Drops the trailing '|' left by the loop.
        selectedIds = selectedIds.substring(0, selectedIds.length() - 1);
        com.orhanobut.logger.Logger.d("123++++", selectedIds);

        // Passes the challenge type and the joined ids on; finish then removes this picker from
        // the back stack.
        ChallengeRouter.openSubject(null, challengeType, selectedIds);
        finish();
    }


    private void onErrorClicked(View v) {
        finish();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the component from the app component with this activity as the module, then
        // injects this activity's fields.
        DaggerSubjectSelectComponent.builder()
                .setAppComponent(appComponent)
                .setModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void showCategories(List<CourseCategoryResp> courseCategoryRespList) {
        stateView.setViewState(0);
        // Confirm stays hidden from onCreate until data arrives, so it cannot act on the empty
        // adapter.
        btConfirm.setVisibility(View.VISIBLE);
        // Replaces the adapter's whole list, including any select flags set before.
        adapter.setNewData(courseCategoryRespList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.challenge_component_activity_subject_select;
    }

    @Override
    protected void loadData() {
        presenter2.loadCategories();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with no data; showCategories supplies it later.
        adapter = new SelectAdapter(null);
        challengeType = getIntent().getIntExtra("challenge_type", 0);
        tvTitle.setText(challengeType == 1 ? "随机练习" : "错题本");
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        showEmpty();
        btConfirm.setVisibility(View.GONE);
        toolBar.setNavigationOnClickListener(view -> onErrorClicked(view));
    }

}
