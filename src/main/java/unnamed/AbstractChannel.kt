package unnamed

import java.util.concurrent.CancellationException
import kotlin.Result
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.suspendCancellableCoroutine

/*
 * The channel core the project's channels (ConflatedChannel, RendezvousChannel, createChannel) are built on: one
 * queue per channel, guarded by its monitor, that holds either waiting receivers or waiting senders (or buffered
 * elements), with the close token last once the channel is closed.
 */

/** The send and receive sides of a channel of [E]. */
interface Channel<E> {
    /** Hands [element] on, suspending while the channel can't take it; throws once the channel is closed. */
    suspend fun send(element: E)

    /** The next element, suspending until there is one; throws once the channel is closed and drained. */
    suspend fun receive(): E

    /** Closes the channel for sending; false when it was closed already. */
    fun close(cause: Throwable? = null): Boolean

    /** Closes the channel and drops what it still holds. */
    fun cancel(cause: CancellationException? = null)

    companion object {
        /** The buffer of a channel made with the default buffered capacity. */
        const val CHANNEL_DEFAULT_CAPACITY = 64
    }
}

/** The markers the channel core hands between its parts. */
object ChannelSymbols {
    @JvmField val OFFER_SUCCESS = BracketedText("OFFER_SUCCESS")
    @JvmField val OFFER_FAILED = BracketedText("OFFER_FAILED")
    @JvmField val POLL_FAILED = BracketedText("POLL_FAILED")
    @JvmField val EMPTY = BracketedText("EMPTY")
}

typealias Symbol = BracketedText

typealias LinkedListNode = ListNode

typealias Receive<E> = AbstractSendChannel<E>

typealias ResumeCont<T> = SuspendedContinuation<T>

/** A node of a channel's queue; [remove] takes it out, and says whether this call did. */
open class ListNode {
    @Volatile
    internal var owner: ArrayDeque<ListNode>? = null

    open fun remove(): Boolean {
        val queue = owner ?: return false
        return synchronized(queue) { (owner === queue && queue.remove(this)).also { owner = null } }
    }

    /** A select clause's hold on a node; this core has no select, so callers pass none. */
    abstract class SelectClause

    abstract class PrepareOp : SelectClause() {
        abstract val desc: Any?
        abstract fun finishPrepare()
    }
}

/** A receiver that takes what a sender offers it; [offerResult] is what the sender's offer returns. */
interface ReceiveOrClosed<E> : Mailbox<E> {
    fun offerResult(): Symbol

    override fun receive(): Any? = offerResult()
}

/** A sender waiting in a channel's queue with [pollResult]. */
abstract class Send : ListNode() {
    abstract val pollResult: Any?

    /** Claims this sender; null when it can't be resumed any more (cancelled). */
    abstract fun tryResumeSend(otherOp: ListNode.PrepareOp?): BracketedText?

    abstract fun completeResumeSend()

    abstract fun resumeSendClosed(closed: Closed<*>)

    /** Takes the sender out of its queue; true when it was still waiting. */
    open fun tryCancel(): Boolean = remove()

    /** Hands an element that no receiver will get to the channel's handler, if it has one. */
    open fun callOnUndeliveredElement() {}
}

/** An element buffered in the queue with nobody waiting for its send to finish. */
internal class SendElement<E>(val element: E) : Send() {
    override val pollResult: Any? get() = element
    override fun tryResumeSend(otherOp: ListNode.PrepareOp?): BracketedText? = ResumeTokens.resumeToken
    override fun completeResumeSend() {}
    override fun resumeSendClosed(closed: Closed<*>) {}
}

/** The close token, last in a closed channel's queue: senders fail with [sendException], receivers with [receiveException]. */
class Closed<E>(@JvmField val closeCause: Throwable?) : Send(), Mailbox<E> {
    override val pollResult: Any? get() = this
    override fun tryResumeSend(otherOp: ListNode.PrepareOp?): BracketedText? = ResumeTokens.resumeToken
    override fun completeResumeSend() {}
    override fun resumeSendClosed(closed: Closed<*>) {}
    override fun trySend(value: E, otherOp: ListNode.SelectClause?): BracketedText? = ResumeTokens.resumeToken
    override fun send(value: E) {}
    override fun receive(): Any? = this

    fun sendException(): Throwable = closeCause ?: ClosedSendChannelException("Channel was closed")
    fun receiveException(): Throwable = closeCause ?: ClosedReceiveChannelException("Channel was closed")
}

/** A receiver suspended in [AbstractChannel.receive]. */
@OptIn(InternalCoroutinesApi::class)
private class ReceiveElement<E>(private val cont: CancellableContinuation<E>) : AbstractSendChannel<E>() {
    private var token: Any? = null

    override fun trySend(value: E, otherOp: ListNode.SelectClause?): BracketedText? =
        cont.tryResume(value, null)?.let { token = it; ResumeTokens.resumeToken }

    override fun send(value: E) = cont.completeResume(token!!)
    override fun onClosed(closed: Closed<*>) = cont.resumeWithException(closed.receiveException())
}

