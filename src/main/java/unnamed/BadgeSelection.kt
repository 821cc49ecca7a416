package unnamed

import com.syvolix.client.R

/** At least [count] badges are selected (this is the number selected). */
fun Int.compareWith(count: Int): Boolean = this >= count

/** Exactly one badge is selected. */
fun Int.hasOneSelected(): Boolean = this == 1

/** No badge is selected yet, so selecting the last one (the fourth, "other") leaves it the only one. */
fun Int.onlyFourthSelected(): Boolean = this == 0

/** The icon of each rating mood, by mood (1 worst to 5 best; 0, no mood, shows the neutral one). */
fun getLayoutIds(): List<Int> = listOf(R.drawable.ic_smiley_3, R.drawable.ic_smiley_1, R.drawable.ic_smiley_2,
    R.drawable.ic_smiley_3, R.drawable.ic_smiley_4, R.drawable.ic_smiley_5)
