/*
 * Attaches an optional file name as ResponseBody2.Metadata2.
 */
package unnamed

class FileNameWrapper(val fileName: String?) : ResponseBody2.Metadata2()
