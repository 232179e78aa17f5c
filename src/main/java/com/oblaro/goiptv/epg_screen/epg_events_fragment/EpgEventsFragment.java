/*
 * Shows one channel's events, grouped into sections by EpgUtils, with the current time shift as a
 * menu title. There are two ways to build it. newInstance with an item id and a channel id looks
 * up the channel and loads its events within that item. newInstance with a channel name loads
 * events by that name. onCreate chooses the path from the name argument and fills events and
 * channelName. onCreateView builds the adapter from events, and getScreenTitle returns
 * channelName.
 */
package com.oblaro.goiptv.epg_screen.epg_events_fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import com.oblaro.goiptv.R;
import com.oblaro.goiptv.base.BaseFragment;
import com.oblaro.goiptv.data.EPGChannel;
import com.oblaro.goiptv.data.EPGEvent;
import com.oblaro.goiptv.databinding.FragmentEpgEventsBinding;
import com.oblaro.goiptv.epg_screen.EpgUtils;
import com.oblaro.goiptv.main_screen.MainActivity;
import com.oblaro.goiptv.models.EpgChannelModel;
import com.oblaro.goiptv.models.EpgEventsModel;

import java.util.List;

public class EpgEventsFragment extends BaseFragment {

    public static final String EPG_CHANNEL_ID_KEY = "EPG_CHANNEL_ID_KEY";
    public static final String EPG_ITEM_ID_KEY = "EPG_ITEM_ID";
    public static final String EPG_CHANNEL_NAME_KEY = "EPG_CHANNEL_NAME_KEY";

    private MainActivity mainActivity;
    private FragmentEpgEventsBinding binding;
    private EPGChannel epgChannel;
    private List<EPGEvent> events;
    private String channelName = "";

    /**
     * Leaves the name key out, so onCreate takes the lookup path.
     */
    public static EpgEventsFragment newInstance(String epgItemId, String channelId) {
        Bundle args = new Bundle();
        args.putString(EPG_CHANNEL_ID_KEY, channelId);
        args.putString(EPG_ITEM_ID_KEY, epgItemId);
        EpgEventsFragment fragment = new EpgEventsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Leaves out both id keys; onCreate never reads them on the name path.
     */
    public static EpgEventsFragment newInstance(String channelName) {
        Bundle args = new Bundle();
        args.putString(EPG_CHANNEL_NAME_KEY, channelName);
        EpgEventsFragment fragment = new EpgEventsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public String getScreenTitle() {
        return channelName;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String channelId = getArguments().getString(EPG_CHANNEL_ID_KEY);
        String epgItemId = getArguments().getString(EPG_ITEM_ID_KEY);
        String channelNameKey = getArguments().getString(EPG_CHANNEL_NAME_KEY);

        // A name argument takes priority over the ids. Without a name, the channel id must match a
        // stored channel, because the result of getById is used without a null check.
        if (TextUtils.isEmpty(channelNameKey)) {
            epgChannel = EpgChannelModel.getById(getRealm(), channelId);
            // Events are found by the channel's getChannelID value rather than by the id passed in
            // the arguments, together with the item id.
            events = EpgEventsModel.getEventsByChannelIdAndByItemId(getRealm(), epgChannel.getChannelID(), epgItemId);
            channelName = epgChannel.getName();
        } else {
            events = EpgEventsModel.getEventByChannelName(getRealm(), channelNameKey);
            channelName = channelNameKey;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = ((MainActivity) context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_epg_events, container, false);
        // Clips the layout and its children to the outline of its background.
        binding.roundedConstraintLayout.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        binding.roundedConstraintLayout.setClipToOutline(true);
        // events are grouped once, here. The adapter gets a map, not a live Realm result, so
        // events stored later will not appear until the view is built again.
        EpgEventsAdapter adapter = new EpgEventsAdapter(EpgUtils.getSectionedMap(events), getContext());
        binding.rvEpgEvents.setAdapter(adapter);
        binding.rvEpgEvents.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.rvEpgEvents.setHasFixedSize(true);
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first removes items that other screens added, so only the shift indicator
        // appears.
        menu.clear();
        inflater.inflate(R.menu.time_shift_indicator, menu);

        MenuItem item = menu.findItem(R.id.timeShiftIndicator);

        // The shift is read whenever the menu is built. A stored -3 shows as the title "-3", and a
        // shift that was never saved shows as "0".
        int timeShift = getTimeShiftPreference();

        item.setTitle(new Integer(timeShift).toString());
    }

    /**
     * Reads the same preference that EpgChannelsFragment writes and that EpgEventsAdapter uses for
     * its times.
     */
    int getTimeShiftPreference() {
        SharedPreferences prefs = getContext().getSharedPreferences("timeShift", Context.MODE_PRIVATE);
        return prefs.getInt("timeShift", 0);
    }
}
