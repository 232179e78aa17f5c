/*
 * Declares the binding for item_stream_linear: four views found in the layout, a bindable Stream
 * and four click listeners, plus static inflate and bind entry points. Each listener has its own
 * abstract setter and getter, so a caller can change one without touching the others. The getters
 * return what the setters stored in the protected fields. The inflate overloads reach
 * inflateInternal with the item_stream_linear layout id, and bind casts the binding found for a
 * view of that layout. The view fields are final and set only by the constructor.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblaro.goiptv.R;
import com.oblaro.goiptv.data.Stream;

/**
 * Base type for item_stream_linear. It holds four views and the item and listener variables that
 * ItemStreamLinearBindingImpl reads.
 */
public abstract class ItemStreamLinearBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton heartButton;
    @NonNull
    public final ImageButton playButton;
    /**
     * No member of this type sets this view's image.
     */
    @NonNull
    public final ImageView playlistImageView;
    @NonNull
    public final TextView tvTitle;
    /**
     * The item supplies the title text. The listeners go to the root layout, the details button,
     * the play button and the heart button.
     */
    @Bindable
    protected Stream mItem;
    @Bindable
    protected android.view.View.OnClickListener mClick;
    @Bindable
    protected android.view.View.OnClickListener mStreamDetailsClick;
    @Bindable
    protected android.view.View.OnClickListener mDidTapPlayButton;
    @Bindable
    protected android.view.View.OnClickListener mDidTapHeartButton;

    /**
     * Each parameter is assigned to the field of the same name. heartButton and playButton are
     * both ImageButton, so swapping those two arguments would still compile but would bind each
     * field to the wrong button.
     */
    protected ItemStreamLinearBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton heartButton,
        ImageButton playButton, ImageView playlistImageView, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.heartButton = heartButton;
        this.playButton = playButton;
        this.playlistImageView = playlistImageView;
        this.tvTitle = tvTitle;
    }

    public abstract void setItem(@Nullable Stream item);

    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    public abstract void setStreamDetailsClick(@Nullable android.view.View.OnClickListener streamDetailsClick);

    public abstract void setDidTapPlayButton(@Nullable android.view.View.OnClickListener didTapPlayButton);

    public abstract void setDidTapHeartButton(@Nullable android.view.View.OnClickListener didTapHeartButton);

    /**
     * Returns the last Stream stored. This is null until setItem runs, or after setItem is called
     * with null.
     */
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

    @Nullable
    public android.view.View.OnClickListener getDidTapPlayButton() {
        return mDidTapPlayButton;
    }

    @Nullable
    public android.view.View.OnClickListener getDidTapHeartButton() {
        return mDidTapHeartButton;
    }

    @NonNull
    public static ItemStreamLinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStreamLinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemStreamLinearBinding>inflateInternal(inflater, R.layout.item_stream_linear, root, attachToRoot, component);
    }

    @NonNull
    public static ItemStreamLinearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStreamLinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached: root is null and attachToRoot is false, so the caller must add the
        // returned root to a parent itself.
        return ViewDataBinding.<ItemStreamLinearBinding>inflateInternal(inflater, R.layout.item_stream_linear, null, false, component);
    }

    public static ItemStreamLinearBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    public static ItemStreamLinearBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_stream_linear layout for this cast to hold.
        return (ItemStreamLinearBinding)bind(component, view, R.layout.item_stream_linear);
    }
}
