/*
 * Shows stored EPG items in a RecyclerView backed by a live Realm collection. Each row gets a
 * data-bound layout showing the item and its channel count, and tapping a row asks MainActivity to
 * open the channel list for that item's id.
 */
package com.oblaro.goiptv.epg_screen.epg_items_fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblaro.goiptv.data.EpgItem;
import com.oblaro.goiptv.databinding.ItemEpgBinding;
import com.oblaro.goiptv.main_screen.MainActivity;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class EpgItemAdapter extends RealmRecyclerViewAdapter<EpgItem, EpgItemAdapter.EpgItemViewHolder> {

    public EpgItemAdapter(@NonNull Context context, @Nullable OrderedRealmCollection<EpgItem> data) {
        // Passing true makes the adapter follow changes to the Realm collection, so rows refresh
        // without manual notify calls.
        super(context, data, true);
    }

    @Override
    public EpgItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemEpgBinding binding = ItemEpgBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new EpgItemViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(EpgItemViewHolder holder, int position) {
        EpgItem item = getItem(position);
        // The label is pluralised by count: 1 gives "1 channel", while 0 or 3 give "0 channels"
        // and "3 channels".
        int total = item.getChannels().size();
        String channelWord = total == 1 ? " channel" : " channels";
        holder.binding.epgSubtotalbtotal.setText(total + channelWord);
        holder.binding.setEpgItem(item);
    }

    class EpgItemViewHolder extends RecyclerView.ViewHolder {

        ItemEpgBinding binding;

        public EpgItemViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // The position is read when the click happens, not when the holder is built, so a
            // reused holder opens the item it currently shows.
            binding.setClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MainActivity) context).openEpgChannelsFragment(getItem(getLayoutPosition()).getId());
                }
            });
        }
    }
}
