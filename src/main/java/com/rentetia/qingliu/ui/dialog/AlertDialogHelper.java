/*
 * Builds standard confirm dialogs with a title, a message and two buttons.
 */
package com.rentetia.qingliu.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public final class AlertDialogHelper {

    private static AlertDialog.Builder createBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }

    /**
     * Returns the builder rather than a dialog, so the caller can still adjust it and must call
     * show or create itself. Either listener may be null, in which case that button only closes
     * the dialog.
     */
    public static AlertDialog.Builder buildConfirmDialog(Context context,
                                                         String title, String message,
                                                         String positiveButton, String negativeButton,
                                                         boolean cancelable,
                                                         DialogInterface.OnClickListener positiveOnClickListener,
                                                         DialogInterface.OnClickListener negativeOnClickListener) {
        return createBuilder(context)
                .setCancelable(cancelable)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButton, positiveOnClickListener)
                .setNegativeButton(negativeButton, negativeOnClickListener);
    }
}
