/*
 * Abstract RecyclerView view holder that passes the item view straight to the parent constructor.
 */
package app.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

	public BaseViewHolder(View view) {
		super(view);
	}
}
