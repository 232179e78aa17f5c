/*
 * Declares the binding for the EPG event row layout: it holds the description and time TextViews,
 * keeps the event shown and offers static ways to create the binding. Each inflate overload ends
 * in inflateInternal with the item_epg_event layout, and the overloads without a component pass
 * DataBindingUtil's default one. bind wraps a view of that layout that has already been inflated.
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
import com.oblaro.goiptv.data.EPGEvent;

public abstract class ItemEpgEventBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvTime;
    @Bindable
    protected EPGEvent mEpgEvent;

    protected ItemEpgEventBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDescription,
        TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDescription = tvDescription;
        this.tvTime = tvTime;
    }

    /**
     * ItemEpgEventBindingImpl implements this: it stores the event, marks it dirty and schedules a
     * rebind. getEpgEvent only returns the stored value.
     */
    public abstract void setEpgEvent(@Nullable EPGEvent epgEvent);

    @Nullable
    public EPGEvent getEpgEvent() {
        return mEpgEvent;
    }

    @NonNull
    public static ItemEpgEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEpgEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<ItemEpgEventBinding>inflateInternal(inflater, R.layout.item_epg_event, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEpgEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEpgEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches, so no parent layout parameters are generated
        // for the row.
        return ViewDataBinding.<ItemEpgEventBinding>inflateInternal(inflater, R.layout.item_epg_event, null, false, component);
    }

    public static ItemEpgEventBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    public static ItemEpgEventBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that ViewDataBinding returns for a view of item_epg_event, so the view
        // must come from that layout.
        return (ItemEpgEventBinding)bind(component, view, R.layout.item_epg_event);
    }
}
