package unnamed

/**
 * Registers a TextFormat for a content type by wrapping it in FormatConverter.
 */
fun ContentConverterConfig.registerFormat(contentType: ContentTypeSpec, format: TextFormat) =
    register(contentType, FormatConverter(format))
