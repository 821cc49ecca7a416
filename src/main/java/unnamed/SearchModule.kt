package unnamed

import java.util.concurrent.Executors
import org.koin.dsl.module

/**
 * The product search's parts: the search index client (company 1's market is searched in its Algolia indices, the
 * others through the API), the search loader on the "sequential" executor, so a query's pages load in order, and
 * the suggestions.
 */
val searchModule = module {
    single {
        AlgoliaDatasource("YOUR_ALGOLIA_APP_ID", "YOUR_ALGOLIA_API_KEY", mapOf(kotlin.Pair(1, "prod_ArticlesES")),
            mapOf(kotlin.Pair(1, "prod_ArticlesES_query_suggestions")), !MainThread2.isDebug())
    }
    single<TaskExecutor>(nameOfAlt("sequential")) { ThreadPoolTaskExecutor(Executors.newSingleThreadExecutor()) }
    factory { params -> SequentialPipelineFactory(this, params) }
    factory { SearchSuggestionsTask(get(), get(), get(), get()) }
}
