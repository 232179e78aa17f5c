/*
 * Gives typed access to the favorites RecyclerView in the fragment_favorites layout, plus the
 * static entry points that create a binding for it. The overloads that take no component fetch
 * DataBindingUtil's default one. They then call the overloads that take a component, which pass
 * R.layout.fragment_favorites to ViewDataBinding's helpers. A subclass passes the found list
 * through the protected constructor, so callers read favoritesList after one inflate or bind.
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
 * Base type for fragment_favorites: the list of favorite streams. The layout has no variables.
 */
public abstract class FragmentFavoritesBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view the subclass located by id; final, so it
     * cannot be replaced after binding.
     */
    @NonNull
    public final RecyclerView favoritesList;

    protected FragmentFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView favoritesList) {
        // The root and the local field count go to the superclass before the view is stored; the
        // count sizes its table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.favoritesList = favoritesList;
    }

    @NonNull
    public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component. attachToRoot follows LayoutInflater rules: true attaches the
        // inflated tree to root, while false only borrows its layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The layout id tells the library which binding to build for the inflated tree.
        return ViewDataBinding.<FragmentFavoritesBinding>inflateInternal(inflater, R.layout.fragment_favorites, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root view must be added to a container by the
        // caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and no attach, the tree stays detached and has no parent layout params.
        return ViewDataBinding.<FragmentFavoritesBinding>inflateInternal(inflater, R.layout.fragment_favorites, null, false, component);
    }

    public static FragmentFavoritesBinding bind(@NonNull View view) {
        // For a view already inflated elsewhere: nothing new is inflated, and the default
        // component is used.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id sent with the view selects the binding class for fragment_favorites.
     */
    @Deprecated

    public static FragmentFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_favorites layout for this cast to hold.
        return (FragmentFavoritesBinding)bind(component, view, R.layout.fragment_favorites);
    }
}
