/*
 * Gives typed access to the two EditText fields of the fragment_add_epg_item layout, along with
 * the ways to get a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.fragment_add_epg_item. Both bind overloads pass the same id to
 * ViewDataBinding.bind, so FragmentAddEpgItemBindingImpl does the view lookup. Overloads without a
 * component argument fill it in with DataBindingUtil.getDefaultComponent().
 */
package com.oblaro.goiptv.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.oblaro.goiptv.R;

/**
 * Base type for fragment_add_epg_item: the name and link fields of a new EPG source. The layout
 * has no variables.
 */
public abstract class FragmentAddEpgItemBinding extends ViewDataBinding {
    @NonNull
    public final EditText etEpgItemLink;
    @NonNull
    public final EditText etEpgItemName;

    /**
     * FragmentAddEpgItemBindingImpl passes 0 for _localFieldCount because it watches no observable
     * fields. It hands over slot 2 (et_epg_item_link) first and slot 1 (et_epg_item_name) second,
     * so the argument order here is not the slot order. Swapping the arguments would put the name
     * field into etEpgItemLink.
     */
    protected FragmentAddEpgItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etEpgItemLink, EditText etEpgItemName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etEpgItemLink = etEpgItemLink;
        this.etEpgItemName = etEpgItemName;
    }

    @NonNull
    public static FragmentAddEpgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddEpgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAddEpgItemBinding>inflateInternal(inflater, R.layout.fragment_add_epg_item, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAddEpgItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddEpgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the inflated layout comes back without a
        // parent, and the caller must attach binding.getRoot() itself.
        return ViewDataBinding.<FragmentAddEpgItemBinding>inflateInternal(inflater, R.layout.fragment_add_epg_item, null, false, component);
    }

    public static FragmentAddEpgItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    public static FragmentAddEpgItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_add_epg_item layout for this cast to hold.
        return (FragmentAddEpgItemBinding)bind(component, view, R.layout.fragment_add_epg_item);
    }
}
