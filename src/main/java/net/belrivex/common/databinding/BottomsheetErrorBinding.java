package net.belrivex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import net.belrivex.common.R;

/**
 * A view binding class for the layout file bottomsheet_error.xml.
 */
public final class BottomsheetErrorBinding {

    /** The view this binding belongs to. */
    @NonNull
    private final ConstraintLayout rootView;

    /** The closeButton view. */
    @NonNull
    public final ImageButton closeButton;

    /** The detailText view. */
    @NonNull
    public final TextView detailText;

    /** The guideline view. */
    @NonNull
    public final Guideline guideline;

    /** The mainText view. */
    @NonNull
    public final TextView mainText;

    /** The shareButton view. */
    @NonNull
    public final ImageButton shareButton;

    /**
     * Inflates a view binding for the given layout, without attaching it to a parent.
     *
     * @param inflater Layout inflater
     * @return The new binding
     */
    @NonNull
    public static BottomsheetErrorBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static BottomsheetErrorBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // Inflating without attaching returns the layout root itself, which is what bind expects.
        // The container only contributes layout parameters.
        View view = inflater.inflate(R.layout.bottomsheet_error, container, false);
        if (attachToParent) {
            // The container must be non-null whenever attachToParent is true.
            container.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    private BottomsheetErrorBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageButton closeButton,
            @NonNull TextView detailText,
            @NonNull Guideline guideline,
            @NonNull TextView mainText,
            @NonNull ImageButton shareButton
    ) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.detailText = detailText;
        this.guideline = guideline;
        this.mainText = mainText;
        this.shareButton = shareButton;
    }

    @NonNull
    public static BottomsheetErrorBinding bind(@NonNull View rootView) {
        int id;
        // Views are checked in this order, and id is set before each lookup. The exception
        // therefore names the first required view not found under the root.
        missingId: {
            id = R.id.closeButton;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.detailText;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            // Unlike FragmentTransactionBinding, this binding treats the guideline as required. A
            // layout without it fails to bind.
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.mainText;
            TextView mainText = ViewBindings.findChildViewById(rootView, id);
            if (mainText == null) {
                break missingId;
            }

            id = R.id.shareButton;
            ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            // The root is cast directly, so it must be a ConstraintLayout, or ClassCastException
            // is thrown.
            return new BottomsheetErrorBinding((ConstraintLayout) rootView, closeButton,
                    detailText, guideline, mainText, shareButton);
        }
        // This is reached only through break, and the failure is reported as NullPointerException
        // carrying the resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
