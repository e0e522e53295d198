/*
 * Shows each LanguageItem in the list as a CheckedTextView with its name and tick. A tap forwards
 * the row's current position to the ItemSelectionHandler. The field holds the caller's list
 * reference, so whoever changes the list must call notifyDataSetChanged, as the load listeners do.
 */
package languagelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;

import com.zalleria.border.edgeround.screen.free.R;

import java.util.ArrayList;

import app.base.BaseAdapter;
import app.base.BaseViewHolder;
import callback.ItemSelectionHandler;
import model.LanguageItem;

/** Rows of the language pickers: each language's name, checked when chosen; a tap is passed on. */
public final class LanguageAdapter extends BaseAdapter<LanguageAdapter.Holder> {

    /**
     * This is a raw list. Each element is cast to LanguageItem in onBindViewHolder, so any other
     * element type fails there.
     */
    public final ArrayList languages;
    public final ItemSelectionHandler callback;

    public LanguageAdapter(Context context, ArrayList languages, ItemSelectionHandler callback) {
        super(context);
        this.languages = languages;
        this.callback = callback;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder((CheckedTextView) LayoutInflater.from(context).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LanguageItem language = (LanguageItem) languages.get(position);
        holder.name.setText(language.name);
        holder.name.setChecked(language.selected);
        // The position is read when the tap happens, not captured at bind time, so a row that
        // moved reports its current index. While the row is being removed, the position can be
        // NO_POSITION, which is -1.
        holder.name.setOnClickListener(view -> callback.onItemSelected(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    public static final class Holder extends BaseViewHolder {
        public final CheckedTextView name;

        public Holder(CheckedTextView view) {
            super(view);
            name = view;
        }
    }
}
