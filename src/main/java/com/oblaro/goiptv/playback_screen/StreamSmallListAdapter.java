package com.oblaro.goiptv.playback_screen;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblaro.goiptv.R;
import com.oblaro.goiptv.data.Stream;
import com.oblaro.goiptv.databinding.ItemStreamSmallBinding;

import io.realm.OrderedRealmCollection;
import io.realm.RealmBaseAdapter;

/**
 * Adapter class that works with {@link Stream} objects to populate a small list of streams.
 */

public class StreamSmallListAdapter extends RealmBaseAdapter<Stream> {
    /**
     * Row states accepted by setActiveRow.
     */
    public static final int IDLE = 0, PLAYING = 1, STOPPED = 2;

    private OnRowClickListener onRowClickListener;
    /**
     * Both start at 0, so until setActiveRow is called, row 0 is highlighted as IDLE.
     */
    private int activeRowPosition, activeRowState;

    public StreamSmallListAdapter(@NonNull Context context, @Nullable OrderedRealmCollection<Stream>
            data) {
        super(context, data);
    }

    /**
     * Sets action which will be performed when user clicks list item.
     *
     * @param onRowClickListener is click handler for list item.
     */
    public void setOnRowClickListener(OnRowClickListener onRowClickListener) {
        this.onRowClickListener = onRowClickListener;
    }

    /**
     * Setter method to set currently active row with row position and row state, which should be
     * one of {@link #IDLE}/ {@link #PLAYING}/ {@link #STOPPED} integer constants.
     *
     * @param position index of currently active row in list.
     * @param state one of {@link #IDLE}/ {@link #PLAYING}/ {@link #STOPPED} integer constants.
     */
    public void setActiveRow(int position, int state) {
        Log.d("AAAAA", "setActiveRow: position = " + position + ", state = " + state);

        activeRowPosition = position;
        activeRowState = state;
        // Redraws every row so the previously active row loses its highlight.
        notifyDataSetChanged();
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ItemStreamSmallBinding binding;

        // A recycled row reuses the binding stored in its tag; inflation happens only when there
        // is no view to reuse.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout
                    .item_stream_small, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemStreamSmallBinding) convertView.getTag();
        }

        Stream stream = getItem(position);
        binding.setItem(stream);
        // The listener field is read at click time, so a listener set later still works. The
        // position is the one captured at bind time.
        binding.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRowClickListener != null) onRowClickListener.onRowClick(v, position);
            }
        });

        // Both branches set the background and the button visibility, because a recycled row
        // otherwise keeps the look of its previous position.
        if (position == activeRowPosition) {
            binding.clBody.setBackgroundColor(context.getResources().getColor(R.color
                    .mediaControllerSelectedRowColor));

            // A state other than the three constants leaves the button as the recycled view had
            // it.
            switch (activeRowState) {
                case IDLE:
                    binding.btnStreamActions.setVisibility(View.GONE);
                    break;

                case PLAYING:
                    binding.btnStreamActions.setVisibility(View.VISIBLE);
                    binding.btnStreamActions.setImageDrawable(VectorDrawableCompat
                            .create(context.getResources(), R.drawable.vector__ic_small_green_play_circle, context.getTheme()));
                    break;

                case STOPPED:
                    binding.btnStreamActions.setVisibility(View.VISIBLE);
                    binding.btnStreamActions.setImageDrawable(VectorDrawableCompat
                            .create(context.getResources(), R.drawable.vector_ic_small_pause_grey_circle_outline, context.getTheme()));
                    break;
            }
        } else {
            binding.clBody.setBackgroundColor(context.getResources()
                    .getColor(android.R.color.transparent));
            binding.btnStreamActions.setVisibility(View.GONE);
        }

        return convertView;
    }

    public interface OnRowClickListener {
        void onRowClick(View rowView, int position);
    }
}
