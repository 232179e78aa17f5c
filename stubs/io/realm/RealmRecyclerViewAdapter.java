// Stands in for io.realm.RealmRecyclerViewAdapter of realm-android-adapters 1.x (in-memory
// replacement of io.realm): the constructor with a Context is not served.
package io.realm;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * A RecyclerView adapter over a RealmResults or a RealmList. With autoUpdate it calls
 * notifyDataSetChanged after every committed transaction, on the thread that created it.
 */
public abstract class RealmRecyclerViewAdapter<T extends RealmObject, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {
    protected final Context context;
    private OrderedRealmCollection<T> adapterData;
    /**
     * Kept here because the store holds observers weakly.
     */
    private final Store.Observer observer;

    public RealmRecyclerViewAdapter(Context context, OrderedRealmCollection<T> data,
                                    boolean autoUpdate) {
        this.context = context;
        this.adapterData = data;
        this.observer = autoUpdate ? Store.observe(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        }) : null;
    }

    @Override
    public int getItemCount() {
        return adapterData != null ? adapterData.size() : 0;
    }

    /**
     * Null when there is no data.
     */
    public T getItem(int index) {
        return adapterData != null ? adapterData.get(index) : null;
    }

    /**
     * Shows another collection (for example a search result) and redraws.
     */
    public void updateData(OrderedRealmCollection<T> data) {
        adapterData = data;
        notifyDataSetChanged();
    }
}
