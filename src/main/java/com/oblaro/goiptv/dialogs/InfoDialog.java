/*
 * Shows a message with a single OK button, optionally with a title and a dark style. Each
 * newInstance form packs its values into the arguments, and onCreateDialog reads them back when
 * the dialog is built. The dialog cannot be cancelled, so it closes only through OK, which calls
 * the optional dismiss listener and then dismisses the fragment.
 */
package com.oblaro.goiptv.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.oblaro.goiptv.R;

public class InfoDialog extends DialogFragment {
    public static final String MESSAGE = "MESSAGE";
    public static final String TITLE = "TITLE";
    public static final String STYLE = "STYLE";

    private OnDismissListener onDismissListener;

    /**
     * This form stores no title and no style, so onCreateDialog reads style 0 and the builder
     * falls back to the context's default alert theme.
     */
    public static InfoDialog newInstance(String message) {
        InfoDialog infoDialog = new InfoDialog();
        Bundle arguments = new Bundle();
        arguments.putString(MESSAGE, message);
        infoDialog.setArguments(arguments);
        return infoDialog;
    }

    public static InfoDialog newInstance(String title, String message) {
        InfoDialog infoDialog = new InfoDialog();
        Bundle arguments = new Bundle();
        arguments.putString(MESSAGE, message);
        arguments.putString(TITLE, title);
        arguments.putInt(STYLE, R.style.AppTheme_DarkAlertDialog);
        infoDialog.setArguments(arguments);
        return infoDialog;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String dialogMessage = getArguments().getString(MESSAGE);
        String title = getArguments().getString(TITLE);
        // Defaults to 0 when STYLE is absent, as it is after the one-argument newInstance.
        int dialogStyle = getArguments().getInt(STYLE, 0);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), dialogStyle);

        builder.setMessage(dialogMessage);
        // Back and outside taps do nothing, so the OK button is the only path that calls the
        // listener. The fragment applies its own flag to the dialog, so both are set.
        builder.setCancelable(false);
        setCancelable(false);

        // A null or empty title leaves the dialog without a title.
        if (!TextUtils.isEmpty(title))
            builder.setTitle(title);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The listener is optional, so the dialog can be shown without one.
                if (onDismissListener != null)
                    onDismissListener.onInfoDialogDismiss();
                dismiss();
            }
        });

        return builder.create();
    }

    public interface OnDismissListener {
        void onInfoDialogDismiss();
    }
}
