/*
 * Hosts the main screen: a navigation drawer, a toolbar, a banner ad and one content container
 * whose fragment changes as the user navigates. Every screen change first sets currentFragment and
 * then calls openFragment. Top-level screens clear the back stack, while detail screens such as
 * playlist streams, add stream and the EPG channel and event lists are pushed onto it. The
 * activity also takes requests through PlaylistActions, StreamActionListener and
 * OnNewRemotePlaylistUrl and turns them into dialogs, file picking, parsing or playback. One Realm
 * is opened in onCreate and closed in onDestroy, and it is used for the example EPG load and the
 * duplicate-URL check.
 */
package com.oblaro.goiptv.main_screen;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.oblaro.goiptv.R;
import com.oblaro.goiptv.TermsFragment.TermsFragment;
import com.oblaro.goiptv.base.BaseActivity;
import com.oblaro.goiptv.content_updates_service.ContentUpdater;
import com.oblaro.goiptv.data.Playlist;
import com.oblaro.goiptv.epg_screen.EpgParser;
import com.oblaro.goiptv.epg_screen.ExampleEpgItemLoader;
import com.oblaro.goiptv.epg_screen.epg_chanels_fragment.EpgChannelsFragment;
import com.oblaro.goiptv.epg_screen.epg_events_fragment.EpgEventsFragment;
import com.oblaro.goiptv.epg_screen.epg_items_fragment.EpgItemsFragment;
import com.oblaro.goiptv.ftp_screen.FtpUploadFragment;
import com.oblaro.goiptv.http_screen.HttpUploadFragment;
import com.oblaro.goiptv.main_screen.add_playlist_fragment.AddPlaylistFragment;
import com.oblaro.goiptv.main_screen.add_stream_fragment.AddStreamFragment;
import com.oblaro.goiptv.main_screen.contact_fragment.ContactFragment;
import com.oblaro.goiptv.main_screen.database_fragment.DatabaseFragment;
import com.oblaro.goiptv.main_screen.favorites_fragment.FavoritesFragment;
import com.oblaro.goiptv.main_screen.local_playlists_frgament.LocalPlaylistsFragment;
import com.oblaro.goiptv.main_screen.local_playlists_frgament.PlaylistActions;
import com.oblaro.goiptv.main_screen.playlist_details_fragment.StreamActionListener;
import com.oblaro.goiptv.main_screen.playlist_details_fragment.StreamsFragment;
import com.oblaro.goiptv.main_screen.remote_playlists_fragment.RemotePlaylistsFragment;
import com.oblaro.goiptv.models.PlaylistModel;
import com.oblaro.goiptv.playback_screen.ExoPlayerActivity;
import com.oblaro.goiptv.utils.AdsUtils;
import com.oblaro.goiptv.utils.M3uParser;
import com.nbsp.materialfilepicker.MaterialFilePicker;
import com.nbsp.materialfilepicker.ui.FilePickerActivity;

import io.realm.Realm;

