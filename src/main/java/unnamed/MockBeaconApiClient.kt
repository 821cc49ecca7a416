/*
 * Implements BeaconApiClient without any network traffic. Each call either parses one of the fixed
 * JSON strings in the companion object into the requested API model through the injected
 * JsonParser, or returns a fixed literal such as true, an id string or CustomerStatus.UPDATED. All
 * but three calls first suspend for 1500 ms in simulateNetworkDelay, so callers see latency like a
 * remote request while their thread stays free. No argument (id, page, query, body) changes any
 * result. No state is kept between calls, so calls can run in any order and repeat with identical
 * output.
 */
package unnamed

import com.melvinia.beacon.internal.core.model.ArticleApi
import com.melvinia.beacon.internal.core.model.ArticleDetailsApi
import com.melvinia.beacon.internal.core.model.ArticleSearchResponseApi
import com.melvinia.beacon.internal.core.model.ArticleSuggestionsResponseApi
import com.melvinia.beacon.internal.core.model.BeaconArticlesSuggestionConverter
import com.melvinia.beacon.internal.core.model.BeaconConfigApi
import com.melvinia.beacon.internal.core.model.CustomFieldValue
import com.melvinia.beacon.internal.domain.model.AgentsApi
import com.melvinia.beacon.internal.domain.model.ArticleFeedbackBodyApi
import com.melvinia.beacon.internal.domain.model.BeaconAgent
import com.melvinia.beacon.internal.domain.model.BeaconConversationsApi
import com.melvinia.beacon.internal.domain.model.BeaconConversationsCountApi
import com.melvinia.beacon.internal.domain.model.ConversationApi
import com.melvinia.beacon.internal.domain.model.ConversationThreadsApi
import com.melvinia.beacon.internal.domain.model.CustomField
import com.melvinia.beacon.internal.domain.model.CustomFieldApi
import com.melvinia.beacon.internal.domain.model.CustomerStatus
import com.melvinia.beacon.internal.domain.model.TimelineEvent
import com.melvinia.beacon.internal.domain.model.TokenApi
import com.melvinia.beacon.model.BeaconUser
import kotlinx.coroutines.delay
import okhttp3.ResponseBody

/**
 * The only field is the parser. The JSON strings are companion constants, so every instance
 * returns the same data. Most parsed results are forced non-null with !!, so a parse that yields
 * null reaches the caller as a NullPointerException rather than as an empty model.
 */
internal class MockBeaconApiClient(private val parser: JsonParser) : BeaconApiClient {

    /**
     * Reports success for any token after the delay. Nothing is stored, so no later call depends
     * on this one having run.
     */
    override suspend fun registerPushToken(token: String): Boolean {
        simulateNetworkDelay()
        return true
    }

    override suspend fun getBeaconConfig(): BeaconConfigApi {
        simulateNetworkDelay()
        // The config JSON enables docs, messaging and chat. Its contact form allows attachments
        // and custom fields but hides name and subject.
        return parser.forClass(BeaconConfigApi::class.java).parse(mockBeaconConfigJson)!!
    }

    /**
     * The page argument is not read, so every page request gets the same two conversations. The
     * embedded paging block still reports page 1 of 4, with 20 per page and 75 in total.
     */
    override suspend fun getConversations(page: Int): BeaconConversationsApi {
        simulateNetworkDelay()
        return parser.forClass(BeaconConversationsApi::class.java).parse(mockConversationsJson)!!
    }

    /**
     * Parses the single-field count object and unwraps it, returning 75 from
     * mockConversationsCountJson. This equals the count in the paging block of
     * mockConversationsJson.
     */
    override suspend fun getConversationsCount(): Int {
        simulateNetworkDelay()
        return parser.forClass(BeaconConversationsCountApi::class.java)
                .parse(mockConversationsCountJson)!!.count
    }

    /**
     * Returns the same conversation for any id. Its threads arrive embedded with their own paging
     * block rather than through getConversationThreads.
     */
    override suspend fun getConversation(conversationId: String): ConversationApi {
        simulateNetworkDelay()
        return parser.forClass(ConversationApi::class.java)
                .parse(mockConversationJson)!!
    }

    /**
     * Carries no override modifier, so it sits outside the interface. It only waits out the delay
     * and returns, so a caller sees completion while no status is recorded anywhere.
     */
    suspend fun updateConversationStatus(conversationId: String, status: String) {
        simulateNetworkDelay()
    }

    /**
     * Like updateConversationStatus: it waits, then returns, and keeps none of the ids or tags.
     */
    suspend fun updateConversationTags(conversationId: String, threadId: String, tags: List<String>) {
        simulateNetworkDelay()
    }

