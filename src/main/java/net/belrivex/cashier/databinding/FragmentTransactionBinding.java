package net.belrivex.cashier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import net.belrivex.cashier.R;

/**
 * A view binding class for the layout file fragment_transaction.xml.
 */
public final class FragmentTransactionBinding {

    /** The view this binding belongs to. */
    @NonNull
    private final ConstraintLayout rootView;

    /** The amountView view. */
    @NonNull
    public final TextView amountView;

    /** The cancelButton view. */
    @NonNull
    public final Button cancelButton;

    /** The confirmButton view. */
    @NonNull
    public final Button confirmButton;

    /** The guideline view, absent in some layout variants. */
    @Nullable
    public final Guideline guideline;

    /** The introView view. */
    @NonNull
    public final TextView introView;

    /** The progressBar view. */
    @NonNull
    public final ProgressBar progressBar;

    /** The qrCodeView view. */
    @NonNull
    public final ImageView qrCodeView;

    /**
     * Inflates a view binding for the given layout, without attaching it to a parent.
     *
     * @param inflater Layout inflater
     * @return The new binding
     */
    @NonNull
    public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** @return The root view of this binding. */
    @NonNull
    public View getRoot() {
        return getRootView();
    }

    /**
     * Inflates a view binding for the given layout, optionally attaching it to a parent.
     *
     * @param inflater Layout inflater
     * @param container Parent view
     * @param attachToParent Whether to attach the new view to the parent
     * @return The new binding
     */
    @NonNull
    public static FragmentTransactionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // The root is inflated with attachToParent false so that bind receives the layout root,
        // while the container can still supply layout parameters.
        View view = inflater.inflate(R.layout.fragment_transaction, container, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null container.
            container.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    private FragmentTransactionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView amountView,
            @NonNull Button cancelButton,
            @NonNull Button confirmButton,
            @Nullable Guideline guideline,
            @NonNull TextView introView,
            @NonNull ProgressBar progressBar,
            @NonNull ImageView qrCodeView
    ) {
        this.rootView = rootView;
        this.amountView = amountView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.guideline = guideline;
        this.introView = introView;
        this.progressBar = progressBar;
        this.qrCodeView = qrCodeView;
    }

    @NonNull
    public static FragmentTransactionBinding bind(@NonNull View rootView) {
        int id;
        // Each required lookup sets id first, so a break names the first missing view in this
        // order. A view found with the wrong type fails its cast with ClassCastException instead.
        missingId: {
            id = R.id.amountView;
            TextView amountView = ViewBindings.findChildViewById(rootView, id);
            if (amountView == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // Optional view, may be null
            Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

            // The guideline lookup above leaves id unchanged and never breaks out. A layout
            // without it still binds, with the guideline field null, so callers must check it
            // before use.
            id = R.id.introView;
            TextView introView = ViewBindings.findChildViewById(rootView, id);
            if (introView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.qrCodeView;
            ImageView qrCodeView = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeView == null) {
                break missingId;
            }

            // The root is cast without any lookup and must be a ConstraintLayout.
            return new FragmentTransactionBinding((ConstraintLayout) rootView, amountView,
                    cancelButton, confirmButton, guideline, introView, progressBar, qrCodeView);
        }
        // id here is always one of the required IDs, never the guideline's, because only required
        // lookups can break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
