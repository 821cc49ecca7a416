/*
 * Extension helpers that wrap plain String, Long and Float values in the Algolia model types, each
 * by calling that type's constructor with the receiver. This lets call sites write
 * "products".toIndexName() instead of IndexName("products"). Nothing is checked or converted here,
 * so whatever the constructors accept or reject applies unchanged.
 */
package unnamed

import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.algolia.search.model.Attribute
import com.algolia.search.model.IndexName
import com.algolia.search.model.ObjectID
import com.algolia.search.model.QueryID
import com.algolia.search.model.analytics.ABTestID
import com.algolia.search.model.insights.EventName
import com.algolia.search.model.insights.UserToken
import com.algolia.search.model.multicluster.ClusterName
import com.algolia.search.model.multicluster.UserID
import com.algolia.search.model.search.Cursor
import com.algolia.search.model.search.Point
import com.algolia.search.model.task.DictionaryTaskID
import com.algolia.search.model.task.TaskID

/**
 * The receiver becomes the latitude and the argument the longitude, so 48.85f.toPoint(2.35f) gives
 * Point(latitude = 48.85f, longitude = 2.35f).
 */
public fun Float.toPoint(longitude: Float): Point = Point(latitude = this, longitude = longitude)

public fun Long.toABTestID(): ABTestID = ABTestID(this)

public fun String.toAPIKey(): APIKey = APIKey(this)

public fun String.toApplicationID(): ApplicationID = ApplicationID(this)

public fun String.toAttribute(): Attribute = Attribute(this)

public fun String.toClusterName(): ClusterName = ClusterName(this)

public fun String.toCursor(): Cursor = Cursor(this)

public fun Long.toDictionaryTaskID(): DictionaryTaskID = DictionaryTaskID(this)

public fun String.toEventName(): EventName = EventName(this)

public fun String.toIndexName(): IndexName = IndexName(this)

public fun String.toObjectID(): ObjectID = ObjectID(this)

public fun String.toQueryID(): QueryID = QueryID(this)

public fun Long.toTaskID(): TaskID = TaskID(this)

public fun String.toUserID(): UserID = UserID(this)

public fun String.toUserToken(): UserToken = UserToken(this)
