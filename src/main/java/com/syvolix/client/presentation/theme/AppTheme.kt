package com.syvolix.client.presentation.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The app's palette (the colours of res/values/colors.xml), under every name the composables read a colour by. */
class AppColors {
    val primary = Color(0xFF1B8A5A)
    val secondary = Color(0xFF616161)
    val secondaryVariant = Color(0xFF9E9E9E)
    val background = Color(0xFFFFFFFF)
    val onBackground = Color(0xFF212121)
    val surfaceVariant = Color(0xFFF5F5F5)
    val onSurface = Color(0xFF212121)
    val textPrimary = Color(0xFF212121)
    val textSecondary = Color(0xFF616161)
    val textTertiary = Color(0xFF9E9E9E)
    val textLink = Color(0xFF1565C0)
    val accent = Color(0xFF1B8A5A)
    val disabled = Color(0xFFBDBDBD)
    val divider = Color(0xFFE0E0E0)
    val highlight = Color(0xFF7B1FA2)
    val pendingColor = Color(0xFFE65100)
    val rejectedColor = Color(0xFFC62828)
    val incident0 = Color(0xFFC62828)
    val incident1 = Color(0xFFE65100)
    val incident2 = Color(0xFF1565C0)
    val incident3 = Color(0xFF7B1FA2)
    val incident4 = Color(0xFF2E7D32)
    val incident5 = Color(0xFF424242)
    val text get() = textPrimary
    val titleColor get() = textPrimary
    val bodyColor get() = textSecondary
    val actionColor get() = accent
    val borderColor get() = divider
}

/** The spacing and size scale, under every name the composables read a size by. */
class AppDimens {
    val paddingXSmall = 4.dp
    val paddingSmall = 8.dp
    val paddingMedium = 16.dp
    val spacingSmall get() = paddingSmall
    val spacingMedium get() = paddingMedium
    val smallSpacing get() = paddingSmall
    val largeSpacing get() = paddingMedium
    val itemSpacing get() = paddingSmall
    val sectionSpacing = 24.dp
    val topSpacing get() = sectionSpacing
    val horizontalPadding get() = paddingMedium
    val verticalPadding get() = paddingSmall
    val screenPadding get() = paddingMedium
    val contentPadding get() = paddingMedium
    val cardPadding get() = paddingMedium
    val itemPadding get() = paddingSmall
    val regular get() = paddingMedium
    val borderWidth = 1.dp
    val dividerThickness get() = borderWidth
    val dividerHeight get() = borderWidth
    val dividerIndent get() = paddingMedium
    val iconSize = 24.dp
    val thumbnailSize = 64.dp
    val progressSize = 32.dp
    val progressPadding = 6.dp
    val progressStrokeWidth = 2.dp
    val elevation = 4.dp
}

/** The app's type scale: Material's. */
val AppTypography = Typography()

/**
 * The app's Compose theme: `AppTheme { ... }` lays Material's theme over the content, and the members give the one
 * palette, spacing scale, type scale and shapes every composable reads (the group names are aliases of one another).
 */
object AppTheme {
    val colors = AppColors()
    val dimens = AppDimens()
    val typography = AppTypography
    val shapes = Shapes()
    val extendedColors get() = colors
    val contentColors get() = colors
    val textColors get() = colors
    val appColors get() = colors
    val surfaces get() = colors
    val materialColors get() = colors
    val padding get() = dimens

    @Composable
    operator fun invoke(content: @Composable () -> Unit) = MaterialTheme(
        colors = lightColors(primary = colors.primary, secondary = colors.accent, background = colors.background),
        typography = typography,
        shapes = shapes,
        content = content,
    )
}
