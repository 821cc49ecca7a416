/*
 * Inflates the order note layout and keeps its root with the toolbar, the three replacement option
 * views, the note input, the previous-note action and the save button. The options and the
 * previous-note action are held as plain View, so callers get only what View offers from them. The
 * constructor is private, so only the static inflate creates the binding. getRoot hands back the
 * root those seven views were found under.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.rennevio.core.presentation.components.progressbutton.ActionPrimaryProgressButton;

/**
 * Binds activity_order_note: the toolbar, the three replacement options, the note field, the previous-note action
 * and the save button.
 */
public final class OrderNoteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final View optionCall;

    @NonNull
    public final View optionShopper;

    @NonNull
    public final View optionNothing;

    @NonNull
    public final TextInputEditText inputNote;

    @NonNull
    public final View actionPreviousNote;

    @NonNull
    public final ActionPrimaryProgressButton buttonSave;

    private OrderNoteBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull View optionCall,
            @NonNull View optionShopper, @NonNull View optionNothing, @NonNull TextInputEditText inputNote,
            @NonNull View actionPreviousNote, @NonNull ActionPrimaryProgressButton buttonSave) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.optionCall = optionCall;
        this.optionShopper = optionShopper;
        this.optionNothing = optionNothing;
        this.inputNote = inputNote;
        this.actionPreviousNote = actionPreviousNote;
        this.buttonSave = buttonSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderNoteBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the caller places the returned root. The
        // cast requires the layout's top element to be a LinearLayout.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_order_note, null, false);
        // Seven lookups by id beneath the root are passed in the constructor's order. Four of the
        // parameters share the View type, so swapping two of them would still compile; this
        // argument order is what ties each id to its field.
        return new OrderNoteBinding(root, ViewBindings.findChildViewById(root, R.id.toolbar),
                ViewBindings.findChildViewById(root, R.id.option_call),
                ViewBindings.findChildViewById(root, R.id.option_shopper),
                ViewBindings.findChildViewById(root, R.id.option_nothing),
                ViewBindings.findChildViewById(root, R.id.input_note),
                ViewBindings.findChildViewById(root, R.id.action_previous_note),
                ViewBindings.findChildViewById(root, R.id.button_save));
    }
}
