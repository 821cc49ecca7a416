package unnamed

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.Random

/**
 * Random numbers from the calling thread's ThreadLocalRandom.
 */
class FallbackRandomSource : Random() {
    override fun nextBits(bitCount: Int): Int =
        ThreadLocalRandom.current().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
}
