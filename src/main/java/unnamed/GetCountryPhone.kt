package unnamed

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.syvolix.client.domain.model.CountryPhone
import java.util.Locale

/**
 * The countries a phone number can belong to, from the phone rules the app carries (libphonenumber): each with its
 * name in the device language, its flag and its calling code; only valid entries. onSuccess runs on [uiThread].
 */
class GetCountryPhone(
    private val executor: TaskExecutor,
    private val uiThread: UiThread,
) : BackgroundTask {
    private lateinit var onSuccess: (List<CountryPhone>) -> Unit

    fun execute(onSuccess: (List<CountryPhone>) -> Unit) {
        this.onSuccess = onSuccess
        executor.execute(clone() as BackgroundTask)
    }

    override fun run() {
        val rules = PhoneNumberUtil.getInstance()
        val phones = rules.supportedRegions.map { region ->
            CountryPhone(region, Locale("", region).displayCountry, flagOf(region), rules.getCountryCodeForRegion(region))
        }.filter { it.isValid() }
        uiThread.post { onSuccess(phones) }
    }

    /** The flag emoji: the two letters as regional indicator symbols. */
    private fun flagOf(region: String) = region.map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")

    public override fun clone(): Any = super.clone()
}
