package clockin.header

// The compact clock-in header under the name the compact template uses.
internal typealias ClockInCompactHeaderView = ClockInCompactView
