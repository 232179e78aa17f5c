/*
 * Holds typed references to the views of the ui_exo_player_control layout together with thirteen
 * bindable values: nine click listeners, two seek-bar listeners and the title and subtitle
 * strings. Callers create an instance through the static inflate or bind factories, which go
 * through ViewDataBinding and cast the result to this type, then hand values to the abstract
 * setters. A subclass decides how each stored value reaches its view. The getters only read back
 * the protected fields those setters write, so each returns null until its setter has run. The
 * included stream-info layout is kept as a nested binding, llInfo, which is tied to this one in
 * the constructor.
 */
package com.oblaro.goiptv.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.oblaro.goiptv.R;
import com.oblaro.goiptv.ui.TextThumbSeekBar;

/**
 * Public view fields are final and assigned once in the constructor, so they point at the same
 * views for the binding's whole life; the annotated ones are declared non-null.
 */
public abstract class UiExoPlayerControlBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnCenterPausePlay;

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final ImageButton btnNext;

    @NonNull
    public final ImageButton btnPlayPause;

    @NonNull
    public final ImageButton btnPrev;

    @NonNull
    public final ImageButton btnRefresh;

    @NonNull
    public final TextView exoDuration;

    @NonNull
    public final TextView exoPosition;

    @NonNull
    public final DefaultTimeBar exoProgress;

    @NonNull
    public final Button ibEpg;

    @NonNull
    public final ImageButton ibInfo;

    @NonNull
    public final ImageButton ibLockScreen;

    @NonNull
    public final ImageButton ibOpenPlaylist;

    @NonNull
    public final ImageView ivVolumeIcon;

    @NonNull
    public final LinearLayout llBottomContainer;

    @Bindable
    protected View.OnClickListener mBackClick;

    @Bindable
    protected View.OnClickListener mClosePlaylistListener;

    @Bindable
    protected View.OnClickListener mEpgListener;

    @Bindable
    protected View.OnClickListener mForwardClick;

    @Bindable
    protected View.OnClickListener mInfoListener;

    @Bindable
    protected View.OnClickListener mLockControlsListener;

    @Bindable
    protected View.OnClickListener mOpenPlaylistListener;

    @Bindable
    protected View.OnClickListener mPlayPauseClick;

    @Bindable
    protected View.OnClickListener mRefreshClick;

    @Bindable
    protected SeekBar.OnSeekBarChangeListener mSeekBarListener;

    @Bindable
    protected String mSubTitle;

    @Bindable
    protected String mTitle;

    @Bindable
    protected SeekBar.OnSeekBarChangeListener mVolumeSeekListener;

    /**
     * llInfo is itself a binding for the included stream-info layout, not a plain view, so its
     * views are reached through its own fields.
     */
    @NonNull
    public final IncludeStreamInfoBinding llInfo;

    @NonNull
    public final LinearLayout llRightBigContainer;

    @NonNull
    public final LinearLayout llRightSmallContainer;

    @NonNull
    public final LinearLayout llTopContainer;

    @NonNull
    public final ListView lv;

    @NonNull
    public final ProgressBar pb;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextThumbSeekBar sbVolume;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView tvInfoContainer;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Each argument is stored in the field of the same name. The subclass must pass them in
     * exactly this order, since many share a type and a swap would compile but wire the wrong
     * view. _localFieldCount goes to ViewDataBinding as the number of observed fields it tracks.
     */
    protected UiExoPlayerControlBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnCenterPausePlay, ImageButton btnClose, ImageButton btnNext, ImageButton btnPlayPause, ImageButton btnPrev, ImageButton btnRefresh, TextView exoDuration, TextView exoPosition, DefaultTimeBar exoProgress, Button ibEpg, ImageButton ibInfo, ImageButton ibLockScreen, ImageButton ibOpenPlaylist, ImageView ivVolumeIcon, LinearLayout llBottomContainer, IncludeStreamInfoBinding llInfo, LinearLayout llRightBigContainer, LinearLayout llRightSmallContainer, LinearLayout llTopContainer, ListView lv, ProgressBar pb, RecyclerView rv, TextThumbSeekBar sbVolume, TextView textView3, TextView tvInfoContainer, TextView tvSubTitle, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCenterPausePlay = btnCenterPausePlay;
        this.btnClose = btnClose;
        this.btnNext = btnNext;
        this.btnPlayPause = btnPlayPause;
        this.btnPrev = btnPrev;
        this.btnRefresh = btnRefresh;
        this.exoDuration = exoDuration;
        this.exoPosition = exoPosition;
        this.exoProgress = exoProgress;
        this.ibEpg = ibEpg;
        this.ibInfo = ibInfo;
        this.ibLockScreen = ibLockScreen;
        this.ibOpenPlaylist = ibOpenPlaylist;
        this.ivVolumeIcon = ivVolumeIcon;
        this.llBottomContainer = llBottomContainer;
        this.llInfo = llInfo;
        // Marks this binding as the container of llInfo, so the included binding's rebind requests
        // are sent to this binding instead of being scheduled on their own.
        setContainedBinding(this.llInfo);
        this.llRightBigContainer = llRightBigContainer;
        this.llRightSmallContainer = llRightSmallContainer;
        this.llTopContainer = llTopContainer;
        this.lv = lv;
        this.pb = pb;
        this.rv = rv;
        this.sbVolume = sbVolume;
        this.textView3 = textView3;
        this.tvInfoContainer = tvInfoContainer;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Setters take null to clear a value; how and when the stored value is applied to a view is
     * left to the subclass.
     */
    public abstract void setBackClick(@Nullable View.OnClickListener BackClick);

    public abstract void setClosePlaylistListener(@Nullable View.OnClickListener ClosePlaylistListener);

    public abstract void setEpgListener(@Nullable View.OnClickListener EpgListener);

    public abstract void setForwardClick(@Nullable View.OnClickListener ForwardClick);

    public abstract void setInfoListener(@Nullable View.OnClickListener InfoListener);

    public abstract void setLockControlsListener(@Nullable View.OnClickListener LockControlsListener);

    public abstract void setOpenPlaylistListener(@Nullable View.OnClickListener OpenPlaylistListener);

    public abstract void setPlayPauseClick(@Nullable View.OnClickListener PlayPauseClick);

    public abstract void setRefreshClick(@Nullable View.OnClickListener RefreshClick);

    public abstract void setSeekBarListener(@Nullable SeekBar.OnSeekBarChangeListener SeekBarListener);

    public abstract void setSubTitle(@Nullable String SubTitle);

    public abstract void setTitle(@Nullable String Title);

    public abstract void setVolumeSeekListener(@Nullable SeekBar.OnSeekBarChangeListener VolumeSeekListener);

    /**
     * Getters read the protected field directly and touch no view, so they report what was last
     * set even if no binding pass has applied it yet.
     */
    @Nullable
    public String getTitle() {
        return this.mTitle;
    }

    @Nullable
    public String getSubTitle() {
        return this.mSubTitle;
    }

    @Nullable
    public View.OnClickListener getBackClick() {
        return this.mBackClick;
    }

    @Nullable
    public View.OnClickListener getPlayPauseClick() {
        return this.mPlayPauseClick;
    }

    @Nullable
    public View.OnClickListener getForwardClick() {
        return this.mForwardClick;
    }

    @Nullable
    public View.OnClickListener getRefreshClick() {
        return this.mRefreshClick;
    }

    @Nullable
    public SeekBar.OnSeekBarChangeListener getSeekBarListener() {
        return this.mSeekBarListener;
    }

    @Nullable
    public SeekBar.OnSeekBarChangeListener getVolumeSeekListener() {
        return this.mVolumeSeekListener;
    }

    @Nullable
    public View.OnClickListener getOpenPlaylistListener() {
        return this.mOpenPlaylistListener;
    }

    @Nullable
    public View.OnClickListener getClosePlaylistListener() {
        return this.mClosePlaylistListener;
    }

    @Nullable
    public View.OnClickListener getEpgListener() {
        return this.mEpgListener;
    }

    @Nullable
    public View.OnClickListener getInfoListener() {
        return this.mInfoListener;
    }

    @Nullable
    public View.OnClickListener getLockControlsListener() {
        return this.mLockControlsListener;
    }

    /**
     * Inflates the control layout with the default binding component; when attachToRoot is true
     * the inflated view is added to root.
     */
    @NonNull
    public static UiExoPlayerControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UiExoPlayerControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.ui_exo_player_control and returns the binding for it;
        // the cast throws ClassCastException if that binding is not of this type.
        return (UiExoPlayerControlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ui_exo_player_control, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, so the new root view is not attached and gets no layout params
     * from a container.
     */
    @NonNull
    public static UiExoPlayerControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UiExoPlayerControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (UiExoPlayerControlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ui_exo_player_control, null, false, bindingComponent);
    }

    /**
     * Builds the binding for a view already inflated from this layout, using the default
     * component.
     */
    public static UiExoPlayerControlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UiExoPlayerControlBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Delegates to ViewDataBinding's static bind with this layout's id; the cast assumes view
        // was inflated from ui_exo_player_control.
        return (UiExoPlayerControlBinding) bind(bindingComponent, view, R.layout.ui_exo_player_control);
    }
}
