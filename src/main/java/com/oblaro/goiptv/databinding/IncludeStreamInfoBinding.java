/*
 * Gives typed access to the seven TextViews of the include_stream_info layout, and creates that
 * binding. Each inflate overload ends in ViewDataBinding.inflateInternal with the
 * include_stream_info layout id. Each bind overload ends in the library's bind lookup for the same
 * id. The shorter forms fill in DataBindingUtil's default component. A subclass finds the views by
 * id and hands them to the protected constructor, after which the fields never change.
 */
package com.oblaro.goiptv.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblaro.goiptv.R;

/**
 * Base type for include_stream_info, the stream-info panel that the player controls include as
 * llInfo. It has no variables: ExoPlayerActivity fills the seven value views with the stream's
 * metadata.
 */
public abstract class IncludeStreamInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAudioCodec;
    @NonNull
    public final TextView tvFrameRate;
    @NonNull
    public final TextView tvLanguage;
    @NonNull
    public final TextView tvLink;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvResolution;
    @NonNull
    public final TextView tvVideoCodec;

    /**
     * The views arrive in alphabetical parameter order, not layout order, so
     * IncludeStreamInfoBindingImpl reorders its slots to match: tvAudioCodec comes from slot 6 and
     * tvVideoCodec from slot 3. _localFieldCount is the number of observed fields, and the Impl
     * passes 0.
     */
    protected IncludeStreamInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAudioCodec,
        TextView tvFrameRate, TextView tvLanguage, TextView tvLink, TextView tvName, TextView tvResolution,
        TextView tvVideoCodec) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAudioCodec = tvAudioCodec;
        this.tvFrameRate = tvFrameRate;
        this.tvLanguage = tvLanguage;
        this.tvLink = tvLink;
        this.tvName = tvName;
        this.tvResolution = tvResolution;
        this.tvVideoCodec = tvVideoCodec;
    }

    @NonNull
    public static IncludeStreamInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // The caller chooses the parent and whether to attach. With attachToRoot true, the
        // inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeStreamInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeStreamInfoBinding>inflateInternal(inflater, R.layout.include_stream_info, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeStreamInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeStreamInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, root is null and attachToRoot is false, so the caller must add the
        // returned root view to a parent itself.
        return ViewDataBinding.<IncludeStreamInfoBinding>inflateInternal(inflater, R.layout.include_stream_info, null, false, component);
    }

    public static IncludeStreamInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    public static IncludeStreamInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an include_stream_info layout for this cast to hold.
        return (IncludeStreamInfoBinding)bind(component, view, R.layout.include_stream_info);
    }
}
