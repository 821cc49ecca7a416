/*
 * Inflates activity_rating and looks up, once, the views of the rating screen: the toolbar, the
 * ThreeStateFrameLayout holding its states, two worker avatars, two rating bars, the texts, the
 * badge list, the note field and the submit and close buttons. All lookups happen in the
 * constructor, so the fields stay fixed for the binding's life.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.rennevio.core.presentation.components.ThreeStateFrameLayout;
import com.rennevio.core.presentation.components.progressbutton.ActionPrimaryProgressButton;

/**
 * Binds activity_rating: the toolbar and the three states of rating a worker (the workers with their stars, the
 * detail with badges and a note, and the order already rated).
 */
public final class RatingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ThreeStateFrameLayout threeState;
    @NonNull
    public final ImageView workerShopperAvatar;
    @NonNull
    public final ImageView workerDriverAvatar;
    @NonNull
    public final TextView workerQuestion;
    /**
     * workerRating and detailRating are separate RatingBar views with their own ids, so a value
     * set on one is not shown on the other.
     */
    @NonNull
    public final RatingBar workerRating;
    @NonNull
    public final RatingBar detailRating;
    @NonNull
    public final TextView ratingTitle;
    @NonNull
    public final TextView ratingQuestion;
    @NonNull
    public final RecyclerView badgesList;
    @NonNull
    public final TextInputEditText inputNote;
    @NonNull
    public final ActionPrimaryProgressButton submitButton;
    @NonNull
    public final MaterialButton closeButton;

    /**
     * Each view is found by id among the root's descendants; the order of these lookups does not
     * matter, since none depends on another.
     */
    private RatingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        this.threeState = ViewBindings.findChildViewById(rootView, R.id.three_state);
        this.workerShopperAvatar = ViewBindings.findChildViewById(rootView, R.id.worker_shopper_avatar);
        this.workerDriverAvatar = ViewBindings.findChildViewById(rootView, R.id.worker_driver_avatar);
        this.workerQuestion = ViewBindings.findChildViewById(rootView, R.id.worker_question);
        this.workerRating = ViewBindings.findChildViewById(rootView, R.id.worker_rating);
        this.detailRating = ViewBindings.findChildViewById(rootView, R.id.detail_rating);
        this.ratingTitle = ViewBindings.findChildViewById(rootView, R.id.rating_title);
        this.ratingQuestion = ViewBindings.findChildViewById(rootView, R.id.rating_question);
        // badgesList is a bare RecyclerView; no adapter or layout manager is set on it here.
        this.badgesList = ViewBindings.findChildViewById(rootView, R.id.badges_list);
        this.inputNote = ViewBindings.findChildViewById(rootView, R.id.input_note);
        this.submitButton = ViewBindings.findChildViewById(rootView, R.id.submit_button);
        this.closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RatingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's own layout_ attributes are not resolved against any parent
        // and it is not attached; the cast requires the layout's root to be a LinearLayout.
        return new RatingBinding((LinearLayout) inflater.inflate(R.layout.activity_rating, null, false));
    }
}
