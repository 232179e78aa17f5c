/*
 * Gives typed access to the one RecyclerView in the fragment_epg_items layout, plus the static
 * ways to get a binding for it. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default component. They then forward to the overloads that take one, and those
 * pass the layout id to ViewDataBinding's helpers. A subclass finds the list view and hands it to
 * the protected constructor, so callers inflate or bind once and then read rvEpgItems directly.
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
 * Base type for fragment_epg_items: the list of EPG sources. The layout has no variables.
 */
public abstract class FragmentEpgItemsBinding extends ViewDataBinding {
    /**
     * Set once from the view the subclass found by id; being final, it keeps pointing at the same
     * RecyclerView for the life of the binding.
     */
    @NonNull
    public final RecyclerView rvEpgItems;

    protected FragmentEpgItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvEpgItems) {
        // The superclass gets the root and the local field count first; the count sizes its table
        // of watched observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvEpgItems = rvEpgItems;
    }

    @NonNull
    public static FragmentEpgItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Adds the default component. As with LayoutInflater, attachToRoot true adds the new views
        // to root, while false uses root only for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEpgItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Passing the layout id lets the library build the binding that belongs to
        // fragment_epg_items.
        return ViewDataBinding.<FragmentEpgItemsBinding>inflateInternal(inflater, R.layout.fragment_epg_items, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEpgItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must add getRoot() to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEpgItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false leaves the inflated tree detached, with no layout
        // params from a parent.
        return ViewDataBinding.<FragmentEpgItemsBinding>inflateInternal(inflater, R.layout.fragment_epg_items, null, false, component);
    }

    /**
     * Wraps a view tree that is already inflated instead of creating a new one, using the default
     * component.
     */
    public static FragmentEpgItemsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing the layout id with the view lets the library pick this layout's binding class.
     */
    @Deprecated

    public static FragmentEpgItemsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_epg_items layout for this cast to hold.
        return (FragmentEpgItemsBinding)bind(component, view, R.layout.fragment_epg_items);
    }
}
