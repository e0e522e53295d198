/*
 * Base for fragments that use a view binding. onCreateView stores the subclass's binding and
 * returns its root, onViewCreated then calls setupListeners before setupViews, and onDestroyView
 * clears the binding. The binding is therefore null before onCreateView and after onDestroyView,
 * so hooks must not touch it outside that window. The lifecycle overrides are final, leaving
 * subclasses only the three abstract hooks.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import callback.ItemSelectionHandler;

import contract.ResultContract;

import log.Logger;

import androidx.viewbinding.ViewBinding;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment {
	public T binding;

	public abstract T createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);

	public abstract void setupListeners();

	public abstract void setupViews();

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof BaseActivity) {
			BaseActivity baseActivity = (BaseActivity) context;
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Throws unless getActivity() returns an AppCompatActivity.
		if (getActivity() instanceof AppCompatActivity) {
			getActivity();
			return;
		}
		throw new RuntimeException("Please implement " + BaseFragment.class.getSimpleName());
	}

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		binding = createBinding(layoutInflater, viewGroup);
		return binding.getRoot();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// Clearing the binding here lets the old views be collected while the fragment instance
		// itself survives, as it does on the back stack.
		binding = null;
	}

	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		setupListeners();
		setupViews();
	}

	public BaseFragment() {
		"QR-:".concat(getClass().getSimpleName());
		Object logger = Logger.shared;
		registerForActivityResult(new ResultContract(), new ItemSelectionHandler(new ResultBox(), 6));
	}
}
