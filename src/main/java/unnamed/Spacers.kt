package unnamed

import androidx.annotation.DimenRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.syvolix.client.domain.model.Cart

/** Empty vertical space of [height] (the theme's small padding unless given). */
@Composable
fun VerticalSpacer(height: Dp = AppTheme.dimens.paddingSmall) = Spacer(Modifier.height(height))

/** The cart's mark at the head of a history row: a square of the [sizeId] dimension in its company's colour. */
@Composable
fun HorizontalDivider(cart: Cart, @DimenRes sizeId: Int) =
    Spacer(Modifier.size(dimensionResource(sizeId)).background(Color(cart.company.color)))
