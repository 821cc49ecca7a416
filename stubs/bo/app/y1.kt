// Stand-in: Braze SDK's internal manager type (obfuscated `bo.app.y1`), not in any served artifact; the in-app
// message classes only take it in a constructor and call nothing on it.
package bo.app

/** Braze's SDK manager, as handed to in-app messages built from JSON. */
interface y1
