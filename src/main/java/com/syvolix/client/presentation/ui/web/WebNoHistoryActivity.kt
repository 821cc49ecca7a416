/*
 * Inherits all WebActivity behaviour; it adds no overrides of its own.
 */
package com.syvolix.client.presentation.ui.web

class WebNoHistoryActivity : WebActivity()
