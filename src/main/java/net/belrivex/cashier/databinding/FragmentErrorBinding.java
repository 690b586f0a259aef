package net.belrivex.cashier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import net.belrivex.cashier.R;

/**
 * A view binding class for the layout file fragment_error.xml.
 */
public final class FragmentErrorBinding {

    /** The view this binding belongs to. */
    @NonNull
    private final ConstraintLayout rootView;

    /** The backButton view. */
    @NonNull
    public final Button backButton;

    /** The frameLayout view. */
    @NonNull
    public final ConstraintLayout frameLayout;

    /** The imageView view. */
    @NonNull
    public final ImageView imageView;

    /** The textView view. */
    @NonNull
    public final AppCompatTextView textView;

    /**
     * Inflates a view binding for the given layout, without attaching it to a parent.
     *
     * @param inflater Layout inflater
     * @return The new binding
     */
    @NonNull
    public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static FragmentErrorBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // Passing the container with attachToParent false lets the parent supply layout
        // parameters. It also makes inflate return the new layout root rather than the container,
        // which bind needs.
        View view = inflater.inflate(R.layout.fragment_error, container, false);
        if (attachToParent) {
            // When attachToParent is true, the container must be non-null.
            container.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    private FragmentErrorBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button backButton,
            @NonNull ConstraintLayout frameLayout,
            @NonNull ImageView imageView,
            @NonNull AppCompatTextView textView
    ) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    public static FragmentErrorBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching. So leaving the block through break
        // reports the first required view that was not found, in this fixed order.
        missingId: {
            id = R.id.backButton;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // frameLayout is the root itself, not a child found by ID. A root that is not a
            // ConstraintLayout throws ClassCastException here, not the missing-view error.
            ConstraintLayout frameLayout = (ConstraintLayout) rootView;

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.textView;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new FragmentErrorBinding((ConstraintLayout) rootView, backButton,
                    frameLayout, imageView, textView);
        }
        // This is reached only through break, so id holds the ID of the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
