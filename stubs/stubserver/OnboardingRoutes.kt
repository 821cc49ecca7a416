// Stand-in backend endpoints of the onboarding: coverage and stores per postal code (the "postalcodes" list of the
// data file names each covered code's city and company ids), the postal code set on the session and its user, and the
// email sign-up of an uncovered area (recorded in "email_signups").
package stubserver

import com.google.gson.JsonObject

fun Backend.onboardingRoutes() {
    get("v8/user/companies") { call -> coverage(call.require("postalcode")).let { (companies, message) -> mapOf("companies" to companies, "message" to message) } }
    /** The code is kept on the session (an email sign-up names it); a covered one also becomes the user's. */
    post("v8/user/postalcode") { call ->
        val postalCode = call.require("postalcode")
        val (companies, message) = coverage(postalCode)
        call.session.addProperty("postalcode", postalCode)
        if (companies.isNotEmpty()) call.user?.apply { addProperty("cp", postalCode); addProperty("city", message) }
        mapOf("companies" to companies, "message" to message)
    }
    /** Someone to tell when the session's area opens. */
    post("v7/user/email") { call ->
        val email = call.require("email")
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) throw ApiError("invalid email")
        list("email_signups").add(JsonObject().apply {
            addProperty("email", email)
            addProperty("marketing", call.require("marketing").toBoolean())
            call.session.get("postalcode")?.let { add("postalcode", it) }
        })
        null
    }
}

/** The companies serving [postalCode] with its city as the message, or none with the not-covered message. */
private fun Backend.coverage(postalCode: String): Pair<List<JsonObject>, String> {
    val area = find("postalcodes", "postalcode", postalCode)
    val companies = area?.getAsJsonArray("companies")?.mapNotNull { find("companies", "id", it.asInt) }.orEmpty()
    return companies to (if (companies.isEmpty()) data.get("not_covered_message").asString.format(postalCode) else area!!.get("city").asString)
}
