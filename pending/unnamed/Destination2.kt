/*
 * Maps a link, split into host, path and params, onto one Destination2 variant. Each variant is
 * paired with a parser: its matches tests the host and the values read from the path or params,
 * and its parse builds the variant. parse takes no host and does no checks of its own, so a caller
 * chooses a parser with matches first and only then calls its parse. Every matches uses the
 * non-short-circuit `and`, so every read and check on the right still runs when the host test
 * fails.
 */
package unnamed

sealed class Destination2 : Destination {
    /**
     * The hash is read from the path; params play no part in matching or parsing.
     */
    class HashLinkDestination(
        val hash: String
    ) : Destination2() {
        companion object HashLinkDestinationParser : DestinationParser<HashLinkDestination> {
            override fun matches(host: String, path: String, params: String): Boolean =
                host.isHashLinkHost() and path.readHash().checkPath()

            /**
             * Reads the hash again rather than reusing the value checked in matches, so matches
             * and parse must be given the same path.
             */
            override fun parse(path: String, params: String): HashLinkDestination =
                HashLinkDestination(hash = path.readHash())
        }
    }

    class HashDestination(
        val hash: String
    ) : Destination2() {
        companion object HashDestinationParser : DestinationParser<HashDestination> {
            override fun matches(host: String, path: String, params: String): Boolean =
                host.isHashHost() and path.readHash().checkPath()

            /**
             * Uses the same path-based hash rule as HashLinkDestination; only the host test
             * differs.
             */
            override fun parse(path: String, params: String): HashDestination = HashDestination(hash = path.readHash())
        }
    }

    /**
     * Matches the cart host only when both the cart uuid and the rate pass checkPlainPath. parse
     * ignores its inputs and returns the singleton.
     */
    object PlainDestination : Destination2(), DestinationParser<PlainDestination> {
        override fun matches(host: String, path: String, params: String): Boolean =
            host.isCartHost() and params.readCartUuid().checkPlainPath() and params.readRate().checkPlainPath()

        override fun parse(path: String, params: String): PlainDestination = PlainDestination
    }

    class CartUuidDestination(
        val cartUuid: String
    ) : Destination2() {
        companion object CartUuidDestinationParser : DestinationParser<CartUuidDestination> {
            /**
             * Differs from PlainDestination and CartRateDestination only in which check each param
             * must pass: here the uuid must pass checkPath, while the rate must pass
             * checkPlainPath.
             */
            override fun matches(host: String, path: String, params: String): Boolean =
                host.isCartHost() and params.readCartUuid().checkPath() and params.readRate().checkPlainPath()

            override fun parse(path: String, params: String): CartUuidDestination =
                CartUuidDestination(cartUuid = params.readCartUuid())
        }
    }

    class CartRateDestination(
        val cartUuid: String,
        val rate: Int
    ) : Destination2() {
        companion object CartRateDestinationParser : DestinationParser<CartRateDestination> {
            override fun matches(host: String, path: String, params: String): Boolean =
                host.isCartHost() and params.readCartUuid().checkPath() and params.readRate().checkPath()

            /**
             * A rate that is not a valid Int falls back to 0. For example, "5" gives 5, while
             * "abc" or "3000000000" (beyond the Int range) gives 0.
             */
            override fun parse(path: String, params: String): CartRateDestination =
                CartRateDestination(cartUuid = params.readCartUuid(), rate = params.readRate().toIntOrNull() ?: 0)
        }
    }

    class CompanyIdDestination(
        val companyId: Int
    ) : Destination2() {
        companion object CompanyIdDestinationParser : DestinationParser<CompanyIdDestination> {
            override fun matches(host: String, path: String, params: String): Boolean =
                host.isCompanyHost() and params.readCompanyId().checkPath()

            /**
             * A company id that does not parse as an Int becomes -1. For example, "42" gives 42
             * and "x42" gives -1.
             */
            override fun parse(path: String, params: String): CompanyIdDestination =
                CompanyIdDestination(companyId = params.readCompanyId().toIntOrNull() ?: -1)
        }
    }

    class UrlDestination(
        val url: String
    ) : Destination2() {
        /**
         * Declared as a parser of Destination2, so parse returns the base type rather than
         * UrlDestination.
         */
        companion object UrlDestinationParser : DestinationParser<Destination2> {
            override fun matches(host: String, path: String, params: String): Boolean =
                host.isUrlHost() and params.readUrl().checkPath()

            override fun parse(path: String, params: String): Destination2 = UrlDestination(url = params.readUrl())
        }
    }

    /**
     * Matches on the host alone; path and params never affect the result. OtherDestination and
     * FlagDestination follow the same rule.
     */
    object ToggleDestination : Destination2(), DestinationParser<Destination2> {
        override fun matches(host: String, path: String, params: String): Boolean = host.isToggleHost()
        override fun parse(path: String, params: String): Destination2 = ToggleDestination
    }

    object OtherDestination : Destination2(), DestinationParser<Destination2> {
        override fun matches(host: String, path: String, params: String): Boolean = host.isOtherHost()
        override fun parse(path: String, params: String): Destination2 = OtherDestination
    }

    object FlagDestination : Destination2(), DestinationParser<FlagDestination> {
        override fun matches(host: String, path: String, params: String): Boolean = host.isFlagHost()
        override fun parse(path: String, params: String): FlagDestination = FlagDestination
    }

    class HashPageDestination(
        val hash: String
    ) : Destination2() {
        companion object HashPageDestinationParser : DestinationParser<HashPageDestination> {
            override fun matches(host: String, path: String, params: String): Boolean =
                host.isHashPageHost() and path.readHash().checkPath()

            /**
             * Follows the same path-based hash pattern as the other hash destinations, under its
             * own host test.
             */
            override fun parse(path: String, params: String): HashPageDestination =
                HashPageDestination(hash = path.readHash())
        }
    }

    /**
     * No parser is attached, so none of the matches checks above can produce this variant.
     */
    object EmptyDestination : Destination2()
}
