/*
 * Shows EPG events split into titled sections. The data is a LinkedHashMap whose keys are the
 * header titles and whose values are the events under each one, kept in the map's insertion order.
 * Each event's time label is moved by the number of hours saved under "timeShift" in the
 * "timeShift" preferences.
 */
package com.oblaro.goiptv.epg_screen.epg_events_fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblaro.goiptv.data.EPGEvent;
import com.oblaro.goiptv.databinding.ItemEpgEventBinding;
import com.oblaro.goiptv.utils.DateUtils;
import com.truizlop.sectionedrecyclerview.SimpleSectionedAdapter;

import java.util.LinkedHashMap;
import java.util.List;

public class EpgEventsAdapter extends SimpleSectionedAdapter<EpgEventsAdapter.EpgEventViewHolder> {

    private LinkedHashMap<String, List<EPGEvent>> map;
    private Context context;
    private int textColor;

    public EpgEventsAdapter(LinkedHashMap<String, List<EPGEvent>> map, Context context) {
        this.map = map;
        this.context = context;
    }

    public void setMainTextColor(int textColor) {
        this.textColor = textColor;
    }

    @Override
    protected String getSectionHeaderTitle(int section) {
        // A section index becomes a key by copying the key set into an array on every call. The
        // order therefore follows insertion order, and an index past the last key throws.
        return (map != null) ? (String) map.keySet().toArray()[section] : "";
    }

    @Override
    protected int getSectionCount() {
        return (map != null) ? map.keySet().toArray().length : 0;
    }

    @Override
    protected int getItemCountForSection(int section) {
        // The count is the size of the list stored under that section's title, so every key must
        // map to a non-null list.
        return (map != null) ? map.get(getSectionHeaderTitle(section)).size() : 0;
    }

    @Override
    protected EpgEventViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemEpgEventBinding binding = ItemEpgEventBinding.inflate(layoutInflater, parent, false);
        return new EpgEventViewHolder(binding.getRoot());
    }

    @Override
    protected void onBindItemViewHolder(EpgEventViewHolder holder, int section, int position) {
        // position counts from the start of its own section, not from the top of the whole list.
        EPGEvent epgEvent = map.get(getSectionHeaderTitle(section)).get(position);
        holder.binding.setEpgEvent(epgEvent);
        // Start time moved by the saved time shift (hours), as formatted by DateUtils.
        holder.binding.tvTime.setText(DateUtils.convertTimeString(
                epgEvent.getStart() + getTimeShiftPreference() * android.text.format.DateUtils.HOUR_IN_MILLIS));
    }

    /**
     * The shift is read again on every bind, so a changed value appears once rows are bound again.
     * For example, a stored 2 adds 2 × 3,600,000 = 7,200,000 ms to the start time. A value that
     * was never saved reads as 0.
     */
    int getTimeShiftPreference() {
        SharedPreferences prefs = context.getSharedPreferences("timeShift", Context.MODE_PRIVATE);
        return prefs.getInt("timeShift", 0);
    }

    class EpgEventViewHolder extends RecyclerView.ViewHolder {

        ItemEpgEventBinding binding;

        public EpgEventViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
