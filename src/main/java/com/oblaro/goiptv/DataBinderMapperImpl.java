/*
 * Maps Android layout resource ids and root-view tags to concrete data-binding classes for 23
 * layouts, and maps binding-variable ids to their names. getDataBinder first translates a resource
 * id into a small local id through a static SparseIntArray. It then switches on that local id,
 * checks that the view's tag equals the exact expected string and constructs the matching binding
 * class. getLayoutId works in the reverse direction, from a tag string back to a resource id,
 * through a separate HashMap, and convertBrIdToString reads a SparseArray of variable names. All
 * tables are filled once in static initializers and only read afterwards, so instances hold no
 * state of their own.
 */
package com.oblaro.goiptv;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.oblaro.goiptv.databinding.FragmentAddEpgItemBindingImpl;
import com.oblaro.goiptv.databinding.FragmentAddPlaylistBindingImpl;
import com.oblaro.goiptv.databinding.FragmentAddStreamBindingImpl;
import com.oblaro.goiptv.databinding.FragmentContactBindingImpl;
import com.oblaro.goiptv.databinding.FragmentEpgChannelsBindingImpl;
import com.oblaro.goiptv.databinding.FragmentEpgEventsBindingImpl;
import com.oblaro.goiptv.databinding.FragmentEpgItemsBindingImpl;
import com.oblaro.goiptv.databinding.FragmentFavoritesBindingImpl;
import com.oblaro.goiptv.databinding.FragmentFtpUploadBindingImpl;
import com.oblaro.goiptv.databinding.FragmentHttpUploadBindingImpl;
import com.oblaro.goiptv.databinding.FragmentPlaylistsBindingImpl;
import com.oblaro.goiptv.databinding.FragmentStreamsBindingImpl;
import com.oblaro.goiptv.databinding.IncludeStreamInfoBindingImpl;
import com.oblaro.goiptv.databinding.ItemEpgBindingImpl;
import com.oblaro.goiptv.databinding.ItemEpgChannelBindingImpl;
import com.oblaro.goiptv.databinding.ItemEpgEventBindingImpl;
import com.oblaro.goiptv.databinding.ItemFavoritesBindingImpl;
import com.oblaro.goiptv.databinding.ItemPlaylistLinearBindingImpl;
import com.oblaro.goiptv.databinding.ItemStreamGridBindingImpl;
import com.oblaro.goiptv.databinding.ItemStreamLinearBindingImpl;
import com.oblaro.goiptv.databinding.ItemStreamSmallBindingImpl;
import com.oblaro.goiptv.databinding.UiExoPlayerControlBindingImpl;
import com.oblaro.goiptv.databinding.UiMediaControllerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adding a layout means touching four places that must agree: a local-id constant, its
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder with its tag string, and an
 * InnerLayoutIdLookup entry with that same string. A layout listed in the lookup but missing from
 * the switch falls through to a null result.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids run from 1 to 23 with no gaps or repeats. None may be 0, because
     * SparseIntArray.get returns 0 for an absent key and getDataBinder treats 0 as an unknown
     * layout.
     */
    private static final int LAYOUT_FRAGMENTADDEPGITEM = 1;

    private static final int LAYOUT_FRAGMENTADDPLAYLIST = 2;

    private static final int LAYOUT_FRAGMENTADDSTREAM = 3;

    private static final int LAYOUT_FRAGMENTCONTACT = 4;

    private static final int LAYOUT_FRAGMENTEPGCHANNELS = 5;

    private static final int LAYOUT_FRAGMENTEPGEVENTS = 6;

    private static final int LAYOUT_FRAGMENTEPGITEMS = 7;

    private static final int LAYOUT_FRAGMENTFAVORITES = 8;

    private static final int LAYOUT_FRAGMENTFTPUPLOAD = 9;

    private static final int LAYOUT_FRAGMENTHTTPUPLOAD = 10;

    private static final int LAYOUT_FRAGMENTPLAYLISTS = 11;

    private static final int LAYOUT_FRAGMENTSTREAMS = 12;

    private static final int LAYOUT_INCLUDESTREAMINFO = 13;

    private static final int LAYOUT_ITEMEPG = 14;

    private static final int LAYOUT_ITEMEPGCHANNEL = 15;

    private static final int LAYOUT_ITEMEPGEVENT = 16;

    private static final int LAYOUT_ITEMFAVORITES = 17;

    private static final int LAYOUT_ITEMPLAYLISTLINEAR = 18;

    private static final int LAYOUT_ITEMSTREAMGRID = 19;

    private static final int LAYOUT_ITEMSTREAMLINEAR = 20;

    private static final int LAYOUT_ITEMSTREAMSMALL = 21;

    private static final int LAYOUT_UIEXOPLAYERCONTROL = 22;

    private static final int LAYOUT_UIMEDIACONTROLLER = 23;

    /**
     * Resource id to local id, sized for the 23 entries put in the static block below. Looking up
     * any R.layout value not listed there yields 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

    static {
        // Each R.layout id is paired with its own constant. If two lines named the same resource
        // id, the later put would overwrite the earlier one and the first layout would become
        // unreachable.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_epg_item, LAYOUT_FRAGMENTADDEPGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_playlist, LAYOUT_FRAGMENTADDPLAYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_stream, LAYOUT_FRAGMENTADDSTREAM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact, LAYOUT_FRAGMENTCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_epg_channels, LAYOUT_FRAGMENTEPGCHANNELS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_epg_events, LAYOUT_FRAGMENTEPGEVENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_epg_items, LAYOUT_FRAGMENTEPGITEMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites, LAYOUT_FRAGMENTFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ftp_upload, LAYOUT_FRAGMENTFTPUPLOAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_http_upload, LAYOUT_FRAGMENTHTTPUPLOAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playlists, LAYOUT_FRAGMENTPLAYLISTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_streams, LAYOUT_FRAGMENTSTREAMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_stream_info, LAYOUT_INCLUDESTREAMINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_epg, LAYOUT_ITEMEPG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_epg_channel, LAYOUT_ITEMEPGCHANNEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_epg_event, LAYOUT_ITEMEPGEVENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorites, LAYOUT_ITEMFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_playlist_linear, LAYOUT_ITEMPLAYLISTLINEAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stream_grid, LAYOUT_ITEMSTREAMGRID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stream_linear, LAYOUT_ITEMSTREAMLINEAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stream_small, LAYOUT_ITEMSTREAMSMALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_exo_player_control, LAYOUT_UIEXOPLAYERCONTROL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_media_controller, LAYOUT_UIMEDIACONTROLLER);
    }

    /**
     * Builds the binding for a single root view. For example, layoutId R.layout.item_epg looks up
     * to 14, so case LAYOUT_ITEMEPG requires the tag "layout/item_epg_0" and returns a new
     * ItemEpgBindingImpl. An unlisted layoutId looks up to 0 and returns null without reading the
     * tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // The tag is read only for listed layouts, so an unknown layout whose view is untagged
        // still returns null instead of throwing.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A listed layout whose view has no tag is treated as an error rather than a miss, so
            // it throws a RuntimeException instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case calls equals on the string literal, so a tag that is not an equal String
            // never matches and reaches the IllegalArgumentException. Every case either returns or
            // throws, so no case falls through to the next.
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTADDEPGITEM: {
                    if("layout/fragment_add_epg_item_0".equals(tag)) {
                        return new FragmentAddEpgItemBindingImpl(component, view);
                    }
                    // The received tag is appended by string concatenation, so a tag that is not a
                    // String appears in its toString form.
                    throw new IllegalArgumentException("The tag for fragment_add_epg_item is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTADDPLAYLIST: {
                    if("layout/fragment_add_playlist_0".equals(tag)) {
                        return new FragmentAddPlaylistBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_add_playlist is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTADDSTREAM: {
                    if("layout/fragment_add_stream_0".equals(tag)) {
                        return new FragmentAddStreamBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_add_stream is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCONTACT: {
                    if("layout/fragment_contact_0".equals(tag)) {
                        return new FragmentContactBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEPGCHANNELS: {
                    if("layout/fragment_epg_channels_0".equals(tag)) {
                        return new FragmentEpgChannelsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_epg_channels is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEPGEVENTS: {
                    if("layout/fragment_epg_events_0".equals(tag)) {
                        return new FragmentEpgEventsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_epg_events is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEPGITEMS: {
                    if("layout/fragment_epg_items_0".equals(tag)) {
                        return new FragmentEpgItemsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_epg_items is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFAVORITES: {
                    if("layout/fragment_favorites_0".equals(tag)) {
                        return new FragmentFavoritesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFTPUPLOAD: {
                    if("layout/fragment_ftp_upload_0".equals(tag)) {
                        return new FragmentFtpUploadBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ftp_upload is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHTTPUPLOAD: {
                    if("layout/fragment_http_upload_0".equals(tag)) {
                        return new FragmentHttpUploadBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_http_upload is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPLAYLISTS: {
                    if("layout/fragment_playlists_0".equals(tag)) {
                        return new FragmentPlaylistsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_playlists is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSTREAMS: {
                    if("layout/fragment_streams_0".equals(tag)) {
                        return new FragmentStreamsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_streams is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDESTREAMINFO: {
                    if("layout/include_stream_info_0".equals(tag)) {
                        return new IncludeStreamInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_stream_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMEPG: {
                    if("layout/item_epg_0".equals(tag)) {
                        return new ItemEpgBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_epg is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMEPGCHANNEL: {
                    if("layout/item_epg_channel_0".equals(tag)) {
                        return new ItemEpgChannelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_epg_channel is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMEPGEVENT: {
                    if("layout/item_epg_event_0".equals(tag)) {
                        return new ItemEpgEventBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_epg_event is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFAVORITES: {
                    if("layout/item_favorites_0".equals(tag)) {
                        return new ItemFavoritesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_favorites is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPLAYLISTLINEAR: {
                    if("layout/item_playlist_linear_0".equals(tag)) {
                        return new ItemPlaylistLinearBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_playlist_linear is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSTREAMGRID: {
                    if("layout/item_stream_grid_0".equals(tag)) {
                        return new ItemStreamGridBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_stream_grid is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSTREAMLINEAR: {
                    if("layout/item_stream_linear_0".equals(tag)) {
                        return new ItemStreamLinearBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_stream_linear is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSTREAMSMALL: {
                    if("layout/item_stream_small_0".equals(tag)) {
                        return new ItemStreamSmallBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_stream_small is invalid. Received: " + tag);
                }
                case  LAYOUT_UIEXOPLAYERCONTROL: {
                    if("layout/ui_exo_player_control_0".equals(tag)) {
                        return new UiExoPlayerControlBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ui_exo_player_control is invalid. Received: " + tag);
                }
                case  LAYOUT_UIMEDIACONTROLLER: {
                    if("layout/ui_media_controller_0".equals(tag)) {
                        return new UiMediaControllerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ui_media_controller is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the local id is 0, that is, when the layout id is absent from
        // INTERNAL_LAYOUT_ID_LOOKUP. All 23 local ids have a case that returns or throws first.
        return null;
    }

    /**
     * Variant for a layout bound from several root views. No switch follows the tag check, so
     * every input that does not throw returns null. The one exception is a RuntimeException,
     * thrown when the layout is listed and views[0] has no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, which avoids a
        // NullPointerException or ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same resource-to-local-id translation as the single-view method, with 0 meaning the
        // layout is unknown.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; the remaining views are not inspected.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a root tag to an R.layout id, and the tag must match exactly. For
     * example, "layout/fragment_streams_0" gives R.layout.fragment_streams, while
     * "fragment_streams" gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same value as an unknown tag. HashMap.get(null) would also
        // yield null here, so both paths agree.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The Integer is unboxed only when it is non-null; unboxing a missing entry directly would
        // throw a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Names a binding variable by its id: 0 gives "_all" and 9 gives "title". Any id outside 0 to
     * 23 gives null, because SparseArray.get returns null for absent keys.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Returns a new one-element list on each call, holding a fresh instance of the data-binding
     * library's base-adapters mapper. This lets the data-binding runtime consult that mapper
     * alongside this one.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Binding-variable ids 0 to 23 mapped to their names. An id must not be reused, because a
     * second put with the same key replaces the first name.
     */
    private static class InnerBrLookup {
        /**
         * The initial capacity of 25 only pre-sizes the array; it holds 24 entries and grows if
         * more are put.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(25);

        static {
            // Id 0 maps to "_all" and each of the other 23 ids names one variable, so
            // convertBrIdToString resolves 24 ids in all.
            sKeys.put(0, "_all");
            sKeys.put(1, "epgChannel");
            sKeys.put(2, "item");
            sKeys.put(3, "onEmailUsClick");
            sKeys.put(4, "infoListener");
            sKeys.put(5, "openPlaylistListener");
            sKeys.put(6, "backClick");
            sKeys.put(7, "epgEvent");
            sKeys.put(8, "epgListener");
            sKeys.put(9, "title");
            sKeys.put(10, "playPauseClick");
            sKeys.put(11, "click");
            sKeys.put(12, "epgItem");
            sKeys.put(13, "closePlaylistListener");
            sKeys.put(14, "streamDetailsClick");
            sKeys.put(15, "seekBarListener");
            sKeys.put(16, "volumeSeekListener");
            sKeys.put(17, "subTitle");
            sKeys.put(18, "playlist");
            sKeys.put(19, "forwardClick");
            sKeys.put(20, "didTapHeartButton");
            sKeys.put(21, "lockControlsListener");
            sKeys.put(22, "refreshClick");
            sKeys.put(23, "didTapPlayButton");
        }
    }

    /**
     * Tag string to R.layout id, the inverse of getDataBinder's tag check. Each key here must be
     * the same string the matching switch case compares against, or getLayoutId and getDataBinder
     * will disagree about that layout.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Pre-sized for 23 entries; the HashMap still grows past that if needed, so the figure
         * does not cap the number of entries.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

        static {
            // Keys follow the pattern "layout/" + layout name + "_0". A key that differs by one
            // character from the switch literal makes getLayoutId return 0 for a view that
            // getDataBinder would accept.
            sKeys.put("layout/fragment_add_epg_item_0", R.layout.fragment_add_epg_item);
            sKeys.put("layout/fragment_add_playlist_0", R.layout.fragment_add_playlist);
            sKeys.put("layout/fragment_add_stream_0", R.layout.fragment_add_stream);
            sKeys.put("layout/fragment_contact_0", R.layout.fragment_contact);
            sKeys.put("layout/fragment_epg_channels_0", R.layout.fragment_epg_channels);
            sKeys.put("layout/fragment_epg_events_0", R.layout.fragment_epg_events);
            sKeys.put("layout/fragment_epg_items_0", R.layout.fragment_epg_items);
            sKeys.put("layout/fragment_favorites_0", R.layout.fragment_favorites);
            sKeys.put("layout/fragment_ftp_upload_0", R.layout.fragment_ftp_upload);
            sKeys.put("layout/fragment_http_upload_0", R.layout.fragment_http_upload);
            sKeys.put("layout/fragment_playlists_0", R.layout.fragment_playlists);
            sKeys.put("layout/fragment_streams_0", R.layout.fragment_streams);
            sKeys.put("layout/include_stream_info_0", R.layout.include_stream_info);
            sKeys.put("layout/item_epg_0", R.layout.item_epg);
            sKeys.put("layout/item_epg_channel_0", R.layout.item_epg_channel);
            sKeys.put("layout/item_epg_event_0", R.layout.item_epg_event);
            sKeys.put("layout/item_favorites_0", R.layout.item_favorites);
            sKeys.put("layout/item_playlist_linear_0", R.layout.item_playlist_linear);
            sKeys.put("layout/item_stream_grid_0", R.layout.item_stream_grid);
            sKeys.put("layout/item_stream_linear_0", R.layout.item_stream_linear);
            sKeys.put("layout/item_stream_small_0", R.layout.item_stream_small);
            sKeys.put("layout/ui_exo_player_control_0", R.layout.ui_exo_player_control);
            sKeys.put("layout/ui_media_controller_0", R.layout.ui_media_controller);
        }
    }
}
