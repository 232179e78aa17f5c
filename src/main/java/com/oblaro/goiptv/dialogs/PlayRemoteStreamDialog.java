/*
 * Asks for a stream URL and passes it to the hosting activity for playback. The text field starts
 * filled with a sample URL for the user to edit. OK sends any non-empty text to playSingleStream,
 * which requires the activity to implement StreamActionListener or the cast fails. Cancel just
 * closes the dialog.
 */
package com.oblaro.goiptv.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.EditText;

import com.oblaro.goiptv.R;
import com.oblaro.goiptv.main_screen.playlist_details_fragment.StreamActionListener;

public class PlayRemoteStreamDialog extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        final EditText editText = new EditText(getContext());
        editText.setText("http://203.0.113.10:1935/live/STREAM_KEY/chunklist.m3u8");
        builder.setView(editText);
        builder.setTitle(R.string.enter_stream_url);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String url = editText.getText().toString();
                // Empty text is ignored and the dialog simply closes.
                if (!TextUtils.isEmpty(url))
                    ((StreamActionListener) getActivity()).playSingleStream(url);
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        });

        return builder.create();
    }
}
