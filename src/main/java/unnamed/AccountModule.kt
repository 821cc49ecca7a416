package unnamed

import org.koin.dsl.module

/** The account screens' presenters that no other module defines: the new password from a link, the wallet. */
val accountModule = module {
    factory { NewPasswordViewModel(get(), get(), get(), get()) }
    factory { WalletViewModel(get(), get(), get()) }
    factory { HistoryFetchTask(get(), get(), get()) }
}
