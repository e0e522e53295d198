package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import compat.ItemSelectionHandler;

import contract.ResultContract;

import log.Logger;

import viewbinding.ViewBinding;

/**
 * Base fragment that builds its binding from the inflater and sets up listeners and views once the
 * view exists.
 */
public abstract class BaseFragment<T extends ViewBinding> extends Fragment {
	public T binding;

	public abstract T createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);

	public abstract void setupListeners();

	public abstract void setupViews();

	@Override
	public void x(Context context) {
		super.x(context);
		if (context instanceof BaseActivity) {
			BaseActivity baseActivity = (BaseActivity) context;
		}
	}

	@Override
	public void y(Bundle bundle) {
		super.y(bundle);
		// Throws unless i() returns an AppCompatActivity.
		if (i() instanceof AppCompatActivity) {
			i();
			return;
		}
		throw new RuntimeException("Please implement " + BaseFragment.class.getSimpleName());
	}

	@Override
	public final View z(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		// createBinding must not return null, because its root becomes the fragment's view.
		binding = createBinding(layoutInflater, viewGroup);
		return binding.getRoot();
	}

	@Override
	public final void A() {
		G = true;
	}

	@Override
	public final void B() {
		G = true;
		// binding is null from here on. Subclasses must not touch it after this call.
		binding = null;
	}

	@Override
	public final void I(View view, Bundle bundle) {
		// Listeners are set up before views, matching BaseActivity.
		setupListeners();
		setupViews();
	}

	public BaseFragment() {
		"QR-:".concat(getClass().getSimpleName());
		Object logger = Logger.shared;
		registerForActivityResult(new ResultContract(), new ItemSelectionHandler(new ResultBox(), 6));
	}
}
