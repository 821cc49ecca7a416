/*
 * Default tag given to ImageLoader requests unless another is set.
 */
@file:JvmName("ImageLoaderKt")

package com.rennevio.chat.ui.chat.commons

const val DEFAULT_IMAGE_LOADER_TAG = "DEFAULT_IMAGE_LOADER_TAG"
