/*
 * Holds the views of the product-note dialog layout. Both inflate overloads end in bind, which
 * casts the root and looks up the three children by id. The one-argument inflate passes no parent
 * and leaves the root detached.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds dialog_product_note: a product's note: info, the note input and the previous note.
 */
public final class NoteDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final EditText inputNote;

    @NonNull
    public final Button previousNoteButton;

    private NoteDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView infoText, @NonNull EditText inputNote, @NonNull Button previousNoteButton) {
        this.rootView = rootView;
        this.infoText = infoText;
        this.inputNote = inputNote;
        this.previousNoteButton = previousNoteButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoteDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToParent is false lets the inflater give the root layout
        // params from that parent without adding it. The add happens on the next line.
        View root = inflater.inflate(R.layout.dialog_product_note, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static NoteDialogBinding bind(@NonNull View rootView) {
        // Casts rootView to LinearLayout, so bind throws ClassCastException for a view of any
        // other type.
        return new NoteDialogBinding((LinearLayout) rootView, ViewBindings.findChildViewById(rootView, R.id.info_text), ViewBindings.findChildViewById(rootView, R.id.input_note), ViewBindings.findChildViewById(rootView, R.id.previous_note_button));
    }
}

