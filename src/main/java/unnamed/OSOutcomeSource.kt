/*
 * Holds optional direct and indirect outcome-source bodies, which chainable setters can replace,
 * and serializes whichever ones are present into a JSON object.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject

class OSOutcomeSource(private var directBody: OSOutcomeSourceBody?, private var indirectBody: OSOutcomeSourceBody?) {

    /**
     * A key is written only when its body is non-null, so with both bodies null the result is an
     * empty object. A JSONException from a body's toJson propagates.
     */
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        val outcomeSource: JSONObject = JSONObject()
        if (directBody != null) {
            outcomeSource.put("direct", directBody!!.toJson())
        }
        if (indirectBody != null) {
            outcomeSource.put("indirect", indirectBody!!.toJson())
        }
        return outcomeSource
    }

    override fun toString(): String {
        return "OSOutcomeSource{" +
                "directBody=" + directBody +
                ", indirectBody=" + indirectBody +
                '}'
    }

    fun getDirectBody(): OSOutcomeSourceBody? = directBody

    fun getIndirectBody(): OSOutcomeSourceBody? = indirectBody

    /**
     * Setters return this so that calls can chain, e.g.
     * source.setDirectBody(a).setIndirectBody(null).
     */
    fun setDirectBody(directBody: OSOutcomeSourceBody?): OSOutcomeSource {
        this.directBody = directBody
        return this
    }

    fun setIndirectBody(indirectBody: OSOutcomeSourceBody?): OSOutcomeSource {
        this.indirectBody = indirectBody
        return this
    }
}