    /**
     * Returns one constant id for any upload, so several uploads in a session all report the same
     * attachment id.
     */
    override suspend fun uploadAttachment(attachment: Attachment2): String {
        simulateNetworkDelay()
        return "MOCK_ATTACHMENT_ID"
    }

    /**
     * Throws a RuntimeException at once, before any delay, so callers must expect an exception
     * here rather than a ResponseBody.
     */
    override suspend fun downloadAttachment(attachmentId: String): ResponseBody {
        throw RuntimeException("MOCK not implemented")
    }

    /**
     * Unlike downloadAttachment, this waits the full 1500 ms before throwing, so the failure
     * reaches the caller only after the simulated latency.
     */
    override suspend fun downloadThreadAttachment(conversationId: String, attachmentId: String): ResponseBody {
        simulateNetworkDelay()
        throw RuntimeException("MOCK not implemented")
    }

    override suspend fun getArticleById(articleId: String): ArticleDetailsApi {
        simulateNetworkDelay()
        // Returns the same article details for every id, including two related entries and a body
        // held as an HTML string.
        return parser.forClass(ArticleDetailsApi::class.java).parse(mockArticleDetailsJson)!!
    }

    override suspend fun searchForArticles(query: String, page: Int): ArticleSearchResponseApi {
        // The parse runs before the delay. An exception thrown by the parser therefore surfaces
        // immediately, while a null result fails only at the !! after the 1500 ms wait.
        val response = parser.forClass(ArticleSearchResponseApi::class.java).parse(mockArticleSearchJson)
        simulateNetworkDelay()
        return response!!
    }

    /**
     * Unlike the other parsed calls, a null parse degrades to an empty list instead of throwing.
     * Each item, whatever its type, goes through the converter's map, and map yields one output
     * per input. The fixed JSON's five items (three article, two link) therefore give five
     * results, provided the converter accepts every item.
     */
    override suspend fun getSuggestions(): List<ArticleApi> {
        val response = parser.forClass(ArticleSuggestionsResponseApi::class.java)
            .parse(mockArticleSuggestionsJson)

        val converter = BeaconArticlesSuggestionConverter()

        simulateNetworkDelay()

        // The elvis operator covers both a null response and a null items list, so either case
        // yields an empty list.
        return (response?.items ?: emptyList()).map(converter::map)
    }

    override suspend fun getAgents(): List<BeaconAgent> {
        simulateNetworkDelay()
        // Both a null parse and a null items list end in a NullPointerException through ?.items!!.
        // On success, the five entries in mockAgentsJson are returned.
        return parser.forClass(AgentsApi::class.java).parse(mockAgentsJson)?.items!!
    }

    /**
     * Reports success for any conversation id after the delay. No subscription is recorded.
     */
    override suspend fun subscribeToConversation(conversationId: String): Boolean {
        simulateNetworkDelay()
        return true
    }

    override suspend fun getCustomFields(): List<CustomField> {
        simulateNetworkDelay()
        // Yields the two fields in mockCustomFieldsJson: an optional single-line field with no
        // options and a required dropdown with two options. A null parse or null items list
        // throws, as in getAgents.
        return parser.forClass(CustomFieldApi::class.java)
                .parse(mockCustomFieldsJson)
                ?.items!!
    }

    /**
     * None of the form values, custom fields, timeline events or metadata are read or checked.
     * Every call returns the same conversation id, so creating twice gives one id for both
     * conversations.
     */
    override suspend fun createConversation(formFieldValues: FormFieldValues, customFields: List<CustomFieldValue>, events: List<TimelineEvent>, metadata: Map<String, String>): String {
        simulateNetworkDelay()
        return "MOCK_CONVO_ID"
    }

    /**
     * Returns three threads for any conversation and page. The paging block reports page 3 of 4 at
     * 10 per page with 32 in total; since 4 × 10 = 40 covers 32, the last page would hold 2.
     */
    override suspend fun getConversationThreads(conversationId: String, page: Int): ConversationThreadsApi {
        simulateNetworkDelay()
        return parser.forClass(ConversationThreadsApi::class.java)
            .parse(mockConversationThreadsJson)!!
    }

    /**
     * Skips simulateNetworkDelay, so the token comes back without the 1500 ms wait. No !! is used
     * here: a null parse or a null token field falls back to a literal string instead of throwing.
     */
    override suspend fun getAnonymousChatToken(): String {
        val r = parser.forClass(TokenApi::class.java)
                .parse(mockTokenJson)
        return r?.token ?: "anonymous_chat_token"
    }

