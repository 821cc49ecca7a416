package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The home screens' tasks and view models that no other module defines: the main screen's config,
 * categories, live carts and store cart; the shopping feed's loaders and view model; the user's
 * products and lists.
 */
val homeModule = module {
    factory { GetRemoteConfigUseCase(get(), get(), get()) }
    factory { GetCategoriesUseCase(get(), get(), get()) }
    factory { LiveCartUuidsUseCase(get(), get(), get()) }
    factory { CreateCartUseCase(get(), get(), get()) }
    factory { ItemsLoader(get(), get(), get()) }
    factory { DismissNotificationUseCase(get(), get(), get()) }
    factory { BannerListLoader(get(), get(), get()) }
    factory { DimenProvider(androidContext()) }
    factory { ShoppingViewModel(get(), get(), get(), get(), get(), get(), get()) }
    factory { UserListsTask(get(), get(), get()) }
    factory { UserProductsViewModel(get(), get()) }
}
