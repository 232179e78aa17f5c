/*
 * Collects a name and a link for an EPG source, hands them to EpgParser, and moves on once that
 * parser reports it is done. The activity's floating button is set up in onCreateView and starts
 * parsing while a progress dialog shows. A local broadcast receiver is registered in onAttach and
 * removed in onDetach. When EpgParser.EPG_READY_ACTION arrives, the receiver closes the dialog,
 * hides the keyboard and opens the EPG items screen. The host must be a MainActivity, because the
 * context is cast to one.
 */
package com.oblaro.goiptv.epg_screen.add_epg_item_fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblaro.goiptv.R;
import com.oblaro.goiptv.base.BaseFragment;
import com.oblaro.goiptv.databinding.FragmentAddEpgItemBinding;
import com.oblaro.goiptv.epg_screen.EpgParser;
import com.oblaro.goiptv.main_screen.MainActivity;
import com.oblaro.goiptv.utils.KeyboardUtils;

public class AddEpgItemFragment extends BaseFragment {

    private FragmentAddEpgItemBinding binding;
    private MainActivity mainActivity;

    /**
     * Parsing starts only when both fields are non-empty. TextUtils.isEmpty checks only the
     * length, so text made only of spaces still passes. If either field is empty, the tap does
     * nothing and shows no message.
     */
    private View.OnClickListener fabClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String epgItemName = binding.etEpgItemName.getText().toString();
            String epgLink = binding.etEpgItemLink.getText().toString();
            if (!TextUtils.isEmpty(epgItemName) && !TextUtils.isEmpty(epgLink)) {
                // Parsing is started first and the dialog opened after it. The dialog stays up
                // until the receiver below gets the ready action.
                EpgParser.parse(getContext(), epgLink, epgItemName);
                mainActivity.showProgressDialog(getString(R.string.parsing_epg_data));
            }
        }
    };

    @Override
    public String getScreenTitle() {
        return getString(R.string.add_epg_item);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casting to MainActivity throws ClassCastException for any other host. It is assigned
        // before registerReceivers so that both the button and the receiver can reach the
        // activity.
        mainActivity = (MainActivity) context;
        registerReceivers();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_epg_item, container, false);
        // This runs each time the view is created, so coming back to this screen attaches the done
        // action to the button again.
        mainActivity.showFab(fabClick, R.drawable.vector_ic_done);
        return binding.getRoot();
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter holds only EPG_READY_ACTION, so this is the only case that can match.
            switch (intent.getAction()) {
                case EpgParser.EPG_READY_ACTION:
                    mainActivity.dismissProgressDialog();
                    KeyboardUtils.hideSoftKeyboard(getContext(), binding.etEpgItemLink);
                    mainActivity.openEpgItemsFragment();
                    break;
            }
        }
    };

    private void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(EpgParser.EPG_READY_ACTION);
        // LocalBroadcastManager keeps this receiver until unregisterReceivers is called in
        // onDetach. That pairing stops a detached fragment from still getting the ready broadcast.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver, filter);
    }

    private void unregisterReceivers() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        unregisterReceivers();
    }
}
