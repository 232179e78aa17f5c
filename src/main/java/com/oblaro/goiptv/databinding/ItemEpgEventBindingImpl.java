/*
 * Binds one EPG event row: only the event's title is shown, in tvDescription, while tvTime is
 * captured by its id but never set here. setEpgEvent stores the event, sets bit 0x1 and requests a
 * rebind. executeBindings takes and clears the flags under the lock, then sets the text again when
 * the event changed or a full refresh is pending. The constructor's invalidateAll makes sure one
 * full pass happens.
 */
package com.oblaro.goiptv.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblaro.goiptv.BR;
import com.oblaro.goiptv.R;
import com.oblaro.goiptv.data.EPGEvent;

public class ItemEpgEventBindingImpl extends ItemEpgEventBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_time has no binding expression, so it is located through its id and stored at index 2
        // of the three-slot bindings array.
        sViewsWithIds.put(R.id.tv_time, 2);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ItemEpgEventBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemEpgEventBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and lies inside the 0x3 mask, so the next pass
                // writes the title again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.epgEvent == variableId) {
            setEpgEvent((EPGEvent) variable);
        }
        else {
            // Only the epgEvent variable exists here. Any other id returns false and changes
            // nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEpgEvent(@Nullable EPGEvent epgEvent) {
        this.mEpgEvent = epgEvent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.epgEvent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EPGEvent epgEvent = mEpgEvent;
        java.lang.String epgEventTitle = null;

        // 0x3 covers epgEvent (0x1) and full refresh (0x2). A null event leaves the title null,
        // and that null is still passed to the TextView adapter.
        if ((dirtyFlags & 0x3L) != 0) {



                if (epgEvent != null) {
                    // read epgEvent.title
                    epgEventTitle = epgEvent.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, epgEventTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): epgEvent
        flag 1 (0x2L): null
    flag mapping end*/
}
