/*
 * Lazily walks a file tree as a Sequence. It yields the start file and, for directories, their
 * contents either top-down, with a directory before its children, or bottom-up, with children
 * before their directory. Each iterator keeps a stack with one node per directory being listed.
 * advance asks the top node for its next file, pops nodes that are exhausted, and pushes a node
 * for each subdirectory until the stack holds maxDepth nodes. onEnter can skip a directory,
 * onLeave fires once its listing ends, and onFail receives an AccessDeniedException when a
 * directory cannot be listed.
 */
package unnamed

import java.io.File
import java.io.IOException
import java.util.ArrayDeque

class FileTreeWalk(
    private val start: File,
    private val direction: FileWalkDirection = FileWalkDirection.TOP_DOWN,
    private val onEnter: ((File) -> Boolean)?,
    private val onLeave: ((File) -> Unit)?,
    private val onFail: ((File, IOException) -> Unit)?,
    private val maxDepth: Int = Int.MAX_VALUE

) : Sequence<File> {

    /**
     * No callbacks and unlimited depth.
     */
    constructor(start: File, direction: FileWalkDirection = FileWalkDirection.TOP_DOWN) :
        this(start, direction, null, null, null)

    /**
     * Each call builds a fresh iterator with its own stack, so the sequence can be walked more
     * than once.
     */
    override fun iterator(): Iterator<File> = WalkIterator()

    private inner class WalkIterator : StateIterator<File>() {

        private val stack = ArrayDeque<WalkNode>()

        init {
            // A start that is neither a directory nor a file, such as a missing path, gives an
            // empty sequence.
            if (start.isDirectory) {
                stack.push(createNode(start))
            } else if (start.isFile) {
                stack.push(SingleFileNode(start))
            } else {
                markDone()
            }
        }

        override fun computeNext() {
            val next = advance()
            if (next != null) {
                setNext(next)
            } else {
                markDone()
            }
        }

        private fun createNode(root: File): DirectoryNode = when (direction) {
            FileWalkDirection.TOP_DOWN -> TopDownDirectoryNode(root)
            FileWalkDirection.BOTTOM_UP -> BottomUpDirectoryNode(root)
        }

        // Loops until a node yields a file or the stack empties, which ends the walk.
        private fun advance(): File? {
            while (true) {
                val top = stack.peek() ?: return null
                val file = top.nextFile()

                if (file == null) {
                    // A finished node is dropped and the loop resumes with its parent directory's
                    // node.
                    stack.pop()
                } else if (file == top.root || !file.isDirectory || stack.size >= maxDepth) {
                    return file
                } else {
                    stack.push(createNode(file))
                }
            }
        }

        // Used when the start is a plain file; it yields that file once and then reports done.
        private inner class SingleFileNode(rootFile: File) : WalkNode(rootFile) {

            private var visited = false
            override fun nextFile(): File? {
                if (visited) return null
                visited = true
                return root
            }
        }

        private inner class TopDownDirectoryNode(rootDir: File) : DirectoryNode(rootDir) {

            private var rootVisited = false
            private var children: Array<File>? = null
            private var index = 0
            override fun nextFile(): File? {
                if (!rootVisited) {
                    // Returning null before rootVisited is set makes advance pop this node, so
                    // neither the directory nor its contents are yielded and onLeave is not
                    // called.
                    if (onEnter?.invoke(root) == false) return null

                    rootVisited = true
                    return root
                }

                // Return children iteratively
                val c = children
                // Past the last child, so the listing is done.
                if (c != null && index >= c.size) {
                    // End of iteration, notify onLeave
                    onLeave?.invoke(root)
                    return null
                }

                if (children == null) {
                    // First time we are after children
                    children = root.listFiles()
                    // A null listing reports onFail and then falls through to the empty case. The
                    // directory itself has already been yielded, and it still gets onLeave.
                    if (children == null) {
                        onFail?.invoke(root, AccessDeniedException(root, null, "Cannot list files in a directory"))
                    }
                    val l = children
                    if (l == null || l.isEmpty()) {
                        onLeave?.invoke(root)
                        return null
                    }
                    // Continue with the first child
                    return l[index++]
                }

                // Continue with the other children, skipping the very first
                return children!![index++]
            }
        }

        private inner class BottomUpDirectoryNode(rootDir: File) : DirectoryNode(rootDir) {

            private var rootVisited = false
            private var children: Array<File>? = null
            private var index = 0
            private var failed = false
            override fun nextFile(): File? {
                // Start with checking onEnter
                if (!failed && children == null) {
                    // Checked before listing; a false result yields neither the directory nor its
                    // children.
                    if (onEnter != null && !onEnter.invoke(root)) return null

                    // Get children
                    children = root.listFiles()
                    // null check is fail upon directory read
                    if (children == null) {
                        onFail?.invoke(root, AccessDeniedException(root, null, "Cannot list files in a directory"))
                        // Keeps later calls from listing the directory again, since children stays
                        // null.
                        failed = true
                    }
                }

                // Return children iteratively
                children?.let { c ->
                    if (index < c.size) {
                        return c[index++]
                    }
                }

                // Example: for a directory holding a and b, the order is a, b, then the directory;
                // onLeave fires on the call after that.
                if (!rootVisited) {
                    rootVisited = true
                    return root
                } else {
                    onLeave?.invoke(root)
                    return null
                }
            }
        }
    }

    /**
     * nextFile returns the next file for this node, or null once the node is exhausted.
     */
    private abstract class WalkNode(val root: File) {

        abstract fun nextFile(): File?
    }

    private abstract class DirectoryNode(rootDir: File) : WalkNode(rootDir)
}
