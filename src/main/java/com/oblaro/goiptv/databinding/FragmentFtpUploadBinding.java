/*
 * Exposes the three views of the fragment_ftp_upload layout: the state text, the on/off switch and
 * the address text. It also offers the static ways to inflate or bind that layout. Calls that take
 * no component fetch DataBindingUtil's default one. They then forward to the component-taking
 * versions, which give R.layout.fragment_ftp_upload to ViewDataBinding. A subclass looks the views
 * up and passes them to the protected constructor in the order switch, address, state.
 */
package com.oblaro.goiptv.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblaro.goiptv.R;

/**
 * Base type for fragment_ftp_upload: the server state text, its on/off switch and the address
 * text. The layout has no variables.
 */
public abstract class FragmentFtpUploadBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor; a caller reads the server's on/off state from it and
     * attaches listeners to it.
     */
    @NonNull
    public final SwitchCompat switchServerState;
    /**
     * Shares its type with tvState, so a subclass that passed the two in swapped order would still
     * compile; only the parameter order keeps them apart.
     */
    @NonNull
    public final TextView tvAddress;
    /**
     * Filled from the third constructor argument, not the second, even though state comes before
     * address in the layout's id mapping.
     */
    @NonNull
    public final TextView tvState;

    protected FragmentFtpUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SwitchCompat switchServerState, TextView tvAddress, TextView tvState) {
        // The superclass gets the root and the local field count first; the count sizes its table
        // of watched fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.switchServerState = switchServerState;
        this.tvAddress = tvAddress;
        this.tvState = tvState;
    }

    @NonNull
    public static FragmentFtpUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Adds the default component; attachToRoot true adds the tree to root, while false uses
        // root only for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFtpUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The layout id lets the library choose the binding that belongs to fragment_ftp_upload.
        return ViewDataBinding.<FragmentFtpUploadBinding>inflateInternal(inflater, R.layout.fragment_ftp_upload, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFtpUploadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach getRoot() to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFtpUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with no attach leaves the inflated tree detached, without parent layout
        // params.
        return ViewDataBinding.<FragmentFtpUploadBinding>inflateInternal(inflater, R.layout.fragment_ftp_upload, null, false, component);
    }

    public static FragmentFtpUploadBinding bind(@NonNull View view) {
        // Binds a view tree that already exists instead of inflating one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The id passed with the view picks the binding class for fragment_ftp_upload.
     */
    @Deprecated

    public static FragmentFtpUploadBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_ftp_upload layout for this cast to hold.
        return (FragmentFtpUploadBinding)bind(component, view, R.layout.fragment_ftp_upload);
    }
}
