/*
 * Concrete binding for the player-control layout: construction maps the inflated tree into a
 * 28-slot array, hands the slots to the superclass fields, clears their tags and marks everything
 * dirty. Most setters store a value, set one bit in mDirtyFlags, notify observers and request a
 * rebind. executeBindings later takes and clears those bits and reapplies only the click listeners
 * and texts whose bit, or the all-bit 0x4000, is set. Each pass ends by running the included
 * stream-info binding, whose own pending state also counts in hasPendingBindings. After
 * construction, mDirtyFlags is only read or written inside synchronized(this) blocks.
 */
package com.oblaro.goiptv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;

import com.oblaro.goiptv.BR;

public class UiExoPlayerControlBindingImpl extends UiExoPlayerControlBinding {
    /**
     * The slot count is 28: slot 0 is the root, slot 14 holds the included layout, and slots 15 to
     * 27 come from sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(28);

    /**
     * Maps view ids to slots 15 to 27 for views the binding only exposes and never updates, which
     * is why the constructor clears no tags on them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 0x4000. Bits:
     * 0x1 llInfo changed, 0x2 forward, 0x4 refresh, 0x8 lock, 0x10 subtitle, 0x40 open playlist,
     * 0x80 close playlist, 0x100 back, 0x200 info, 0x400 EPG, 0x800 title, 0x1000 play/pause,
     * 0x4000 rebind everything.
     */
    private long mDirtyFlags = -1;

