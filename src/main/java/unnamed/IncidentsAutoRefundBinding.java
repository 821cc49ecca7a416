/*
 * Holds the views of the automatic refund layout, so the screen reaches them through fields
 * instead of repeated lookups. inflate builds the layout without a parent, casts its root to
 * LinearLayout and hands it to the constructor, which finds each child view by id once.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennevio.core.presentation.components.progressbutton.ActionPrimaryProgressButton;

/**
 * Binds activity_incidents_auto_refund: the refunded amount and its reason, the wallet and card rows with their
 * switches, and the submit button.
 */
public final class IncidentsAutoRefundBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView reasonText;

    @NonNull
    public final View walletRow;

    @NonNull
    public final CheckBox walletSwitch;

    @NonNull
    public final View cardRow;

    @NonNull
    public final CheckBox cardSwitch;

    @NonNull
    public final ActionPrimaryProgressButton submitButton;

    /**
     * ViewBindings.findChildViewById searches below the root, not the root itself, so each of
     * these ids must belong to a view inside the LinearLayout.
     */
    private IncidentsAutoRefundBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        this.amountText = ViewBindings.findChildViewById(rootView, R.id.amount_text);
        this.reasonText = ViewBindings.findChildViewById(rootView, R.id.reason_text);
        this.walletRow = ViewBindings.findChildViewById(rootView, R.id.wallet_row);
        this.walletSwitch = ViewBindings.findChildViewById(rootView, R.id.wallet_switch);
        this.cardRow = ViewBindings.findChildViewById(rootView, R.id.card_row);
        this.cardSwitch = ViewBindings.findChildViewById(rootView, R.id.card_switch);
        this.submitButton = ViewBindings.findChildViewById(rootView, R.id.submit_button);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncidentsAutoRefundBinding inflate(@NonNull LayoutInflater inflater) {
        // A layout whose root isn't a LinearLayout fails here with ClassCastException. With a null
        // parent, the root's layout_ attributes are not applied.
        return new IncidentsAutoRefundBinding((LinearLayout) inflater.inflate(R.layout.activity_incidents_auto_refund, null, false));
    }
}
