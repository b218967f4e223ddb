/*
 * Rebuilds a Section from [title, first list, second list, image list], restoring each list
 * through elementListSaver.
 */
package com.calvivia

object SectionCodec : (Any?) -> Section? {
    override fun invoke(input: Any?): Section? {
        val args = input as List<*>
        val restore = CodecRegistry.elementListSaver.restore as (Any) -> Any?
        // a saved `false` stands for a value that was not stored
        val first = args[1]
        val paragraphs = if (first == false || first == null) null else restore(first) as List<*>?
        val second = args[2]
        val args2 = if (second == false || second == null) null else restore(second) as List<*>?
        val title = (args[0] as String?)!!
        val third = args[3]
        val img = if (third != false && third != null) restore(third) as List<*>? else null
        // Empty first or second lists become null, while the image list is kept even if empty. For
        // example, ["t", [], false, x] gives Section("t", null, null, restored x).
        return Section(title, if (paragraphs == null || paragraphs.size == 0) null else paragraphs, if (args2 == null || args2.size == 0) null else args2, img)
    }
}
