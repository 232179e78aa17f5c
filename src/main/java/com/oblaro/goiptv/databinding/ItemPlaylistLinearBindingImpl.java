/*
 * Binds one playlist row: the playlist's name goes into tvName, the number of its streams goes
 * into tvStreamsCounter as text, and a click listener goes onto the root layout. setPlaylist and
 * setClick each set their own bit in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the lock. It then updates the texts when the playlist bit or the
 * full-refresh bit is set, and the listener when the click bit or the full-refresh bit is set. The
 * constructor's invalidateAll makes the first pass apply all three.
 */
package com.oblaro.goiptv.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblaro.goiptv.BR;
import com.oblaro.goiptv.R;
import com.oblaro.goiptv.data.Playlist;
import com.oblaro.goiptv.data.Stream;

public class ItemPlaylistLinearBindingImpl extends ItemPlaylistLinearBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image is only located by id (slot 3). The text views in slots 1 and 2 and the root
        // in slot 0 carry bindings.
        sViewsWithIds.put(R.id.playlistImageView, 3);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ItemPlaylistLinearBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPlaylistLinearBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvStreamsCounter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, shared by both masks (0x5 and 0x6).
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false, and known ids cast the value to the setter's type.
        if (BR.playlist == variableId) {
            setPlaylist((Playlist) variable);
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
    public void setPlaylist(@Nullable Playlist playlist) {
        this.mPlaylist = playlist;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.playlist);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener click) {
        this.mClick = click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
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
        java.lang.String playlistItemsSize = null;
        Playlist playlist = mPlaylist;
        // itemsSize stays 0 when the playlist or its items list is null, so the counter then reads
        // "0" instead of being empty.
        int itemsSize = 0;
        io.realm.RealmList<Stream> playlistItems = null;
        java.lang.String playlistName = null;
        android.view.View.OnClickListener click = mClick;

        if ((dirtyFlags & 0x5L) != 0) {



                if (playlist != null) {
                    // read playlist.items
                    playlistItems = playlist.getItems();
                    // read playlist.name
                    playlistName = playlist.getName();
                }


                if (playlistItems != null) {
                    // read playlist.items.size
                    itemsSize = playlistItems.size();
                }
            // read String.valueOf(playlist.items.size)
            playlistItemsSize = java.lang.String.valueOf(itemsSize);
        }
        // 0x6 is click (0x2) plus full refresh, so a playlist change alone (0x1) leaves the
        // listener untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, playlistName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStreamsCounter, playlistItemsSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playlist
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
