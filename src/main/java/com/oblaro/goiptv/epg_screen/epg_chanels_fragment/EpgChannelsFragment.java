/*
 * Shows the channels of one EPG item, looked up by the id in the fragment arguments. A search
 * field filters the channels by name, and a clock button edits a time shift measured in hours.
 * onCreate reads the item from Realm, and onCreateView builds the adapter and turns on the options
 * menu. The search in that menu relies on both. The shift is saved as the int "timeShift" in the
 * SharedPreferences file of the same name. EpgEventsAdapter and EpgEventsFragment read that value
 * to show shifted times.
 */
package com.oblaro.goiptv.epg_screen.epg_chanels_fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.oblaro.goiptv.R;
import com.oblaro.goiptv.base.BaseFragment;
import com.oblaro.goiptv.data.EpgItem;
import com.oblaro.goiptv.databinding.FragmentEpgChannelsBinding;
import com.oblaro.goiptv.main_screen.MainActivity;
import com.oblaro.goiptv.models.EpgItemModel;

import io.realm.Case;

public class EpgChannelsFragment extends BaseFragment {

    /**
     * Argument key that newInstance writes the item id under and onCreate reads it back from.
     */
    public static final String EPG_ITEM_ID = "EPG_ITEM_ID";

    private MainActivity mainActivity;
    private FragmentEpgChannelsBinding binding;
    private EpgItem epgItem;
    private EpgChannelAdapter adapter;

    public static EpgChannelsFragment newInstance(String epgItemId) {
        Bundle args = new Bundle();
        args.putString(EPG_ITEM_ID, epgItemId);
        EpgChannelsFragment fragment = new EpgChannelsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first removes items that other screens added, so only the EPG menu appears
        // here.
        menu.clear();
        inflater.inflate(R.menu.epg_menu, menu);

        MenuItem item = menu.findItem(R.id.clockButton);
        SearchView searchEpg = (SearchView) menu.findItem(R.id.searchEpg).getActionView();
        searchEpg.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each change in the query runs a new search on the item's own channel list. It
                // matches the query as a case-insensitive substring of the name field and hands
                // the results to the adapter. No search runs when the item was not found.
                if (epgItem != null)
                    adapter.updateData(epgItem.getChannels().where().contains("name", s, Case.INSENSITIVE).findAll());
                return false;
            }
        });

        // Returning false marks the click as not consumed after the dialog has been opened.
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                showTimeShiftDialog();
                return false;
            }
        });
    }

    /**
     * A shift that was never saved reads as 0, meaning no shift.
     */
    int getTimeShiftPreference() {
        SharedPreferences prefs = getContext().getSharedPreferences("timeShift", Context.MODE_PRIVATE);
        return prefs.getInt("timeShift", 0);
    }

    /**
     * Adds offsetInHours to the stored shift. The editor is filled before the range check, but
     * only commit writes anything. For example, from 12, adding 1 gives 13, which is never
     * committed, so reading back still returns 12. Because commit writes synchronously, the read
     * right after it in the dialog sees the new value.
     */
    void changeTimeShift(int offsetInHours) {
        SharedPreferences timeShiftPrefs = getContext().getSharedPreferences("timeShift", Context.MODE_PRIVATE);
        int newTimeShiftPref = timeShiftPrefs.getInt("timeShift", 0) + offsetInHours;
        SharedPreferences.Editor timeShiftEditor = timeShiftPrefs.edit();
        timeShiftEditor.putInt("timeShift", newTimeShiftPref);
        // Only shifts within +/-12 hours are saved
        if (Math.abs(newTimeShiftPref) < 13)
            timeShiftEditor.commit();
    }

    /**
     * Builds a dialog from time_shift_dialog with plus and minus buttons around a label showing
     * the current shift.
     */
    void showTimeShiftDialog() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        final View timeShiftView = getLayoutInflater().inflate(R.layout.time_shift_dialog, null);
        alertDialogBuilder.setView(timeShiftView);

        final ImageButton minusButton = timeShiftView.findViewById(R.id.minusButton);
        final ImageButton plusButton = timeShiftView.findViewById(R.id.plusButton);
        final TextView textView = timeShiftView.findViewById(R.id.timeShiftTextView);
        int timeShift = getTimeShiftPreference();

        // The label starts from the saved value, or 0 if nothing is saved.
        textView.setText(new Integer(timeShift).toString());

        final AlertDialog alertDialog = alertDialogBuilder.create();
        // Sets the dialog window's background to the transparent color resource.
        alertDialog
                .getWindow()
                .setBackgroundDrawableResource(R.color.transparent);

        plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label is updated by reading the value back instead of adding to it here. At
                // the ends, a press that goes past the range leaves the label at 12 or -12.
                changeTimeShift(1);
                int timeShift = getTimeShiftPreference();
                String timeShiftString = new Integer(timeShift).toString();
                textView.setText(timeShiftString);
            }
        });

        minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeTimeShift(-1);
                int timeShift = getTimeShiftPreference();
                String timeShiftString = new Integer(timeShift).toString();
                textView.setText(timeShiftString);
            }
        });

        alertDialog.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // epgItem can be null if no item has this id. getScreenTitle, the adapter and the search
        // allow for that.
        String epgItemId = getArguments().getString(EPG_ITEM_ID);
        epgItem = EpgItemModel.getById(getRealm(), epgItemId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = ((MainActivity) context);
    }

    @Override
    public String getScreenTitle() {
        // The title falls back to an empty string when the item was not found or has no name.
        return (epgItem != null && !TextUtils.isEmpty(epgItem.getName())) ? epgItem.getName() : "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_epg_channels, container, false);
        mainActivity.hideFab();
        // search later swaps this adapter's data through updateData.
        adapter = new EpgChannelAdapter(getContext(), epgItem);
        binding.rvEpgChannels.setAdapter(adapter);
        binding.rvEpgChannels.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.rvEpgChannels.setHasFixedSize(true);
        // Turns on onCreateOptionsMenu for this fragment, after the adapter that the search uses
        // has been created.
        setHasOptionsMenu(true);
        return binding.getRoot();
    }
}
