/*
 * Picks a value out of a map by matching its keys against the query string, with a "__def" key as
 * fallback. Mode 1 compares keys to the query ignoring case. Any other mode reads each key as a
 * semantic version, optionally prefixed by ~>, >=, <=, > or <, and compares it with the query
 * using SemVer. The same query is returned as the SQL text, and mode 4 changes how the object
 * prints.
 */
package app.json

import android.util.Log
import app.semver.SemVer
import app.semver.ValueSource
import app.sqlite.SqlStatement
import app.sqlite.StatementBinder

//when result of config == query
class ValueMatcher(query: String?, val mode: Int): ValueSource, StatementBinder {

    /**
     * Leaves the query null, so in mode 1 no key can equal it and only a "__def" value can be
     * returned.
     */
    constructor(mode: Int) : this(null, mode)

    /**
     * Reads query each time it is called, so assigning query later changes this text too.
     */
    override fun getSql(): String? = query

    override fun bindTo(statement: SqlStatement) { }

    var query: String? = query

    /**
     * Returns the value of the first matching key in iteration order; otherwise the value of the
     * last "__def" key seen, or null. A non-map argument yields null, and a non-String key throws
     * ClassCastException at the cast.
     */
    override fun resolve(o: Any?): Any? {
        var r: Any? = null

        when (mode) {
            1 -> {
                if (o is Map<*, *>)
                    for (pair in o) {
                        val s = pair.key as String
                        val v = pair.value
                        if (s == "__def") r = v
                        else if (s.equals(query, ignoreCase = true)) {
                            return v
                        }
                    }

            }

            else -> {
                if (o is Map<*, *>)
                    for (pair in o) {
                        var s = pair.key as String
                        val v = pair.value

                        //check for key expressions
                        var matched = false
                        // The default is only remembered and the scan goes on, so a later matching
                        // key still wins over it.
                        if (s == "__def") r = v
                        else {
                            s = s.trim()
                            if (s == "") continue
                            val f1 = s.matches("^~>(.*)".toRegex()) //semver tilde range on the key's version
                            val f2 = s.matches("^>=(.*)".toRegex()) //semver query is gte than key
                            val f3 = s.matches("^<=(.*)".toRegex()) //semver query lte than key
                            val f4 = s.matches("^>(.*)".toRegex()) //semver query is gt than key
                            val f5 = s.matches("^<(.*)".toRegex()) //semver query is lt than key
                            // ">=" also fits the ">" pattern and "<=" the "<" one, so the
                            // two-character prefixes are stripped first and tested before their
                            // one-character forms.
                            if (f1 or f2 or f3) s = s.substring(2)
                            else if (f4 or f5) s = s.substring(1)
                            // An invalid key or query is only logged, and the entry is skipped
                            // with matched still false.
                            if (!SemVer.isValid(s) || !SemVer.isValid(query))
                                Log.e("DALLAREX", "Invalid Semantic version: " + s)
                            else {
                                val qv = SemVer.parse(query)
                                val kv = SemVer.parse(s)
                                if (f1 or f2 or f3 or f4 or f5) {
                                    if (f2) matched = !qv.isLessThan(kv)
                                    else if (f4) matched = qv.isGreaterThan(kv)
                                    else if (f3) matched = !qv.isGreaterThan(kv)
                                    else if (f5) matched = qv.isLessThan(kv)
                                    else if (f1) {
                                        //majorminorpatch level matching
                                        val n1 = kv.patch
                                        val n2 = qv.minor
                                        val n3 = qv.major
                                        val r1 = kv.major
                                        val r2 = kv.minor

                                        // With a non-negative key patch, the query needs the same
                                        // major and minor and a patch at least the key's, where a
                                        // query patch of -1 counts as 0; key ~>1.2.3 accepts 1.2.5
                                        // but not 1.3.0.
                                        if (n1 >= 0) {
                                            var r3: Int = qv.patch
                                            if (r3 == -1) r3 = 0
                                            if (r3 >= n1 && n2 == r2 && n3 == r1) matched = true
                                        } else if (r2 >= 0) {
                                            // A negative key patch with a non-negative minor needs
                                            // only the same major and a query minor at least the
                                            // key's; key 1.2 with patch -1 accepts 1.5.0.
                                            var r3: Int = qv.minor
                                            if (r3 == -1) r3 = 0
                                            if (r3 >= r2 && n3 == r1) matched = true
                                        } else {
                                            if (n3 == r1) matched = true
                                        }
                                    }
                                } else {
                                    // A key without an operator matches only when all three
                                    // normalized components are equal.
                                    val queryMajor = SemVer.normalize(qv.major)
                                    val queryMinor = SemVer.normalize(qv.minor)
                                    val queryPatch = SemVer.normalize(qv.patch)
                                    val keyMajor = SemVer.normalize(kv.major)
                                    val keyMinor = SemVer.normalize(kv.minor)
                                    val keyPatch = SemVer.normalize(kv.patch)
                                    if (queryMajor == keyMajor && queryMinor == keyMinor && queryPatch == keyPatch) matched = true
                                }
                            }
                        }
                        if (matched) return v
                    }
            }
        }

        return r
    }

    override fun toString(): String {
        return when (this.mode) {
            4 -> "<$query>"
            else -> super.toString()
        }
    }

}
