/*
 * Value holder for a report level that applies before a Kotlin version and one that applies after
 * it. reportLevelAfter defaults to reportLevelBefore, so a single level covers both sides unless
 * it is overridden. Equality and hashing use all three fields.
 */
package unnamed

class NullabilityAnnotationsStatus(
    val reportLevelBefore: ReportLevel,
    val sinceVersion: KotlinVersion? = KotlinVersion(1, 0),
    val reportLevelAfter: ReportLevel = reportLevelBefore
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NullabilityAnnotationsStatus) return false

        if (reportLevelBefore != other.reportLevelBefore) return false
        if (sinceVersion != other.sinceVersion) return false
        if (reportLevelAfter != other.reportLevelAfter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = reportLevelBefore.hashCode()
        // A null sinceVersion hashes to 0.
        result = 31 * result + (sinceVersion?.hashCode() ?: 0)
        result = 31 * result + reportLevelAfter.hashCode()
        return result
    }

    override fun toString(): String =
        "JavaNullabilityAnnotationsStatus(reportLevelBefore=$reportLevelBefore, sinceVersion=$sinceVersion, reportLevelAfter=$reportLevelAfter)"

    companion object {
        /**
         * STRICT both before and after, with the default since-version of 1.0.
         */
        val DEFAULT = NullabilityAnnotationsStatus(reportLevelBefore = ReportLevel.STRICT)
    }
}
