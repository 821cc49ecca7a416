/*
 * Sends a Config to the chat provider on an executor.
 */
package unnamed

import com.rennevio.chat.ChatProvider
import com.rennevio.chat.models.Config

class ConfigUpdater(private val executor: TaskExecutor, private val chatProvider: ChatProvider) : Task {

    private lateinit var config: Config

    fun updateConfig(config: Config) {
        this.config = config
        // Each queued clone keeps the config it was given, even if updateConfig is called again
        // before it runs.
        executor.execute(this.clone() as Task)
    }

    public override fun clone(): Any = super.clone()

    override fun run() {
        chatProvider.config(config)
    }
}
