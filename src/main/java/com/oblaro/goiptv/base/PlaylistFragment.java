/*
 * Base screen for a list of playlists, where subclasses supply the data, the search results and
 * the floating button's action. onCreate loads the results and recounts on every change; onAttach
 * and onCreateView require the host to be a MainActivity that also implements PlaylistActions. The
 * RecyclerView adapter shares the live results, and the search box swaps in matchData's results
 * until it collapses. Name and URL edits are written through PlaylistModel with the Realm that
 * BaseFragment opens.
 */
package com.oblaro.goiptv.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.oblaro.goiptv.R;
import com.oblaro.goiptv.data.Playlist;
import com.oblaro.goiptv.databinding.FragmentPlaylistsBinding;
import com.oblaro.goiptv.dialogs.EditDialog;
import com.oblaro.goiptv.main_screen.MainActivity;
import com.oblaro.goiptv.main_screen.local_playlists_frgament.PlaylistActionModeListener;
import com.oblaro.goiptv.main_screen.local_playlists_frgament.PlaylistActions;
import com.oblaro.goiptv.main_screen.local_playlists_frgament.PlaylistsLinearAdapter;
import com.oblaro.goiptv.models.PlaylistModel;
import com.oblaro.goiptv.ui.DividerItemDecoration;

import io.realm.OrderedRealmCollection;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public abstract class PlaylistFragment extends BaseFragment
        implements PlaylistActionModeListener{

    private FragmentPlaylistsBinding binder;
    private PlaylistsLinearAdapter adapter;
    /**
     * onCreate casts loadData's result to this type, so a subclass must return RealmResults or
     * null; any other OrderedRealmCollection throws ClassCastException.
     */
    private RealmResults<Playlist> playlists;

    /**
     * Set in onAttach, which runs before onCreateView, so it is ready when the floating button is
     * shown.
     */
    private MainActivity mainActivity;

    /**
     * Set from the host activity in onCreateView; it is not used in this class and is left for
     * subclasses.
     */
    protected PlaylistActions playlistActions;

    private View.OnClickListener onFabClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            fabClick();
        }
    };

    public abstract void fabClick();
    public abstract OrderedRealmCollection<Playlist> loadData();
    public abstract OrderedRealmCollection<Playlist> matchData(String query);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate opens the Realm first, so getRealm() already returns it when loadData
        // runs.
        playlists = (RealmResults<Playlist>) loadData();

        if (playlists != null){
            playlists.addChangeListener(new RealmChangeListener<RealmResults<Playlist>>() {
                @Override
                public void onChange(RealmResults<Playlist> data) {
                    // The listener can fire while the fragment is detached and has no view, so the
                    // counter is updated only while the fragment is added.
                    if (isAdded()) updateStreamsCounter();
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binder = DataBindingUtil.inflate(inflater, R.layout.fragment_playlists, container, false);
        setHasOptionsMenu(true);
        // The host's floating button is pointed at this fragment's handler each time the view is
        // built, replacing the previous screen's handler.
        mainActivity.showFab(onFabClick);
        playlistActions = (PlaylistActions) getActivity();
        // The adapter gets the same live results; if loadData returned null, it starts with null
        // data.
        adapter = new PlaylistsLinearAdapter(getContext(), playlists);
        adapter.setActionModeListener(this);
        binder.playlists.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binder.playlists.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        binder.playlists.setAdapter(adapter);
        binder.playlists.hasFixedSize();
        // Sets the counter once when the view is built, because the change listener fires only on
        // later changes.
        updateStreamsCounter();
        return binder.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears items left by the activity or another fragment, so the main menu is not added
        // twice.
        menu.clear();
        inflater.inflate(R.menu.main, menu);

        final MenuItem searchItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs a new matchData query on every keystroke, so the list filters as the user
                // types.
                adapter.updateData(matchData(newText));
                return false;
            }
        });

        MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // Returning true lets the search item expand.
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Puts the full result set back when search closes, undoing any filtering.
                adapter.updateData(playlists);
                return true;
            }
        });
    }

    /**
     * Calculates all items count of all playlists
     */
    public int getDataCount(){

        // Adds up each playlist's item count: two playlists with 3 and 5 items give 8, and null
        // results give 0.
        int total = 0;

        if (playlists != null)
        for (Playlist playlist : playlists) {
            total += playlist.getItems().size();
        }
        return total;
    }


    /**
     * Called once from onCreateView and then after each data change while the fragment is added.
     */
    public void updateStreamsCounter(){
        // To be overwritten by children fragments, if needed
    }

    @Override
    public void onNameEditFinished(int position, String newName) {
        // The position is a row of the shown list, which a search may have filtered.
        PlaylistModel.setNewName(getRealm(), adapter.getItem(position), newName);
    }

    @Override
    public void onActionModeFinished() {
        // Shows the floating button again, with this fragment's handler, once the action mode
        // ends.
        mainActivity.showFab(onFabClick);
    }

    @Override
    public void showEditDialog(final Playlist playlist){
        // The dialog opens with the playlist's current name and URL already filled in.
        EditDialog dialog = EditDialog.newInstance(playlist.getName(), playlist.getUrl());
        dialog.setEditDialogListener(new EditDialog.EditDialogListener() {
            @Override
            public void onNewName(String newName) {
                // An empty name is rejected with a message, and the stored name stays unchanged;
                // the URL callback below follows the same rule separately.
                if (!TextUtils.isEmpty(newName)){
                    PlaylistModel.setNewName(getRealm(), playlist, newName);
                } else {
                    mainActivity.showMessage(getString(R.string.stream_name_cant_be_empty));
                }
            }

            @Override
            public void onNewUrl(String newUrl) {
                if (!TextUtils.isEmpty(newUrl)) {
                    PlaylistModel.setNewUrl(getRealm(), playlist, newUrl);
                } else {
                    mainActivity.showMessage(getString(R.string.stream_url_cant_be_empty));
                }
            }
        });
        // Shown through the fragment manager of the host activity, not this fragment's child
        // manager.
        dialog.show(getFragmentManager(), "");
    }
}
