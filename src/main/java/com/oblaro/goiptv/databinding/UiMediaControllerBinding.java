/*
 * Holds the typed handle for the ui_media_controller layout. It keeps final references to the
 * layout's buttons, containers, lists, seek bars and text views, plus bindable slots for a title,
 * a subtitle and the click and seek listeners a screen supplies. Static inflate and bind factories
 * create an instance either by inflating R.layout.ui_media_controller or by wrapping a view that
 * already exists, and they fall back to DataBindingUtil's default component when none is passed.
 * Every setter is abstract, so the concrete subclass decides how and when a new value reaches the
 * views. Each getter returns only the last value stored in its protected field.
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
import android.widget.SeekBar;
import android.widget.TextView;

import com.oblaro.goiptv.R;
import com.oblaro.goiptv.ui.TextThumbSeekBar;

/**
 * The class owns the view references and stored values, while UiMediaControllerBindingImpl puts
 * each value into the views.
 */
public abstract class UiMediaControllerBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnCenterPausePlay;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPlayPause;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final ImageButton btnRefresh;

  /**
   * This field is typed as a plain Button, while the other ib-prefixed fields are ImageButtons, so
   * code using it must not cast it to ImageButton.
   */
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

  /**
   * This is a nested binding object for an included layout, not a View, so its own views are
   * reached through its fields.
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
  public final SeekBar playbackProgress;

  @NonNull
  public final RecyclerView rv;

  /**
   * The field has the TextThumbSeekBar type rather than a plain SeekBar, so callers that need that
   * class's extra methods can use it without a cast.
   */
  @NonNull
  public final TextThumbSeekBar sbVolume;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvInfoContainer;

  @NonNull
  public final TextView tvPlayedTime;

  @NonNull
  public final TextView tvRemainedTime;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * This field backs getTitle and is written only by the setTitle implementation, which also
   * records the change for the next rebind.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubTitle;

  @Bindable
  protected View.OnClickListener mBackClick;

  @Bindable
  protected View.OnClickListener mPlayPauseClick;

  @Bindable
  protected View.OnClickListener mForwardClick;

  @Bindable
  protected View.OnClickListener mRefreshClick;

  /**
   * The listener object is stored here as it was passed, including null.
   */
  @Bindable
  protected SeekBar.OnSeekBarChangeListener mSeekBarListener;

  @Bindable
  protected SeekBar.OnSeekBarChangeListener mVolumeSeekListener;

  @Bindable
  protected View.OnClickListener mOpenPlaylistListener;

  @Bindable
  protected View.OnClickListener mClosePlaylistListener;

  @Bindable
  protected View.OnClickListener mEpgListener;

  @Bindable
  protected View.OnClickListener mInfoListener;

  @Bindable
  protected View.OnClickListener mLockControlsListener;

  /**
   * The constructor takes views that are already resolved, in a fixed parameter order, and stores
   * them. _localFieldCount tells the base class how many observed sub-objects this binding tracks.
   */
  protected UiMediaControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnCenterPausePlay, ImageButton btnClose, ImageButton btnNext,
      ImageButton btnPlayPause, ImageButton btnPrevious, ImageButton btnRefresh, Button ibEpg,
      ImageButton ibInfo, ImageButton ibLockScreen, ImageButton ibOpenPlaylist,
      ImageView ivVolumeIcon, LinearLayout llBottomContainer, IncludeStreamInfoBinding llInfo,
      LinearLayout llRightBigContainer, LinearLayout llRightSmallContainer,
      LinearLayout llTopContainer, ListView lv, SeekBar playbackProgress, RecyclerView rv,
      TextThumbSeekBar sbVolume, TextView textView3, TextView tvInfoContainer,
      TextView tvPlayedTime, TextView tvRemainedTime, TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCenterPausePlay = btnCenterPausePlay;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.btnPlayPause = btnPlayPause;
    this.btnPrevious = btnPrevious;
    this.btnRefresh = btnRefresh;
    this.ibEpg = ibEpg;
    this.ibInfo = ibInfo;
    this.ibLockScreen = ibLockScreen;
    this.ibOpenPlaylist = ibOpenPlaylist;
    this.ivVolumeIcon = ivVolumeIcon;
    this.llBottomContainer = llBottomContainer;
    this.llInfo = llInfo;
    // This marks the nested binding as owned by this one, so its rebind requests are routed
    // through this parent instead of being scheduled on their own.
    setContainedBinding(this.llInfo);
    this.llRightBigContainer = llRightBigContainer;
    this.llRightSmallContainer = llRightSmallContainer;
    this.llTopContainer = llTopContainer;
    this.lv = lv;
    this.playbackProgress = playbackProgress;
    this.rv = rv;
    this.sbVolume = sbVolume;
    this.textView3 = textView3;
    this.tvInfoContainer = tvInfoContainer;
    this.tvPlayedTime = tvPlayedTime;
    this.tvRemainedTime = tvRemainedTime;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * The getter below returns the stored field right after the setter runs, but tvTitle shows the
   * value only after the next binding pass.
   */
  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setSubTitle(@Nullable String SubTitle);

  @Nullable
  public String getSubTitle() {
    return mSubTitle;
  }

  public abstract void setBackClick(@Nullable View.OnClickListener BackClick);

  @Nullable
  public View.OnClickListener getBackClick() {
    return mBackClick;
  }

  public abstract void setPlayPauseClick(@Nullable View.OnClickListener PlayPauseClick);

  @Nullable
  public View.OnClickListener getPlayPauseClick() {
    return mPlayPauseClick;
  }

  public abstract void setForwardClick(@Nullable View.OnClickListener ForwardClick);

  @Nullable
  public View.OnClickListener getForwardClick() {
    return mForwardClick;
  }

  public abstract void setRefreshClick(@Nullable View.OnClickListener RefreshClick);

  @Nullable
  public View.OnClickListener getRefreshClick() {
    return mRefreshClick;
  }

  /**
   * In UiMediaControllerBindingImpl this setter only stores the value, so this getter is the only
   * way the value is observed.
   */
  public abstract void setSeekBarListener(@Nullable SeekBar.OnSeekBarChangeListener SeekBarListener);

  @Nullable
  public SeekBar.OnSeekBarChangeListener getSeekBarListener() {
    return mSeekBarListener;
  }

  public abstract void setVolumeSeekListener(@Nullable SeekBar.OnSeekBarChangeListener VolumeSeekListener);

  @Nullable
  public SeekBar.OnSeekBarChangeListener getVolumeSeekListener() {
    return mVolumeSeekListener;
  }

  public abstract void setOpenPlaylistListener(@Nullable View.OnClickListener OpenPlaylistListener);

  @Nullable
  public View.OnClickListener getOpenPlaylistListener() {
    return mOpenPlaylistListener;
  }

  public abstract void setClosePlaylistListener(@Nullable View.OnClickListener ClosePlaylistListener);

  @Nullable
  public View.OnClickListener getClosePlaylistListener() {
    return mClosePlaylistListener;
  }

  public abstract void setEpgListener(@Nullable View.OnClickListener EpgListener);

  @Nullable
  public View.OnClickListener getEpgListener() {
    return mEpgListener;
  }

  public abstract void setInfoListener(@Nullable View.OnClickListener InfoListener);

  @Nullable
  public View.OnClickListener getInfoListener() {
    return mInfoListener;
  }

  public abstract void setLockControlsListener(@Nullable View.OnClickListener LockControlsListener);

  @Nullable
  public View.OnClickListener getLockControlsListener() {
    return mLockControlsListener;
  }

  /**
   * Inflates the layout with no parent, using the process-wide default binding component.
   */
  @NonNull
  public static UiMediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ui_media_controller, null, false, component)
   */
  @NonNull
  @Deprecated
  public static UiMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the fixed layout with a null parent and attachToRoot false, so the returned root
    // view is detached and the caller must add it to a view hierarchy.
    return ViewDataBinding.<UiMediaControllerBinding>inflateInternal(inflater, R.layout.ui_media_controller, null, false, component);
  }

  @NonNull
  public static UiMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ui_media_controller, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UiMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated views are added to root. When it is false, root only
    // supplies layout parameters, and it may be null.
    return ViewDataBinding.<UiMediaControllerBinding>inflateInternal(inflater, R.layout.ui_media_controller, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from ui_media_controller instead of inflating a new
   * one.
   */
  public static UiMediaControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static UiMediaControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the ui_media_controller layout id on the given view; the cast
    // narrows the base result to this type.
    return (UiMediaControllerBinding)bind(component, view, R.layout.ui_media_controller);
  }
}
