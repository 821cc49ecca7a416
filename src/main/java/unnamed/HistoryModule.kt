package unnamed

import org.koin.dsl.module

/**
 * The order history's tasks that no other module defines: the incidents of a history cart, and the rating options
 * and ratings of its workers, and the last cart comparison's presenter.
 */
val historyModule = module {
    factory { GetIncidentsUseCase(get(), get(), get()) }
    factory { GetRatingOptions(get(), get(), get()) }
    factory { RateWorkers(get(), get(), get()) }
    factory { HistoryLastCartPresenter(get(), get(), get()) }
}
