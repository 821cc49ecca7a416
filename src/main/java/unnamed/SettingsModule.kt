package unnamed

import org.koin.dsl.module

/**
 * The order settings' tasks that no other module defines: previous notes, timeslot choice, address deletion, the
 * order fetch and the phone countries, and the order repository and phone rules they read.
 */
val settingsModule = module {
    single { OrderRepository(get(), Cache(), Cache(), get()) }
    single<PhoneI18n> { PhoneNumberFormatter }
    factory { GetPreviousNotes(get(), get(), get()) }
    factory { SelectTimeslotUseCase(get(), get(), get()) }
    factory { DeleteAddressUseCase(get(), get(), get()) }
    factory { GetOrderUseCase(get(), get(), get()) }
    factory { GetCountryPhone(get(), get()) }
    factory { AddressManagerPresenter(AddressLoadTask(get(), get(), get()), UpdateAddressUseCase(get(), get(), get())) }
}
