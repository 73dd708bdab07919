/*
 * Lets the user pick a province from a list in the bundled city.json asset and returns the choice
 * to the caller. onCreate reads the asset as text, parses it with Gson into AreaResp items and
 * shows them through ProvinceAdapter. Tapping a row puts that item's id and value into a result
 * intent with code 100 and finishes. The user-edit presenter is injected as well, and its showUser
 * callback shows a toast and finishes.
 */
package com.rentetia.qingliu.personal.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.rentetia.qingliu.core.base.BaseMvpActivity;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.core.protocol.UserResp;
import com.rentetia.qingliu.personal.R;
import com.rentetia.qingliu.personal.mvp.contract.UserContract;
import com.rentetia.qingliu.personal.mvp.di.DaggerProvinceComponent;
import com.rentetia.qingliu.personal.mvp.presenter.UserEditPresenter;
import com.rentetia.qingliu.personal.mvp.ui.adapter.ProvinceAdapter;
import com.rentetia.qingliu.personal.protocol.AreaResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;

@Route(path = "/personal/province")
public class ProvinceActivity extends BaseMvpActivity<UserEditPresenter> implements UserContract.View2 {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Holds the parsed list; onItemClick reads the tapped item from it by position.
     */
    private ProvinceAdapter adapter;
    /**
     * The last picked id and name, copied into the result intent.
     */
    private int provinceId;
    private String provinceName;

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerProvinceComponent.builder()
                .setAppComponent(appComponent)
                .setUserEditModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void showUser(UserResp resp) {
        ToastUtils.showShort("信息修改成功");
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.personal_component_activity_area;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolBar.setNavigationOnClickListener(view -> onBackClick(view));

        // Reads the whole asset into one string on the calling thread before the list is built.
        String province = readAssetFile("city.json", this);
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List<AreaResp> type, so Gson builds
        // AreaResp objects rather than untyped maps.
        Type listType = new TypeToken<List<AreaResp>>() {
        }.getType();
        // If the asset could not be read, the string is empty; Gson returns null for empty input,
        // so the adapter then receives null.
        List<AreaResp> provinceList = gson.fromJson(province, listType);

        tvTitle.setText("高考省份");

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new ProvinceAdapter(provinceList);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Joins the asset's lines into one string with no separators, because readLine strips line
     * breaks and nothing is added between lines. On IOException it prints the stack trace and
     * returns whatever was read so far, which may be empty.
     */
    public static String readAssetFile(String filename, Context context) {
        StringBuilder sb = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // try-with-resources closes the reader, and with it the asset stream, even when reading
        // fails.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(assetManager.open(filename)))) {
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    private void onBackClick(View view) {
        finish();
    }


    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The explicit this.adapter selects the field rather than the lambda parameter of the same
        // name.
        provinceId = ((AreaResp) this.adapter.getData().get(position)).getId();
        provinceName = ((AreaResp) this.adapter.getData().get(position)).getValue();

        Intent intent = new Intent();
        intent.putExtra("provinceId", provinceId);
        intent.putExtra("provinceName", provinceName);
        // Returns result code 100 with the int extra provinceId and the string extra provinceName.
        // The back arrow finishes without setting a result.
        setResult(100, intent);

        finish();
    }
}