    /**
     * Root ConstraintLayout from slot 0; it is kept here because the superclass has no field for
     * it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;


    static {
        // Slot 12 (llRightBigContainer) contains the include_stream_info layout, whose binding
        // lands in slot 14.
        sIncludes.setIncludes(12, new String[]{"include_stream_info"}, new int[]{14}, new int[]{com.oblaro.goiptv.R.layout.include_stream_info});
        sViewsWithIds.put(com.oblaro.goiptv.R.id.ll_top_container, 15);
        sViewsWithIds.put(com.oblaro.goiptv.R.id.pb, 16);
        sViewsWithIds.put(com.oblaro.goiptv.R.id.ll_bottom_container, 17);
        sViewsWithIds.put(com.oblaro.goiptv.R.id.exo_position, 18);
        sViewsWithIds.put(com.oblaro.goiptv.R.id.exo_progress, 19);
        sViewsWithIds.put(com.oblaro.goiptv.R.id.exo_duration, 20);
        sViewsWithIds.put(com.oblaro.goiptv.R.id.iv_volume_icon, 21);
        sViewsWithIds.put(com.oblaro.goiptv.R.id.sb_volume, 22);
        sViewsWithIds.put(com.oblaro.goiptv.R.id.ll_right_small_container, 23);
        sViewsWithIds.put(com.oblaro.goiptv.R.id.rv, 24);
        sViewsWithIds.put(com.oblaro.goiptv.R.id.lv, 25);
        sViewsWithIds.put(com.oblaro.goiptv.R.id.textView3, 26);
        sViewsWithIds.put(com.oblaro.goiptv.R.id.tv_info_container, 27);
    }

    /**
     * mapBindings walks root once and fills the 28-slot array that the private constructor
     * unpacks.
     */
    public UiExoPlayerControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the observed-field count, for llInfo, which onFieldChange handles as local field
     * 0. Slot numbers must match the static tables: tvTitle is slot 1, tvSubTitle 2, and the
     * buttons are 3 to 11 and 13. A mismatch fails the casts or wires the wrong view.
     */
    private UiExoPlayerControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.exoplayer2.ui.DefaultTimeBar) bindings[19]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (com.oblaro.goiptv.databinding.IncludeStreamInfoBinding) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ListView) bindings[25]
            , (android.widget.ProgressBar) bindings[16]
            , (android.support.v7.widget.RecyclerView) bindings[24]
            , (com.oblaro.goiptv.ui.TextThumbSeekBar) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag each bound view carried from the layout, now that mapBindings has used
        // them to fill the slots.
        this.btnCenterPausePlay.setTag(null);
        this.btnClose.setTag(null);
        this.btnNext.setTag(null);
        this.btnPlayPause.setTag(null);
        this.btnPrev.setTag(null);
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
        // Stores this binding on the root view, which is how a later bind or getBinding on that
        // view finds it.
        setRootTag(root);
        // Schedules the first pass with every binding dirty, so listeners and texts are applied
        // even if no setter is ever called.
        invalidateAll();
    }

    /**
     * Assigns 0x4000 instead of OR-ing, which drops individual bits; every check in
     * executeBindings includes 0x4000 in its mask, so all of them run. llInfo is invalidated too,
     * since it keeps its own flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        llInfo.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local bit is set or the included binding has pending work of its
     * own; the lock is released before llInfo is asked.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Routes a value by BR id to the matching setter and returns true; an unknown id changes
     * nothing and returns false. A value of the wrong type throws ClassCastException, while null
     * passes the cast and clears the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.forwardClick == variableId) {
            setForwardClick((View.OnClickListener) variable);
        }
        else if (BR.refreshClick == variableId) {
            setRefreshClick((View.OnClickListener) variable);
        }
        else if (BR.lockControlsListener == variableId) {
            setLockControlsListener((View.OnClickListener) variable);
        }
        else if (BR.subTitle == variableId) {
            setSubTitle((String) variable);
        }
        else if (BR.volumeSeekListener == variableId) {
            setVolumeSeekListener((SeekBar.OnSeekBarChangeListener) variable);
        }
        else if (BR.openPlaylistListener == variableId) {
            setOpenPlaylistListener((View.OnClickListener) variable);
        }
        else if (BR.closePlaylistListener == variableId) {
            setClosePlaylistListener((View.OnClickListener) variable);
        }
        else if (BR.backClick == variableId) {
            setBackClick((View.OnClickListener) variable);
        }
        else if (BR.infoListener == variableId) {
            setInfoListener((View.OnClickListener) variable);
        }
        else if (BR.epgListener == variableId) {
            setEpgListener((View.OnClickListener) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.playPauseClick == variableId) {
            setPlayPauseClick((View.OnClickListener) variable);
        }
        else if (BR.seekBarListener == variableId) {
            setSeekBarListener((SeekBar.OnSeekBarChangeListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setters like this one store the field, set their bit, notify property observers and request
     * a rebind. Worked case: setForwardClick sets 0x2, and the next pass finds 0x2 & 0x4002
     * nonzero and rebinds only btnNext's listener.
     */
    @Override
    public void setForwardClick(@Nullable View.OnClickListener ForwardClick) {
        this.mForwardClick = ForwardClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.forwardClick);
        super.requestRebind();
    }
    @Override
    public void setRefreshClick(@Nullable View.OnClickListener RefreshClick) {
        this.mRefreshClick = RefreshClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.refreshClick);
        super.requestRebind();
    }
    @Override
    public void setLockControlsListener(@Nullable View.OnClickListener LockControlsListener) {
        this.mLockControlsListener = LockControlsListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.lockControlsListener);
        super.requestRebind();
    }
    @Override
    public void setSubTitle(@Nullable String SubTitle) {
        this.mSubTitle = SubTitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.subTitle);
        super.requestRebind();
    }
    @Override
    public void setVolumeSeekListener(@Nullable SeekBar.OnSeekBarChangeListener VolumeSeekListener) {
        this.mVolumeSeekListener = VolumeSeekListener;
    }
    @Override
    public void setOpenPlaylistListener(@Nullable View.OnClickListener OpenPlaylistListener) {
        this.mOpenPlaylistListener = OpenPlaylistListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.openPlaylistListener);
        super.requestRebind();
    }
    @Override
    public void setClosePlaylistListener(@Nullable View.OnClickListener ClosePlaylistListener) {
        this.mClosePlaylistListener = ClosePlaylistListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.closePlaylistListener);
        super.requestRebind();
    }
    @Override
    public void setBackClick(@Nullable View.OnClickListener BackClick) {
        this.mBackClick = BackClick;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.backClick);
        super.requestRebind();
    }
    @Override
    public void setInfoListener(@Nullable View.OnClickListener InfoListener) {
        this.mInfoListener = InfoListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.infoListener);
        super.requestRebind();
    }
    @Override
    public void setEpgListener(@Nullable View.OnClickListener EpgListener) {
        this.mEpgListener = EpgListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.epgListener);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setPlayPauseClick(@Nullable View.OnClickListener PlayPauseClick) {
        this.mPlayPauseClick = PlayPauseClick;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.playPauseClick);
        super.requestRebind();
    }
    @Override
    public void setSeekBarListener(@Nullable SeekBar.OnSeekBarChangeListener SeekBarListener) {
        this.mSeekBarListener = SeekBarListener;
    }
    /**
     * The included binding gets the same lifecycle owner, so both follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llInfo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is llInfo, the only observed field; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLlInfo((com.oblaro.goiptv.databinding.IncludeStreamInfoBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-binding change (BR._all) counts: it sets bit 0x1 and returns true, and a true
     * result makes the base class request a rebind. Any other field id returns false.
     */
    private boolean onChangeLlInfo(com.oblaro.goiptv.databinding.IncludeStreamInfoBinding LlInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the flags and zeroes them under the lock, so a setter that runs after this point sets
     * a fresh bit for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, after the lock is released, and every check below uses
        // these copies.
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

        // Mask 0x5000 is the play/pause bit 0x1000 plus the all-bit 0x4000, and both play/pause
        // buttons share one listener. With flags 0x1000 the check is nonzero and both buttons are
        // updated; with only 0x2 it is zero and neither is.
        if ((dirtyFlags & 0x5000L) != 0) {
            this.btnCenterPausePlay.setOnClickListener(playPauseClick);
            this.btnPlayPause.setOnClickListener(playPauseClick);
        }
        // Each remaining check pairs one setter bit with 0x4000, so a single setter touches only
        // its own view.
        if ((dirtyFlags & 0x4080L) != 0) {
            this.btnClose.setOnClickListener(closePlaylistListener);
        }
        if ((dirtyFlags & 0x4002L) != 0) {
            this.btnNext.setOnClickListener(forwardClick);
        }
        if ((dirtyFlags & 0x4100L) != 0) {
            this.btnPrev.setOnClickListener(backClick);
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
        if ((dirtyFlags & 0x4010L) != 0) {
            // TextViewBindingAdapter.setText skips the call when the new text equals what the view
            // already shows.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, subTitle);
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        // Runs in every pass whatever the flags, which gives the included binding a chance to
        // apply its own pending work.
        executeBindingsOn(llInfo);
    }
}
