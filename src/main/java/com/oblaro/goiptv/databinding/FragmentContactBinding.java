/*
 * Exposes the email button of fragment_contact and its one layout variable, a click listener that
 * FragmentContactBindingImpl puts on the button. setOnEmailUsClick stores the listener in
 * mOnEmailUsClick, sets dirty bit 0x1 and requests a rebind. executeBindings then calls
 * setOnClickListener when bit 0x1 or the full-rebind bit 0x2 is set. The inflate and bind
 * overloads all resolve to R.layout.fragment_contact, with DataBindingUtil.getDefaultComponent()
 * filling in a missing component.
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
import android.widget.Button;

import com.oblaro.goiptv.R;

/**
 * Base type for fragment_contact. It holds the email button and the listener
 * FragmentContactBindingImpl puts on it.
 */
public abstract class FragmentContactBinding extends ViewDataBinding {
    @NonNull
    public final Button btnEmailUs;
    /**
     * Goes to btnEmailUs's click. Null removes the listener.
     */
    @Bindable
    protected android.view.View.OnClickListener mOnEmailUsClick;

    /**
     * The Impl passes slot 1 as the button and clears its tag, and passes 0 as the local field
     * count because the listener is a plain variable, not an observable field.
     */
    protected FragmentContactBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnEmailUs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEmailUs = btnEmailUs;
    }

    /**
     * setVariable with BR.onEmailUsClick routes here as well, so both paths set the same dirty
     * bit.
     */
    public abstract void setOnEmailUsClick(@Nullable android.view.View.OnClickListener onEmailUsClick);

    /**
     * Returns the stored listener, even if the next rebind has not yet put it on the button. It is
     * null until a listener is set.
     */
    @Nullable
    public android.view.View.OnClickListener getOnEmailUsClick() {
        return mOnEmailUsClick;
    }

    @NonNull
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentContactBinding>inflateInternal(inflater, R.layout.fragment_contact, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentContactBinding>inflateInternal(inflater, R.layout.fragment_contact, null, false, component);
    }

    public static FragmentContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    public static FragmentContactBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_contact layout for this cast to hold.
        return (FragmentContactBinding)bind(component, view, R.layout.fragment_contact);
    }
}
