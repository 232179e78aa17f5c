/*
 * Binds one stream row of a list layout. A Stream's name goes into tvTitle, and four click
 * listeners go to the root layout and to the heart, play and details buttons. Each setter stores
 * its value, ORs one bit into mDirtyFlags under the object lock and asks for a rebind.
 * executeBindings later takes and clears those flags in one locked step and rewrites only the
 * views whose bit, or the 0x20 full-rebind bit, is set.
 */
package com.oblaro.goiptv.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblaro.goiptv.BR;
import com.oblaro.goiptv.R;
import com.oblaro.goiptv.data.Stream;

/**
 * Binds the stream name to tvTitle and four click listeners. Each is guarded by its own dirty bit
 * plus the 0x20 full-rebind bit.
 */
public class ItemStreamLinearBindingImpl extends ItemStreamLinearBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // playlistImageView has no binding expression, so it is looked up by id into slot 5.
        sViewsWithIds.put(R.id.playlistImageView, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView4;

    public ItemStreamLinearBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 is tvTitle, 2 is heartButton, 3 is playButton, 4 is the
        // details button and 5 is playlistImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The super call receives the four views that have public fields. The root (slot 0) and the
     * details button (slot 4) have no id-based field, so they are kept here as private fields.
     */
    private ItemStreamLinearBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // mapBindings used each bound view's tag to find its slot, so those tags are cleared once
        // the views are mapped.
        this.heartButton.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.playButton.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets only the full-rebind bit, so the first pass writes the title and all four listeners
        // even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any pending single bits can be dropped because
                // 0x20 alone passes every mask in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is the same one the setters use, so a bit set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each known BR id is routed to its typed setter, and unknown ids return false. A value of
        // the wrong type for a known id fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.didTapPlayButton == variableId) {
            setDidTapPlayButton((android.view.View.OnClickListener) variable);
        }
        else if (BR.item == variableId) {
            setItem((Stream) variable);
        }
        else if (BR.streamDetailsClick == variableId) {
            setStreamDetailsClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.didTapHeartButton == variableId) {
            setDidTapHeartButton((android.view.View.OnClickListener) variable);
        }
        else if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDidTapPlayButton(@Nullable android.view.View.OnClickListener didTapPlayButton) {
        // The field is written before its bit is set, so the rebind that follows sees the new
        // value. For example, this setter leaves the flags at 0x1, which matches only the 0x21
        // mask, so only playButton's listener is reapplied.
        this.mDidTapPlayButton = didTapPlayButton;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.didTapPlayButton);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable Stream item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setStreamDetailsClick(@Nullable android.view.View.OnClickListener streamDetailsClick) {
        this.mStreamDetailsClick = streamDetailsClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.streamDetailsClick);
        super.requestRebind();
    }
    @Override
    public void setDidTapHeartButton(@Nullable android.view.View.OnClickListener didTapHeartButton) {
        this.mDidTapHeartButton = didTapHeartButton;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.didTapHeartButton);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener click) {
        this.mClick = click;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was built with zero local observable fields, so no field change ever needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in a single locked step. A setter that runs during the
        // pass sets a fresh bit and requests another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals after the snapshot, so the whole pass works with one
        // consistent set of values.
        android.view.View.OnClickListener didTapPlayButton = mDidTapPlayButton;
        android.view.View.OnClickListener streamDetailsClick = mStreamDetailsClick;
        android.view.View.OnClickListener didTapHeartButton = mDidTapHeartButton;
        java.lang.String itemName = null;
        Stream item = mItem;
        android.view.View.OnClickListener click = mClick;

        // 0x22 is item (0x2) or full rebind (0x20). Example: setItem alone gives 0x2, which passes
        // here but fails every listener mask, so only tvTitle is rewritten.
        if ((dirtyFlags & 0x22L) != 0) {



                // A null item leaves itemName null, and tvTitle is then set with null text.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        // 0x28 is didTapHeartButton (0x8) or full rebind (0x20).
        if ((dirtyFlags & 0x28L) != 0) {

            this.heartButton.setOnClickListener(didTapHeartButton);
        }
        // 0x30 is click (0x10) or full rebind. This listener is set on the root layout, the row as
        // a whole.
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView0.setOnClickListener(click);
        }
        // 0x24 is streamDetailsClick (0x4) or full rebind. The details button opens the stream's
        // context menu.
        if ((dirtyFlags & 0x24L) != 0) {

            this.mboundView4.setOnClickListener(streamDetailsClick);
        }
        // 0x21 is didTapPlayButton (0x1) or full rebind.
        if ((dirtyFlags & 0x21L) != 0) {

            this.playButton.setOnClickListener(didTapPlayButton);
        }
        // This is the same mask as the name read above, so the text is written exactly when
        // itemName was recomputed.
        if ((dirtyFlags & 0x22L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): didTapPlayButton
        flag 1 (0x2L): item
        flag 2 (0x4L): streamDetailsClick
        flag 3 (0x8L): didTapHeartButton
        flag 4 (0x10L): click
        flag 5 (0x20L): null
    flag mapping end*/
}
