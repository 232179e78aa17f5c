/*
 * Declares the binding for item_stream_grid as three bindable variables, a Stream and two click
 * listeners, with abstract setters, plain getters and static inflate and bind entry points.
 * ItemStreamGridBindingImpl implements each setter by storing the value, raising its own dirty bit
 * and requesting a rebind. Its executeBindings then reads these protected fields. The bound views
 * are reached only through expressions, so no view field is exposed, and the constructor takes
 * just the component, root and field count.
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

import com.oblaro.goiptv.R;
import com.oblaro.goiptv.data.Stream;

/**
 * Base type for item_stream_grid. No view is exposed: it holds only the item and listener
 * variables that ItemStreamGridBindingImpl reads.
 */
public abstract class ItemStreamGridBinding extends ViewDataBinding {
    /**
     * The item supplies the title text. The listeners go to the root layout and the details
     * button.
     */
    @Bindable
    protected Stream mItem;
    @Bindable
    protected android.view.View.OnClickListener mClick;
    @Bindable
    protected android.view.View.OnClickListener mStreamDetailsClick;

    /**
     * No views are passed. The subclass keeps the root, title and details button as private fields
     * of its own.
     */
    protected ItemStreamGridBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable Stream item);

    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    /**
     * The Impl hands this value straight to the details button's setOnClickListener on the next
     * rebind, so passing null removes that button's listener.
     */
    public abstract void setStreamDetailsClick(@Nullable android.view.View.OnClickListener streamDetailsClick);

    @Nullable
    public Stream getItem() {
        return mItem;
    }

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    @Nullable
    public android.view.View.OnClickListener getStreamDetailsClick() {
        return mStreamDetailsClick;
    }

    @NonNull
    public static ItemStreamGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStreamGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemStreamGridBinding>inflateInternal(inflater, R.layout.item_stream_grid, root, attachToRoot, component);
    }

    @NonNull
    public static ItemStreamGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStreamGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated detached, with a null parent and no attachment, so the caller
        // must attach the returned root.
        return ViewDataBinding.<ItemStreamGridBinding>inflateInternal(inflater, R.layout.item_stream_grid, null, false, component);
    }

    public static ItemStreamGridBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    public static ItemStreamGridBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_stream_grid layout for this cast to hold.
        return (ItemStreamGridBinding)bind(component, view, R.layout.item_stream_grid);
    }
}
