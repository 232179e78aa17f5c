/*
 * Edits a name and, optionally, a link in a dialog fragment. newInstance puts both values in the
 * argument bundle, onCreate reads them back, and onCreateDialog builds the editors from them. The
 * link editor is shown only when a non-empty link was given, and OK then sends the new name and,
 * in that case, the new link to the listener. setEditDialogListener has to be called before OK is
 * pressed, because the click handler calls the listener without checking it.
 */
package com.oblaro.goiptv.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.oblaro.goiptv.R;

public class EditDialog extends DialogFragment {
    public static final String NAME_EXTRA = "NAME_EXTRA";
    public static final String LINK_EXTRA = "LINK_EXTRA";

    private String name;
    private String url;
    private EditDialogListener editDialogListener;

    /**
     * The values go into the arguments rather than into fields so that they survive the framework
     * recreating the fragment.
     */
    public static EditDialog newInstance(String name, String link) {
        Bundle arguments = new Bundle();
        arguments.putString(NAME_EXTRA, name);
        arguments.putString(LINK_EXTRA, link);
        EditDialog editDialog = new EditDialog();
        editDialog.setArguments(arguments);
        return editDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The editors start with the current name and link.
        name = getArguments().getString(NAME_EXTRA);
        url = getArguments().getString(LINK_EXTRA);
    }

    /**
     * The listener is a plain field and not part of the arguments, so a fragment recreated by the
     * framework has none until this is called again.
     */
    public void setEditDialogListener(EditDialogListener editDialogListener) {
        this.editDialogListener = editDialogListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        final EditText nameEditor = new EditText(getContext());
        nameEditor.setText(name);
        nameEditor.setHint("Enter playlist name");
        linearLayout.addView(nameEditor);
        final EditText linkEditor = new EditText(getContext());
        // With a null or empty link the dialog edits the name only: the link editor is created but
        // never added to the layout, and the title says so.
        if (!TextUtils.isEmpty(url)) {
            linkEditor.setText(url);
            linearLayout.addView(linkEditor);
            builder.setTitle(R.string.edit_name_and_link);
        }
        else builder.setTitle(R.string.edit_name);
        builder.setView(linearLayout);

        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String newName = nameEditor.getText().toString();
                editDialogListener.onNewName(newName);
                // This repeats the test used when building the layout, so onNewUrl is called only
                // when the link editor was shown.
                if (!TextUtils.isEmpty(url)) {
                    String newUrl = linkEditor.getText().toString();
                    editDialogListener.onNewUrl(newUrl);
                }
            }
        });
        // Cancel closes the dialog without calling the listener.
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        });
        return builder.create();
    }

    public interface EditDialogListener {
        void onNewName(String name);
        void onNewUrl(String url);
    }
}
