/*
 * Shows playlists from a live Realm collection as list rows and turns touches into host actions. A
 * tap passes the row's playlist to the PlaylistActions host to open its details. A long press
 * starts an action mode: its delete item removes the playlist through PlaylistModel, and its edit
 * item asks the PlaylistActionModeListener for an edit dialog. The constructing context must be an
 * Activity that implements PlaylistActions, and setActionModeListener must be called before the
 * edit item is chosen.
 */
package com.oblaro.goiptv.main_screen.local_playlists_frgament;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.oblaro.goiptv.R;
import com.oblaro.goiptv.data.Playlist;
import com.oblaro.goiptv.databinding.ItemPlaylistLinearBinding;
import com.oblaro.goiptv.models.PlaylistModel;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class PlaylistsLinearAdapter extends RealmRecyclerViewAdapter<Playlist, PlaylistsLinearAdapter.PlaylistViewHolder> {
    private Activity activity;

    private PlaylistActions playlistActions;
    private PlaylistActionModeListener listener;

    public PlaylistsLinearAdapter(@NonNull Context context, @Nullable OrderedRealmCollection<Playlist> data) {
        // Passing true makes the Realm adapter refresh its rows itself when the collection
        // changes, so deletes need no manual notify call.
        super(context, data, true);
        // Both casts run at construction and throw ClassCastException unless the context is an
        // Activity implementing PlaylistActions.
        playlistActions = (PlaylistActions) context;
        activity = (Activity) context;
    }

    public void setActionModeListener(PlaylistActionModeListener listener) {
        this.listener = listener;
    }

    @Override
    public PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPlaylistLinearBinding binder = ItemPlaylistLinearBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Clipping to the outline cuts the image to the view's outline shape instead of drawing
        // past it.
        binder.playlistImageView.setClipToOutline(true);
        return new PlaylistViewHolder(binder.getRoot());
    }

    @Override
    public void onBindViewHolder(PlaylistViewHolder holder, int position) {
        Playlist playlist = getItem(position);
        holder.binder.setPlaylist(playlist);
    }

    public void openPlaylistDetails(int posistion) {
        playlistActions.openPlaylistDetails(getItem(posistion));
    }


    class PlaylistViewHolder extends RecyclerView.ViewHolder {
        private ItemPlaylistLinearBinding binder;

        PlaylistViewHolder(View itemView) {
            super(itemView);
            // Binds the already inflated root view back to its binding, so the holder can reach
            // the row's views and variables.
            binder = DataBindingUtil.bind(itemView);

            binder.setClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is the row's position as currently drawn, and getItem
                    // resolves it in the same collection.
                    openPlaylistDetails(getLayoutPosition());
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The action mode's menu and handlers belong to the row that was long-pressed,
                    // so getLayoutPosition inside them refers to that row.
                    v.startActionMode(new ActionMode.Callback() {
                        @Override
                        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                            MenuInflater inflater = mode.getMenuInflater();
                            inflater.inflate(R.menu.playlist_context_menu, menu);
                            return true;
                        }

                        @Override
                        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                            // Returning false tells the framework the menu was not changed on
                            // refresh.
                            return false;
                        }

                        @Override
                        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.action_delete:
                                    // Deletes the playlist at this row and ends the mode. The
                                    // auto-updating collection then drops the row from the list.
                                    PlaylistModel.remove(getItem(getLayoutPosition()));
                                    mode.finish();
                                    break;
                                case R.id.action_edit:
                                    // Edit keeps the mode open, and the listener is called without
                                    // a null check, so setActionModeListener must have been called
                                    // first.
                                    listener.showEditDialog(getItem(getLayoutPosition()));
                                    break;
                            }
                            return false;
                        }

                        @Override
                        public void onDestroyActionMode(ActionMode mode) {
                            // Runs however the mode ends (delete, back or done), making the name
                            // visible again before telling the listener.
                            binder.tvName.setVisibility(View.VISIBLE);
                            if (listener != null)
                                listener.onActionModeFinished();
                        }
                    });
                    // Returning true consumes the long press, so no plain click is delivered after
                    // it.
                    return true;
                }
            });
        }
    }

}
