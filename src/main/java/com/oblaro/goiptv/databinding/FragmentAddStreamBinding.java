/*
 * Gives typed access to the name and link EditText fields of the fragment_add_stream layout, along
 * with the ways to get a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_add_stream. Both bind overloads pass that
 * id to ViewDataBinding.bind, so the concrete FragmentAddStreamBindingImpl finds the views.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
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
 * Base type for fragment_add_stream: the name and link fields of a new stream. The layout has no
 * variables.
 */
public abstract class FragmentAddStreamBinding extends ViewDataBinding {
    @NonNull
    public final EditText etLink;
    @NonNull
    public final EditText etName;

    /**
     * The Impl passes slot 2 (et_link) first and slot 1 (et_name) second to match this parameter
     * order. Reordering either side alone would swap the two fields. The local field count it
     * passes is 0, since the layout has no observable variables.
     */
    protected FragmentAddStreamBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etLink,
        EditText etName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etLink = etLink;
        this.etName = etName;
    }

    @NonNull
    public static FragmentAddStreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddStreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAddStreamBinding>inflateInternal(inflater, R.layout.fragment_add_stream, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAddStreamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddStreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No root and attachToRoot false, so the returned layout has no parent until the caller
        // attaches binding.getRoot().
        return ViewDataBinding.<FragmentAddStreamBinding>inflateInternal(inflater, R.layout.fragment_add_stream, null, false, component);
    }

    public static FragmentAddStreamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    public static FragmentAddStreamBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_add_stream layout for this cast to hold.
        return (FragmentAddStreamBinding)bind(component, view, R.layout.fragment_add_stream);
    }
}
