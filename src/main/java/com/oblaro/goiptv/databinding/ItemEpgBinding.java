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
import com.oblaro.goiptv.data.EpgItem;

/**
 * Base type for item_epg. It holds the channel-count view plus the bound EpgItem and click listener
 * that ItemEpgBindingImpl reads.
 */
public abstract class ItemEpgBinding extends ViewDataBinding {
    /**
     * No expression writes this view. The adapter sets its "N channels" text itself.
     */
    @NonNull
    public final TextView epgSubtotalbtotal;
    /**
     * The item supplies the name text. The listener goes to the root layout.
     */
    @Bindable
    protected EpgItem mEpgItem;
    @Bindable
    protected android.view.View.OnClickListener mClick;

    protected ItemEpgBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView epgSubtotalbtotal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.epgSubtotalbtotal = epgSubtotalbtotal;
    }

    public abstract void setEpgItem(@Nullable EpgItem epgItem);

    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    @Nullable
    public EpgItem getEpgItem() {
        return mEpgItem;
    }

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    /**
     * attachToRoot follows LayoutInflater. When it is true the new view is added to root, and root
     * may be null.
     */
    @NonNull
    public static ItemEpgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEpgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemEpgBinding>inflateInternal(inflater, R.layout.item_epg, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEpgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and unattached, so the caller must add the view.
     */
    @NonNull
    @Deprecated
    public static ItemEpgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemEpgBinding>inflateInternal(inflater, R.layout.item_epg, null, false, component);
    }

    public static ItemEpgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    public static ItemEpgBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_epg layout for this cast to hold.
        return (ItemEpgBinding)bind(component, view, R.layout.item_epg);
    }
}
