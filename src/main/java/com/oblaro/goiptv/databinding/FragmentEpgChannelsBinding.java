/*
 * Gives typed access to the RecyclerView of the fragment_epg_channels layout, along with the ways
 * to get a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_epg_channels. Both bind overloads pass that id to ViewDataBinding.bind, so
 * FragmentEpgChannelsBindingImpl finds the list by R.id.rv_epg_channels. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.oblaro.goiptv.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblaro.goiptv.R;

/**
 * Base type for fragment_epg_channels: the list of an EPG source's channels. The layout has no
 * variables.
 */
public abstract class FragmentEpgChannelsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvEpgChannels;

    /**
     * The Impl passes slot 1 as the RecyclerView and 0 as the local field count. It keeps the root
     * ConstraintLayout in slot 0 to itself and does not expose it here.
     */
    protected FragmentEpgChannelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvEpgChannels) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvEpgChannels = rvEpgChannels;
    }

    @NonNull
    public static FragmentEpgChannelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEpgChannelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentEpgChannelsBinding>inflateInternal(inflater, R.layout.fragment_epg_channels, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEpgChannelsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEpgChannelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating with a null root and attachToRoot false leaves the layout detached, so the
        // caller must add binding.getRoot() to a parent.
        return ViewDataBinding.<FragmentEpgChannelsBinding>inflateInternal(inflater, R.layout.fragment_epg_channels, null, false, component);
    }

    public static FragmentEpgChannelsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    public static FragmentEpgChannelsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_epg_channels layout for this cast to hold.
        return (FragmentEpgChannelsBinding)bind(component, view, R.layout.fragment_epg_channels);
    }
}