/** A sender's continuation as the queue's senders resume it. */
@OptIn(InternalCoroutinesApi::class)
private class SenderContinuation<T>(private val cont: CancellableContinuation<T>) : SuspendedContinuation<T> {
    override val context: CoroutineContext get() = cont.context
    override fun resumeWith(result: Result<T>) = cont.resumeWith(result)
    override fun parentCancelled(cause: Throwable) {
        cont.cancel(cause)
    }
    override fun tryResume(value: T, idempotent: Any?): Any? = cont.tryResume(value, idempotent)
    override fun completeResume(token: Any) = cont.completeResume(token)
}

/**
 * A channel on one queue. By default it has no buffer (a rendezvous); subclasses add one through [offerInternal]
 * and [pollInternal], and say through the isBuffer* flags how it fills.
 */
abstract class AbstractChannel<E>(@JvmField protected val onUndeliveredElement: ((E) -> Unit)?) : Channel<E> {
    private val queue = ArrayDeque<ListNode>()

    protected open val isBufferAlwaysEmpty: Boolean get() = true
    protected open val isBufferEmpty: Boolean get() = true
    protected open val isBufferAlwaysFull: Boolean get() = true
    protected open val isBufferFull: Boolean get() = true
    protected open val isFull: Boolean get() = synchronized(queue) { queue.firstOrNull() !is Mailbox<*> } && isBufferFull
    protected open val isEmpty: Boolean get() = isEmptyImpl
    protected val isEmptyImpl: Boolean get() = synchronized(queue) { queue.firstOrNull() !is Send } && isBufferEmpty
    protected open val isClosedForReceive: Boolean get() = synchronized(queue) { queue.firstOrNull() is Closed<*> } && isBufferEmpty
    protected open val bufferDescription: String get() = ""

    /** The close token once the channel is closed for sending. */
    protected val closedForSend: Closed<*>? get() = synchronized(queue) { queue.lastOrNull() as? Closed<*> }

    private fun enqueue(node: ListNode) {
        queue.addLast(node)
        node.owner = queue
    }

    /** Takes the first waiting receiver, or gives the close token; null when neither is there. */
    @Suppress("UNCHECKED_CAST")
    protected fun takeReceiver(): Mailbox<E>? = synchronized(queue) {
        when (val first = queue.firstOrNull()) {
            is Closed<*> -> first as Mailbox<E>
            is AbstractSendChannel<*> -> {
                queue.removeFirst()
                first.owner = null
                first as Mailbox<E>
            }
            else -> null
        }
    }

    /** Buffers [element] at the end of the queue; when a receiver or the close token is last, gives that instead. */
    protected fun takeFirstReceiver(element: E): Mailbox<*>? = synchronized(queue) {
        val last = queue.lastOrNull()
        if (last is Mailbox<*>) return last
        enqueue(SendElement(element))
        null
    }

    /** Hands [element] to a waiting receiver: OFFER_SUCCESS, OFFER_FAILED when none waits, or the close token. */
    protected open fun offerElement(element: E): Any {
        while (true) {
            val receive = takeReceiver() ?: return ChannelSymbols.OFFER_FAILED
            if (receive.trySend(element, null) != null) {
                receive.send(element)
                return receive.receive()!!
            }
        }
    }

    /** What a send tries first: by default [offerElement]. */
    protected open fun offerInternal(element: E): Any = offerElement(element)

    /** The next element of a waiting sender, POLL_FAILED when there is none, or the close token. */
    protected open fun pollInternal(): Any? {
        while (true) {
            val send = synchronized(queue) {
                val first = queue.firstOrNull() as? Send ?: return ChannelSymbols.POLL_FAILED
                if (first is Closed<*>) return first
                queue.removeFirst()
                first.owner = null
                first
            }
            if (send.tryResumeSend(null) != null) {
                send.completeResumeSend()
                return send.pollResult
            }
        }
    }

    /** Queues [receive] unless a sender waits or the buffer holds something; true when queued. */
    protected open fun enqueueReceive(receive: Receive<in E>): Boolean = synchronized(queue) {
        if (queue.lastOrNull() is Send || !isBufferEmpty) return false
        enqueue(receive)
        true
    }

    /** Queues [send] unless a receiver or the close token is last; that one is given instead. */
    private fun enqueueSend(send: Send): Mailbox<*>? = synchronized(queue) {
        val last = queue.lastOrNull()
        if (last is Mailbox<*>) return last
        enqueue(send)
        null
    }

    /** Ends the senders still queued when the channel is cancelled; [list] is null, one [Send] or a list of them. */
    protected open fun closeSendersList(list: Any?, closed: Closed<*>) {
        list.forEachReversedType<Send> {
            it.resumeSendClosed(closed)
            it.callOnUndeliveredElement()
        }
    }

    /** Runs after a cancel, with whether the channel was closed before it. */
    protected open fun afterClose(wasClosed: Boolean) {}

