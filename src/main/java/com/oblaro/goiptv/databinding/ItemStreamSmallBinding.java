package com.oblaro.goiptv.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.oblaro.goiptv.R;
import com.oblaro.goiptv.data.Stream;

/**
 * Base type for item_stream_small, the row of the player's playlist panel. It holds the row body
 * and the state button plus the item and click listener that ItemStreamSmallBindingImpl reads.
 */
public abstract class ItemStreamSmallBinding extends ViewDataBinding {
    /**
     * No expression writes this button. The adapter shows, hides and sets its image for the active
     * row.
     */
    @NonNull
    public final ImageButton btnStreamActions;
    /**
     * The root layout. The adapter colours its background to mark the active row.
     */
    @NonNull
    public final ConstraintLayout clBody;
    /**
     * The item supplies the name text. The listener goes to the root layout.
     */
    @Bindable
    protected Stream mItem;
    @Bindable
    protected android.view.View.OnClickListener mClick;

    protected ItemStreamSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton btnStreamActions, ConstraintLayout clBody) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStreamActions = btnStreamActions;
        this.clBody = clBody;
    }

    public abstract void setItem(@Nullable Stream item);

    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    @Nullable
    public Stream getItem() {
        return mItem;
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
    public static ItemStreamSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStreamSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemStreamSmallBinding>inflateInternal(inflater, R.layout.item_stream_small, root, attachToRoot, component);
    }

    @NonNull
    public static ItemStreamSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and unattached, so the caller must add the view.
     */
    @NonNull
    @Deprecated
    public static ItemStreamSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemStreamSmallBinding>inflateInternal(inflater, R.layout.item_stream_small, null, false, component);
    }

    public static ItemStreamSmallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    public static ItemStreamSmallBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_stream_small layout for this cast to hold.
        return (ItemStreamSmallBinding)bind(component, view, R.layout.item_stream_small);
    }
}
