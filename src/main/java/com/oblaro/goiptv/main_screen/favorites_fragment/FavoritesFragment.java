/*
 * Lists streams marked as favourites and handles the actions on them. onCreateView queries the
 * favourites from the fragment's Realm, gives them to a FavoritesAdapter and registers this
 * fragment as the adapter's FavoritesActionModeListener. The adapter calls back
 * removeFromFavorites and showEditDialog from its long-press action mode. Its details button
 * records a selection that onContextItemSelected reads to run the EPG, favourite, play or share
 * actions. Name and URL edits come through EditDialog and are saved by StreamModel only when
 * non-empty.
 */
package com.oblaro.goiptv.main_screen.favorites_fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.oblaro.goiptv.R;
import com.oblaro.goiptv.base.BaseFragment;
import com.oblaro.goiptv.data.Stream;
import com.oblaro.goiptv.databinding.FragmentFavoritesBinding;
import com.oblaro.goiptv.dialogs.EditDialog;
import com.oblaro.goiptv.main_screen.MainActivity;
import com.oblaro.goiptv.main_screen.local_playlists_frgament.FavoritesActionModeListener;
import com.oblaro.goiptv.main_screen.playlist_details_fragment.StreamsAdapter;
import com.oblaro.goiptv.models.EpgEventsModel;
import com.oblaro.goiptv.models.StreamModel;
import com.oblaro.goiptv.ui.DividerItemDecoration;
import com.oblaro.goiptv.utils.SharingUtils;

import io.realm.OrderedRealmCollection;

/**
 * This fragment shows streams marked as favorites.
 *
 */
public class FavoritesFragment extends BaseFragment implements FavoritesActionModeListener {

    private MainActivity mainActivity;
    private FragmentFavoritesBinding binding;
    /**
     * A live Realm result tied to the fragment's Realm; the adapter it feeds refreshes when the
     * favourites change.
     */
    private OrderedRealmCollection<Stream> favorites;

    @Override
    public String getScreenTitle() {
        return getString(R.string.favorites);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorites, container, false);
        mainActivity.hideFab();
        // Runs on getRealm(), so the results stay usable only while that Realm instance is open.
        favorites = StreamModel.getFavorites(getRealm());

        FavoritesAdapter adapter = new FavoritesAdapter(getContext(), favorites);
        adapter.setActionModeListener(this);

        binding.favoritesList.setAdapter(adapter);
        binding.favoritesList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.favoritesList.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        // The list's own size does not depend on its items, so RecyclerView can skip remeasuring
        // itself when the data changes.
        binding.favoritesList.setHasFixedSize(true);

        return binding.getRoot();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        // Inflates the same favorites_actions menu that the adapter inflates for its details
        // button, so both paths offer the same item ids.
        getActivity().getMenuInflater().inflate(R.menu.favorites_actions, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        // The selection comes from the adapter's record of the last details tap; the position read
        // next indexes the same favorites list that playStreamFromFavorites uses.
        Stream selectedStream = ((StreamsAdapter) binding.favoritesList.getAdapter()).getSelectedStream();
        int position = ((StreamsAdapter) binding.favoritesList.getAdapter()).getSelectedStreamPosition();

        // A null stream skips every action, and the event still goes to the superclass below.
        if (selectedStream != null) {

            switch (item.getItemId()) {
                case R.id.action_epg:
                    openEpgScreenIfPossible(selectedStream);
                    break;
                case R.id.action_favorites:
                    // Passes the stream to StreamModel.markAsFavourite with this fragment's Realm.
                    StreamModel.markAsFavourite(getRealm(), selectedStream);
                    break;
                case R.id.action_play:
                    mainActivity.playStreamFromFavorites(position);
                    break;
                case R.id.action_share:
                    SharingUtils.openShareDialog(getContext(), selectedStream);
                    break;
                default:
                    break;
            }
        }

        // Fragment's default returns false, so the selection is not reported as consumed.
        return super.onContextItemSelected(item);
    }

    private void openEpgScreenIfPossible(Stream stream) {
        // The EPG screen opens only if at least one stored event has the stream's name as its
        // channel name; otherwise a short toast is shown.
        boolean containsStream = !EpgEventsModel.getEventByChannelName(getRealm(), stream.getName()).isEmpty();

        if (containsStream) {
            mainActivity.openEpgEventsFragment(stream.getName());
        } else {
            Toast.makeText(getContext(), R.string.no_epg_data, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void removeFromFavorites(Stream stream) {
        // Called from the adapter's action mode delete; the live favourites list drops the row
        // once the change is stored.
        StreamModel.removeFromFavorites(getRealm(), stream);
    }

    @Override
    public void showEditDialog(final Stream stream) {
        // The dialog opens with the stream's current name and link filled in.
        EditDialog editDialog = EditDialog.newInstance(stream.getName(), stream.getLink());
        editDialog.setEditDialogListener(new EditDialog.EditDialogListener() {
            @Override
            public void onNewName(String newName) {
                // An empty name leaves the stream unchanged and shows a message through the
                // activity instead.
                if (!TextUtils.isEmpty(newName)) {
                    StreamModel.setNewName(getRealm(), stream, newName);
                } else {
                    mainActivity.showMessage(getString(R.string.stream_name_cant_be_empty));
                }
            }

            @Override
            public void onNewUrl(String url) {
                // The same rule applies to the URL: empty input is rejected with a message and
                // nothing is saved.
                if (!TextUtils.isEmpty(url)) {
                    StreamModel.setNewUrl(getRealm(), stream, url);
                } else {
                    mainActivity.showMessage(getString(R.string.stream_url_cant_be_empty));
                }
            }
        });

        // Shown with an empty tag, so this dialog cannot be found later by tag.
        editDialog.show(getFragmentManager(), "");
    }
}
