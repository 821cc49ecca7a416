/*
 * Sends campaign channel and referral data to the shop service on a task executor.
 */
package unnamed

class CampaignInfoSender(private val executor: TaskExecutor, private val api: ShopService) : Task {

    private lateinit var channel: String
    private lateinit var referral: String

    override fun run() {
        try {
            api.sendCampaignInfo(channel, referral)
        } catch (e: BeaconException) {
            ErrorReporter.report(e)
        }
    }

    fun enqueueCampaignInfo(channel: String, referral: String) {
        this.channel = channel;
        this.referral = referral
        // Queues a field-by-field copy, so a later call that overwrites the fields does not change
        // an already queued send.
        executor.execute(this.clone() as Task);
    }

    override fun clone() = super.clone()
}
