/*
 * Shows device images as a grid of thumbnails. Each bind decodes the image at the item's path at
 * reduced size, and a tap passes the item at the holder's current position to the listener given
 * to the constructor. The list is used as handed in, so the count follows that list.
 */
package com.zalleria.border.edgeround.screen.free.adapter.gallery;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.model.ImageItem;

import java.util.ArrayList;

/** Square thumbnails of the device images; a tap hands the image to the listener. */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.Holder> {

    /**
     * Target thumbnail edge in pixels, used only to pick the sample size.
     */
    private static final int THUMB_SIZE = 256;

    private final LayoutInflater inflater;
    private final ArrayList<ImageItem> items;
    private final Listener listener;

    public interface Listener {
        void onItemClick(ImageItem item);
    }

    public GalleryAdapter(Context context, ArrayList<ImageItem> items, Listener listener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ImageItem item = items.get(position);
        // Decode a small copy: the bounds first, then every n-th pixel.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(item.path, options);
        // The shorter side over 256, at least 1: a 4000x3000 image gives 3000/256 = 11, which
        // BitmapFactory rounds down to a power of two, 8, decoding about 500x375. Images under 256
        // pixels, or ones whose bounds can't be read, give 1.
        options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / THUMB_SIZE);
        options.inJustDecodeBounds = false;
        holder.image.setImageBitmap(BitmapFactory.decodeFile(item.path, options));
        // Reads the position when tapped, not the bound one, so the right item is passed after the
        // list shifts.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(items.get(holder.getAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {

        final ImageView image;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.mImgThumb);
        }
    }
}
