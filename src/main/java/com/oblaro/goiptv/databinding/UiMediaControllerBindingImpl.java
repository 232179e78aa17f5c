/*
 * Implements the media controller binding in three steps: it maps the inflated view tree into an
 * array, hands the views to the base class, and pushes bound values into the views lazily. Each
 * setter stores its value, sets its own bit in mDirtyFlags, notifies observers and requests a
 * rebind. executeBindings then takes a snapshot of the bits, clears them, and updates only the
 * views whose bit, or the all-views bit 0x4000, is set. The nested stream-info binding is observed
 * as local field 0; it is invalidated, checked for pending work, given the lifecycle owner and
 * executed together with this binding. After construction, mDirtyFlags is read and written only
 * inside synchronized(this).
 */
package com.oblaro.goiptv.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblaro.goiptv.BR;

public class UiMediaControllerBindingImpl extends UiMediaControllerBinding  {

    /**
     * The layout has one include: the view at binding index 12 (llRightBigContainer) contains
     * include_stream_info, whose binding goes into index 14 (llInfo). 27 is the total number of
     * slots in the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(12, 
            new String[] {"include_stream_info"},
            new int[] {14},
            new int[] {com.oblaro.goiptv.R.layout.include_stream_info});
        // Views that have an id but no bound value get indices 15 to 26 and are found by id. The
        // bound views in indices 0 to 13 are found through view tags, which the constructor clears
        // afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.oblaro.goiptv.R.id.ll_top_container, 15);
        sViewsWithIds.put(com.oblaro.goiptv.R.id.ll_bottom_container, 16);
        sViewsWithIds.put(com.oblaro.goiptv.R.id.tv_played_time, 17);
        sViewsWithIds.put(com.oblaro.goiptv.R.id.playback_progress, 18);
        sViewsWithIds.put(com.oblaro.goiptv.R.id.tv_remained_time, 19);
        sViewsWithIds.put(com.oblaro.goiptv.R.id.iv_volume_icon, 20);
        sViewsWithIds.put(com.oblaro.goiptv.R.id.sb_volume, 21);
        sViewsWithIds.put(com.oblaro.goiptv.R.id.ll_right_small_container, 22);
        sViewsWithIds.put(com.oblaro.goiptv.R.id.rv, 23);
        sViewsWithIds.put(com.oblaro.goiptv.R.id.lv, 24);
        sViewsWithIds.put(com.oblaro.goiptv.R.id.textView3, 25);
        sViewsWithIds.put(com.oblaro.goiptv.R.id.tv_info_container, 26);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root once and fills 27 slots. The private constructor then casts each slot
     * to its declared type, so the index of each argument must stay in line with the sIncludes and
     * sViewsWithIds tables.
     */
    public UiMediaControllerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private UiMediaControllerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which matches the single llInfo case in
        // onFieldChange. Examples of the mapping: bindings[3] is btnCenterPausePlay, bindings[1]
        // is tvTitle and bindings[14] is the nested llInfo binding.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (com.oblaro.goiptv.databinding.IncludeStreamInfoBinding) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ListView) bindings[24]
            , (android.widget.SeekBar) bindings[18]
            , (android.support.v7.widget.RecyclerView) bindings[23]
            , (com.oblaro.goiptv.ui.TextThumbSeekBar) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // These calls clear the tags that located the bound views during mapping; views found by
        // id keep their tags.
        this.btnCenterPausePlay.setTag(null);
        this.btnClose.setTag(null);
        this.btnNext.setTag(null);
        this.btnPlayPause.setTag(null);
        this.btnPrevious.setTag(null);
        this.btnRefresh.setTag(null);
        this.ibEpg.setTag(null);
        this.ibInfo.setTag(null);
        this.ibLockScreen.setTag(null);
        this.ibOpenPlaylist.setTag(null);
        this.llRightBigContainer.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        // Tags the root with this binding, so a later lookup on the same root view can find this
        // instance.
        setRootTag(root);
        // Schedules the first full binding pass; until that pass runs, the views show only what
        // the layout itself declares.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces all pending bits with just the all-views bit 0x4000. Every mask in
                // executeBindings includes that bit, so the next pass refreshes every listener and
                // text.
                mDirtyFlags = 0x4000L;
        }
        // The nested binding keeps its own flags, so it is invalidated separately.
        llInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if either this binding or the nested one has changes that are not yet
        // applied. The read is locked because every write to mDirtyFlags is made under the same
        // lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.forwardClick == variableId) {
            setForwardClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.refreshClick == variableId) {
            setRefreshClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.lockControlsListener == variableId) {
            setLockControlsListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.subTitle == variableId) {
            setSubTitle((java.lang.String) variable);
        }
        else if (BR.volumeSeekListener == variableId) {
            setVolumeSeekListener((android.widget.SeekBar.OnSeekBarChangeListener) variable);
        }
        else if (BR.openPlaylistListener == variableId) {
            setOpenPlaylistListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.closePlaylistListener == variableId) {
            setClosePlaylistListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.backClick == variableId) {
            setBackClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.infoListener == variableId) {
            setInfoListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.epgListener == variableId) {
            setEpgListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.playPauseClick == variableId) {
            setPlayPauseClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.seekBarListener == variableId) {
            setSeekBarListener((android.widget.SeekBar.OnSeekBarChangeListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setForwardClick(@Nullable android.view.View.OnClickListener ForwardClick) {
        // All the setters below except the two seek-listener setters follow this pattern. They
        // store the field before setting the bit under the lock, and executeBindings reads the
        // fields after clearing the bits under that same lock, so a pass that sees the bit also
        // sees the value. The bit here is 0x2: on the next pass only the 0x4002 mask is non-zero,
        // so only btnNext is given a new listener.
        this.mForwardClick = ForwardClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.forwardClick);
        super.requestRebind();
    }
    @Override
    public void setRefreshClick(@Nullable android.view.View.OnClickListener RefreshClick) {
        this.mRefreshClick = RefreshClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.refreshClick);
        super.requestRebind();
    }
    @Override
    public void setLockControlsListener(@Nullable android.view.View.OnClickListener LockControlsListener) {
        this.mLockControlsListener = LockControlsListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.lockControlsListener);
        super.requestRebind();
    }
    @Override
    public void setSubTitle(@Nullable java.lang.String SubTitle) {
        this.mSubTitle = SubTitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.subTitle);
        super.requestRebind();
    }
    @Override
    public void setVolumeSeekListener(@Nullable android.widget.SeekBar.OnSeekBarChangeListener VolumeSeekListener) {
        // This setter only stores the listener: it sets no dirty bit, sends no notification and
        // requests no rebind, and executeBindings never reads this field.
        this.mVolumeSeekListener = VolumeSeekListener;
    }
    @Override
    public void setOpenPlaylistListener(@Nullable android.view.View.OnClickListener OpenPlaylistListener) {
        this.mOpenPlaylistListener = OpenPlaylistListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.openPlaylistListener);
        super.requestRebind();
    }
    @Override
    public void setClosePlaylistListener(@Nullable android.view.View.OnClickListener ClosePlaylistListener) {
        this.mClosePlaylistListener = ClosePlaylistListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.closePlaylistListener);
        super.requestRebind();
    }
    @Override
    public void setBackClick(@Nullable android.view.View.OnClickListener BackClick) {
        this.mBackClick = BackClick;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.backClick);
        super.requestRebind();
    }
    @Override
    public void setInfoListener(@Nullable android.view.View.OnClickListener InfoListener) {
        this.mInfoListener = InfoListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.infoListener);
        super.requestRebind();
    }
    @Override
    public void setEpgListener(@Nullable android.view.View.OnClickListener EpgListener) {
        this.mEpgListener = EpgListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.epgListener);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setPlayPauseClick(@Nullable android.view.View.OnClickListener PlayPauseClick) {
        this.mPlayPauseClick = PlayPauseClick;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.playPauseClick);
        super.requestRebind();
    }
    @Override
    public void setSeekBarListener(@Nullable android.widget.SeekBar.OnSeekBarChangeListener SeekBarListener) {
        // Like the volume setter, this only stores the listener; bit 0x2000 is never set, and no
        // view receives this listener in executeBindings.
        this.mSeekBarListener = SeekBarListener;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same lifecycle owner is passed to the nested binding, so observers in the included
        // layout follow the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        llInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is llInfo, the only observed field declared in the constructor; any other
        // id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLlInfo((com.oblaro.goiptv.databinding.IncludeStreamInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlInfo(com.oblaro.goiptv.databinding.IncludeStreamInfoBinding LlInfo, int fieldId) {
        // Only a whole-object change (BR._all) of the nested binding sets bit 0x1 and returns
        // true. A change to any single property of it returns false. No mask in executeBindings
        // tests 0x1; the nested views are refreshed through executeBindingsOn.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a bit that a setter sets during
        // this pass is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is copied to a local once, so every view updated in this pass gets the same
        // value even if a setter runs in the middle of the pass.
        android.view.View.OnClickListener forwardClick = mForwardClick;
        android.view.View.OnClickListener refreshClick = mRefreshClick;
        android.view.View.OnClickListener lockControlsListener = mLockControlsListener;
        java.lang.String subTitle = mSubTitle;
        android.view.View.OnClickListener openPlaylistListener = mOpenPlaylistListener;
        android.view.View.OnClickListener closePlaylistListener = mClosePlaylistListener;
        android.view.View.OnClickListener backClick = mBackClick;
        android.view.View.OnClickListener infoListener = mInfoListener;
        android.view.View.OnClickListener epgListener = mEpgListener;
        java.lang.String title = mTitle;
        android.view.View.OnClickListener playPauseClick = mPlayPauseClick;

        // 0x5000 is the all-views bit 0x4000 plus playPauseClick's bit 0x1000, and both play/pause
        // buttons share that one listener. For example, after setPlayPauseClick alone, dirtyFlags
        // is 0x1000: this test passes and every mask below gives zero.
        if ((dirtyFlags & 0x5000L) != 0) {
            this.btnCenterPausePlay.setOnClickListener(playPauseClick);
            this.btnPlayPause.setOnClickListener(playPauseClick);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
            this.btnClose.setOnClickListener(closePlaylistListener);
        }
        if ((dirtyFlags & 0x4002L) != 0) {
            this.btnNext.setOnClickListener(forwardClick);
        }
        if ((dirtyFlags & 0x4100L) != 0) {
            this.btnPrevious.setOnClickListener(backClick);
        }
        if ((dirtyFlags & 0x4004L) != 0) {
            this.btnRefresh.setOnClickListener(refreshClick);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            this.ibEpg.setOnClickListener(epgListener);
        }
        if ((dirtyFlags & 0x4200L) != 0) {
            this.ibInfo.setOnClickListener(infoListener);
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            this.ibLockScreen.setOnClickListener(lockControlsListener);
        }
        if ((dirtyFlags & 0x4040L) != 0) {
            this.ibOpenPlaylist.setOnClickListener(openPlaylistListener);
        }
        // TextViewBindingAdapter.setText skips the update when the new text equals the text
        // already shown; a null subtitle clears the view.
        if ((dirtyFlags & 0x4010L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, subTitle);
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        // The nested binding's pending work runs in this same pass, after this binding's own views
        // have been updated.
        executeBindingsOn(llInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llInfo
        flag 1 (0x2L): forwardClick
        flag 2 (0x4L): refreshClick
        flag 3 (0x8L): lockControlsListener
        flag 4 (0x10L): subTitle
        flag 5 (0x20L): volumeSeekListener
        flag 6 (0x40L): openPlaylistListener
        flag 7 (0x80L): closePlaylistListener
        flag 8 (0x100L): backClick
        flag 9 (0x200L): infoListener
        flag 10 (0x400L): epgListener
        flag 11 (0x800L): title
        flag 12 (0x1000L): playPauseClick
        flag 13 (0x2000L): seekBarListener
        flag 14 (0x4000L): null
    flag mapping end*/
}
