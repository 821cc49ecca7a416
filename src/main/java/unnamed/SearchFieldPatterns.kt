/*
 * Regexes anchored at both ends that recognise wrapper syntax such as searchable(...), asc(...),
 * {facet:...} or <...>, capturing the inner text in group 1.
 */
package unnamed

internal val searchablePattern = "^searchable\\((.*)\\)$".toRegex()
internal val unorderedPattern = "^unordered\\((.*)\\)$".toRegex()
private val orderedPattern = "^ordered\\((.*)\\)$".toRegex()
internal val ascSortablePattern = "^asc\\((.*)\\)$".toRegex()
internal val descSortablePattern = "^desc\\((.*)\\)$".toRegex()
internal val equalOnlyPattern = "^equalOnly\\((.*)\\)$".toRegex()
internal val filterOnlyPattern = "^filterOnly\\((.*)\\)$".toRegex()
internal val facetPattern = "^\\{facet:(.*)\\}$".toRegex()
internal val anglePattern = "^<(.*)>$".toRegex()
/**
 * The greedy first group splits at the last comma: "a,b,c" gives "a,b" and "c".
 */
internal val commaPattern = "^(.*),(.*)$".toRegex()
internal val numberSuffixPattern = "^(.*):(\\d+)$".toRegex()
internal val plainPattern = "^[a-zA-Z0-9_\\-\\.\\:]*$".toRegex()
