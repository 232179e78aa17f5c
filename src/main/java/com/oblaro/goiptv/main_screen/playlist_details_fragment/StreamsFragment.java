/*
 * Shows the streams of one playlist, chosen by the id in its arguments, and lets the user search,
 * play, favorite and share them. newInstance stores the id, onCreate loads the playlist from
 * Realm, and onCreateView builds the list adapter; the search box later swaps that adapter's data
 * for filtered results. A row's details control opens the stream_actions context menu.
 * onContextItemSelected reads the stream from the adapter's recorded selection and maps it back to
 * its index in the full playlist before playback. The floating button asks MainActivity to open
 * the add-stream screen for this playlist.
 */
package com.oblaro.goiptv.main_screen.playlist_details_fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.Toast;

import com.oblaro.goiptv.R;
import com.oblaro.goiptv.base.BaseFragment;
import com.oblaro.goiptv.data.Playlist;
import com.oblaro.goiptv.data.Stream;
import com.oblaro.goiptv.databinding.FragmentStreamsBinding;
import com.oblaro.goiptv.main_screen.MainActivity;
import com.oblaro.goiptv.models.AppSettingsModel;
import com.oblaro.goiptv.models.PlaylistModel;
import com.oblaro.goiptv.models.StreamModel;
import com.oblaro.goiptv.ui.DividerItemDecoration;
import com.oblaro.goiptv.utils.SharingUtils;

import io.realm.Case;

public class StreamsFragment extends BaseFragment {
    /**
     * Argument key for the playlist id: newInstance writes it and onCreate reads it back.
     */
    public static final String PLAYLIST_ID = "PLAYLIST_ID";
    private StreamsLinearAdapter adapter;
    private DividerItemDecoration divider;

    private MainActivity mainActivity;
    private FragmentStreamsBinding binder;

    private Playlist playlist;
    private Playlist filteredPlaylist;

    public static StreamsFragment newInstance(String playlistId) {
        StreamsFragment playlistDetailsFragment = new StreamsFragment();

        Bundle extra = new Bundle();
        extra.putString(PLAYLIST_ID, playlistId);
        playlistDetailsFragment.setArguments(extra);

        return playlistDetailsFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MainActivity, because showFab, the add-stream screen and playback all
        // go through it.
        mainActivity = (MainActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String playlistId = getArguments().getString(PLAYLIST_ID);
        // Runs before onCreateView, so the playlist is loaded before the adapter is built;
        // getScreenTitle falls back to an empty title when no playlist was found.
        playlist = PlaylistModel.getById(getRealm(), playlistId);
    }

    @Override
    public String getScreenTitle() {
        return playlist != null ? playlist.getName() : "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binder = DataBindingUtil.inflate(inflater, R.layout.fragment_streams, container, false);
        setHasOptionsMenu(true);
        // fabClick is a field initialised with the instance, so it already exists when it is
        // handed over here.
        mainActivity.showFab(fabClick);

        // Needs binder, so it must come after the inflate above.
        setPlaylistData();

        return binder.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first drops items added earlier by the activity or other fragments, so only
        // streams_menu is shown.
        menu.clear();
        inflater.inflate(R.menu.streams_menu, menu);

        MenuItem searchItem = menu.findItem(R.id.streamSearch);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // On each keystroke, the adapter's data becomes the playlist streams whose name
                // contains the text, ignoring case. After this, row positions and the adapter's
                // selected position refer to the filtered list, not the full playlist.
                adapter.updateData(playlist.getItems().where().contains("name", newText, Case.INSENSITIVE).findAll());
                return false;
            }
        });

        AppSettingsModel.getLayoutManagerType(getContext());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        this.getActivity().getMenuInflater().inflate(R.menu.stream_actions, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The adapter stored the row that opened this menu. The row may be one of a filtered list,
        // so the position played is the stream's index in the full playlist.
        Stream stream = ((StreamsAdapter) binder.playlistDetails.getAdapter()).getSelectedStream();
        // Example: if a search shows only the streams at full indexes 3 and 7, choosing the second
        // row makes the adapter's selection 1, and indexOf here gives 7. indexOf follows the List
        // contract and gives -1 for a stream that is not in the playlist.
        int streamPosition = playlist.getItems().indexOf(stream);

        // With no selected stream, none of the actions runs and only the superclass call below
        // happens.
        if (stream != null) {
            switch (item.getItemId()) {
                case R.id.action_play:
                    playStream(streamPosition);
                    break;
                case R.id.action_favorites:
                    StreamModel.markAsFavourite(getRealm(), stream);
                    break;
                case R.id.action_share:
                    SharingUtils.openShareDialog(getContext(), stream);
                    break;
                // The EPG action only shows a short toast with the in_progres string.
                case R.id.action_epg:
                    CharSequence text = getString(R.string.in_progres);
                    int duration = Toast.LENGTH_SHORT;
                    Toast toast = Toast.makeText(getContext(), text, duration);
                    toast.show();
                    break;
            }
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Hands the playlist id and the full-list index to MainActivity, which carries out the
     * playback.
     */
    private void playStream(int streamPosition) {

        ((MainActivity) getActivity()).playStreamFromPlaylist(
                playlist.getId(),
                streamPosition
        );

    }

    private void changeLayoutManager(MenuItem item, Playlist data) {
        if (AppSettingsModel.getLayoutManagerType(getContext()) != AppSettingsModel.LINEAR_LAYOUT) {
            AppSettingsModel.saveLayoutManagerType(getContext(), AppSettingsModel.LINEAR_LAYOUT);
            binder.playlistDetails.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            adapter = new StreamsLinearAdapter(getContext(), data);
            binder.playlistDetails.addItemDecoration(divider);

            item.setIcon(R.drawable.vector_view_grid);
        }
        binder.playlistDetails.setAdapter(adapter);
    }

    private void setPlaylistData() {
        // The divider is created on each call but attached only when the saved layout type is
        // linear.
        divider = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);

        // LINEAR_LAYOUT is the vertical list with dividers.
        if (AppSettingsModel.getLayoutManagerType(getContext()) == AppSettingsModel.LINEAR_LAYOUT) {
            // The adapter starts on the playlist's full item list; searches later replace its data
            // through updateData.
            adapter = new StreamsLinearAdapter(getContext(), playlist);

            binder.playlistDetails.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            binder.playlistDetails.addItemDecoration(divider);
        }
        binder.playlistDetails.setAdapter(adapter);
        binder.playlistDetails.hasFixedSize();
    }

    /**
     * Reads playlist at click time, so it opens the add-stream screen for whichever playlist
     * onCreate loaded.
     */
    private View.OnClickListener fabClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mainActivity.openAddStreamFragment(playlist);
        }
    };
}
