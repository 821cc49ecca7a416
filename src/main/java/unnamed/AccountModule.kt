package unnamed

import org.koin.dsl.module

/** The account screens' presenters that no other module defines: the new password from a link. */
val accountModule = module {
    factory { NewPasswordViewModel(get(), get(), get(), get()) }
}
