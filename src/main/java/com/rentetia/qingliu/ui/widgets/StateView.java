/*
 * Frame layout that shows either its own children or one inflated overlay per state number.
 * Overlays are inflated into it and tracked in two sparse maps keyed by state. setViewState walks
 * all children, showing content children only for state 0 and each overlay only for its own state.
 */
package com.rentetia.qingliu.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 多状态布局：0 内容，1 错误，2 空，3 加载中。
 * 布局里写在它下面的子 View 是内容；addStateLayout 加入的布局在对应状态时盖住内容显示。
 */
public class StateView extends FrameLayout {
    private final SparseArray<View> stateViews = new SparseArray<>();
    private final SparseIntArray stateLayouts = new SparseIntArray();
    /**
     * Starts at 0, the content state.
     */
    private int state;

    public StateView(Context context) {
        super(context);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 为某个状态设置布局，替换该状态原有的布局
     */
    public void addStateLayout(int layoutRes, int state) {
        // Any existing overlay for this state is removed, so each state has at most one view.
        View old = stateViews.get(state);
        if (old != null) {
            removeView(old);
        }
        // Inflating with this parent but attachToRoot false gives the view FrameLayout layout
        // params; addView below attaches it.
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        // Matches the current state, so an overlay added after setViewState shows correctly; the
        // content children's visibility is not changed here.
        view.setVisibility(state == this.state ? VISIBLE : GONE);
        addView(view);
        stateViews.put(state, view);
        stateLayouts.put(state, layoutRes);
    }

    public int getStateLayout(int state) {
        // SparseIntArray.get returns 0 when the state has no layout.
        return stateLayouts.get(state);
    }

    /**
     * 某个状态的布局，没有设置时为 null
     */
    public View getView(int state) {
        return stateViews.get(state);
    }

    public void setViewState(int state) {
        this.state = state;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // indexOfValue compares by identity; a child not found among the overlays counts as
            // content.
            int index = stateViews.indexOfValue(child);
            boolean show = index < 0 ? state == 0 : stateViews.keyAt(index) == state;
            child.setVisibility(show ? VISIBLE : GONE);
        }
    }
}
