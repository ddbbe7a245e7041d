/*
 * Accepts a name only if the whole name matches error_log_, one or more digits, then .json:
 * error_log_42.json passes, error_log_.json fails, and dir is ignored.
 */
package logs

import java.io.File
import java.io.FilenameFilter
import java.util.regex.Matcher
import java.util.regex.Pattern

object LogFileFilter : FilenameFilter {
    override fun accept(dir: File?, name: String): Boolean {
        val p = Pattern.compile(String.format("^%s[0-9]+.json$", "error_log_"))
        val m: Matcher = p.matcher(name)
        return m.matches()
    }
}
