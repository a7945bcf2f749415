/*
 * Shows the channels stored in the static MainActivity.channels list as rows, each with a title
 * and a thumbnail loaded by Picasso. The adapter keeps no copy of the data, so its item count and
 * every bound row read that shared list directly. Each view holder sends clicks on its container
 * layout to the ItemClickListener given to the adapter, together with the row's current position.
 */
package com.cymerio.tvlive;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder> {

    /**
     * Handed to every holder built in onCreateViewHolder, so all rows report to the same listener.
     */
    ItemClickListener clickListener;

    public ChannelAdapter(ItemClickListener listener){

        clickListener = listener;
    }
    
    /**
     * Looks up its four child views once when created, so binding a recycled row only sets their
     * contents.
     */
    public static class ChannelViewHolder extends RecyclerView.ViewHolder {

        LinearLayout container;
        ImageView thumbnail;
        ProgressBar progressBar;
        TextView titleView;

        public ChannelViewHolder(View itemView, final ItemClickListener listener) {
            super(itemView);

            progressBar = itemView.findViewById(R.id.progressBar);
            container = itemView.findViewById(R.id.ll);
            thumbnail = itemView.findViewById(R.id.item_wallpaper_imageview);
            titleView = itemView.findViewById(R.id.title_textview);

            container.setOnClickListener( view -> handleItemClick(listener, view));
        }

        private void handleItemClick(ItemClickListener listener, View view) {
            // The position is read at click time rather than captured at bind, so it follows items
            // that moved. It is NO_POSITION (-1) while a layout update is pending, and such a click
            // is dropped.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(view, position);
            }
        }
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated with parent for its layout params but not attached, because
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_channel, parent, false);
        return new ChannelViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, final int position) {

        // The position indexes MainActivity.channels, so it must be below getItemCount(), which is
        // that same list's size.
        holder.titleView.setText(MainActivity.channels.get(position).getTitle());
        Picasso.get().load(MainActivity.channels.get(position).getImageUrl()).into(holder.thumbnail, new Callback() {
            @Override
            public void onSuccess() {
                // The image loaded, so the row's loading spinner is removed.
                holder.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                // On a failed load the spinner stays shown in place of the thumbnail.
                holder.progressBar.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public int getItemCount() {

            return MainActivity.channels.size();
    }
}
