/*
 * Shows one image per app item from a list held by reference, and passes each tap to a click
 * listener with the row's current position and the tapped view. The list is not copied, so a
 * change to it only shows after a notify call on this adapter.
 */
package com.zalleria.border.edgeround.screen.free.ui.apps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.base.AdapterCallbacks;
import com.zalleria.border.edgeround.screen.free.model.AppItem;

import java.util.List;

/** Shows each app's banner; a tap reports the row's position. */
public class AppAdapter extends RecyclerView.Adapter<AppAdapter.Holder> {

    private final LayoutInflater inflater;
    private final List<AppItem> apps;
    private final AdapterCallbacks.OnItemClickListener listener;

    public AppAdapter(Context context, List<AppItem> apps, AdapterCallbacks.OnItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.apps = apps;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The item's image field is used as a drawable resource id.
        holder.image.setImageResource(apps.get(position).image);
        // The position is read when the tap happens, not when the row was bound, so it follows
        // moved rows; it is RecyclerView.NO_POSITION (-1) if the row has already left the data
        // set.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(holder.getAdapterPosition(), view));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    static class Holder extends RecyclerView.ViewHolder {

        final ImageView image;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.mImgApp);
        }
    }
}
