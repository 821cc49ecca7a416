/*
 * Sends each measurement JSON object through the inherited client to the outcomes/measure path and
 * passes responseHandler along.
 */
package unnamed

import org.json.JSONObject

/**
 * Posts outcome measurements to the "outcomes/measure" endpoint.
 */
public class MeasureOutcomeClient(client: ClientHandlerAdapter) : OutcomeClientBase(client) {

    public override fun postMeasure(jsonObject: JSONObject, responseHandler: JsonCallback) {
        getClient().handle("outcomes/measure", jsonObject, responseHandler)
    }
}
