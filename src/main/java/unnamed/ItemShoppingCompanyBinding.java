/*
 * Inflates one company cell and binds four views by id: the background, the logo, the name and the
 * next timeslot text. inflate creates the tree detached, attaches it if asked, then hands it to
 * bind, which also accepts a view of this layout inflated elsewhere. bind checks the ids in field
 * order, and the first one missing ends the call with a NullPointerException naming it. For
 * example, if only the timeslot text is absent, three lookups succeed and the fourth throws, so no
 * binding is built. The root must be a FrameLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syvolix.client.R;

/** View binding of item_shopping_company.xml: the views the code looks up, found by id; bind throws when one is missing. */
public final class ItemShoppingCompanyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A plain View, so the caller can only use View methods on it, such as setting a background.
     */
    @NonNull
    public final View companyBackground;

    @NonNull
    public final ImageView companyLogoImage;

    @NonNull
    public final TextView companyNameText;

    @NonNull
    public final TextView companyNextTimeslotText;

    private ItemShoppingCompanyBinding(@NonNull FrameLayout rootView, @NonNull View companyBackground, @NonNull ImageView companyLogoImage, @NonNull TextView companyNameText, @NonNull TextView companyNextTimeslotText) {
        this.rootView = rootView;
        this.companyBackground = companyBackground;
        this.companyLogoImage = companyLogoImage;
        this.companyNameText = companyNameText;
        this.companyNextTimeslotText = companyNextTimeslotText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShoppingCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: no parent layout params and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShoppingCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached, so it is added to a parent at most once.
        View root = inflater.inflate(R.layout.item_shopping_company, parent, false);
        // A true flag needs a non-null parent; the view is appended to it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShoppingCompanyBinding bind(@NonNull View rootView) {
        // Each lookup searches only below the root, never the root itself.
        View companyBackground = ViewBindings.findChildViewById(rootView, R.id.company_background);
        if (companyBackground == null) {
            // getResourceName gives the id's package:type/name form for the message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.company_background));
        }
        ImageView companyLogoImage = ViewBindings.findChildViewById(rootView, R.id.company_logo_image);
        if (companyLogoImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.company_logo_image));
        }
        TextView companyNameText = ViewBindings.findChildViewById(rootView, R.id.company_name_text);
        if (companyNameText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.company_name_text));
        }
        TextView companyNextTimeslotText = ViewBindings.findChildViewById(rootView, R.id.company_next_timeslot_text);
        if (companyNextTimeslotText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.company_next_timeslot_text));
        }
        // Reached only when all four views exist; the cast needs a FrameLayout root.
        return new ItemShoppingCompanyBinding((FrameLayout) rootView, companyBackground, companyLogoImage, companyNameText, companyNextTimeslotText);
    }
}
