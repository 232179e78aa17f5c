/*
 * Plays network video streams with ExoPlayer: either a single URL or one entry of a stored
 * playlist or of the favorites, chosen through intent extras. onCreate builds the views and the
 * player, turns the intent into an array of media sources with one per stream, and prepares the
 * source at streamPosition. streamPosition is the shared cursor: startVideo picks from
 * mediaSources by it, updateStreamData reads the same entry of streams, and the list adapter
 * highlights that row. Player callbacks drive the buffering spinner and play icons, loop a stream
 * that ends, retry one that fails, and start a background metadata read once it is ready. Vertical
 * swipes set brightness on the left and volume on the right, and a right-hand panel switches
 * between the stream list, EPG events and stream metadata.
 */
package com.oblaro.goiptv.playback_screen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.oblaro.goiptv.R;
import com.oblaro.goiptv.data.Playlist;
import com.oblaro.goiptv.data.Stream;
import com.oblaro.goiptv.epg_screen.epg_events_fragment.EpgEventsAdapter;
import com.oblaro.goiptv.models.EpgEventsModel;
import com.oblaro.goiptv.models.PlaylistModel;
import com.oblaro.goiptv.models.StreamModel;
import com.oblaro.goiptv.ui.TextThumbSeekBar;
import com.oblaro.goiptv.utils.AdsUtils;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;

import java.util.List;

import wseemann.media.FFmpegMediaMetadataRetriever;

/**
 * The activity is its own player event listener, gesture callback target and playlist row click
 * listener, so all of those events act on the same fields.
 */