import java.util.regex.Pattern;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener,
        PlaylistActions, StreamActionListener, OnNewRemotePlaylistUrl {
    private static final String TAG = "MainActivity";
    /**
     * Request code that onActivityResult checks to recognise the result coming back from the m3u
     * file picker.
     */
    private static final int FILE_PATH_REQUEST_CODE = 345;
    /**
     * Request code for the runtime read-storage permission asked for in addLocalPlaylist; a
     * granted result opens the file picker.
     */
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 543;

    /**
     * Handled in onRequestPermissionsResult by passing the grant results on to FtpUploadFragment,
     * but only while that fragment is current.
     */
    public static final int READ_WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 5;

    private FloatingActionButton floatingActionButton;
    /**
     * The fragment most recently chosen for the content container. Each open method sets it before
     * calling openFragment, which reads it, and onSaveInstanceState and onRequestPermissionsResult
     * also read it.
     */
    private Fragment currentFragment;
    /**
     * Opened in onCreate before ExampleEpgItemLoader.load receives it, and closed in onDestroy.
     */
    private Realm realm;
    private AdView adViewContainer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Ads are initialised before the banner's first request is loaded a few lines below.
        MobileAds.initialize(getApplicationContext(), AdsUtils.APP_ID);
        realm = Realm.getDefaultInstance();
        ExampleEpgItemLoader.load(this, realm);

        adViewContainer = findViewById(R.id.adView);

        AdRequest adRequest = AdsUtils.buildRequest();

        adViewContainer.loadAd(adRequest);
        floatingActionButton = findViewById(R.id.fab);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's drawer icon to the drawer; syncState after adding the
        // listener makes the icon match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Highlights the local playlists entry in the drawer.
        navigationView.setCheckedItem(R.id.nav_local_playlists);

        // Each of the four group headers is recoloured and made bold; a missing id is skipped
        // inside the helper.
        setNavigationViewHeadersStyle(navigationView, R.id.nav_header_local);
        setNavigationViewHeadersStyle(navigationView, R.id.nav_header_remote);
        setNavigationViewHeadersStyle(navigationView, R.id.nav_header_epg);
        setNavigationViewHeadersStyle(navigationView, R.id.nav_header_general);

        navigationView.setNavigationItemSelectedListener(this);

        // After recreation, the fragment saved under "CURRENT_FRAGMENT" (or, when none was saved,
        // the one the container shows) becomes current again and is reopened as a top-level
        // screen, which drops any back stack. On a fresh start the remote playlists screen is
        // shown first.
        if (savedInstanceState != null) {
            currentFragment = getSupportFragmentManager().getFragment(savedInstanceState, "CURRENT_FRAGMENT");
            if (currentFragment == null) currentFragment = getSupportFragmentManager().findFragmentById(R.id.content_main);
            openFragment(false);
        } else {
            openRemotePlaylistsScreen();
        }

        // Started after the UI and the first fragment are set up, on both fresh starts and
        // recreations.
        ContentUpdater.start(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // putFragment only accepts a fragment attached to this manager, so a fragment that is not
        // yet added is not saved, and onCreate then falls back to whatever the container holds.
        if (currentFragment.isAdded()){
            getSupportFragmentManager().putFragment(outState, "CURRENT_FRAGMENT", currentFragment);
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back closes an open drawer first; only when it is closed does the default handling pop a
        // pushed screen or finish the activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Ids that no case matches do nothing, but the drawer is still closed and true is
        // returned, so the tapped item shows as selected. The stream entry opens a dialog, not a
        // fragment.
        int id = item.getItemId();

        switch (id) {
            case R.id.nav_local_playlists:
                openLocalPlaylistsScreen();
                break;
            case R.id.nav_remote_playlist:
                openRemotePlaylistsScreen();
                break;
            case R.id.nav_stream:
                playRemoteStream();
                break;
            case R.id.nav_database_playlists:
                openDatabaseFragment();
                break;
            case R.id.nav_favorites:
                openFavoritesFragment();
                break;
            case R.id.nav_contact:
                openContactFragment();
                break;
            case R.id.nav_epg:
                openEpgItemsFragment();
                break;
            case R.id.nav_ftp_upload:
                openFtpUploadFragment();
                break;
            case R.id.nav_http_upload:
                openHttpUploadFragment();
                break;
            case R.id.termsButton:
                openTermsFragment();
                break;
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with other request codes are ignored here after the superclass call.
        if (requestCode == FILE_PATH_REQUEST_CODE) {
            // The picker returns the chosen path under RESULT_FILE_PATH. Cancelling gives a
            // result other than RESULT_OK and nothing is parsed.
            if (resultCode == RESULT_OK) {
                String filePath = data.getStringExtra(FilePickerActivity.RESULT_FILE_PATH);
                M3uParser.parseLocalPlaylist(this, filePath);
                Log.d(TAG, "onActivityResult: File path = " + filePath);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The storage read request opens the picker only if the first result is a grant; an empty
        // results array counts as a refusal and shows the toast.
        switch (requestCode) {
            case READ_WRITE_EXTERNAL_STORAGE_REQUEST_CODE:
                if (currentFragment instanceof FtpUploadFragment) {
                    ((FtpUploadFragment)currentFragment).onPermissionRequestResult(grantResults);
                }
                break;
            case READ_EXTERNAL_STORAGE_REQUEST_CODE: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showFilePicker();
                } else {
                    Toast.makeText(this, R.string.read_external_storage_not_granted,
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against closing a Realm that was never opened.
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * Shows the button with the default add icon; the new listener replaces any earlier one.
     */
    public void showFab(View.OnClickListener onClickListener) {
        floatingActionButton.setVisibility(View.VISIBLE);
        floatingActionButton.setOnClickListener(onClickListener);
        setFabIcon(R.drawable.vector_ic_add);
    }

    /**
     * Same as the one-argument form, but with a caller-chosen icon.
     */
    public void showFab(View.OnClickListener onClickListener, int fabIconResId) {
        floatingActionButton.setVisibility(View.VISIBLE);
        floatingActionButton.setOnClickListener(onClickListener);
        setFabIcon(fabIconResId);
    }

    public void hideFab() {
        // The listener is cleared as well, so a tap on a hidden button cannot run the previous
        // screen's action.
        floatingActionButton.setVisibility(View.GONE);
        floatingActionButton.setOnClickListener(null);
    }

    public void setFabIcon(int resId) {
        floatingActionButton.setImageResource(resId);
    }

    /**
     * Reuses the add-playlist dialog layout with the name field hidden. Only the URL is read, and
     * it goes straight to playback without being saved.
     */
    private void playRemoteStream() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.add_playlist_dialog_layout, null);
        dialogBuilder.setView(dialogView);

        Button addStreamButton = dialogView.findViewById(R.id.addPlaylistButton);
        TextView streamNameTextView = dialogView.findViewById(R.id.playlistName);
        // INVISIBLE rather than GONE, so the hidden name field still takes up its space and the
        // layout keeps its shape.
        streamNameTextView.setVisibility(View.INVISIBLE);
        final TextView streamUrlTextView = dialogView.findViewById(R.id.playlistLink);

        final AlertDialog alertDialog = dialogBuilder.create();
        // Makes the window background transparent so that only the layout's own drawing shows.
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

        addStreamButton.setText("     Add Stream");

        addStreamButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String streamUrl = streamUrlTextView.getText().toString();
                // The only check is that the URL is not empty; the dialog stays open and a toast
                // is shown otherwise.
                if (!TextUtils.isEmpty(streamUrl)) {
                    playSingleStream(streamUrl);
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(getApplicationContext(), "Please add a link", Toast.LENGTH_SHORT).show();
                }
            }
        });

        alertDialog.show();

    }

    private void openLocalPlaylistsScreen() {
        currentFragment = new LocalPlaylistsFragment();
        openFragment(false);
    }

    private void openRemotePlaylistsScreen() {
        currentFragment = new RemotePlaylistsFragment();
        openFragment(false);
    }

    public void openDatabaseFragment() {
        currentFragment = new DatabaseFragment();
        openFragment(false);
    }

    /**
     * Pushed onto the back stack, so Back returns to the list it was opened from.
     */
    public void openAddPlaylistFragment() {
        currentFragment = new AddPlaylistFragment();
        openFragment(true);
    }

    /**
     * Passes only the playlist id; the fragment is pushed so Back returns to the previous screen.
     */
    public void openAddStreamFragment(Playlist playlist) {
        currentFragment = AddStreamFragment.newInstance(playlist.getId());
        openFragment(true);
    }

    private void openContactFragment() {
        currentFragment = new ContactFragment();
        openFragment(false);
    }

    public void openEpgItemsFragment() {
        currentFragment = new EpgItemsFragment();
        openFragment(false);
    }

    /**
     * The channel list for one EPG item is pushed, as is the event list opened from it below, so
     * Back walks from events to channels to items.
     */
    public void openEpgChannelsFragment(String epgItemId) {
        currentFragment = EpgChannelsFragment.newInstance(epgItemId);
        openFragment(true);
    }

    public void openEpgEventsFragment(String epgItemId, String channelId) {
        currentFragment = EpgEventsFragment.newInstance(epgItemId, channelId);
        openFragment(true);
    }

    /**
     * This overload looks events up by channel name and opens them as a top-level screen, which
     * clears the back stack.
     */
    public void openEpgEventsFragment(String channelName) {
        currentFragment = EpgEventsFragment.newInstance(channelName);
        openFragment(false);
    }

    /**
     * Shows a dialog despite its name. Both the name and the URL must be filled in; then
     * EpgParser.parse is started and a progress dialog is shown.
     */
    public void openAddEpgItemFragment() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.add_playlist_dialog_layout, null);
        dialogBuilder.setView(dialogView);

        Button addEpgButton = dialogView.findViewById(R.id.addPlaylistButton);
        final TextView epgNameTextView = dialogView.findViewById(R.id.playlistName);
        epgNameTextView.setHint("Enter EPG name");
        final TextView urlEditText = dialogView.findViewById(R.id.playlistLink);

        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

        addEpgButton.setText("     Add EPG");

        addEpgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = urlEditText.getText().toString();
                String name = epgNameTextView.getText().toString();
                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(name)) {
                    EpgParser.parse(getApplicationContext(), url, name);
                    showProgressDialog(getString(R.string.parsing_epg_data));
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(getApplicationContext(), "Please fill in all fields!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        alertDialog.show();

    }

    public void openFtpUploadFragment() {
        currentFragment = new FtpUploadFragment();
        openFragment(false);
    }

    public void openHttpUploadFragment() {
        currentFragment = new HttpUploadFragment();
        openFragment(false);
    }

    public void openTermsFragment() {
        currentFragment = new TermsFragment();
        openFragment(false);
    }

    /**
     * Replaces the container's fragment with currentFragment. With true the change is pushed: for
     * example, remote playlists followed by openPlaylistDetails lets Back return to the remote
     * list. With false every back stack entry is popped (a null name with INCLUSIVE pops
     * everything), and the pop is queued before this commit, so afterwards Back leaves the
     * activity.
     */
    private void openFragment(boolean addToBackStack) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, currentFragment);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null);
        } else {
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        fragmentTransaction.commit();
    }

    /**
     * Starts at the external storage root and shows hidden entries. Directories are not filtered
     * by the m3u name pattern, so folders stay visible for browsing. The chosen path comes back in
     * onActivityResult under FILE_PATH_REQUEST_CODE.
     */
    private void showFilePicker() {
        new MaterialFilePicker()
                .withActivity(this)
                .withPath(Environment.getExternalStorageDirectory().getPath())
                .withRequestCode(FILE_PATH_REQUEST_CODE)
                .withFilter(Pattern.compile(".*\\.m3u")) // Filtering files and directories by file name using regexp
                .withFilterDirectories(false) // Directories are not filtered
                .withHiddenFiles(true) // Show hidden files and folders
                .start();
    }

    private void openFavoritesFragment() {
        currentFragment = new FavoritesFragment();
        openFragment(false);
    }

    @Override
    public void openPlaylistDetails(Playlist playlist) {
        currentFragment = StreamsFragment.newInstance(playlist.getId());
        openFragment(true);
    }

    @Override
    public void addLocalPlaylist() {
        // Below Jelly Bean nothing happens, neither a permission request nor the picker.
        if (android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // The answer arrives in onRequestPermissionsResult under
                // READ_EXTERNAL_STORAGE_REQUEST_CODE, which opens the picker only on a grant.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        READ_EXTERNAL_STORAGE_REQUEST_CODE);
            } else {
                showFilePicker();
            }
        }
    }

    @Override
    public void addRemotePlaylist() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.add_playlist_dialog_layout, null);
        dialogBuilder.setView(dialogView);

        Button addPlaylistButton = dialogView.findViewById(R.id.addPlaylistButton);
        final TextView playlistNameEditText = dialogView.findViewById(R.id.playlistName);
        final TextView playlistLinkEditText = dialogView.findViewById(R.id.playlistLink);

        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

        addPlaylistButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = playlistLinkEditText.getText().toString();
                String title = playlistNameEditText.getText().toString();
                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(title)) {
                    newPlaylistUrl(title, url);
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(getApplicationContext(), "Please fill in all fields!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        alertDialog.show();

    }

    @Override
    public void playSingleStream(String streamUrl) {
        ExoPlayerActivity.playSingleStream(this, streamUrl);
    }

    @Override
    public void playStreamFromPlaylist(String playlistId, int streamPosition) {
        ExoPlayerActivity.playStreamFromPlaylist(this, playlistId, streamPosition);
    }

    @Override
    public void playStreamFromFavorites(int startPosition) {
        ExoPlayerActivity.playStreamFromFavorites(this, startPosition);
    }

    @Override
    public void newPlaylistUrl(String playlistName, String playlistUrl) {
        // Duplicates are found by URL alone, so the same link under a different name is still
        // refused with a message; otherwise the remote playlist is parsed and stored under the
        // given name.
        Playlist playlistWithSuchUrl = PlaylistModel.checkIfPlaylistWithSuchUrlExists(realm, playlistUrl);
        if (playlistWithSuchUrl != null) {
            showMessage(getString(R.string.playlist_already_exists));
        } else {
            M3uParser.parseRemotePlaylist(this, playlistUrl, playlistName);
        }
    }

    /**
     * A group id missing from the menu gives null and is skipped. The colour and bold spans cover
     * the whole title, from 0 to its length.
     */
    private void setNavigationViewHeadersStyle(NavigationView navigationView, int groupId) {
        MenuItem groupMenuItem = navigationView.getMenu().findItem(groupId);
        if (groupMenuItem != null) {
            SpannableString groupTitle = new SpannableString(groupMenuItem.getTitle());
            int groupTitleLength = groupTitle.length();
            groupTitle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.fab_icon_tint)), 0, groupTitleLength, 0);
            groupTitle.setSpan(new StyleSpan(Typeface.BOLD), 0, groupTitleLength, 0);
            groupMenuItem.setTitle(groupTitle);
        }
    }
}
