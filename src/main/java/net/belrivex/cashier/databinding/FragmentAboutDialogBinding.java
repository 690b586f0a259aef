/*
 * Gives an about dialog typed access to its six views: five text views and a button. inflate
 * creates the layout's view tree without attaching it, optionally adds it to the parent, and
 * passes it to bind. bind looks up each id in turn, stops at the first one that is missing, and
 * turns that id into its resource name for the exception message. All fields are final, so a bound
 * instance never changes after bind returns.
 */
package net.belrivex.cashier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.belrivex.cashier.R;

public final class FragmentAboutDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bankVersionView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView copyrightView;

  @NonNull
  public final TextView licenseView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView versionView;

  /**
   * Only bind calls this, after confirming that each view exists, which is why every parameter is
   * marked non-null.
   */
  private FragmentAboutDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bankVersionView, @NonNull Button button, @NonNull TextView copyrightView,
      @NonNull TextView licenseView, @NonNull TextView titleView, @NonNull TextView versionView) {
    this.rootView = rootView;
    this.bankVersionView = bankVersionView;
    this.button = button;
    this.copyrightView = copyrightView;
    this.licenseView = licenseView;
    this.titleView = titleView;
    this.versionView = versionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, the id last looked up is reported.
    int id;
    // Each step assigns id before its lookup, so breaking out of the labeled block leaves id
    // pointing at the view that failed. The lookup order matches the field order, which is
    // alphabetical by id name.
    missingId: {
      id = R.id.bankVersionView;
      TextView bankVersionView = ViewBindings.findChildViewById(rootView, id);
      if (bankVersionView == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.copyrightView;
      TextView copyrightView = ViewBindings.findChildViewById(rootView, id);
      if (copyrightView == null) {
        break missingId;
      }

      id = R.id.licenseView;
      TextView licenseView = ViewBindings.findChildViewById(rootView, id);
      if (licenseView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.versionView;
      TextView versionView = ViewBindings.findChildViewById(rootView, id);
      if (versionView == null) {
        break missingId;
      }

      return new FragmentAboutDialogBinding((ConstraintLayout) rootView, bankVersionView, button,
          copyrightView, licenseView, titleView, versionView);
    }
    // getResourceName yields the full package:type/name form, so the message names the exact id
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
