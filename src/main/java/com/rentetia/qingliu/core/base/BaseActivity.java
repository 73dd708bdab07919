/*
 * Base for screens that host fragments. onCreate registers the activity in ActivityStack, sets the
 * layout the subclass names, binds views with ButterKnife, passes any intent extras to
 * handleExtras and then calls initView. onDestroy undoes the registration and the binding.
 * switchFragment keeps one visible fragment in a container and records it in currentFragment.
 */
package com.rentetia.qingliu.core.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rentetia.qingliu.core.activity.ActivityStack;

/**
 * <pre>
 * 文件名: BaseActivity
 * Fragment的activity容器基类
 * </pre>
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * The fragment last passed to switchFragment, which the next switch hides.
     */
    private Fragment currentFragment;
    private Unbinder unbinder;
    protected Context context;

    /**
     * 添加Fragment
     * 此特殊场景的Fragment切换方法，要特别注意防止fragment重复叠加问题【成对添加，成对删除】
     * 成对添加，成对删除。即：使用hide的话，显示就要使用show方法
     * 添加使用add，移除要使用remove
     */
    protected void switchFragment(int id, Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // A fragment already added is only shown, while a new one is added into container id,
            // so one instance is never added twice. The previous fragment is hidden in both cases.
            if (fragment.isAdded()) {
                if (currentFragment != null) {
                    transaction.hide(currentFragment).show(fragment);
                } else {
                    transaction.show(fragment);
                }
            } else {
                if (currentFragment != null) {
                    transaction.hide(currentFragment).add(id, fragment);
                } else {
                    transaction.add(id, fragment);
                }
            }
            // Updated at once even though commit only schedules the transaction.
            currentFragment = fragment;
            transaction.commit();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ActivityStack.getInstance().addActivity(this);
        setContentView(getLayoutId());
        // Binding must come after setContentView so the views it looks up exist.
        unbinder = ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // Extras are handled before initView, so initView can use values read from them.
        // handleExtras is skipped entirely when the intent carries no extras.
        if (bundle != null) {
            handleExtras(bundle);
        }

        initView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 移除栈中Activity
        ActivityStack.getInstance().removeActivity(this);
        // unbind window 解决内存泄露问题
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        unbinder = null;
    }

    /**
     * 获取布局的 R.layout 的 int 值
     *
     * @return int
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件（注意与 {@link BaseActivity#handleExtras} 的处理顺序）
     * <p>
     * 注：模版代码，不需要可以不重写；需要则在子类中重写即可
     *
     * @param savedInstanceState savedInstanceState
     */
    protected void initView(@Nullable Bundle savedInstanceState) {
        // do nothing by default.
    }

    /**
     * 处理来自外部的参数（注意与 {@link BaseActivity#initView} 的处理顺序）
     * <p>
     * 注：模版代码，不需要可以不重写；需要则在子类中重写即可
     *
     * @param extras extras
     */
    protected void handleExtras(@NonNull Bundle extras) {
        // do nothing by default.
    }

}
