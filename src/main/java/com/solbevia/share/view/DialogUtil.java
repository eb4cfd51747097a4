/*
 * Builds each dialog and shows it at once through the support AlertDialog. Neither method keeps a
 * reference, so the caller cannot dismiss the dialog itself.
 */
package com.solbevia.share.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.solbevia.sdk.util.ToastUtils;

/**
 * The app's dialogs: a confirmation with OK and cancel, and the copy-text dialog.
 */
public class DialogUtil {

    /**
     * Shows the message; the listener runs only when the user confirms.
     */
    public static void showConfirmDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Offers to copy the text to the clipboard.
     */
    public static void showCopyDialog(final Context context, final String text) {
        new AlertDialog.Builder(context)
                .setItems(new String[]{"复制"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The clip has no label and replaces whatever the clipboard held.
                        manager.setPrimaryClip(ClipData.newPlainText(null, text));
                        // The toast confirms the copy with the text 已复制 (copied).
                        ToastUtils.show(context, "已复制");
                    }
                })
                .show();
    }
}
