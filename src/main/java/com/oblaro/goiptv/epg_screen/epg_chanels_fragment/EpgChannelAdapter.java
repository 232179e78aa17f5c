/*
 * Lists the channels of one EPG item in a RecyclerView, reading straight from the item's Realm
 * channel list, and opens a channel's events when its row is tapped. The item id is kept
 * separately so the tap can pass both the item id and the channel id to MainActivity.
 */
package com.oblaro.goiptv.epg_screen.epg_chanels_fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblaro.goiptv.data.EPGChannel;
import com.oblaro.goiptv.data.EpgItem;
import com.oblaro.goiptv.databinding.ItemEpgChannelBinding;
import com.oblaro.goiptv.main_screen.MainActivity;

import io.realm.RealmRecyclerViewAdapter;

public class EpgChannelAdapter extends RealmRecyclerViewAdapter<EPGChannel, EpgChannelAdapter.EpgChannelViewHolder> {

    private final String epgItemId;

    public EpgChannelAdapter(@NonNull Context context, EpgItem epgItem) {
        // A null item leaves the adapter with no data. The true argument tells the Realm adapter
        // to refresh itself when the list changes.
        super(context, epgItem != null ? epgItem.getChannels() : null, true);
        // The click handler only needs the id string, not the item itself.
        this.epgItemId = epgItem != null ? epgItem.getId() : null;
    }

    @Override
    public EpgChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemEpgChannelBinding binding = ItemEpgChannelBinding.inflate(layoutInflater, parent, false);
        return new EpgChannelViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(EpgChannelViewHolder holder, int position) {
        EPGChannel epgChannel = getItem(position);
        holder.binding.setEpgChannel(epgChannel);

    }

    class EpgChannelViewHolder extends RecyclerView.ViewHolder {

        ItemEpgChannelBinding binding;

        public EpgChannelViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // The listener is set once per holder and reads the row from getLayoutPosition at tap
            // time, so a recycled holder opens the channel it now shows. context is the field
            // inherited from the Realm adapter and must be a MainActivity.
            binding.setClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) context).openEpgEventsFragment(epgItemId, getItem(getLayoutPosition()).getId());
                }
            });
        }
    }
}
