/*
 * A styled confirm dialog with message text, a cancel button and a submit button with a custom
 * label. Cancel dismisses it. Submit only hands the dialog to the listener, which decides whether
 * to dismiss.
 */
package com.rentetia.qingliu.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rentetia.qingliu.ui.R;

public class CommonDialog extends Dialog {

    private Context context;
    @BindView(R.id.dialog_content)
    TextView dialogContent;
    @BindView(R.id.dialog_cancel)
    TextView dialogCancel;
    @BindView(R.id.dialog_submit)
    TextView dialogSubmit;

    private OnDialogClickListener listener;
    private String content;
    private String submitText;

    public interface OnDialogClickListener{
        void onClick(Dialog dialog);
    }

    public CommonDialog(Context context,String content,String submitText, OnDialogClickListener listener) {
        // The window style comes from R.style.CommonDialog instead of the platform default.
        super(context, R.style.CommonDialog);
        this.context = context;
        this.content=content;
        this.submitText=submitText;
        this.listener=listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog);

        // Binding must follow setContentView, because the three fields are looked up in the
        // content view that has just been set. Before this they are null.
        ButterKnife.bind(this);
        // Only a touch outside is blocked. The cancelable flag is left at the Dialog default, so
        // the back key can still close the dialog.
        setCanceledOnTouchOutside(false);
        dialogSubmit.setText(submitText);
        dialogContent.setText(content);
    }

    @OnClick({R.id.dialog_cancel, R.id.dialog_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.dialog_cancel) {
            dismiss();
        } else if (id == R.id.dialog_submit) {
            // The dialog stays open unless the listener dismisses it. The listener is stored
            // unchecked, so a null listener fails here on submit.
            listener.onClick(this);
        }
    }
}
