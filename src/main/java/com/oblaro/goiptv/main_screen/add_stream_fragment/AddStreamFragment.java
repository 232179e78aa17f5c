/*
 * Adds a named stream link to an existing playlist whose id is passed through newInstance. The id
 * is stored in the argument bundle and read back in onCreate. The button listener uses it to load
 * the Playlist from the fragment's Realm and append a new Stream inside a write transaction. It
 * then hides the keyboard and opens that playlist's details. Both name and link must be non-empty,
 * otherwise the tap is ignored.
 */
package com.oblaro.goiptv.main_screen.add_stream_fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblaro.goiptv.R;
import com.oblaro.goiptv.base.BaseFragment;
import com.oblaro.goiptv.data.Playlist;
import com.oblaro.goiptv.data.Stream;
import com.oblaro.goiptv.databinding.FragmentAddStreamBinding;
import com.oblaro.goiptv.main_screen.MainActivity;
import com.oblaro.goiptv.models.PlaylistModel;
import com.oblaro.goiptv.utils.KeyboardUtils;

/**
 * This fragment allows user to create stream and save it to existing
 * playlist. Playlist id should be as an argument [playlistId]
 */
public class AddStreamFragment extends BaseFragment {

    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String PLAYLIST_ID = "PLAYLIST_ID";

    private String playlistId;
    private MainActivity mainActivity;
    private FragmentAddStreamBinding binding;

    /**
     * Keeping the id in the arguments bundle lets it survive the system recreating the fragment,
     * because the system restores arguments but not constructor parameters.
     */
    public static AddStreamFragment newInstance(String playlistId) {

        Bundle args = new Bundle();
        args.putString(PLAYLIST_ID, playlistId);
        AddStreamFragment fragment = new AddStreamFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.add_stream);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null for an instance not built by newInstance, so the fragment must be
        // created through that factory.
        playlistId = getArguments().getString(PLAYLIST_ID);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_stream, container, false);
        mainActivity.showFab(fabClick, R.drawable.vector_ic_done);
        return binding.getRoot();
    }

    private View.OnClickListener fabClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String name = binding.etName.getText().toString();
            String link = binding.etLink.getText().toString();

            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(link)) {
                // Looked up on each tap from the same Realm that performs the write below.
                Playlist playlist = PlaylistModel.getById(getRealm(), playlistId);

                Stream stream = new Stream(name, link);
                // Realm objects can only be changed inside a transaction, so begin and commit
                // bracket the append that stores the stream with the playlist.
                getRealm().beginTransaction();
                playlist.addPlaylistItem(stream);
                getRealm().commitTransaction();

                // Hide keyboard
                KeyboardUtils.hideSoftKeyboard(getContext(), binding.getRoot());
                // Passes the playlist object just updated, so the details screen receives it with
                // the new stream attached.
                mainActivity.openPlaylistDetails(playlist);
            }
        }
    };
}
