package unnamed

import org.koin.dsl.module

/**
 * The order settings' tasks that no other module defines: previous notes, timeslot choice, address deletion, the
 * order fetch and the phone countries.
 */
val settingsModule = module {
    factory { GetPreviousNotes(get(), get(), get()) }
    factory { SelectTimeslotUseCase(get(), get(), get()) }
    factory { DeleteAddressUseCase(get(), get(), get()) }
    factory { GetOrderUseCase(get(), get(), get()) }
    factory { GetCountryPhone(get(), get()) }
}
