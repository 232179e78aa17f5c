/*
 * Base activity that shows a blocking progress dialog, a progress dialog with a Cancel button, and
 * info dialogs, either through direct calls or through local broadcasts. Both progress dialogs are
 * built in onCreate, and the show methods do nothing while they are still null. The receiver is
 * registered in onStart and removed in onStop, so broadcasts sent while the activity is stopped
 * are not received and are not queued for later.
 */
package com.oblaro.goiptv.base;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.oblaro.goiptv.R;
import com.oblaro.goiptv.dialogs.InfoDialog;
import com.oblaro.goiptv.utils.ActivityNotifications;

public class BaseActivity extends AppCompatActivity {

    /**
     * Made non-cancelable in onCreate, so back presses and outside taps leave it open and only
     * dismissProgressDialog closes it.
     */
    private ProgressDialog progressDialog;
    /**
     * Gets a Cancel button in onCreate; setCancelable is never called on it, so it keeps the
     * dialog's default cancel behaviour.
     */
    private ProgressDialog cancelableProgressDialog;

    /**
     * Each case reads MESSAGE_EXTRA with getStringExtra, which returns null when the sender left
     * the extra out, and the dialog is then shown with that null message.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String event =  intent.getAction();

            // Any action not listed is ignored.
            switch (event){
                case ActivityNotifications.SHOW_NOTIFICATION_ACTION:
                    String notificationMessage = intent.getStringExtra(ActivityNotifications.MESSAGE_EXTRA);
                    showProgressDialog(notificationMessage);
                    break;
                case ActivityNotifications.DISMISS_ACTION:
                    dismissProgressDialog();
                    break;
                case ActivityNotifications.SHOW_DIALOG_ACTION:
                    String showDialogMessage = intent.getStringExtra(ActivityNotifications.MESSAGE_EXTRA);
                    showMessage(showDialogMessage);
                    break;
                // Despite the action's name, this case opens the cancelable progress dialog, not
                // an InfoDialog.
                case ActivityNotifications.SHOW_CANCELABLE_INFO_DIALOG:
                    String cancelableProgressDialogMessage = intent.getStringExtra(ActivityNotifications.MESSAGE_EXTRA);
                    showCancelableProgressDialog(cancelableProgressDialogMessage);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

        cancelableProgressDialog = new ProgressDialog(this);
        // The Cancel button only closes the dialog; whatever work the broadcast announced is not
        // told about it and keeps running.
        cancelableProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pairs with onStop, so the receiver is registered only while the activity is started and
        // is never registered twice.
        registerReceiver();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still showing so it is not left attached to a destroyed
        // window.
        dismissProgressDialog();
    }

    /**
     * Does nothing when the activity has no support action bar, for example under a theme without
     * one.
     */
    public void setActionBarTitle(String title){
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null){
            actionBar.setTitle(title);
        }
    }

    /**
     * Calling this again while the dialog is open replaces its text; the dialog is not stacked.
     */
    public void showProgressDialog(String message){
        if (progressDialog != null){
            progressDialog.setMessage(message);
            progressDialog.show();
        }
    }

    public void showCancelableProgressDialog(String message){
        if (cancelableProgressDialog != null){
            cancelableProgressDialog.setMessage(message);
            cancelableProgressDialog.show();
        }
    }

    /**
     * Closes both progress dialogs, each only if it is showing, so it can be called when neither
     * is open.
     */
    public void dismissProgressDialog(){
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        if (cancelableProgressDialog != null && cancelableProgressDialog.isShowing()) cancelableProgressDialog.dismiss();
    }

    public void showMessage(String message){
        // Each call creates a new InfoDialog under the same empty tag, so repeated calls stack
        // several dialogs.
        InfoDialog.newInstance(message).show(getSupportFragmentManager(), "");
    }

    /**
     * The four actions match the cases in the receiver's switch; an action added there must also
     * be added here, or it is never delivered.
     */
    private void registerReceiver(){
        IntentFilter filter = new IntentFilter();
        filter.addAction(ActivityNotifications.SHOW_NOTIFICATION_ACTION);
        filter.addAction(ActivityNotifications.SHOW_DIALOG_ACTION);
        filter.addAction(ActivityNotifications.DISMISS_ACTION);
        filter.addAction(ActivityNotifications.SHOW_CANCELABLE_INFO_DIALOG);

        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, filter);
    }

    private void unregisterReceiver(){
        // LocalBroadcastManager carries broadcasts only within this process.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }
}
