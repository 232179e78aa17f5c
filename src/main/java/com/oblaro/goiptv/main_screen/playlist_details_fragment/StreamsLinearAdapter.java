/*
 * Shows a playlist's streams as list rows with an image, a heart toggle, and play and details
 * controls. The rows come from an auto-updating Realm list, which StreamsFragment may swap for
 * search results. Because the shown rows can be a filtered subset, play taps look up the stream in
 * the full playlist by its link instead of using the row position. Heart taps toggle the favorite
 * flag through the adapter itself, acting as AddToFavortitesInterface. The details control records
 * the row as the selection and opens the stream_actions menu for the fragment to handle.
 */
package com.oblaro.goiptv.main_screen.playlist_details_fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblaro.goiptv.AddToFavortitesInterface;
import com.oblaro.goiptv.R;
import com.oblaro.goiptv.data.Playlist;
import com.oblaro.goiptv.data.Stream;
import com.oblaro.goiptv.databinding.ItemStreamLinearBinding;
import com.oblaro.goiptv.models.StreamModel;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;

public class StreamsLinearAdapter extends
        RealmRecyclerViewAdapter<Stream, StreamsLinearAdapter.PlaylistDetailsViewHolder>
        implements StreamsAdapter, AddToFavortitesInterface {

    private StreamActionListener streamActionListener;
    /**
     * Stays the full playlist even when the shown data is filtered, so findAdapterPosition can map
     * a link back to the playlist index.
     */
    public Playlist playlist;


    /**
     * A position in the shown (possibly filtered) data, not in the full playlist; it stays 0 until
     * the first details tap.
     */
    private int selectedStreamPosition = 0;

    public StreamsLinearAdapter(@NonNull Context context, @NonNull Playlist playlist) {
        super(context, playlist.getItems(), true);
        streamActionListener = (StreamActionListener) context;
        this.playlist = playlist;
    }

    @Override
    public PlaylistDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemStreamLinearBinding binder = ItemStreamLinearBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
       PlaylistDetailsViewHolder viewHolder= new PlaylistDetailsViewHolder(binder.getRoot());
        // The holder calls back into this adapter for heart taps, so the toggle uses getItem on
        // the current data.
        viewHolder.addToFavortitesInterface=this;
      return  viewHolder;
    }





    @Override
    public void onBindViewHolder(PlaylistDetailsViewHolder holder, final int posistion) {
        // Set posistion for viewHolder so when we do on click this will have value

        holder.posistion=posistion;
        Stream stream = getItem(posistion);
        // Holders are reused for other rows, so the position and link are rewritten on every bind
        // for the click handlers to read.
        holder.streamUrl=stream.getLink();

        // ************************************************** //
        // Set images for heart depend on if stream isFavorite or not
        if (stream.isFavorite()) {
            // The heart icon shows the favorite flag as it was when the row was bound.
            holder.binder.heartButton.setImageResource(R.drawable.heart);
        } else {
            holder.binder.heartButton.setImageResource(R.drawable.heart_gray);
        }
        // ************************************************** //
        // Set stream image
        System.out.println("ImageUrl is =======================================================================");
        System.out.println(stream.getImageUrl());
        System.out.println(stream.getName());

        // An image URL of four characters or fewer counts as no image: the photo placeholder is
        // set directly and nothing is loaded.
        if(stream.getImageUrl().length() > 4){

            // Picasso shows the photo placeholder while loading, then puts the loaded image into
            // the row's image view.
            Picasso.get().load(stream.getImageUrl()).placeholder(R.drawable.photo).into(holder.binder.playlistImageView);

        }else {
            holder.binder.playlistImageView.setImageResource(R.drawable.photo);
        }



        // Hands the stream to the layout binding for the remaining bound fields.
        holder.binder.setItem(stream);


    }


    class PlaylistDetailsViewHolder extends RecyclerView.ViewHolder {
        ItemStreamLinearBinding binder;
        String streamUrl;
        int posistion;
        AddToFavortitesInterface addToFavortitesInterface;



       PlaylistDetailsViewHolder(View itemView) {
            super(itemView);
            binder = DataBindingUtil.bind(itemView);
            binder.playlistImageView.setClipToOutline(true);

            binder.setClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (playlist != null) {
                         // If no stream has this link, the index is -1 and is passed on unchanged.
                         int streamIndex = findAdapterPosition(streamUrl);

                        streamActionListener.playStreamFromPlaylist(
                                playlist.getId(),
                                streamIndex

                        );
                    }

                }
            });

            binder.setDidTapPlayButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The play button resolves the index by link, the same way a row tap does.
                    streamActionListener.playStreamFromPlaylist(playlist.getId(),
                            findAdapterPosition(streamUrl));
                }
            });


            binder.setDidTapHeartButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {



                    // Passes the bound position in the shown data, which matches how
                    // addToFavorites reads it back with getItem.
                    addToFavortitesInterface.addToFavorites(posistion);


                }

            });


            binder.setStreamDetailsClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is in the shown data; the fragment maps the stream back to its
                    // full-playlist index with indexOf.
                    selectedStreamPosition = getLayoutPosition();
                    v.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                        @Override
                        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                            ((AppCompatActivity) context).getMenuInflater().inflate(R.menu.stream_actions, menu);
                        }
                    });
                    v.showContextMenu();
                }
            });
        }

        // The shown data may differ from the playlist, so look up the stream's index in the full playlist by its link
        int findAdapterPosition(String streamUrl)  {

            // Scans the full playlist in order and returns at the first stream whose link equals
            // the given one. With duplicate links, every such row maps to the first match; for
            // example, with links a, b, a, tapping the third row plays index 0.
            for ( Stream stream : playlist.getItems()){
                if(stream.getLink().equals(streamUrl) ) {
                    int index = playlist.getItems().indexOf(stream);
                    System.out.println("\nindex is:");
                    System.out.println(index);
                    return index;
                }
            }
            // Reached when no stream in the playlist has this link, including when streamUrl is
            // null.
            return -1;
        }

    }

    @Override
    public Stream getSelectedStream() {
        // Resolved against the shown data, so with a search active it returns the filtered row's
        // stream.
        return getItem(selectedStreamPosition);
    }

    @Override
    public int getSelectedStreamPosition() {
        return selectedStreamPosition;
    }

    @Override
    public void addToFavorites (int position){
        // Opens the default Realm only for this toggle and closes it once StreamModel has run.
        Realm mRealm = Realm.getDefaultInstance();

        Stream  stream = getItem(position);

        // Toggles the flag: a favorite is removed from favorites, and any other stream is marked
        // as one.
        if (stream.isFavorite()){
            StreamModel.removeFromFavorites(mRealm, stream);

        }else{
            StreamModel.markAsFavourite(mRealm, stream);
        }
        mRealm.close();

    }

}
