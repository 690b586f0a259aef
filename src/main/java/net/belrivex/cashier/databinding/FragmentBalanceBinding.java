/*
 * Binds the balance screen layout: a balance display with a label and background, an amount entry
 * area with four fixed-amount buttons and a confirm button, currency, debit, intro and
 * last-transaction text, a progress bar and an optional guideline. inflate always inflates without
 * attaching, so the layout root itself can be passed to bind, and attaches it to the parent
 * afterwards if requested. bind resolves fifteen required views in field order and fails with a
 * NullPointerException naming the first missing id. It also resolves one optional guideline that
 * never causes a failure. All fields are final, so a binding never changes after bind returns.
 */
package net.belrivex.cashier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import net.belrivex.cashier.R;

public final class FragmentBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final TextInputLayout amountView;

  /**
   * Declared as plain View, so any view class with this id satisfies bind, and callers get only
   * the base View methods.
   */
  @NonNull
  public final View balanceBackground;

  @NonNull
  public final TextView balanceLabel;

  @NonNull
  public final TextView balanceView;

  /**
   * The four amount buttons are checked in the string order of their id names, so the order is 10,
   * 20, 5, 50: "button5" sorts after "button20".
   */
  @NonNull
  public final Button button10;

  @NonNull
  public final Button button20;

  @NonNull
  public final Button button5;

  @NonNull
  public final Button button50;

  @NonNull
  public final MaterialButton confirmWithdrawalButton;

  @NonNull
  public final TextView currencyView;

  @NonNull
  public final TextView debitView;

  /**
   * Nullable, unlike every other field: callers must check it before use, because bind stores null
   * when the current layout has no view with this id.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final TextView introView;

  @NonNull
  public final TextView lastTransactionView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * guideline is the only parameter that may be null; bind has checked all the others.
   */
  private FragmentBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout amountLayout, @NonNull TextInputLayout amountView,
      @NonNull View balanceBackground, @NonNull TextView balanceLabel,
      @NonNull TextView balanceView, @NonNull Button button10, @NonNull Button button20,
      @NonNull Button button5, @NonNull Button button50,
      @NonNull MaterialButton confirmWithdrawalButton, @NonNull TextView currencyView,
      @NonNull TextView debitView, @Nullable Guideline guideline, @NonNull TextView introView,
      @NonNull TextView lastTransactionView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.amountLayout = amountLayout;
    this.amountView = amountView;
    this.balanceBackground = balanceBackground;
    this.balanceLabel = balanceLabel;
    this.balanceView = balanceView;
    this.button10 = button10;
    this.button20 = button20;
    this.button5 = button5;
    this.button50 = button50;
    this.confirmWithdrawalButton = confirmWithdrawalButton;
    this.currencyView = currencyView;
    this.debitView = debitView;
    this.guideline = guideline;
    this.introView = introView;
    this.lastTransactionView = lastTransactionView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the returned View is the layout root rather than the
    // parent, which bind needs in order to cast it.
    View root = inflater.inflate(R.layout.fragment_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBalanceBinding bind(@NonNull View rootView) {
    // On the first missing view, the id last looked up is reported.
    int id;
    // id always names the most recent required lookup, so the break target reports exactly the
    // view that failed. For example, if only debitView is absent, eleven lookups succeed, and the
    // twelfth sets id to R.id.debitView before breaking.
    missingId: {
      id = R.id.amountLayout;
      LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.amountView;
      TextInputLayout amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.balanceBackground;
      View balanceBackground = ViewBindings.findChildViewById(rootView, id);
      if (balanceBackground == null) {
        break missingId;
      }

      id = R.id.balanceLabel;
      TextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
        break missingId;
      }

      id = R.id.balanceView;
      TextView balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.button10;
      Button button10 = ViewBindings.findChildViewById(rootView, id);
      if (button10 == null) {
        break missingId;
      }

      id = R.id.button20;
      Button button20 = ViewBindings.findChildViewById(rootView, id);
      if (button20 == null) {
        break missingId;
      }

      id = R.id.button5;
      Button button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button50;
      Button button50 = ViewBindings.findChildViewById(rootView, id);
      if (button50 == null) {
        break missingId;
      }

      id = R.id.confirmWithdrawalButton;
      MaterialButton confirmWithdrawalButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmWithdrawalButton == null) {
        break missingId;
      }

      id = R.id.currencyView;
      TextView currencyView = ViewBindings.findChildViewById(rootView, id);
      if (currencyView == null) {
        break missingId;
      }

      id = R.id.debitView;
      TextView debitView = ViewBindings.findChildViewById(rootView, id);
      if (debitView == null) {
        break missingId;
      }

      // Not present in every layout variant, so it may be null.
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

      // The guideline lookup above passes its id directly and leaves id untouched, so its absence
      // never reaches the error path; the required lookups resume here.
      id = R.id.introView;
      TextView introView = ViewBindings.findChildViewById(rootView, id);
      if (introView == null) {
        break missingId;
      }

      id = R.id.lastTransactionView;
      TextView lastTransactionView = ViewBindings.findChildViewById(rootView, id);
      if (lastTransactionView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; the binding keeps it as
      // rootView for getRoot.
      return new FragmentBalanceBinding((ConstraintLayout) rootView, amountLayout, amountView,
          balanceBackground, balanceLabel, balanceView, button10, button20, button5, button50,
          confirmWithdrawalButton, currencyView, debitView, guideline, introView,
          lastTransactionView, progressBar);
    }
    // Reached only through a break, never after the return above, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
