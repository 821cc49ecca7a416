// Stand-in for the Stream Chat client's log level (the client is not served).
package unnamed

enum class LogLevel { ALL, NOTHING }
