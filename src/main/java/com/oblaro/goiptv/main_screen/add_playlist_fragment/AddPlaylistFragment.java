/*
 * Lets the user type a playlist name and saves it when the activity's floating action button is
 * tapped. onAttach keeps the host as MainActivity, and onCreateView inflates the layout and
 * registers fabClick on the shared button. The listener reads the name, saves a new Playlist
 * through PlaylistModel, hides the keyboard and switches to the database screen. An empty name
 * makes the tap do nothing.
 */
package com.oblaro.goiptv.main_screen.add_playlist_fragment;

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
import com.oblaro.goiptv.databinding.FragmentAddPlaylistBinding;
import com.oblaro.goiptv.main_screen.MainActivity;
import com.oblaro.goiptv.models.PlaylistModel;
import com.oblaro.goiptv.utils.KeyboardUtils;

/**
 * This fragment allows user to create new playlist. Currently it will
 * only save playlist in database.
 */

public class AddPlaylistFragment extends BaseFragment {

    /**
     * Set in onAttach before onCreateView uses it; the cast there throws ClassCastException if the
     * host is any other activity type.
     */
    private MainActivity mainActivity;
    private FragmentAddPlaylistBinding binding;

    @Override
    public String getScreenTitle() {
        return getString(R.string.add_playlist);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_playlist, container, false);
        // The button is owned by the activity, so each screen registers its own handler and icon
        // when its view is created.
        mainActivity.showFab(fabClick, R.drawable.vector_ic_done);
        System.out.println("add playlist created!!!!!!!!!!!!!!!!!!!");
        return binding.getRoot();
    }

    private View.OnClickListener fabClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String name = binding.etName.getText().toString();

            if (!TextUtils.isEmpty(name)) {
                // The second argument is passed to Playlist as given.
                Playlist playlist = new Playlist(name, 3);
                PlaylistModel.save(playlist);

                // Hide keyboard
                KeyboardUtils.hideSoftKeyboard(getContext(), binding.etName);
                mainActivity.openDatabaseFragment();
            }
        }
    };



}
