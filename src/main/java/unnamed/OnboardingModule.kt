package unnamed

import org.koin.dsl.module

/**
 * The onboarding's tasks: setting the postal code, the companies and the email sign-up against the
 * backend, and the postal code of the device's position.
 */
val onboardingModule = module {
    factory { SetPostalCodeUseCase(get(), get(), get()) }
    factory { GetCompaniesUseCase(get(), get(), get()) }
    factory { SetEmailUseCase(get(), get(), get()) }
    factory { PostalCodeFromLocation(get(), get(), get()) }
}
