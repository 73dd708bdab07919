/*
 * Shows one tip from ChallengeStartResp: its title goes in tvTitle and its content is rendered by
 * the local page knowledge.html inside a WebView. loadContent reads the tip index from the
 * arguments and loads the page while the view is hidden. When the page finishes, it passes the
 * content, escaped by toJsStringContent, to the page's loadQuestionData function and shows the
 * view. The page can call back through the object registered as "wv" to open a picture preview via
 * showImage. A click on the make view asks SubjectActivity for its example screen.
 */
package com.rentetia.qingliu.challenge.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentetia.qingliu.challenge.R;
import com.rentetia.qingliu.challenge.mvp.ui.activity.SubjectActivity;
import com.rentetia.qingliu.challenge.protocol.ChallengeStartResp;
import com.rentetia.qingliu.core.base.fragment.BaseFragment;
import com.rentetia.qingliu.ui.dialog.CommonDialog;
import com.rentetia.qingliu.ui.widgets.preview.PicturePreviewActivity;

public class SubjectKnowledgeFragment1 extends BaseFragment {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.wv_knowledge)
    WebView wvKnowledge;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * Kept in a field so the page-finished callback reads the same tip that set the title.
     */
    private int tipIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.challenge_component_fragment_subject_konwledge1;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Confirm dialog; its button dismisses the dialog and finishes the host activity.
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommonDialog(
                        getContext(),
                        "您尚未完成挑战，是否确认退出？",
                        "确定",
                        new CommonDialog.OnDialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                dialog.dismiss();
                                getActivity().finish();
                            }
                        }
                ).show();
            }
        });
        initToolbar(toolBar);
        setupWebView();
        loadContent();
    }


    /**
     * Called from page script as wv.showImage(url); the platform runs such bridge calls off the UI
     * thread. The single URL is wrapped in a one-element array, and the preview opens at position
     * 0.
     */
    @JavascriptInterface
    public void showImage(final String imageUrl) {
        String[] images = new String[1];
        images[0] = imageUrl;

        PicturePreviewActivity.start(getContext(), images, 0);
    }

    @SuppressLint("JavascriptInterface")
    private void setupWebView() {
        wvKnowledge.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings webSettings = wvKnowledge.getSettings();
        // Both the injected loadQuestionData call and the wv bridge need JavaScript enabled.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // The asset page is loaded fresh each time instead of coming from cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvKnowledge.addJavascriptInterface(this, "wv");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadContent();
        }
    }

    public void loadContent() {
        tipIndex = getArguments().getInt("index");
        tvTitle.setText(ChallengeStartResp.getInstance().getTips().get(tipIndex).getTitle());
        // The view stays hidden until the content is injected, so the empty page template never
        // shows.
        wvKnowledge.setVisibility(View.GONE);
        wvKnowledge.loadUrl("file:///android_asset/knowledge.html");
        // The client is replaced on each call. Loading finishes asynchronously, so the new client
        // is in place before onPageFinished fires.
        wvKnowledge.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                String data = ChallengeStartResp.getInstance().getTips().get(tipIndex).getContent();
                wvKnowledge.loadUrl("javascript:loadQuestionData('" + toJsStringContent(data) + "')");
                wvKnowledge.setVisibility(View.VISIBLE);
            }
        });
    }

    private static String toJsStringContent(String value) {
        final String hex = "0123456789abcdef";
        StringBuilder sb = new StringBuilder(value.length() * 2);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == ' ') {
                sb.append(c);
            } else {
                sb.append("\\u")
                        .append(hex.charAt((c >> 12) & 0xF))
                        .append(hex.charAt((c >> 8) & 0xF))
                        .append(hex.charAt((c >> 4) & 0xF))
                        .append(hex.charAt(c & 0xF));
            }
        }
        return sb.toString();
    }

    @OnClick
    public void onViewClicked() {
        ((SubjectActivity) activity).showExampleFragment();
    }
}
