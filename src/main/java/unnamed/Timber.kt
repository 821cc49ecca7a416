/*
 * Logging facade in which each call on the Timber object goes to the Forest, and the Forest passes
 * it on to every tree in the current trees array. Each Tree reads its tag, checks whether to log,
 * formats the arguments and adds any stack trace, then gives the finished text to its own write.
 * The trees array is the only state shared between trees. Separately, each tree keeps a per-thread
 * tag that withTag sets and the next read of tag clears.
 */
package unnamed

import java.io.PrintWriter
import java.io.StringWriter
import java.util.Arrays

object Timber {
    val forest: Forest = Forest()

    fun w(message: String?, vararg args: Any?) =
        forest.w(message, *args)

    fun w(t: Throwable?, message: String?, vararg args: Any?) = forest.w(t, message, *args)
    fun v(message: String?, vararg args: Any?) = forest.v(message, *args)
    fun d(message: String?, vararg args: Any?) = forest.d(message, *args)
    fun i(message: String?, vararg args: Any?) = forest.i(message, *args)
    fun e(t: Throwable?, message: String?, vararg args: Any?) = forest.e(t, message, *args)

    val dummyTree: ArrayList<Tree> = ArrayList()

    @Volatile
    var trees: Array<Tree> = emptyArray()

    /**
     * Overrides every open logging method of Tree to forward it to each tree, so the normal calls
     * never reach its own prepareLog and write.
     */
    class Forest : Tree() {
        override fun w(message: String?, vararg args: Any?) {
            trees.forEach { it.w(message, *args) }
        }

        override fun log(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
            trees.forEach { it.log(priority, t, message, *args) }
        }

        override fun v(message: String?, vararg args: Any?) {
            trees.forEach { it.v(message, *args) }
        }

        override fun w(t: Throwable?, message: String?, vararg args: Any?) {
            trees.forEach { it.w(t, message, *args) }
        }

        override fun d(message: String?, vararg args: Any?) {
            trees.forEach { it.d(message, *args) }
        }

        override fun d(t: Throwable?, message: String?, vararg args: Any?) {
            trees.forEach { it.d(t, message, *args) }
        }

        override fun e(message: String?, vararg args: Any?) {
            trees.forEach { it.e(message, *args) }
        }

        override fun e(t: Throwable?) {
            trees.forEach { it.e(t) }
        }

        override fun e(t: Throwable?, message: String?, vararg args: Any?) {
            trees.forEach { it.e(t, message, *args) }
        }

        override fun i(message: String?, vararg args: Any?) {
            trees.forEach { it.i(message, *args) }
        }

        // Sets the tag used by every tree for its next log call.
        fun withTag(tag: String): Tree {
            // The tag is stored in each tree's thread-local, so it affects only the next call on
            // this thread and only trees present now; returning the Forest lets a log call be
            // chained.
            trees.forEach { it.explicitTag.set(tag) }
            return this
        }

        // Reached only if prepareLog is called on the Forest directly, in which case it throws
        // AssertionError.
        override fun write(priority: Int, tag: String?, message: String, t: Throwable?) {
            throw AssertionError()
        }
    }

    abstract class Tree {
        /**
         * One-shot tag for each thread: withTag sets it and the first read of tag clears it.
         */
        val explicitTag = ThreadLocal<String>()

        open val tag: String?
            get() {
                // Reading the tag uses it up: a tag that is set gets removed, so the next call on
                // this thread gets null unless a subclass supplies one.
                val tag = explicitTag.get()
                if (tag != null) {
                    explicitTag.remove()
                }
                return tag
            }

        /**
         * By default this defers to the priority-only check, which accepts every priority;
         * subclasses override either one to filter.
         */
        open fun isLoggable(tag: String?, priority: Int): Boolean {
            return isLoggable(priority)
        }

        open fun isLoggable(priority: Int) = true

        fun prepareLog(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
            // The tag is read once here because each read of the default getter clears it.
            val tag = tag
            if (!isLoggable(tag, priority)) {
                return
            }
            // A null or empty message becomes null. Arguments are applied only when given, so "%d
            // items" with 3 gives "3 items".
            val message = if (!message.isNullOrEmpty()) {
                if (args.isNotEmpty()) formatMessage(message, args) else message
            } else {
                null
            }
            // With no throwable and no message, nothing is logged. A throwable alone logs its
            // stack trace, and both together log the message, a newline, then the trace.
            val message2: String = if (t == null) {
                message ?: return
            } else {
                val stackTrace = stackTraceToString(t)
                when (message) {
                    null -> stackTrace
                    else -> "$message\n$stackTrace"
                }
            }
            // write always receives non-null text; t is still passed on so a tree can use the
            // exception object.
            write(priority, tag, message2, t)
        }

        open fun formatMessage(message: String, args: Array<out Any?>): String {
            val copyOfArgs = Arrays.copyOf(args, args.size)
            // String.format uses the default locale and throws IllegalFormatException when the
            // pattern and the arguments do not match.
            return String.format(message, *Arrays.copyOf(copyOfArgs, copyOfArgs.size))
        }

        abstract fun write(priority: Int, tag: String?, message: String, t: Throwable?)

        /**
         * Each level method copies its args and sends them to prepareLog with its own fixed
         * priority, so filtering and formatting happen in one place.
         */
        open fun w(message: String?, vararg args: Any?) {
            prepareLog(5, null, message, *Arrays.copyOf(args, args.size))
        }

        open fun w(t: Throwable?, message: String?, vararg args: Any?) {
            prepareLog(5, t, message, *Arrays.copyOf(args, args.size))
        }

        open fun v(message: String?, vararg args: Any?) {
            prepareLog(2, null, message, *Arrays.copyOf(args, args.size))
        }

        open fun d(message: String?, vararg args: Any?) {
            prepareLog(3, null, message, *Arrays.copyOf(args, args.size))
        }

        open fun d(t: Throwable?, message: String?, vararg args: Any?) {
            prepareLog(3, t, message, *Arrays.copyOf(args, args.size))
        }

        open fun e(message: String?, vararg args: Any?) {
            prepareLog(6, null, message, *Arrays.copyOf(args, args.size))
        }

        open fun e(t: Throwable?) {
            // With a null message only the stack trace is logged, and nothing at all if t is also
            // null.
            prepareLog(6, t, null)
        }

        open fun e(t: Throwable?, message: String?, vararg args: Any?) {
            prepareLog(6, t, message, *Arrays.copyOf(args, args.size))
        }

        open fun i(message: String?, vararg args: Any?) {
            prepareLog(4, null, message, *Arrays.copyOf(args, args.size))
        }

        fun stackTraceToString(t: Throwable): String {
            // The buffer starts at 256 characters and grows as needed; flush pushes any pending
            // output before the text is read.
            val sw = StringWriter(256)
            val pw = PrintWriter(sw, false)
            t.printStackTrace(pw)
            pw.flush()
            return sw.toString()
        }

        /**
         * Takes the priority as given, unlike the level methods; Forest.log calls this on each
         * tree.
         */
        open fun log(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
            prepareLog(priority, t, message, *Arrays.copyOf(args, args.size))
        }
    }
}
