/*
 * Paged list adapter whose item rows show an article title plus either a preview text or a link
 * icon, depending on the article's runtime subtype, and whose footer row shows a text and a
 * button. The adapter inflates the layouts named by getItemLayout and getFooterLayout and hands
 * each view to a holder. Item rows call the click function their bind receives. The footer button
 * calls the footerClick given at construction. The footer holder reads its two strings from an
 * EndChatViewModel, which Koin resolves lazily through ViewModelInitializer the first time it is
 * bound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.melvinia.beacon.internal.domain.model.ArticleDocUI;
import com.melvinia.beacon.internal.domain.model.ArticleLinkUI;
import com.melvinia.beacon.internal.domain.model.ArticleUI;
import com.melvinia.beacon.internal.presentation.extensions.StringExtensionsKt;
import com.melvinia.beacon.ui.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.Koin;
import org.koin.mp.KoinPlatformTools;

public final class ArticleAdapter extends PaginatedAdapter<ArticleUI> {

    /**
     * Kept so that every footer holder made in createPlaceholderHolder gets this same callback.
     */
    public final Function0<Unit> footerClick;


    /**
     * Holder for one article row; bind picks which views to fill by the item's runtime type.
     */
    public static final class ArticleViewHolder extends PaginatedAdapter.ItemViewHolder<ArticleUI> {
        public final View containerView;

        public ArticleViewHolder(View containerView) {
            super(containerView);
            this.containerView = containerView;
        }

        public View getContainerView() {
            return this.containerView;
        }

        /**
         * Doc articles get a title and preview; link articles get a title and a visible link icon.
         * An ArticleUI of any other subtype updates no views, so the row keeps what it showed
         * before, but it still gets a click listener. The listener is set again on every bind, so
         * it captures the current item rather than one from an earlier use of this view.
         */
        @Override
        public void bind(ArticleUI articleUI, Function1<? super ArticleUI, Unit> itemClick) {
            if (articleUI instanceof ArticleDocUI) {
                bindDocArticle(articleUI.getTitle(), ((ArticleDocUI) articleUI).getPreview());
            } else if (articleUI instanceof ArticleLinkUI) {
                bindLinkArticle(articleUI.getTitle());
            }
            View articleContainer = this.getContainerView().findViewById(R.id.articleContainer);
            Intrinsics.checkExpressionValueIsNotNull(articleContainer, "articleContainer");
            ViewUtils.setThrottledClickListener(articleContainer, 0L, (Function1) (new Function1() {
                // Generic Function1 entry point: it forwards to the typed overload and returns
                // Unit.
                public Object invoke(Object view) {
                    this.invoke((View) view);
                    return Unit.INSTANCE;
                }

                public final void invoke(View it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    itemClick.invoke(articleUI);
                }
            }));
        }

        /**
         * The body view is hidden rather than cleared, so a row that earlier showed a doc article
         * shows no stale preview.
         */
        public final void bindLinkArticle(String title) {
            View container = this.getContainerView();
            TextView titleView = container != null ? (TextView) container.findViewById(R.id.articleTitle) : null;
            titleView.setText((CharSequence) title);
            container = this.getContainerView();
            View linkIcon = container != null ? container.findViewById(R.id.articleLinkIcon) : null;
            Intrinsics.checkExpressionValueIsNotNull(linkIcon, "articleLinkIcon");
            ViewUtils.show(linkIcon);
            container = this.getContainerView();
            View body = container != null ? container.findViewById(R.id.articleBody) : null;
            Intrinsics.checkExpressionValueIsNotNull(body, "articleBody");
            ViewUtils.hide(body);
        }

        /**
         * Counterpart of bindLinkArticle: the link icon is hidden, and the body text is handed to
         * bindPreviewText with the preview string.
         */
        public final void bindDocArticle(String title, String preview) {
            View container = this.getContainerView();
            TextView titleView = container != null ? (TextView) container.findViewById(R.id.articleTitle) : null;
            titleView.setText((CharSequence) title);
            container = this.getContainerView();
            View linkIcon = container != null ? container.findViewById(R.id.articleLinkIcon) : null;
            Intrinsics.checkExpressionValueIsNotNull(linkIcon, "articleLinkIcon");
            ViewUtils.hide(linkIcon);
            container = this.getContainerView();
            TextView body = container != null ? (TextView) container.findViewById(R.id.articleBody) : null;
            Intrinsics.checkExpressionValueIsNotNull(body, "articleBody");
            StringExtensionsKt.bindPreviewText(preview, body);
        }
    }

    public static final class FooterViewHolder extends PaginatedAdapter.PlaceholderViewHolder implements BeaconKoinComponent {

        /**
         * Resolved on the first getViewModel call rather than at construction, using Koin's
         * default lazy mode; the null qualifier and null parameters are passed straight to the
         * lookup.
         */
        public final Lazy viewModel = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(),
                new ViewModelInitializer(this, null, null));
        public final TextView answerText;
        public final Button answerButton;

        /**
         * The views are looked up once and kept in fields, so bind only sets text. The button
         * listener is set once because footerClick is fixed for the holder's lifetime.
         */
        public FooterViewHolder(View view, Function0<Unit> footerClick) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(footerClick, "footerClick");
            View foundView = view.findViewById(R.id.cantFindAnswerText);
            Intrinsics.checkExpressionValueIsNotNull(foundView, "view.findViewById(R.id.cantFindAnswerText)");
            this.answerText = (TextView) foundView;
            foundView = view.findViewById(R.id.cantFindAnswerButton);
            Intrinsics.checkExpressionValueIsNotNull(foundView, "view.findViewById(R.id.cantFindAnswerButton)");
            this.answerButton = (Button) foundView;
            this.answerButton.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                public final void onClick(View view1) {
                    footerClick.invoke();
                }
            }));
        }

        @Override
        public void bind() {
            this.answerButton.setText(this.getViewModel().cantFindAnswerButtonText());
            this.answerText.setText(this.getViewModel().cantFindAnswerText());
        }

        public final EndChatViewModel getViewModel() {
            return (EndChatViewModel) viewModel.getValue();
        }

        @Override
        public Koin getKoin() {
            return BeaconKoinComponent.DefaultImpls.getKoin(this);
        }
    }
    /**
     * itemClick goes to the base adapter; only footerClick is stored here, for the footer holders.
     */
    public ArticleAdapter(Function1<? super ArticleUI, Unit> itemClick, Function0<Unit> footerClick) {
        super((Function1<ArticleUI, Unit>) itemClick, false);
        Intrinsics.checkParameterIsNotNull(itemClick, "itemClick");
        Intrinsics.checkParameterIsNotNull(footerClick, "footerClick");
        this.footerClick = footerClick;
    }

    @Override
    public PaginatedAdapter.ItemViewHolder<ArticleUI> createItemHolder(ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layout = this.getItemLayout();
        // attachToRoot is false, so the parent only supplies layout params, and the list attaches
        // the view itself.
        View itemView = inflater.inflate(layout, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "inflater.inflate(getItemLayout(), parent, false)");
        return new ArticleViewHolder(itemView);
    }

    @Override
    public PaginatedAdapter.PlaceholderViewHolder createPlaceholderHolder(ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layout = this.getFooterLayout();
        // Same inflation as the item rows, but with the footer layout.
        View itemView = inflater.inflate(layout, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "inflater.inflate(getFooterLayout(), parent, false)");
        Function0<Unit> click = this.footerClick;
        return new FooterViewHolder(itemView, click);
    }

    @Override
    public int getItemLayout() {
        return R.layout.hs_beacon_item_article;
    }

    @Override
    public int getFooterLayout() {
        return R.layout.hs_beacon_item_article_cant_find;
    }
}
