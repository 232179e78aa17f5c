/*
 * RecyclerView adapter for favourite streams, backed by a Realm collection with auto-update on, so
 * the rows follow changes to the stored records. Each row binds its Stream and loads the stream
 * image with Picasso, or shows a placeholder. Taps are routed as follows: row and play button go
 * to the activity's playStreamFromFavorites, and the heart button removes the stream through
 * StreamModel. The details button opens a context menu and stores its row in
 * selectedStreamPosition for the fragment to read. A long press starts an action mode that
 * forwards delete and edit to the FavoritesActionModeListener, which must be set through
 * setActionModeListener before those actions are chosen.
 */
package com.oblaro.goiptv.main_screen.favorites_fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.oblaro.goiptv.AddToFavortitesInterface;
import com.oblaro.goiptv.R;
import com.oblaro.goiptv.data.Stream;
import com.oblaro.goiptv.databinding.ItemFavoritesBinding;
import com.oblaro.goiptv.main_screen.MainActivity;
import com.oblaro.goiptv.main_screen.local_playlists_frgament.FavoritesActionModeListener;
import com.oblaro.goiptv.main_screen.playlist_details_fragment.StreamActionListener;
import com.oblaro.goiptv.main_screen.playlist_details_fragment.StreamsAdapter;
import com.oblaro.goiptv.models.StreamModel;
import com.squareup.picasso.Picasso;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;

public class FavoritesAdapter extends RealmRecyclerViewAdapter<Stream, FavoritesAdapter.FavoritesViewHolder> implements StreamsAdapter, AddToFavortitesInterface {

    /**
     * The context must be a MainActivity that also implements StreamActionListener; both casts in
     * the constructor throw otherwise.
     */
    private MainActivity mainActivity;
    private FavoritesActionModeListener listener;
    private final StreamActionListener adapterActions;
    /**
     * Written when a row's details button is tapped and read back through getSelectedStream and
     * getSelectedStreamPosition; it stays 0 until the first tap.
     */
    private int selectedStreamPosition;

    public FavoritesAdapter(@NonNull Context context, @Nullable OrderedRealmCollection<Stream> data) {
        super(context, data, true);
        adapterActions = (StreamActionListener) context;
        mainActivity = (MainActivity) context;
    }

    public void setActionModeListener(FavoritesActionModeListener listener) {
        this.listener = listener;
    }

    @Override
    public FavoritesAdapter.FavoritesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; the holder
        // obtains the binding again from the root view.
        ItemFavoritesBinding binding = ItemFavoritesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FavoritesViewHolder(binding.getRoot());

    }

    @Override
    public void onBindViewHolder(final FavoritesAdapter.FavoritesViewHolder holder, int position) {

        final Stream stream = getItem(position);
        holder.binding.setItem(stream);
        // The heart button uses this position recorded at bind time, while the play handlers ask
        // for getAdapterPosition at click time.
        holder.position = position;
        holder.addToFavortitesInterface = this;

        // A null URL and an empty URL both show the bundled photo drawable; any other value is
        // loaded by Picasso, which shows the same drawable until the image arrives.
        if (stream.getImageUrl() == null){
            holder.binding.playlistImageView.setImageResource(R.drawable.photo);
        }else if (stream.getImageUrl().length() == 0){
            holder.binding.playlistImageView.setImageResource(R.drawable.photo);
        }else{
            Picasso.get().load(stream.getImageUrl()).placeholder(R.drawable.photo).into(holder.binding.playlistImageView);
        }
    }

    @Override
    public void addToFavorites(int position) {
        Realm realm = Realm.getDefaultInstance();
        StreamModel.removeFromFavorites(realm, getItem(position));
        realm.close();
    }

    @Override
    public int getSelectedStreamPosition() {
        return selectedStreamPosition;
    }

    @Override
    public Stream getSelectedStream() {
        // Returns the row of the last details tap, or row 0 if there has been none.
        return getItem(selectedStreamPosition);
    }

    /**
     * An inner, non-static class so its handlers can reach adapterActions, selectedStreamPosition,
     * the adapter's context and getItem.
     */
    public class FavoritesViewHolder extends RecyclerView.ViewHolder {

        /**
         * ViewDataBinding.
         */
        ItemFavoritesBinding binding;
        AddToFavortitesInterface addToFavortitesInterface;
        int position;

        public FavoritesViewHolder(final View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);
            // Clips the image to its view outline; setClipToOutline exists from API 21.
            binding.playlistImageView.setClipToOutline(true);

            // Row taps and play-button taps both play the row's current adapter position from the
            // favorites list.
            binding.setClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Play stream
                    adapterActions.playStreamFromFavorites(getAdapterPosition());
                }
            });

            binding.setDidTapPlayButton(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Play stream
                    adapterActions.playStreamFromFavorites(getAdapterPosition());
                }
            });

            // Calls the adapter's addToFavorites, which removes the stream at the stored position
            // from favorites.
            binding.setDidTapHeartButton(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addToFavortitesInterface.addToFavorites(position);
                }
            });

            binding.setStreamDetailsClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Records the row before the menu opens, so the menu item handler can find the
                    // chosen stream.
                    selectedStreamPosition = getLayoutPosition();
                    // The listener is set and the menu is shown right away; it inflates
                    // favorites_actions, the same menu FavoritesFragment handles in
                    // onContextItemSelected.
                    view.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                        @Override
                        public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
                            ((AppCompatActivity) context).getMenuInflater().inflate(R.menu.favorites_actions, contextMenu);
                        }
                    });
                    view.showContextMenu();
                }
            });

            /* Long click on the whole item starts an action mode
                with delete and edit actions.
            */

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    // Both actions pass the stream at the row's current layout position to the
                    // listener and then close the action mode.
                    itemView.startActionMode(new ActionMode.Callback() {
                        @Override
                        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                            actionMode.getMenuInflater().inflate(R.menu.playlist_context_menu, menu);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            }
                            return true;
                        }

                        @Override
                        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {

                            // False tells the framework the menu was not changed during prepare.
                            return false;
                        }

                        @Override
                        public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {

                            switch (menuItem.getItemId()) {
                                case R.id.action_delete:
                                    listener.removeFromFavorites(getItem(getLayoutPosition()));
                                    actionMode.finish();
                                    break;
                                case R.id.action_edit:
                                    listener.showEditDialog(getItem(getLayoutPosition()));
                                    actionMode.finish();
                                    break;
                            }
                            return false;
                        }

                        @Override
                        public void onDestroyActionMode(ActionMode actionMode) {

                        }
                    });
                    // Returning true consumes the long press, so the view does not also open a
                    // context menu for it.
                    return true;
                }
            });
        }

    }
}
