/*
 * Declares the binding for item_epg_channel: the tvName view, a bound EPGChannel and a click
 * listener, plus static inflate and bind entry points. The setters are abstract, so a subclass
 * decides how a new channel or listener marks the views dirty and asks for a rebind. The getters
 * return whatever is stored in the protected fields. Every inflate overload reaches
 * inflateInternal with the item_epg_channel layout id, and uses DataBindingUtil's default
 * component where none is given.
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
import android.widget.TextView;

import com.oblaro.goiptv.R;
import com.oblaro.goiptv.data.EPGChannel;

/**
 * Base type for item_epg_channel. It holds the name view plus the bound EPGChannel and click
 * listener that ItemEpgChannelBindingImpl reads.
 */
public abstract class ItemEpgChannelBinding extends ViewDataBinding {
    /**
     * The constructor assigns this field once, and it stays the same view for the binding's life.
     */
    @NonNull
    public final TextView tvName;
    /**
     * The channel supplies the name text. The listener goes to the root layout.
     */
    @Bindable
    protected EPGChannel mEpgChannel;
    @Bindable
    protected android.view.View.OnClickListener mClick;

    protected ItemEpgChannelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }

    /**
     * getEpgChannel reads mEpgChannel, so an implementation stores the new value there for the
     * getter to see it. The annotation allows null.
     */
    public abstract void setEpgChannel(@Nullable EPGChannel epgChannel);

    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    @Nullable
    public EPGChannel getEpgChannel() {
        return mEpgChannel;
    }

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static ItemEpgChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEpgChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemEpgChannelBinding>inflateInternal(inflater, R.layout.item_epg_channel, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEpgChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEpgChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, root is null and attachToRoot is false, so the caller must add the
        // returned root to a view hierarchy itself.
        return ViewDataBinding.<ItemEpgChannelBinding>inflateInternal(inflater, R.layout.item_epg_channel, null, false, component);
    }

    public static ItemEpgChannelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    public static ItemEpgChannelBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_epg_channel layout for this cast to hold.
        return (ItemEpgChannelBinding)bind(component, view, R.layout.item_epg_channel);
    }
}
