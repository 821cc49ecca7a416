/*
 * Inflates a layout whose views go straight into a caller's ViewGroup and keeps references to its
 * three text views. The merged views have no root of their own, so the parent itself serves as the
 * binding's root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds receipt_summary_item, merged into its parent: a receipt row's title, subtitle and value.
 */
public final class ReceiptSummaryItemBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    private ReceiptSummaryItemBinding(@NonNull ViewGroup rootView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static ReceiptSummaryItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With a non-null parent this inflate attaches the views to it at once, as a merge layout
        // requires.
        inflater.inflate(R.layout.receipt_summary_item, parent);
        // Binding the parent rather than an inflated view is what makes getRoot return the
        // caller's ViewGroup.
        return bind(parent);
    }

    @NonNull
    public static ReceiptSummaryItemBinding bind(@NonNull View rootView) {
        return new ReceiptSummaryItemBinding((ViewGroup) rootView, ViewBindings.findChildViewById(rootView, R.id.title_text), ViewBindings.findChildViewById(rootView, R.id.subtitle_text), ViewBindings.findChildViewById(rootView, R.id.value_text));
    }
}
