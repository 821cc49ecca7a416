package unnamed

import org.koin.dsl.module

/**
 * The order history's tasks that no other module defines: the incidents of a history cart, and the rating options
 * and ratings of its workers, the last cart comparison's presenter, the unread count and last messages of an order's
 * chat, and cancelling an order.
 */
val historyModule = module {
    factory { GetIncidentsUseCase(get(), get(), get()) }
    factory { GetRatingOptions(get(), get(), get()) }
    factory { RateWorkers(get(), get(), get()) }
    factory { HistoryLastCartPresenter(get(), get(), get()) }
    factory { UnconsumedMessagesChat(get(), get(), get()) }
    factory { ChatMessagesFetcher(get(), get(), get()) }
    factory { CancelCartTask(get(), get(), get()) }
}
