package unnamed

/** The app's theme under the name the unnamed package's composables use. */
typealias AppTheme = com.syvolix.client.presentation.theme.AppTheme

val AppTypography get() = com.syvolix.client.presentation.theme.AppTypography