    /**
     * Works like getAnonymousChatToken with a different fallback literal. userId is not read, so
     * every user gets the token from mockTokenJson.
     */
    override suspend fun getChatToken(userId: String): String {
        val r = parser.forClass(TokenApi::class.java)
            .parse(mockTokenJson)
        return r?.token ?: "chat_token"
    }

    /**
     * Returns UPDATED for every user after the delay. No other CustomerStatus value can come from
     * this client.
     */
    override suspend fun identifyCustomer(user: BeaconUser): CustomerStatus {
        simulateNetworkDelay()
        return CustomerStatus.UPDATED
    }

    /**
     * Accepts any article id and feedback body, completes after the delay and records nothing.
     */
    override suspend fun articleFeedback(articleId: String, body: ArticleFeedbackBodyApi) {
        simulateNetworkDelay()
    }

    /**
     * kotlinx delay suspends rather than blocking, so the calling thread is free for the 1500 ms.
     * If the coroutine is cancelled, the wait ends early with a CancellationException, which
     * propagates out of every caller listed above.
     */
    private suspend fun simulateNetworkDelay() {
        delay(1500)
    }

    /**
     * These are raw string literals with no trimIndent, so each keeps its leading newline and
     * indentation, and the parser receives that whitespace unchanged. As private companion vals,
     * they are created once for the class and shared by all instances.
     */
    companion object {
        /**
         * Parsed by both token methods. A token field present here means neither fallback literal
         * is used unless the parse returns null.
         */
        private val mockTokenJson = """
        {
            "token":"MOCK_JWT_TOKEN_PLACEHOLDER"
        }
        """

        /**
         * Holds top-level flags plus nested display, messaging and labels objects. Which keys
         * become fields is decided by BeaconConfigApi, not by this string.
         */
        private val mockBeaconConfigJson = """
        {
            "id": "beaconId",
            "name":"Beacon 1",
            "display": {
                "style":"iconAndText",
                "text":"text label",
                "textAlign":"left",
                "iconImage":"beacon",
                "color":"#32a8d9",
                "postiton":"right",
                "zIndex":1050,
                "showPoweredBy":true
            },
            "docsEnabled":true,
            "messagingEnabled": true,
            "messaging": {
                "expectedResponseTime": "hrs",
                "authType":"basic",
                "chatEnabled":true,
                "contactForm":{
                    "showName":false,
                    "showSubject":false,
                    "allowAttachments":true,
                    "customFieldsEnabled":true
                }
            },
            "labels": {
                "searchLabel":"What can we help you with?",
                "noResultsLabel":"Our own text for no results"
            }
         }
        """

        /**
         * The text value is HTML markup inside a JSON string, so consumers of getArticleById
         * receive markup, not plain text.
         */
        private val mockArticleDetailsJson = """
            {
                "id":"52b467e9e4b0a3b4e5ec644c",
                "name":"Manage multiple Docs sites",
                "text":"<html><body><p> You might want to create different Docs ss.&nbsp</p></body></html>",
                "related":[
                    {
                        "id":"524db929e4b0c2199a391f39",
                        "name":"Email commands ",
                        "url":"http://docs.supportdesk.example/article/43-email-commands"
                    },
                    {
                        "id":"52b5b007e4b0a3b4e5ec64da",
                        "name":"How mailboxes work in Support Desk",
                        "url":"http://docs.supportdesk.example/article/231-mailboxes"
                    }
                ],
                "url":"http://docs.supportdesk.example/article/229-multiple-docs-sites"
            }
        """

        /**
         * Suggestion objects change shape with their type: article items carry id, name and url,
         * while link items carry url and text. The converter in getSuggestions receives both
         * shapes.
         */
        private val mockArticleSuggestionsJson = """
            {"items":[{"type":"article","suggestion":{"id":"54f0a3e8e4b086c0c096a1de","name":"Mock working with variables","url":"http://docs.sampleco.example/article/468-variables"}},{"type":"article","suggestion":{"id":"525552b4e4b0fc33a10a7ca1","name":"Forward from Outlook.com and Office365","url":"http://docs.sampleco.example/article/76-office-outlook-forwarding"}},{"type":"article","suggestion":{"id":"525216e7e4b00055e61de9d4","name":"Enable and respond to email notifications","url":"http://docs.sampleco.example/article/67-email-notifications"}},{"type":"link","suggestion":{"url":"http://supportdesk.example","text":"Support Desk"}},{"type":"link","suggestion":{"url":"http://bbc.co.uk","text":"BBC News"}}]}
        """

        /**
         * Two items are listed, while paging reports 75 results over 4 pages of 20; since 4 × 20 =
         * 80, that covers 75.
         */
        private val mockArticleSearchJson = """
        {
           "items":[
              {
                 "id":"524db929e4b0c2199a391f39",
                 "name":"Mock Email commands ",
                 "preview":"Email commands allow you to update Support Desk conversations via your email client...",
                 "url":"http://docs.supportdesk.example/article/43-email-commands"
              },
              {
                 "id":"52b5b007e4b0a3b4e5ec64da",
                 "name":"Mock How mailboxes work in Support Desk",
                 "preview":"A mailbox in Support Desk is like any other inbox: it holds email. Your support team will work ...",
                 "url":"http://docs.supportdesk.example/article/231-mailboxes"
              }
           ],
           "paging" : {
              "page" : 1,
              "pages" : 4,
              "pageSize" : 20,
              "count" : 75
           }
        }
        """

        /**
         * Each conversation has firstThread and lastThread previews whose createdBy type is
         * customer or user, a threadCount of 5, and a participants list with name, initials and
         * image. Trailing blank lines before the closing quotes are kept in the string.
         */
        private val mockConversationsJson = """
        {
           "items":[
              {
                 "id":1234,
                 "threadCount": 5,
                 "subject":"Mock I need help!",
                 "firstThread": {
                    "preview": "I’d like a refund for this month’s subscription as your service has been consistenly crashing",
                    "createdAt": "2015-06-12T11:39:00Z",
                    "createdBy": {
                        "type": "customer",
                        "name": "Hana Holt",
                        "initials": "HH",
                        "image": "https://s3.amazonaws.com/dev.supportdesk.example/users/4.541.png"
                    }
                 },
                 "lastThread": {
                    "preview": "Mock Sorry About that, it looks like",
                    "createdAt": "2015-06-12T10:35:00Z",
                    "createdBy": {
                        "type": "user",
                        "name": "Dana Smith",
                        "initials": "DS",
                        "image": "https://s3.amazonaws.com/dev.supportdesk.example/users/4.541.png"
                    }
                 },
                 "participants": [
                    {
                      "name":"Dana Smith",
                      "initials":"DS",
                      "image":"https://cdn.supportdesk.example/users/120359.49685.png"
                    },
                    {
                      "name":"Nora Fields",
                      "initials":"NF",
                      "image":"https://cdn.supportdesk.example/users/120359.49685.png"
                    }
                 ]
              },
              {
                 "id":1234,
                 "threadCount": 5,
                 "subject":"I need help!",
                 "firstThread": {
                    "preview": "I need help adding a team member",
                    "createdAt": "2015-06-12T11:39:00Z",
                    "createdBy": {
                        "type": "customer",
                        "name": "Hana Holt",
                        "initials": "HH",
                        "image": "https://s3.amazonaws.com/dev.supportdesk.example/users/4.541.png"
                    }
                 },
                 "lastThread": {
                    "preview": "Sorry About that, it looks like",
                    "createdAt": "2015-06-12T10:35:00Z",
                    "createdBy": {
                        "type": "user",
                        "name": "Dana Smith",
                        "initials": "DS",
                        "image": "https://s3.amazonaws.com/dev.supportdesk.example/users/4.541.png"
                    }
                 },
                 "participants": [
                    {
                      "name":"Dana Smith",
                      "initials":"DS",
                      "image":"https://cdn.supportdesk.example/users/120359.49685.png"
                    },
                    {
                      "name":"Nora Fields",
                      "initials":"NF",
                      "image":"https://cdn.supportdesk.example/users/120359.49685.png"
                    }
                 ]
              }
           ],
           "paging" : {
              "page" : 1,
              "pages" : 4,
              "pageSize" : 20,
              "count" : 75
           }
        }


            """

        /**
         * Every thread here has createdBy type self and an empty attachments array. The three
         * threads are ordered newest first by createdAt, and their ids descend in the same order.
         */
        private val mockConversationThreadsJson = """
           {
            "items": [{
                "id": 1637063678,
                "createdAt": "2018-06-08T09:19:16.000Z",
                "body": "Best",
                "type": "message",
                "customerViewed": false,
                "preview": "Best",
                "createdBy": {
                    "type": "self",
                    "name": "Sam",
                    "initials": "S",
                    "image": "https://cdn.supportdesk.example/customer-avatar/07.png"
                },
                "attachments": []
            }, {
                "id": 1637059200,
                "createdAt": "2018-06-08T09:16:11.000Z",
                "body": "Test",
                "type": "message",
                "customerViewed": false,
                "preview": "Test",
                "createdBy": {
                    "type": "self",
                    "name": "Sam",
                    "initials": "S",
                    "image": "https://cdn.supportdesk.example/customer-avatar/07.png"
                },
                "attachments": []
            }, {
                "id": 1637034514,
                "createdAt": "2018-06-08T08:59:46.000Z",
                "body": "This is a ALLL my message",
                "type": "message",
                "customerViewed": false,
                "preview": "This is a ALLL my message",
                "createdBy": {
                    "type": "self",
                    "name": "Sam",
                    "initials": "S",
                    "image": "https://cdn.supportdesk.example/customer-avatar/07.png"
                },
                "attachments": []
            }],
            "paging": {
                "page": 3,
                "pages": 4,
                "pageSize": 10,
                "count": 32
            }
        }
        """

        /**
         * The nested threads list attachments under uploadAttachmentStates, a different key from
         * the attachments arrays in mockConversationThreadsJson. Whether ConversationApi reads
         * that key depends on that model.
         */
        private val mockConversationJson = """
        {
          "id":1234,
          "subject":"I need help!",
          "participants": [
            {
              "name":"Dana Smith",
              "initials":"DS",
              "image":"https://cdn1.supportdesk.example/users/1.1.jpg"
            },
            {
              "name":"Nora Fields",
              "initials":"NF",
              "image":"https://cdn1.supportdesk.example/users/1.2.jpg"
            }
           ],
           "threads": {
               "items":[
                {
                   "id":1234,
                   "createdAt": "2016-09-20T13:25:06Z",
                   "body": "Hello can you help me please ...",
                   "createdBy": {
                      "type": "user",
                      "name": "Dana Smith",
                      "initials": "DS",
                      "image": "https://s3.amazonaws.com/dev.supportdesk.example/users/4.541.png"
                    },
                    "uploadAttachmentStates" : [ {
                      "id" : 1,
                      "createdAt" : "2015-06-12T11:39:00Z",
                      "mimeType" : "mime type",
                      "filename" : "file.jpg"
                    }]
                },
                {
                   "id":1235,
                   "createdAt": "2016-09-20T13:25:06Z",
                   "body": "Of course sir, what do you need?",
                   "createdBy": {
                      "type": "user",
                      "name": "Daniel Green",
                      "initials": "DG",
                      "image": "https://cdn.supportdesk.example/users/120359.49685.png"
                    },
                    "uploadAttachmentStates" : [ {
                      "id" : 1,
                      "createdAt" : "2015-06-12T11:39:00Z",
                      "mimeType" : "mime type",
                      "filename" : "file.jpg"
                    }]
                }
             ],
             "paging" : {
                "page" : 1,
                "pages" : 4,
                "pageSize" : 20,
                "count" : 75
             }
          }
        }
        """

        /**
         * Five agent entries, each with name, initials and image only, parsed through AgentsApi
         * and returned as BeaconAgent items by getAgents.
         */
        private val mockAgentsJson = """
        {
            "items": [
                {
                    "name": "Alice Ford",
                    "initials": "AF",
                    "image": "https://s3.amazonaws.com/dev.supportdesk.example/users/4338.494.jpg"
                },
                {
                    "name": "Ben Stone",
                    "initials": "BS",
                    "image": "https://s3.amazonaws.com/dev.supportdesk.example/users/4359.536.jpg"
                },
                {
                    "name": "Buddy Tester",
                    "initials": "BT",
                    "image": "https://s3.amazonaws.com/dev.supportdesk.example/users/4351.538.jpg"
                },
                {
                    "name": "Clara Ives",
                    "initials": "CI",
                    "image": "https://1.gravatar.com/avatar/00000000000000000000000000000000"
                },
                {
                    "name": "Carl Baker",
                    "initials": "CB",
                    "image": "https://s3.amazonaws.com/dev.supportdesk.example/users/4351.538.jpg"
                }
            ]
        }
        """

        /**
         * Fields appear in the order id 5 then id 2, so ids are not sorted. The dropdown's option
         * ids, 1 and 5, are separate values from the field ids.
         */
        private val mockCustomFieldsJson = """
        {
            "items": [{
              "id":5,
              "required":false,
              "type":"singleline",
              "name":"Trello Card",
              "options":[]
           },
           {
              "id":2,
              "required":true,
              "type":"dropdown",
              "name":"Favorite Color",
              "options":[
                 {
                    "id":1,
                    "label":"red"
                 },
                 {
                    "id":5,
                    "label":"blue"
                 }
              ]
           }
        ]
        }
            """

        /**
         * This single count object feeds getConversationsCount, which returns its count of 75
         * after unwrapping.
         */
        private val mockConversationsCountJson = """
            {
                "count" : 75
            }
            """
    }

}
