/*
 * Shows a playlist's streams as grid cells, kept in step with the playlist's Realm list. A cell
 * tap asks the StreamActionListener host to play the playlist from that cell's adapter position.
 * The details control records the cell's position as the selection and opens the stream_actions
 * context menu; the menu's handler reads that selection back through the StreamsAdapter methods.
 * The constructing context must implement StreamActionListener and, for the menu inflation, be an
 * AppCompatActivity.
 */
package com.oblaro.goiptv.main_screen.playlist_details_fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblaro.goiptv.R;
import com.oblaro.goiptv.data.Playlist;
import com.oblaro.goiptv.data.Stream;
import com.oblaro.goiptv.databinding.ItemStreamGridBinding;

import io.realm.RealmRecyclerViewAdapter;

public class StreamsGridAdapter extends
        RealmRecyclerViewAdapter<Stream, StreamsGridAdapter.PlaylistDetailsViewHolder> implements StreamsAdapter {

    /**
     * The row whose details control was tapped last. It stays 0 until a tap, so getSelectedStream
     * gives the first stream by default.
     */
    private int selectedStreamPosition = 0;

    private StreamActionListener streamActionListener;
    private Playlist playlist;

    public StreamsGridAdapter(@NonNull Context context, @NonNull Playlist playlist) {
        // The data is the playlist's own live item list with auto-update on, so cells follow
        // changes to the playlist.
        super(context, playlist.getItems(), true);
        streamActionListener = (StreamActionListener) context;
        this.playlist = playlist;
    }

    @Override
    public PlaylistDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemStreamGridBinding binder = ItemStreamGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PlaylistDetailsViewHolder(binder.getRoot());
    }

    @Override
    public void onBindViewHolder(PlaylistDetailsViewHolder holder, int position) {
        Stream stream = getItem(position);
        holder.binder.setItem(stream);
    }

    class PlaylistDetailsViewHolder extends RecyclerView.ViewHolder {
        ItemStreamGridBinding binder;

        PlaylistDetailsViewHolder(View itemView) {
            super(itemView);
            binder = DataBindingUtil.bind(itemView);

            binder.setClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (playlist != null) {
                        // getAdapterPosition is the position in the adapter's data. While that
                        // data is the playlist list set in the constructor, it is also the
                        // stream's index in the playlist.
                        streamActionListener.playStreamFromPlaylist(
                                playlist.getId(),
                                getAdapterPosition()
                        );
                    }
                }
            });

            binder.setStreamDetailsClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is stored before the menu is shown, so the fragment's
                    // onContextItemSelected reads this row.
                    selectedStreamPosition = getLayoutPosition();
                    // Each tap sets a fresh listener on the view, replacing the last one. It
                    // inflates stream_actions through the activity's menu inflater.
                    v.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                        @Override
                        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                            ((AppCompatActivity) context).getMenuInflater().inflate(R.menu.stream_actions, menu);
                        }
                    });
                    v.showContextMenu();
                }
            });
        }
    }

    @Override
    public Stream getSelectedStream() {
        // Resolves the stored position against whatever data the adapter currently holds.
        return getItem(selectedStreamPosition);
    }

    @Override
    public int getSelectedStreamPosition() {
        return selectedStreamPosition;
    }
}
