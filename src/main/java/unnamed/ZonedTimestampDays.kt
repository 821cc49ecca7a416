package unnamed

/** Whether both instants fall on the same calendar day, each read in its own zone. */
infix fun ZonedTimestamp.isSameDayAs(other: ZonedTimestamp): Boolean =
    toLocalDateTime().toLocalDate() == other.toLocalDateTime().toLocalDate()
