/*
 * Builds a HistoryViewModel by forwarding the scope, its class token and params to mn2.e.
 */
package unnamed

class SecondaryFactory : Function2<l35, a84, Any> {
  override fun invoke(scope: l35, params: a84): Any {
    return mn2.e(scope, HistoryViewModel::class, params)
  }
}