public class ExoPlayerActivity extends AppCompatActivity
        implements StreamSmallListAdapter.OnRowClickListener, ExoPlayer.EventListener, VideoGestureListener {

    private static final String TAG = "ExoPlayerActivity";

    /**
     * Intent extra keys: TYPE_EXTRA selects the mode and the others carry its arguments, all read
     * back in getIntentData.
     */
    public static final String TYPE_EXTRA = "TYPE_EXTRA";
    public static final String PLAYLIST_ID_EXTRA = "PLAYLIST_ID_EXTRA";
    public static final String STREAM_POSITION_EXTRA = "STREAM_POSITION_EXTRA";
    public static final String STREAM_URL_EXTRA = "STREAM_URL_EXTRA";
    public static final String PLAY_FAVORITES_EXTRA = "PLAY_FAVORITES_EXTRA";

    /**
     * When TYPE_EXTRA is absent, getIntentData falls back to PLAY_SINGLE_STREAM.
     */
    public static final int PLAY_SINGLE_STREAM = 0;
    public static final int PLAY_STREAM_FROM_PLAYLIST = 1;
    public static final int PLAY_STREAM_FROM_FAVORITES = 2;

    /**
     * Opened in onCreate and closed in onDestroy; the streams collection comes from it, so it has
     * to stay open for as long as streams is used.
     */
    private Realm realm;

    /**
     * URL of the current stream, passed to loadStreamMetadata when the player becomes ready; in
     * list modes updateStreamData overwrites it on each switch.
     */
    private String url;
    private String title = "";
    /**
     * Index of the current stream, shared by mediaSources, streams and the list adapter's active
     * row; it must be below mediaSources.length whenever startVideo runs.
     */
    private int streamPosition = 0;
    private String subTitle = "";
    public static final int VIDEO_BUFFER_SEGMENTS = 50;
    public static final int AUDIO_BUFFER_SEGMENTS = 20;
    public static final int BUFFER_SEGMENT_COUNT = 64;
    public static final int BUFFER_SEGMENT_SIZE = 16 * 1024;
    public static final int DEFAULT_VOLUME = 50;
    public static final int VOLUME_SEEK_BAR_MAX_VALUE = 100;
    /**
     * Baseline player volume in the 0..1 range, captured on each touch down so that a swipe adds
     * to the volume the player had when the finger landed; the initial value is replaced on the
     * first touch down.
     */
    private float currentVolume = DEFAULT_VOLUME;
    private ImageButton lockScreenButton;
    private ImageButton unlockButton;
    private ImageButton openPlaylistContainerButton;
    private Button openEpgContainerButton;
    private ImageButton openInfoContainerButton;
    private LinearLayout rightBigContainer;
    private ListView streamsListView;
    private RecyclerView epgRecyclerView;
    private boolean isPlaylistVisible = false;
    /**
     * First visible row of the playlist, saved when the right panel closes and restored when the
     * playlist opens again.
     */
    private int playlistScrollPosition = 0;
    private SimpleExoPlayerView simpleExoPlayerView;
    private ViewGroup streamInfoContainer;
    private StreamSmallListAdapter smallListAdapter;
    private EpgEventsAdapter epgAdapter;
    /**
     * Stays null in single-stream mode, and several methods check it to tell the modes apart.
     */
    private OrderedRealmCollection<Stream> streams;
    /**
     * One source per stream, in the same order as streams, so one index serves both.
     */
    private MediaSource[] mediaSources;
    private Handler mainHandler;
    /**
     * The source most recently prepared, kept so that onPlayerError can prepare it again.
     */
    private MediaSource mediaSource;
    private DefaultDataSourceFactory dataSourceFactory;
    private SimpleExoPlayer player;
    private TextThumbSeekBar volumeSeekBar;
    private ImageButton bottomPausePlayButton;
    private ImageButton centerPlayButton;
    private ProgressBar progressBar;
    private Drawable pauseDrawable, pauseOutlineDrawable, playDrawable, playOutlineDrawable;
    private TextView subTitleTexView;
    private TextView titleTextView;
    private TextView infoContainer;

    /**
     * Single-URL mode: no list adapter is made and mediaSources holds one entry, so previous and
     * next only restart the stream.
     */
    public static void playSingleStream(Context context, String streamUrl) {
        Intent intent = new Intent(context, ExoPlayerActivity.class);
        intent.putExtra(TYPE_EXTRA, PLAY_SINGLE_STREAM);
        intent.putExtra(STREAM_URL_EXTRA, streamUrl);
        context.startActivity(intent);
    }

    /**
     * streamPosition must be a valid index into the playlist's items, since startVideo indexes
     * mediaSources with it directly.
     */
    public static void playStreamFromPlaylist(Context context, String playlistId, int streamPosition) {
        Intent intent = new Intent(context, ExoPlayerActivity.class);
        intent.putExtra(TYPE_EXTRA, PLAY_STREAM_FROM_PLAYLIST);
        intent.putExtra(PLAYLIST_ID_EXTRA, playlistId);
        intent.putExtra(STREAM_POSITION_EXTRA, streamPosition);
        context.startActivity(intent);
    }

    /**
     * The position indexes the favorites collection returned by StreamModel.getFavorites.
     */
    public static void playStreamFromFavorites(Context context, int streamPosition) {
        Intent intent = new Intent(context, ExoPlayerActivity.class);
        intent.putExtra(TYPE_EXTRA, PLAY_STREAM_FROM_FAVORITES);
        intent.putExtra(PLAY_FAVORITES_EXTRA, true);
        intent.putExtra(STREAM_POSITION_EXTRA, streamPosition);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The call order matters: setUi finds the player view that initExoPlayer attaches the
        // player to, initExoPlayer creates the handler and data source factory that getIntentData
        // needs to build sources, setDefaultVolume needs both the player and the seek bar, and
        // showAdAndPlayVideo needs mediaSources filled.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exo_player);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        realm = Realm.getDefaultInstance();
        AdsUtils.incrementAdsCounter();
        setUi();
        hideNavigationBar();
        initExoPlayer();
        getIntentData();
        setDefaultVolume();
        showAdAndPlayVideo();
    }

    @Override
    protected void onPause() {
        // Only pauses; the player and its prepared source stay alive until onDestroy releases
        // them.
        super.onPause();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
        // streams is a live Realm collection, so its listeners are removed and the instance is
        // closed only once the activity is being destroyed.
        if (realm != null) {
            realm.removeAllChangeListeners();
            realm.close();
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        // Track changes follow each prepare, so the title bar is refreshed from the fields that
        // updateStreamData set.
        updateStreamTitleInfo(title, subTitle);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // ignore
    }

    @Override
    public void onPlayerStateChanged(final boolean playWhenReady, final int playbackState) {
        Log.v(TAG, "Listener-onPlayerStateChanged, playWhenReady = " + playWhenReady + " playbackState = " + playbackState);
        switch (playbackState) {
            case ExoPlayer.STATE_IDLE:
                break;
            case ExoPlayer.STATE_BUFFERING:
                showBufferingProgressBar();
                break;
            case ExoPlayer.STATE_READY:
                hideBufferingProgressBar();
                // Runs on every move into READY, including after each rebuffer, so the metadata
                // task can run several times for one stream.
                loadStreamMetadata(url, title);
                break;
            // Loops the current stream instead of advancing to the next one.
            case ExoPlayer.STATE_ENDED:
                player.seekTo(0);
                player.setPlayWhenReady(true);
                break;
            default:
                break;
        }
        // Runs for every state, IDLE included, so the icons and the highlighted row always follow
        // playWhenReady.
        changePlayButtonsState(playWhenReady);
        setStreamsAdapterActiveItem(playWhenReady);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        // ignore
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        // ignore
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Retries the same source from the start: stop drops the failed load and prepare begins it
        // again. A source that keeps failing is prepared again on each error, with no count or
        // delay.
        player.stop();
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        // Only logs the window index; no state is changed.
        final int position = player.getCurrentWindowIndex();
        Log.d(TAG, "onPositionDiscontinuity: position = " + position);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        // ignore
    }

    @Override
    public void onSeekProcessed() {
        // ignore
    }

    @Override
    public void onRowClick(View rowView, int position) {
        // The adapter's rows are in the same order as mediaSources, so the row position can be
        // used directly as the stream index.
        playSelectedStream(position);
    }

    @Override
    public void onVerticalScroll(float distance, int viewLocation) {
        // Shows the controls so that the volume seek bar is visible while it moves.
        simpleExoPlayerView.showController();
        String scrollText;
        // the left side adjusts brightness, the right side adjusts volume
        if (viewLocation == VideoGestureDetector.SWIPE_LEFT) {
            // setBrightness returns 0.01..1, so this gives a whole percent from 1 to 100; for
            // example, 0.42 shows as 42.
            int currentBrightness = (int) (setBrightness(distance) * 100);
            scrollText = String.format(getString(R.string.brightness), currentBrightness);
        } else {
            // This local shadows the field. The float argument selects setVolume(float), the
            // linear swipe overload, which returns seek-bar progress from 0 to 100.
            int currentVolume = setVolume(distance);
            scrollText = String.format(getString(R.string.volume_with_value), currentVolume);
        }

        showInfoContainer(scrollText);
    }

    @Override
    public void onHorizontalScroll(boolean forward) {

    }

    @Override
    public void onSingleTap() {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        // ignore
    }

    private void getIntentData() {
        switch (getIntent().getIntExtra(TYPE_EXTRA, PLAY_SINGLE_STREAM)) {
            case PLAY_SINGLE_STREAM:
                url = getIntent().getStringExtra(STREAM_URL_EXTRA);
                // Only url is set here; title stays empty and streams stays null.
                createMediaSource(url);
                break;
            case PLAY_STREAM_FROM_PLAYLIST:
                final String playlistId = getIntent().getStringExtra(PLAYLIST_ID_EXTRA);
                streamPosition = getIntent().getIntExtra(STREAM_POSITION_EXTRA, 0);
                final Playlist playlist = PlaylistModel.getById(realm, playlistId);
                if (playlist != null) {
                    streams = playlist.getItems();
                    subTitle = playlist.getName();
                    // Sources and adapter are built from the same collection, so row index, source
                    // index and streamPosition stay in step.
                    createMediaSource(streams);
                    setPlaylistAdapter(streams);
                }
                break;
            case PLAY_STREAM_FROM_FAVORITES:
                streamPosition = getIntent().getIntExtra(STREAM_POSITION_EXTRA, 0);
                streams = StreamModel.getFavorites(realm);
                subTitle = getString(R.string.favorites);
                createMediaSource(streams);
                setPlaylistAdapter(streams);
                break;
        }
    }

    /**
     * In list modes this copies the link and name of the stream at streamPosition; single-stream
     * mode keeps the intent URL and the empty title. It runs right after prepare, before the ready
     * event arrives, so loadStreamMetadata sees the new URL.
     */
    private void updateStreamData() {
        if (streams != null) {
            url = streams.get(streamPosition).getLink();
            title = streams.get(streamPosition).getName();
        }
        updateStreamTitleInfo(title, subTitle);
    }

    /**
     * The choice is driven by the requested playWhenReady rather than by the playback state, so
     * the pause icons show while a stream is still buffering.
     */
    private void changePlayButtonsState(boolean playWhenReady) {
        if (!playWhenReady) {
            bottomPausePlayButton.setImageDrawable(playDrawable);
            centerPlayButton.setImageDrawable(playOutlineDrawable);
        } else {
            bottomPausePlayButton.setImageDrawable(pauseDrawable);
            centerPlayButton.setImageDrawable(pauseOutlineDrawable);
        }
    }

    /**
     * Called on every state change, so the highlight moves to the new stream once its source
     * reports a state after next, previous or a row click.
     */
    private void setStreamsAdapterActiveItem(boolean playWhenReady) {
        if (smallListAdapter != null) {
            // The active row is PLAYING while playing is requested and STOPPED otherwise.
            smallListAdapter.setActiveRow(streamPosition, playWhenReady ? StreamSmallListAdapter.PLAYING : StreamSmallListAdapter.STOPPED);
        }
    }

    /**
     * Toggles only the requested state; the icons change when onPlayerStateChanged reports it.
     */
    private void playOrPause() {
        boolean currentPlayState = player.getPlayWhenReady();
        player.setPlayWhenReady(!currentPlayState);
    }

    /**
     * The center button is swapped out for the spinner while buffering, and
     * hideBufferingProgressBar swaps it back.
     */
    private void showBufferingProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(ProgressBar.VISIBLE);
        }
        if (centerPlayButton != null) {
            centerPlayButton.setVisibility(ImageButton.INVISIBLE);
        }
    }

    private void hideBufferingProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(ProgressBar.GONE);
        }
        if (centerPlayButton != null) {
            centerPlayButton.setVisibility(ImageButton.VISIBLE);
        }
    }

    private void updateStreamTitleInfo(String title, String subTitle) {
        titleTextView.setText(title);
        subTitleTexView.setText(subTitle);
    }

    /**
     * The adapter is set again on each open and the saved row is restored. The open button stops
     * taking clicks until closeRightContainer turns it back on. In single-stream mode
     * smallListAdapter is null and the list shows nothing.
     */
    private void showPlaylistContainer() {
        isPlaylistVisible = true;
        streamsListView.setAdapter(smallListAdapter);
        streamsListView.setSelection(playlistScrollPosition);
        streamsListView.setVisibility(ListView.VISIBLE);
        openPlaylistContainerButton.setClickable(false);
        rightBigContainer.setVisibility(LinearLayout.VISIBLE);
        epgRecyclerView.setVisibility(RecyclerView.GONE);
        streamInfoContainer.setVisibility(LinearLayout.GONE);
    }

    /**
     * Shows whatever the last loadStreamMetadata run wrote into the info views.
     */
    private void showStreamMetadataContainer() {
        rightBigContainer.setVisibility(LinearLayout.VISIBLE);
        streamsListView.setVisibility(ListView.GONE);
        epgRecyclerView.setVisibility(RecyclerView.GONE);
        streamInfoContainer.setVisibility(LinearLayout.VISIBLE);
    }

    /**
     * A fresh adapter is built on each open from the EPG events of the current stream, so it
     * follows stream switches. Without streams, the recycler keeps its earlier adapter, which in
     * single-stream mode is none.
     */
    private void showEpgContainer() {
        if (streams != null && !streams.isEmpty()) {
            epgAdapter = new EpgEventsAdapter(EpgEventsModel.getEpgEventsForStream(realm, streams.get(streamPosition)), this);
            epgAdapter.setMainTextColor(getResources().getColor(android.R.color.white));
            epgRecyclerView.setAdapter(epgAdapter);
        }
        rightBigContainer.setVisibility(LinearLayout.VISIBLE);
        epgRecyclerView.setVisibility(RecyclerView.VISIBLE);
        streamsListView.setVisibility(ListView.GONE);
        streamInfoContainer.setVisibility(LinearLayout.GONE);
    }

    /**
     * The scroll row is saved only if the playlist was opened since the last close.
     */
    private void closeRightContainer() {
        rightBigContainer.setVisibility(LinearLayout.GONE);
        openPlaylistContainerButton.setClickable(true);
        if (isPlaylistVisible) {
            playlistScrollPosition = streamsListView.getFirstVisiblePosition();
        }
        isPlaylistVisible = false;

    }

    /**
     * Gesture feedback text takes the place of the center button; hideInfoContainer, called on
     * ACTION_UP, swaps them back.
     */
    public void showInfoContainer(String infoText) {
        infoContainer.setText(infoText);
        infoContainer.setVisibility(View.VISIBLE);
        centerPlayButton.setVisibility(View.INVISIBLE);
    }

    public void hideInfoContainer() {
        infoContainer.setVisibility(View.GONE);
        centerPlayButton.setVisibility(View.VISIBLE);
    }

    private void setPlaylistAdapter(OrderedRealmCollection<Stream> streams) {
        // The activity receives row clicks through onRowClick.
        smallListAdapter = new StreamSmallListAdapter(this, streams);
        smallListAdapter.setOnRowClickListener(this);
        streamsListView.setAdapter(smallListAdapter);
    }

    /**
     * Turning off the controller stops touches from bringing up the controls, and only the unlock
     * button turns it back on. The touch listener stays in place, so gestures still reach
     * VideoGestureDetector.
     */
    private void lockScreen() {
        unlockButton.setVisibility(ImageButton.VISIBLE);
        simpleExoPlayerView.setUseController(false);
        unlockButton.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Undoes lockScreen and shows the controls right away.
     */
    private void unlockScreen() {
        unlockButton.setVisibility(ImageButton.GONE);
        simpleExoPlayerView.showController();
        simpleExoPlayerView.setUseController(true);
    }

    private void playSelectedStream(int streamPosition) {
        // The field is set first because startVideo reads it.
        this.streamPosition = streamPosition;
        startVideo();
    }

    /**
     * At the first stream this restarts the current one from 0 rather than wrapping to the last.
     */
    private void previousStream() {
        if (streamPosition > 0) {
            streamPosition--;
            startVideo();
        } else {
            player.seekTo(0);
        }
    }

    /**
     * At the last index, mediaSources.length - 1, this restarts the current stream; in
     * single-stream mode the length is 1, so every press restarts.
     */
    private void nextStream() {
        if (streamPosition < mediaSources.length - 1) {
            streamPosition++;
            startVideo();
        } else {
            player.seekTo(0);
        }
    }

    /**
     * Looks up the views and wires every click handler. It must run before initExoPlayer, which
     * attaches the player to simpleExoPlayerView.
     */
    private void setUi() {
        simpleExoPlayerView = findViewById(R.id.player_view);
        GestureDetector gestureDetector = new GestureDetector(this, new VideoGestureDetector(this, this));
        simpleExoPlayerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each event goes to the gesture detector for swipes and to the player view for
                // its own tap handling; returning true consumes the event.
                gestureDetector.onTouchEvent(event);
                simpleExoPlayerView.onTouchEvent(event);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Baseline for the swipe volume. The player already exists here, since
                        // touches only arrive after onCreate has finished.
                        currentVolume = player.getVolume();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Lifting the finger ends any gesture, so the brightness or volume text is
                        // cleared.
                        hideInfoContainer();
                        break;
                }
                return true;
            }
        });
        pauseDrawable = VectorDrawableCompat.create(getResources(), R.drawable.vector_drawable_ic_pause_white, getTheme());
        pauseOutlineDrawable = VectorDrawableCompat.create(getResources(), R.drawable.vector_drawable_ic_pause_circle_outline, getTheme());
        playDrawable = VectorDrawableCompat.create(getResources(), R.drawable.vector_drawable_ic_play_arrow_white, getTheme());
        playOutlineDrawable = VectorDrawableCompat.create(getResources(), R.drawable.vector_drawable_ic_play_circle_outline, getTheme());
        bottomPausePlayButton = simpleExoPlayerView.findViewById(R.id.btn_play_pause);
        bottomPausePlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playOrPause();
            }
        });
        centerPlayButton = simpleExoPlayerView.findViewById(R.id.btn_center_pause_play);
        centerPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playOrPause();
            }
        });
        ImageButton refreshButton = simpleExoPlayerView.findViewById(R.id.btn_refresh);
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts the current source from position 0 and resumes playback.
                player.seekTo(0);
                player.setPlayWhenReady(true);
            }
        });
        volumeSeekBar = simpleExoPlayerView.findViewById(R.id.sb_volume);
        volumeSeekBar.setMax(VOLUME_SEEK_BAR_MAX_VALUE);
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are applied. setVolume(float) calls setProgress itself, and
                // ignoring changes where fromUser is false keeps that call from feeding back here.
                // Because progress is an int, the logarithmic setVolume(int) is chosen.
                if (fromUser) {
                    setVolume(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // ignore
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // ignore
            }
        });
        progressBar = simpleExoPlayerView.findViewById(R.id.pb);
        titleTextView = simpleExoPlayerView.findViewById(R.id.tv_title);
        subTitleTexView = simpleExoPlayerView.findViewById(R.id.tv_sub_title);
        rightBigContainer = simpleExoPlayerView.findViewById(R.id.ll_right_big_container);
        streamsListView = simpleExoPlayerView.findViewById(R.id.lv);
        epgRecyclerView = simpleExoPlayerView.findViewById(R.id.rv);
        epgRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        epgRecyclerView.hasFixedSize();
        streamInfoContainer = findViewById(R.id.ll_info);
        openPlaylistContainerButton = findViewById(R.id.ib_open_playlist);
        openPlaylistContainerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPlaylistContainer();
            }
        });
        openEpgContainerButton = findViewById(R.id.ib_epg);
        openEpgContainerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEpgContainer();
            }
        });
        openInfoContainerButton = findViewById(R.id.ib_info);
        openInfoContainerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStreamMetadataContainer();
            }
        });
        lockScreenButton = findViewById(R.id.ib_lock_screen);
        lockScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lockScreen();
            }
        });
        ImageButton closeButton = findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeRightContainer();
            }
        });
        unlockButton = findViewById(R.id.ib_unlock);
        unlockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unlockScreen();
            }
        });
        ImageButton prevButton = findViewById(R.id.btn_prev);
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previousStream();
            }
        });
        ImageButton nextButton = findViewById(R.id.btn_next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextStream();
            }
        });
        infoContainer = findViewById(R.id.tv_info_container);
    }

    /**
     * Track selection adapts to the bandwidth measured by the meter. playWhenReady is set before
     * any source exists, so playback starts as soon as startVideo prepares one. The activity is
     * registered as the listener, so state changes drive the UI.
     */
    private void initExoPlayer() {
        // Handler on the thread running onCreate, passed to every media source built later.
        mainHandler = new Handler();
        DefaultBandwidthMeter bandwidthMeterA = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeterA);
        TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        player.addListener(this);
        player.setPlayWhenReady(true);
        simpleExoPlayerView.setPlayer(player);
        DefaultBandwidthMeter bandwidthMeterB = new DefaultBandwidthMeter();
        dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "GO-IPTV"), bandwidthMeterB);
        // The factory kept here wraps an HTTP data source factory that has its own user agent and
        // reports transfers to bandwidthMeterB; every source from buildMediaSource reads through
        // it.
        dataSourceFactory = new DefaultDataSourceFactory(this, bandwidthMeterB,
                new DefaultHttpDataSourceFactory(Util.getUserAgent(this, "ExoPlayerDemo"), bandwidthMeterB));
    }

    private void createMediaSource(String url) {
        // A single-element array, so streamPosition 0 indexes it.
        mediaSources = new MediaSource[1];
        mediaSources[0] = buildMediaSource(Uri.parse(url), null);
    }

    /**
     * Builds every source up front; nothing loads until startVideo prepares one of them.
     */
    private void createMediaSource(List<Stream> videos) {
        mediaSources = new MediaSource[videos.size()];
        for (int i = 0; i < videos.size(); i++) {
            Stream stream = videos.get(i);
            mediaSources[i] = buildMediaSource(Uri.parse(stream.getLink()), null);
        }
    }

    /**
     * overrideExtension is always null here, so the type comes from the URI path: .mpd gives DASH,
     * .m3u8 gives HLS, a Smooth Streaming manifest path gives SS, and anything else goes to the
     * extractor-based source. With a non-empty override, a dot is prepended so that
     * inferContentType treats it as a file extension.
     */
    private MediaSource buildMediaSource(Uri uri, String overrideExtension) {
        final int type = TextUtils.isEmpty(overrideExtension) ? Util.inferContentType(uri) : Util.inferContentType("." + overrideExtension);
        switch (type) {
            case C.TYPE_DASH:
                return new DashMediaSource(uri, dataSourceFactory, new DefaultDashChunkSource.Factory(dataSourceFactory), mainHandler, null);
            case C.TYPE_SS:
                return new SsMediaSource(uri, dataSourceFactory, new DefaultSsChunkSource.Factory(dataSourceFactory), mainHandler, null);
            case C.TYPE_HLS:
                return new HlsMediaSource(uri, dataSourceFactory, mainHandler, null);
            case C.TYPE_OTHER:
                return new ExtractorMediaSource(uri, dataSourceFactory, new DefaultExtractorsFactory(), mainHandler, null);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    /**
     * streamPosition must be within mediaSources. Passing true for resetPosition starts the new
     * source at its default position instead of carrying over the old position. The title fields
     * are refreshed afterwards.
     */
    private void startVideo() {
        mediaSource = mediaSources[streamPosition];
        player.prepare(mediaSource, true, false);
        updateStreamData();
    }

    /**
     * Opens the stream a second time with FFmpegMediaMetadataRetriever on a background thread,
     * separately from the player, and fills the metadata views back on the main thread.
     */
    public void loadStreamMetadata(final String streamUrl, final String streamName) {
        new AsyncTask<Void, Void, Void>() {
            private String url;
            private String name;
            private String videoCodec;
            private String videoFrameRate;
            private String videoWidth;
            private String videoHeight;
            private String audioCodec;
            private String language;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The task's own url field shadows the activity's, so later stream switches don't
                // change what this run reads or displays.
                url = streamUrl;
            }

            @Override
            protected Void doInBackground(Void... voids) {
                FFmpegMediaMetadataRetriever metadataRetriever = new FFmpegMediaMetadataRetriever();
                try {
                    metadataRetriever.setDataSource(url);
                    videoCodec = metadataRetriever.extractMetadata("video_codec");
                    videoFrameRate = metadataRetriever.extractMetadata("framerate");
                    videoWidth = metadataRetriever.extractMetadata("video_width");
                    videoHeight = metadataRetriever.extractMetadata("video_height");
                    audioCodec = metadataRetriever.extractMetadata("audio_codec");
                    language = metadataRetriever.extractMetadata("language");
                    name = metadataRetriever.extractMetadata("filename");
                } catch (IllegalArgumentException e) {
                    // On IllegalArgumentException, every field not yet read stays null and later
                    // shows as n/a; the finally block releases the retriever in either case.
                    Log.e(TAG, "doInBackground: ", e);
                } finally {
                    metadataRetriever.release();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Falls back to the name passed in when the stream reports no filename; in
                // single-stream mode that name is empty.
                name = TextUtils.isEmpty(name) ? streamName : name;
                TextView nameTextView = findViewById(R.id.tv_name);
                TextView linkTextView = findViewById(R.id.tv_link);
                TextView videoCodecTextView = findViewById(R.id.tv_video_codec);
                TextView videoFramerateTextView = findViewById(R.id.tv_frame_rate);
                TextView videoResolutionTextView = findViewById(R.id.tv_resolution);
                TextView audioCodecTextView = findViewById(R.id.tv_audio_codec);
                TextView languageTextView = findViewById(R.id.tv_language);
                nameTextView.setText(name);
                linkTextView.setText(url);
                videoCodecTextView.setText(emptyStringChecker(videoCodec));
                videoFramerateTextView.setText(emptyStringChecker(videoFrameRate));
                // Height comes first: with video_width 1280 and video_height 720, the text is
                // 720x1280. An empty height shows n/a even when the width is known.
                videoResolutionTextView.setText(TextUtils.isEmpty(videoHeight) ? getString(R.string.n_a) : videoHeight + "x" + videoWidth);
                audioCodecTextView.setText(emptyStringChecker(audioCodec));
                languageTextView.setText(emptyStringChecker(language));
            }
        }.execute();
    }

    private String emptyStringChecker(String stringToCheck) {
        // Null and empty both become the n/a string.
        return TextUtils.isEmpty(stringToCheck) ? getString(R.string.n_a) : stringToCheck;
    }

    /**
     * The window's screenBrightness is negative while it follows the system setting, so any value
     * at or below 0.01 is treated as 0.01 before the step. The step is the swipe distance divided
     * by 10, and the result is clamped to 0.01..1: from 0.5, a distance of 2 gives 0.7, and a
     * distance of -20 gives -1.5, which is raised to 0.01. The floor keeps the value positive, so
     * the window never goes back to following the system.
     */
    private float setBrightness(float brightness) {
        float currentBrightness = getWindow().getAttributes().screenBrightness;
        if (currentBrightness <= 0.01f) {
            currentBrightness = 0.01f;
        }
        WindowManager.LayoutParams mLayoutParams = getWindow().getAttributes();
        mLayoutParams.screenBrightness = currentBrightness + brightness / 10;
        if (mLayoutParams.screenBrightness >= 1.0f) {
            mLayoutParams.screenBrightness = 1.0f;
        } else if (mLayoutParams.screenBrightness <= 0.01f) {
            mLayoutParams.screenBrightness = 0.01f;
        }
        getWindow().setAttributes(mLayoutParams);
        return mLayoutParams.screenBrightness;
    }

    private float setVolume(int progress) {
        // Seek-bar progress 0..100 is inverted to 100..1 before the log mapping (log(0) would
        // give an infinite volume at progress 100).
        float setVolume = VOLUME_SEEK_BAR_MAX_VALUE - progress;
        if (setVolume < 1) {
            setVolume = 1;
        } else if (setVolume > VOLUME_SEEK_BAR_MAX_VALUE) {
            setVolume = VOLUME_SEEK_BAR_MAX_VALUE;
        }
        // Traced: progress 50 gives 50, and log 50 / log 100 is about 0.85, so the player volume
        // is about 0.15. Progress 100 gives 0, clamped to 1, and log 1 is 0, so the volume is 1.
        // Progress 0 gives 100, a ratio of 1, so the volume is 0.
        final float dB = (float) (Math.log(setVolume) / Math.log(VOLUME_SEEK_BAR_MAX_VALUE));
        player.setVolume(1 - dB);
        // Returns the inverted value, not the progress passed in; with the default of 50 the two
        // coincide.
        return setVolume;
    }

    /**
     * Linear swipe overload: it adds the distance to the baseline captured on touch down, clamps
     * the sum to 0..1 and mirrors it on the seek bar. For example, a baseline of 0.4 plus 0.25
     * gives 0.65, which is progress 65.
     */
    private int setVolume(float volume) {
        volume += currentVolume;
        if (volume < 0) {
            volume = 0;
        } else if (volume > 1) {
            volume = 1;
        }
        int seekBarProgress = (int) (volume * VOLUME_SEEK_BAR_MAX_VALUE);
        player.setVolume(volume);
        // This setProgress call is not from the user, so the seek bar listener ignores it and
        // setVolume(int) is not called again.
        volumeSeekBar.setProgress(seekBarProgress);
        return seekBarProgress;
    }

    private void setDefaultVolume() {
        // DEFAULT_VOLUME is an int, so the logarithmic overload runs, giving a player volume of
        // about 0.15. Since 100 - 50 = 50, the bar shows 50.
        volumeSeekBar.setProgress((int) setVolume(DEFAULT_VOLUME));
    }

    @SuppressWarnings("deprecation")
    private void hideNavigationBar() {
        // API 12..18 hides the navigation bar until the next touch. API 19 and up hides it in
        // sticky immersive mode, so a swipe shows it only briefly. API 11 and below leaves the
        // bars alone.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    private void showAdAndPlayVideo() {
        // Only starts playback; it runs last in onCreate because startVideo needs the mediaSources
        // that getIntentData fills.
        startVideo();
    }

}
