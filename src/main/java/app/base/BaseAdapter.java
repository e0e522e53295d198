/*
 * Base RecyclerView adapter that keeps the Context passed at construction for its subclasses.
 * ItemListener is an empty nested interface.
 */
package app.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
	public final Context context;

	public interface ItemListener {
	}

	public BaseAdapter(Context context) {
		this.context = context;
	}
}
