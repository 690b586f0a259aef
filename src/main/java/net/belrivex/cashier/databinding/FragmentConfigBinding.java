/*
 * Binds a settings form made of three text-input fields for url, username and password, a save
 * button, a progress bar and a demo text view. inflate produces the layout's view tree, optionally
 * adds it to the given parent, and hands it to bind, which must find all six views or throw. The
 * text-input fields are bound as TextInputLayout wrappers, so callers reach the typed text through
 * each wrapper's edit text rather than directly.
 */
package net.belrivex.cashier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import net.belrivex.cashier.R;

public final class FragmentConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView demoView;

  @NonNull
  public final TextInputLayout passwordView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextInputLayout urlView;

  @NonNull
  public final TextInputLayout usernameView;

  /**
   * Constructor arguments arrive in the same alphabetical order as the fields and as the lookups
   * in bind.
   */
  private FragmentConfigBinding(@NonNull ConstraintLayout rootView, @NonNull TextView demoView,
      @NonNull TextInputLayout passwordView, @NonNull ProgressBar progressBar,
      @NonNull Button saveButton, @NonNull TextInputLayout urlView,
      @NonNull TextInputLayout usernameView) {
    this.rootView = rootView;
    this.demoView = demoView;
    this.passwordView = passwordView;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.urlView = urlView;
    this.usernameView = usernameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_config, parent, false);
    // Attaching happens here with addView rather than through the inflater, so the View passed to
    // bind is always the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigBinding bind(@NonNull View rootView) {
    // On the first missing view, the id last looked up is reported.
    int id;
    // Lookups run in field order. If both urlView and usernameView are missing, the error names
    // urlView, because it is checked first and the block exits at once.
    missingId: {
      id = R.id.demoView;
      TextView demoView = ViewBindings.findChildViewById(rootView, id);
      if (demoView == null) {
        break missingId;
      }

      id = R.id.passwordView;
      TextInputLayout passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.urlView;
      TextInputLayout urlView = ViewBindings.findChildViewById(rootView, id);
      if (urlView == null) {
        break missingId;
      }

      id = R.id.usernameView;
      TextInputLayout usernameView = ViewBindings.findChildViewById(rootView, id);
      if (usernameView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise a ClassCastException is thrown
      // instead of the missing-view error.
      return new FragmentConfigBinding((ConstraintLayout) rootView, demoView, passwordView,
          progressBar, saveButton, urlView, usernameView);
    }
    // Converts the numeric id into its full resource name so the message is readable; this line is
    // reachable only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
