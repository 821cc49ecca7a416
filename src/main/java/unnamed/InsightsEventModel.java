/*
 * Builds insights events: callers set fields on a Builder in any order and call build, and the
 * model's accessors then read those fields straight from that same builder. Nothing is copied, so
 * a builder changed after build also changes every model built from it, and lists passed in are
 * kept as given.
 */
package unnamed;

import com.algolia.search.model.IndexName;
import com.algolia.search.model.ObjectID;
import com.algolia.search.model.QueryID;
import com.algolia.search.model.insights.EventName;
import com.algolia.search.model.insights.UserToken;

import java.util.List;

/**
 * An insights event as stored on the device: its type and fields, with its resources either as
 * object ids or as filters ("attribute:value"). Unset fields are null.
 */
public final class InsightsEventModel {
    /**
     * The three kinds of events; a builder that never sets one yields View.
     */
    public enum EventType { Click, View, Conversion }

    /**
     * The builder this event was made from, read again on each accessor call.
     */
    private final Builder b;

    private InsightsEventModel(Builder b) {
        this.b = b;
    }

    public EventType eventType() { return b.eventType; }
    public EventName eventName() { return b.eventName; }
    public IndexName indexName() { return b.indexName; }
    public UserToken userToken() { return b.userToken; }
    public Long timestamp() { return b.timestamp; }
    public QueryID queryID() { return b.queryID; }
    public List<Integer> positions() { return b.positions; }
    public List<ObjectID> objectIDs() { return b.objectIDs; }
    public List<String> filters() { return b.filters; }

    public static final class Builder {
        /**
         * View is the only default; every other field stays null until its setter runs, and build
         * checks none of them.
         */
        private EventType eventType = EventType.View;
        private EventName eventName;
        private IndexName indexName;
        private UserToken userToken;
        private Long timestamp;
        private QueryID queryID;
        private List<Integer> positions;
        private List<ObjectID> objectIDs;
        private List<String> filters;

        /**
         * Each setter returns this builder so calls chain, and a later call for the same field
         * replaces the earlier value.
         */
        public Builder eventType(EventType value) { eventType = value; return this; }
        public Builder eventName(EventName value) { eventName = value; return this; }
        public Builder indexName(IndexName value) { indexName = value; return this; }
        public Builder userToken(UserToken value) { userToken = value; return this; }
        public Builder timestamp(Long value) { timestamp = value; return this; }
        public Builder queryID(QueryID value) { queryID = value; return this; }
        public Builder positions(List<Integer> value) { positions = value; return this; }
        public Builder objectIDs(List<ObjectID> value) { objectIDs = value; return this; }
        public Builder filters(List<String> value) { filters = value; return this; }

        public InsightsEventModel build() { return new InsightsEventModel(this); }
    }
}
