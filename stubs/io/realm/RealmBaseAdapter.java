// Stands in for io.realm.RealmBaseAdapter of realm-android-adapters 1.x (in-memory replacement of
// io.realm).
package io.realm;

import android.content.Context;
import android.widget.BaseAdapter;

/**
 * A ListView adapter over a RealmResults or a RealmList. It calls notifyDataSetChanged after
 * every committed transaction, on the thread that created it.
 */
public abstract class RealmBaseAdapter<T extends RealmObject> extends BaseAdapter {
    protected final Context context;
    private final OrderedRealmCollection<T> adapterData;
    /**
     * Kept here because the store holds observers weakly.
     */
    private final Store.Observer observer;

    public RealmBaseAdapter(Context context, OrderedRealmCollection<T> data) {
        this.context = context;
        this.adapterData = data;
        this.observer = data != null ? Store.observe(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        }) : null;
    }

    @Override
    public int getCount() {
        return adapterData != null ? adapterData.size() : 0;
    }

    /**
     * Null when there is no data.
     */
    @Override
    public T getItem(int position) {
        return adapterData != null ? adapterData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
