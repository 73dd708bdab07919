/*
 * Edits one profile field, chosen by the integer "type" intent extra, and sends it to the
 * presenter. onCreate reads the extras, hides all three editors and shows one of them: the sex
 * picker for type 4, the three school fields for type 11, or the single text field for any other
 * type. Each editor is prefilled from the extras or the stored user. Taps on the boy and girl rows
 * change the sex field. The completion button builds a map with at most one entry and passes it to
 * presenter.updateUser. When the presenter answers through showUser, the returned user is saved
 * and posted on the EventBus, a toast is shown and the screen closes.
 */
package com.rentetia.qingliu.personal.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.rentetia.qingliu.core.UserHolder;
import com.rentetia.qingliu.core.base.BaseMvpActivity;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.core.protocol.UserResp;
import com.rentetia.qingliu.core.util.ButtonEnabler;
import com.rentetia.qingliu.personal.R;
import com.rentetia.qingliu.personal.mvp.contract.UserContract;
import com.rentetia.qingliu.personal.mvp.di.DaggerNormalUploadComponent;
import com.rentetia.qingliu.personal.mvp.presenter.UserEditPresenter;
import com.rentetia.qingliu.ui.widgets.IconEditText;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/personal/upload")
public class NormalUploadActivity extends BaseMvpActivity<UserEditPresenter> implements UserContract.View2 {

    /**
     * Which field is being edited. It is read once in onCreate, defaults to -1 when the extra is
     * absent, and is used again by the switch on the completion click.
     */
    private int type;
    /**
     * Trimmed text of the single field, read again on every completion click.
     */
    private String content;
    /**
     * Selected sex: 1 when the girl row is marked, 0 otherwise. It is only put into the update map
     * for type 4.
     */
    private int sex;

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    IconEditText etContent;
    @BindView(R.id.tv_completed)
    Button tvCompleted;
    @BindView(R.id.ll_school)
    LinearLayout llSchool;
    @BindView(R.id.et_school1)
    EditText etSchool1;
    @BindView(R.id.et_school2)
    EditText etSchool2;
    @BindView(R.id.et_school3)
    EditText etSchool3;
    @BindView(R.id.rl_boy)
    RelativeLayout rlBoy;
    @BindView(R.id.rl_girl)
    RelativeLayout rlGirl;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.iv_boy)
    ImageView ivBoy;
    @BindView(R.id.iv_girl)
    ImageView ivGirl;

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view of the user-edit module, so
        // the presenter field is filled before any click can use it.
        DaggerNormalUploadComponent.builder()
                .setAppComponent(appComponent)
                .setUserEditModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void showUser(UserResp resp) {
        // Stores the returned user locally, then posts it wrapped in a UserHolder on the default
        // EventBus for any subscribers.
        UserManager.getInstance().saveUser(resp);
        EventBus.getDefault().post(new UserHolder(resp));
        ToastUtils.showShort("信息修改成功");

        // The editor closes only on this success path.
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.personal_component_activity_normal_upload;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", -1);
        String content = getIntent().getStringExtra("content");

        // All three editors start hidden; the branches below make exactly one of them visible,
        // depending on type.
        etContent.setVisibility(View.GONE);
        llSchool.setVisibility(View.GONE);
        llSex.setVisibility(View.GONE);

        if (type == 4) {
            llSex.setVisibility(View.VISIBLE);
            // Preselects the row from the stored user. A stored sex of 1 marks the girl row and
            // keeps 1; any other value, e.g. 0 or 2, marks the boy row and stores 0.
            if (UserManager.getInstance().getUser().getSex() == 1) {
                ivBoy.setVisibility(View.GONE);
                ivGirl.setVisibility(View.VISIBLE);
                sex = 1;
            } else {
                ivBoy.setVisibility(View.VISIBLE);
                ivGirl.setVisibility(View.INVISIBLE);
                sex = 0;
            }
        } else if (type == 11) {
            llSchool.setVisibility(View.VISIBLE);

            // The stored college is a JSON object string with optional keys a, b and c, one per
            // school field. A null or empty value leaves the fields blank, and a malformed string
            // only prints a stack trace.
            if (UserManager.getInstance().getUser().getCollege() != null && !UserManager.getInstance().getUser().getCollege().equals("")) {
                String college = UserManager.getInstance().getUser().getCollege();
                try {
                    JSONObject jsonObject = new JSONObject(college);
                    if (jsonObject.has("a")) {
                        etSchool1.setText(jsonObject.getString("a"));
                    }
                    if (jsonObject.has("b")) {
                        etSchool2.setText(jsonObject.getString("b"));
                    }
                    if (jsonObject.has("c")) {
                        etSchool3.setText(jsonObject.getString("c"));
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Any other type, including -1 when no type extra was passed, uses the single text
            // field. Its hint is built from the title extra and its text comes from the content
            // extra.
            etContent.setVisibility(View.VISIBLE);
            String hint = "请输入您的" + title;
            etContent.setHint(hint);
            etContent.setText(content);

            // Registers the completion button and the text field with ButtonEnabler. The sex and
            // school layouts never make this call.
            ButtonEnabler.getInstance().watchInputs(tvCompleted, etContent);
        }

        tvTitle.setText(title);

        // The navigation arrow finishes the screen without sending anything.
        toolBar.setNavigationOnClickListener(view -> onBackClick(view));
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * One handler serves all three click targets. The sex rows only change local state; the
     * completion button is the only path that sends data.
     */
    @OnClick({R.id.tv_completed, R.id.rl_boy, R.id.rl_girl})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_boy) {
            //男
            ivBoy.setVisibility(View.VISIBLE);
            ivGirl.setVisibility(View.GONE);
            sex = 0;
        } else if (id == R.id.rl_girl) {
            //女
            ivBoy.setVisibility(View.GONE);
            ivGirl.setVisibility(View.VISIBLE);
            sex = 1;
        } else {
            Map<String, Object> updateData = new HashMap<>();
            // The single field is read even for types 4 and 11, where it is hidden. Only types 3,
            // 7 and 10 use this value.
            content = etContent.getText().toString().trim();
            // Maps the type to one server key. For example, type 3 with " Ann " typed gives
            // {nick_name=Ann}. A type with no case leaves the map empty, and the empty map is
            // still sent.
            switch (type) {
                //昵称
                case 3:
                    updateData.put("nick_name", content);
                    break;
                //性别
                case 4:
                    updateData.put("sex", sex);
                    break;
                //邮箱
                case 7:
                    updateData.put("mail", content);
                    break;
                //学校
                case 10:
                    updateData.put("school", content);
                    break;
                //院校
                case 11: {
                    // Rebuilds the college JSON in the same a/b/c shape that onCreate parses.
                    // Empty fields are kept as empty strings, e.g. "X", "", "Z" gives
                    // {"a":"X","b":"","c":"Z"}.
                    JSONObject collegeJson = new JSONObject();
                    try {
                        collegeJson.put("a", etSchool1.getText().toString().trim());
                        collegeJson.put("b", etSchool2.getText().toString().trim());
                        collegeJson.put("c", etSchool3.getText().toString().trim());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    updateData.put("college", collegeJson.toString());
                    break;
                }
                default:
                    break;
            }

            // The success path continues in showUser.
            presenter.updateUser(updateData);
        }
    }
}
