/*
 * Zero-argument function that fetches an EndChatViewModel from Koin for a given component,
 * qualifier and parameters. ArticleAdapter wraps it in a Lazy, so the lookup runs only once per
 * holder.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

public final class ViewModelInitializer extends Lambda implements Function0 {
    public final KoinComponent $this_viewModel;
    public final Qualifier $qualifier;
    public final Function0 $parameters;

    public final Object invoke() {
        KoinComponent component = this.$this_viewModel;
        Qualifier qualifier = this.$qualifier;
        Function0 parameters = this.$parameters;
        // A scope component resolves the view model from its own scope; any other component falls
        // back to its Koin root scope. Every invoke performs a fresh get.
        return (component instanceof KoinScopeComponent
                ? ((KoinScopeComponent) component).getScope()
                : component.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(EndChatViewModel.class), qualifier, parameters);
    }

    public ViewModelInitializer(KoinComponent component, Qualifier qualifier, Function0 parameters) {
        // Arity 0 matches Function0.
        super(0);
        this.$this_viewModel = component;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }
}
