/*
 * Shows a bottom-sheet dialog where a six-character verification code is entered one key at a
 * time. Key presses from the KeyboardPanel and from the dialog's own zero and delete buttons all
 * arrive at onKeyPressed. That method edits the codes list and then redraws the six boxes and
 * their underlines through updateCodeViews and updateDividers. When the sixth character is added,
 * the joined code goes to the CodeCompleteListener, which the caller must set with
 * setCodeCompleteListener before that happens.
 */
package com.rentetia.qingliu.challenge.mvp.ui.fragment;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rentetia.qingliu.challenge.R;
import com.rentetia.qingliu.challenge.ui.KeyboardPanel;

import java.util.ArrayList;
import java.util.List;

public class CodeDialogFragment extends AppCompatDialogFragment implements KeyboardPanel.KeyPressListener {


    @BindView(R.id.tv_code1)
    TextView tvCode1;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.tv_code2)
    TextView tvCode2;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.tv_code3)
    TextView tvCode3;
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.tv_code4)
    TextView tvCode4;
    @BindView(R.id.v4)
    View v4;
    @BindView(R.id.tv_code5)
    TextView tvCode5;
    @BindView(R.id.v5)
    View v5;
    @BindView(R.id.tv_code6)
    TextView tvCode6;
    @BindView(R.id.v6)
    View v6;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.keyboard_view)
    KeyboardView keyboardView;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    Unbinder binder;

    /**
     * Entered characters in order; onKeyPressed keeps the list between zero and six entries.
     */
    private List<String> codes = new ArrayList<>();
    private CodeCompleteListener listener;

    /**
     * Copies each entered character into a six-slot array. Slots past the entered count stay null,
     * and TextView shows null as empty text, so with two entries boxes 3 to 6 are cleared. The
     * underlines are redrawn afterwards.
     */
    private void updateCodeViews() {
        String[] strings = new String[6];
        for (int i = 0; i < codes.size(); i++) {
            if (i < codes.size()) {
                strings[i] = codes.get(i);
            } else {
                strings[i] = "";
            }
        }

        tvCode1.setText(strings[0]);
        tvCode2.setText(strings[1]);
        tvCode3.setText(strings[2]);
        tvCode4.setText(strings[3]);
        tvCode5.setText(strings[4]);
        tvCode6.setText(strings[5]);


        updateDividers();

    }

    /**
     * Resets all six underlines to the light color, then darkens the one under the next empty box,
     * marking where the next character will land. With 0 entries v1 is dark, and with 2 entries v3
     * is dark. With all six filled, no underline is darkened.
     */
    private void updateDividers() {
        int gray = getResources().getColor(R.color.color_F3F3F3);
        int color222 = getResources().getColor(R.color.color_333333);
        v1.setBackgroundColor(gray);
        v2.setBackgroundColor(gray);
        v3.setBackgroundColor(gray);
        v4.setBackgroundColor(gray);
        v5.setBackgroundColor(gray);
        v6.setBackgroundColor(gray);

        if (codes.size() == 0) {
            v1.setBackgroundColor(color222);

        }
        if (codes.size() == 1) {
            v2.setBackgroundColor(color222);
        }
        if (codes.size() == 2) {
            v3.setBackgroundColor(color222);
        }
        if (codes.size() == 3) {
            v4.setBackgroundColor(color222);
        }
        if (codes.size() == 4) {
            v5.setBackgroundColor(color222);
        }
        if (codes.size() == 5) {
            v6.setBackgroundColor(color222);
        }
    }

    /**
     * 回调函数，参数就是点击的按键
     *
     * @param primaryCode 点击的按键编码，-5 表示删除
     */
    @Override
    public void onKeyPressed(int primaryCode) {
        // Keyboard.KEYCODE_DELETE is itself -5, so both tests match the same code. Deleting from
        // an empty list does nothing.
        if (primaryCode == Keyboard.KEYCODE_DELETE || primaryCode == -5) {
            if (codes.size() > 0) {
                codes.remove(codes.size() - 1);
                updateCodeViews();
            }
        } else {


            // Input beyond six characters is ignored, so the completion callback can't fire a
            // second time unless a character is deleted first.
            if (codes.size() < 6) {
                // The key code is taken as a character code: '7' arrives as 55 and is stored as
                // "7".
                String numberVal = Character.toString((char) primaryCode);
                codes.add(numberVal);
                updateCodeViews();

                // This check runs only when a digit was just added, so the callback fires once
                // when the sixth digit arrives.
                if (codes.size() == 6) {
                    StringBuilder codeBuilder = new StringBuilder();
                    for (int i = 0; i < codes.size(); i++) {
                        codeBuilder.append(codes.get(i));
                    }
                    // The listener is called without a null check, so it must be set before the
                    // sixth character arrives.
                    listener.onCodeComplete(codeBuilder.toString());
                }
            }

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate. It
        // drops the title and applies the bottom-dialog theme.
        setStyle(STYLE_NO_TITLE, R.style.Challenge_BottomDialog);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        if (window != null) {
            // requestFeature must come before the dialog's content is set, so it runs here before
            // the view is inflated and returned.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Touching outside the dialog does not close it; only the close button dismisses it.
        getDialog().setCanceledOnTouchOutside(false);

        View view = inflater.inflate(R.layout.challenge_component_dialog_verify, container, false);

        // the panel reports its key presses back to this fragment
        new KeyboardPanel(view, getContext(), this);

        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binder != null && binder != Unbinder.EMPTY) {
            binder.unbind();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Makes the dialog window span the screen width, size itself to its content and sit at the
        // bottom edge.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);

        }
    }

    @OnClick(R.id.close)
    public void onViewClicked() {
        getDialog().dismiss();
    }

    /**
     * The zero and delete buttons feed onKeyPressed the same codes the KeyboardPanel would send,
     * so both inputs share one path; '0' arrives as 48.
     */
    @OnClick({R.id.zero, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zero:
                onKeyPressed('0');
                break;
            case R.id.delete:
                onKeyPressed(Keyboard.KEYCODE_DELETE);
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first render uses an empty list: all boxes are empty and the first underline is
        // dark.
        updateCodeViews();

    }

    public void setCodeCompleteListener(CodeCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the six entered characters joined into one string, in entry order.
     */
    public interface CodeCompleteListener {
        void onCodeComplete(String code);
    }
}
