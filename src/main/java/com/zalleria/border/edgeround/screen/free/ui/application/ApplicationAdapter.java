/*
 * Binds a list of app items to checkbox rows and reports each check change with the row's package
 * name. The selection is read from a list the caller keeps and is never written here; the caller
 * applies each change it is told about, so the next bind of that row shows it. setItems swaps in a
 * new list and redraws every row; the list is held, not copied.
 */
package com.zalleria.border.edgeround.screen.free.ui.application;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalleria.border.edgeround.screen.free.R;

import java.util.ArrayList;
import java.util.List;

/** Rows of launchable apps, each with its icon, name and a check for being selected. */
public class ApplicationAdapter extends RecyclerView.Adapter<ApplicationAdapter.Holder> {

    /** A launchable app: its launcher entry, package and label. */
    public static final class Item {
        final ResolveInfo info;
        final String packageName;
        final String label;

        /**
         * Package-private, so items can only be built from inside this package.
         */
        Item(ResolveInfo info, String packageName, String label) {
            this.info = info;
            this.packageName = packageName;
            this.label = label;
        }
    }

    public interface OnCheckListener {
        void onChecked(String packageName, boolean checked);
    }

    private final PackageManager packageManager;
    private final List<String> selected;
    private final OnCheckListener listener;
    /**
     * Starts empty, so getItemCount is 0 until setItems is called.
     */
    private List<Item> items = new ArrayList<>();

    public ApplicationAdapter(PackageManager packageManager, List<String> selected, OnCheckListener listener) {
        this.packageManager = packageManager;
        this.selected = selected;
        this.listener = listener;
    }

    public void setItems(List<Item> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_application, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Item item = items.get(position);
        // The icon is loaded through the package manager each time a row is bound; nothing is
        // cached between binds.
        holder.icon.setImageDrawable(item.info.loadIcon(packageManager));
        holder.name.setText(item.label);
        // Detached first, so showing a recycled row's state reports no change.
        holder.check.setOnCheckedChangeListener(null);
        // A row shows as checked when its package name is anywhere in the shared selection list; a
        // name listed twice still gives one check.
        holder.check.setChecked(selected.contains(item.packageName));
        holder.check.setOnCheckedChangeListener((button, checked) -> listener.onChecked(item.packageName, checked));
        // Tapping anywhere on the row flips the box, which runs the listener attached just above.
        holder.itemView.setOnClickListener(v -> holder.check.toggle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final CheckBox check;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.mImgIcon);
            name = view.findViewById(R.id.mTvName);
            check = view.findViewById(R.id.mCheckBox);
        }
    }
}
