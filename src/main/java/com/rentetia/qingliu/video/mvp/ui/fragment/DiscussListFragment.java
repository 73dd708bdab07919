/*
 * Lists the comments for one video and keeps the list current as new comments are posted.
 * newInstance stores the video id in the arguments, initArguments reads it back, and loadData
 * passes it with the refresh flag to the presenter's loadComments. The fragment registers with the
 * default EventBus in onCreate and unregisters in onDestroy. Between those two calls, each posted
 * VideoDiscussWrapper inserts its comment at the top of the list on the main thread. After every
 * refresh the state view is set to its content state.
 */
package com.rentetia.qingliu.video.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.ui.base.fragment.BaseRecyclerFragment;
import com.rentetia.qingliu.video.mvp.component.DaggerContentFragmentComponent;
import com.rentetia.qingliu.video.mvp.contract.CommentListContract;
import com.rentetia.qingliu.video.mvp.presenter.CommentListPresenter;
import com.rentetia.qingliu.video.mvp.ui.adapter.VideoDiscussAdapter;
import com.rentetia.qingliu.video.model.VideoDiscussWrapper;
import com.rentetia.qingliu.video.protocol.VideoDiscussResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscussListFragment extends BaseRecyclerFragment<CommentListPresenter, VideoDiscussResp.CommentBean> implements
        CommentListContract.View2 {
    /**
     * Set to -1 when the argument is absent.
     */
    private int videoId;

    public static DiscussListFragment newInstance(int videoId) {
        DiscussListFragment fragment = new DiscussListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("video_id", videoId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments(@NonNull Bundle bundle) {
        super.initArguments(bundle);
        videoId = bundle.getInt("video_id", -1);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerContentFragmentComponent.builder().setAppComponent(appComponent).setContentFragmentModule(this).build().inject(this);
    }

    @Override
    protected void loadData(boolean refresh) {
        presenter.loadComments(refresh, videoId);
    }

    @Override
    protected void initView() {
    }

    @Override
    public void refreshData(List<VideoDiscussResp.CommentBean> data) {
        // State 0 is set on every refresh, including when the result list is empty.
        super.refreshData(data);
        // show the content state
        stateView.setViewState(0);
    }

    @Override
    protected BaseQuickAdapter<VideoDiscussResp.CommentBean, BaseViewHolder> createAdapter() {
        return new VideoDiscussAdapter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy. EventBus throws if the same subscriber registers
        // twice, so this call must stay in a callback that runs once per instance.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called for each VideoDiscussWrapper posted while this fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDiscussSuccessEvent(VideoDiscussWrapper wrapper) {
        // When the list is empty, state 0 switches the view to the list and setNewData(null)
        // resets the adapter to an empty list before the insert. Otherwise the list scrolls to the
        // top so that the inserted comment is visible.
        if (adapter.getItemCount() == 0) {
            stateView.setViewState(0);
            adapter.setNewData(null);
        } else {
            recyclerView.scrollToPosition(0);
        }
        // The comment is inserted at index 0, so the newest comment appears first.
        adapter.addData(0, wrapper.getDiscuss().getComment());
    }
}
