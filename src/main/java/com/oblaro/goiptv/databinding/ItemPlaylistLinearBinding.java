/*
 * Declares the binding for a playlist row in a linear list. It exposes the playlist image, the
 * name and the stream-counter TextViews, and holds the Playlist shown and a click listener.
 * ItemPlaylistLinearBindingImpl supplies the setters, which store into mPlaylist and mClick, and
 * the getters only return those fields. The inflate and bind factories all end at the
 * item_playlist_linear layout, and those without a component use DataBindingUtil's default.
 */
package com.oblaro.goiptv.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblaro.goiptv.R;
import com.oblaro.goiptv.data.Playlist;

public abstract class ItemPlaylistLinearBinding extends ViewDataBinding {
    @NonNull
    public final ImageView playlistImageView;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvStreamsCounter;
    @Bindable
    protected Playlist mPlaylist;
    @Bindable
    protected android.view.View.OnClickListener mClick;

    /**
     * Views come in already located, in the order image, name, then counter.
     */
    protected ItemPlaylistLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView playlistImageView, TextView tvName, TextView tvStreamsCounter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playlistImageView = playlistImageView;
        this.tvName = tvName;
        this.tvStreamsCounter = tvStreamsCounter;
    }

    /**
     * In the subclass, setting a playlist refreshes both the name and the counter, while setting
     * the click only replaces the row's listener.
     */
    public abstract void setPlaylist(@Nullable Playlist playlist);

    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    @Nullable
    public Playlist getPlaylist() {
        return mPlaylist;
    }

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static ItemPlaylistLinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPlaylistLinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated row is added to root. With false, root only supplies
        // layout parameters.
        return ViewDataBinding.<ItemPlaylistLinearBinding>inflateInternal(inflater, R.layout.item_playlist_linear, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPlaylistLinearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPlaylistLinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching.
        return ViewDataBinding.<ItemPlaylistLinearBinding>inflateInternal(inflater, R.layout.item_playlist_linear, null, false, component);
    }

    public static ItemPlaylistLinearBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    public static ItemPlaylistLinearBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views of item_playlist_linear.
        return (ItemPlaylistLinearBinding)bind(component, view, R.layout.item_playlist_linear);
    }
}