    override suspend fun send(element: E) {
        val result = offerInternal(element)
        if (result === ChannelSymbols.OFFER_SUCCESS) return
        if (result is Closed<*>) throw result.sendException()
        suspendCancellableCoroutine { cont ->
            val resume = SenderContinuation(cont)
            val send = onUndeliveredElement?.let { ReceiveWithUndelivered(element, resume, it) } ?: PendingSendElement(element, resume)
            while (true) {
                when (val waiting = enqueueSend(send)) {
                    null -> return@suspendCancellableCoroutine cont.invokeOnCancellation { send.tryCancel() }
                    is Closed<*> -> return@suspendCancellableCoroutine cont.resumeWithException(waiting.sendException())
                }
                when (val offered = offerInternal(element)) {
                    ChannelSymbols.OFFER_SUCCESS -> return@suspendCancellableCoroutine cont.resume(Unit)
                    is Closed<*> -> return@suspendCancellableCoroutine cont.resumeWithException(offered.sendException())
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun receive(): E {
        val polled = pollInternal()
        if (polled is Closed<*>) throw polled.receiveException()
        if (polled !== ChannelSymbols.POLL_FAILED) return polled as E
        return suspendCancellableCoroutine { cont ->
            val receive = ReceiveElement(cont)
            while (true) {
                if (enqueueReceive(receive)) return@suspendCancellableCoroutine cont.invokeOnCancellation { receive.remove() }
                val result = pollInternal()
                if (result is Closed<*>) return@suspendCancellableCoroutine cont.resumeWithException(result.receiveException())
                if (result !== ChannelSymbols.POLL_FAILED) return@suspendCancellableCoroutine cont.resume(result as E)
            }
        }
    }

    override fun close(cause: Throwable?): Boolean {
        val closed = Closed<E>(cause)
        val receivers = synchronized(queue) {
            if (queue.lastOrNull() is Closed<*>) return false
            val waiting = queue.filterIsInstance<AbstractSendChannel<*>>()
            waiting.forEach { queue.remove(it); it.owner = null }
            enqueue(closed)
            waiting
        }
        receivers.forEach { it.onClosed(closed) }
        return true
    }

    override fun cancel(cause: CancellationException?) {
        val wasClosed = !close(cause ?: CancellationException("Channel was cancelled"))
        val closed = closedForSend!!
        val senders = synchronized(queue) {
            ArrayList(queue.filter { it is Send && it !is Closed<*> }).also { queue.removeAll(it); it.forEach { node -> node.owner = null } }
        }
        closeSendersList(senders.takeIf { it.isNotEmpty() }, closed)
        afterClose(wasClosed)
    }

    override fun toString() = "${DebugStrings.classSimpleName(this)}@${DebugStrings.hexAddress(this)}$bufferDescription"
}

/** A channel with no buffer: each send waits for a receiver to take its element. */
internal class SuspendRendezvousChannel<E>(onUndeliveredElement: ((E) -> Unit)?) : AbstractChannel<E>(onUndeliveredElement)

/** RendezvousChannel buffers every element no receiver waits for, so a send never waits. */
internal typealias UnlimitedChannel<E> = RendezvousChannel<E>

/** A channel with a buffer of [capacity] elements and the given overflow rule, on the library's buffered channel. */
internal class BufferedChannel<E>(capacity: Int, onBufferOverflow: BufferOverflow, onUndeliveredElement: ((E) -> Unit)?) : Channel<E> {
    private val channel = kotlinx.coroutines.channels.Channel(capacity, onBufferOverflow, onUndeliveredElement)

    override suspend fun send(element: E) = channel.send(element)
    override suspend fun receive(): E = channel.receive()
    override fun close(cause: Throwable?): Boolean = channel.close(cause)
    override fun cancel(cause: CancellationException?) = channel.cancel(cause)
}

/** Runs over an inline list: nothing for null, each element from the last for a list, else the one value. */
@Suppress("UNCHECKED_CAST")
internal inline fun <reified T> Any?.forEachReversedType(action: (T) -> Unit) {
    when (this) {
        null -> {}
        is List<*> -> for (i in indices.reversed()) action(this[i] as T)
        else -> action(this as T)
    }
}

/** Gives [element] to this handler; its failure is added to [previous], or returned as a new ClientException. */
@Suppress("UNCHECKED_CAST")
internal fun <E> ((E) -> Unit).callUndeliveredElementCatchingException(element: Any?, previous: ClientException? = null): ClientException? =
    try {
        invoke(element as E)
        previous
    } catch (e: Throwable) {
        previous?.apply { addSuppressed(e) } ?: ClientException("Exception in undelivered element handler for $element", e)
    }

/** Gives [element] to [handler]; its failure is returned instead of thrown. */
internal fun <E> invokeSafely(handler: (E) -> Unit, element: E): Throwable? = handler.callUndeliveredElementCatchingException(element)

/** Gives [element] to [handler]; its failure goes to the coroutine exception handling of [context]. */
@OptIn(InternalCoroutinesApi::class)
internal fun <E> notifyUndelivered(handler: (E) -> Unit, element: E, context: CoroutineContext) {
    invokeSafely(handler, element)?.let { handleCoroutineException(context, it) }
}
