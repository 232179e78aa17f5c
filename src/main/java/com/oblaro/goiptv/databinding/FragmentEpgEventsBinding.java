/*
 * Gives typed access to the rounded container and the event RecyclerView of the
 * fragment_epg_events layout, along with the ways to get a binding for it. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.fragment_epg_events. Both bind overloads
 * pass that id to ViewDataBinding.bind, which yields a FragmentEpgEventsBindingImpl. Overloads
 * without a component argument fill it in with DataBindingUtil.getDefaultComponent().
 */
package com.oblaro.goiptv.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblaro.goiptv.R;

/**
 * Base type for fragment_epg_events: a rounded container holding the list of a channel's events.
 * The layout has no variables.
 */
public abstract class FragmentEpgEventsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout roundedConstraintLayout;
    @NonNull
    public final RecyclerView rvEpgEvents;

    /**
     * In the Impl, roundedConstraintLayout is slot 1 and rvEpgEvents is slot 2, passed in that
     * order. The outer root ConstraintLayout is slot 0 and is held only in the Impl. The local
     * field count is 0 because nothing observable is bound.
     */
    protected FragmentEpgEventsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout roundedConstraintLayout, RecyclerView rvEpgEvents) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roundedConstraintLayout = roundedConstraintLayout;
        this.rvEpgEvents = rvEpgEvents;
    }

    @NonNull
    public static FragmentEpgEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEpgEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentEpgEventsBinding>inflateInternal(inflater, R.layout.fragment_epg_events, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEpgEventsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEpgEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and attachToRoot false return the layout without a parent, and the caller
        // attaches binding.getRoot().
        return ViewDataBinding.<FragmentEpgEventsBinding>inflateInternal(inflater, R.layout.fragment_epg_events, null, false, component);
    }

    public static FragmentEpgEventsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    public static FragmentEpgEventsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_epg_events layout for this cast to hold.
        return (FragmentEpgEventsBinding)bind(component, view, R.layout.fragment_epg_events);
    }
}
