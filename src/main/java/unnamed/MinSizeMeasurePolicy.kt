package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** Measures to the minimum constraints and places no children. */
val MinSizeMeasurePolicy = MeasurePolicy { _, constraints ->
    layout(constraints.minWidth, constraints.minHeight) {}
}
